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
     * The array is stored and returned as given, so changes made through getSubItems() are seen by
     * every holder of it.
     */
    private String[] subItems;
    private int icon;

    public TypeEntity(String name, int icon, String[] subItems) {
        this.name = name;
        this.subItems = subItems;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String[] getSubItems() {
        return subItems;
    }

    public int getIcon() {
        return icon;
    }
}
