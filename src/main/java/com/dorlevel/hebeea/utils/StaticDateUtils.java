package com.dorlevel.hebeea.utils;

/**
 * 偏好设置的键
 */
public class StaticDateUtils {
    /** 签名校验通过后存 "1" */
    public static final String SP_IS_FIRST = "isFirst";
    /** 同意协议后存 "1" */
    public static final String SP_IS_AGREE = "isAgree";
}
