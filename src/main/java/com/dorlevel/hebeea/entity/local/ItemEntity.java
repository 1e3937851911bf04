/*
 * Holds two strings and a bold flag, fixed by a constructor and read through getters; the
 * two-argument constructor leaves the flag false.
 */
package com.dorlevel.hebeea.entity.local;

public class ItemEntity {
    /**
     * Each constructor overwrites this default, so null arguments stay null.
     */
    private String tv1 = "";
    private String tv2 = "";
    private boolean isBold;

    public ItemEntity(String tv1, String tv2) {
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public ItemEntity(String tv1, String tv2, boolean isBold) {
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.isBold = isBold;
    }

    public String getTv1() {
        return tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public boolean isBold() {
        return isBold;
    }
}
