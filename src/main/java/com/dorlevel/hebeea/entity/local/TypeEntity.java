package com.dorlevel.hebeea.entity.local;

/**
 * Describe: 搜索item的 实体类
 */
public class TypeEntity {
    /**
     * Search-category row: display name, drawable resource id and its sub-item titles.
     */
    private String name;
    /**
     * The array is stored and returned as given, so changes made through getStr() are seen by
     * every holder of it.
     */
    private String[] str;
    private int icon;

    public TypeEntity(String name, int icon, String[] str) {
        this.name = name;
        this.str = str;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String[] getStr() {
        return str;
    }

    public int getIcon() {
        return icon;
    }
}
