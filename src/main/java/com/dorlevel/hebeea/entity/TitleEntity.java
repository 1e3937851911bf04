/*
 * Carries a code and message readable through getters; the class itself never assigns them.
 */
package com.dorlevel.hebeea.entity;

/**
 * Describe: 标题 实体
 */
public class TitleEntity {

    private String code;
    private Object data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
