/*
 * A key and value pair with no setters, one per form field sent by CommonOkhttp.executeQuery.
 */
package com.dorlevel.hebeea.entity.local;

/**
 * 请求参数
 */
public class ParamsEntity {
    private String key;
    private String value;

    public ParamsEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
