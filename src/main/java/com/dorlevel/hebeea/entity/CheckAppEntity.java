/*
 * Holds the parsed reply of the update check: an error code with its message and, in info, the
 * newest version name, its HTML notes and the package download address.
 */
package com.dorlevel.hebeea.entity;

/**
 * Describe: 检查更新 实体；errorCode 为 0 时成功
 */
public class CheckAppEntity {
    private int errorCode;
    private String errorMsg;
    /**
     * Gson leaves this null when the reply has no info object, so read errorCode before it.
     */
    private InfoBean info;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /** 版本名，如 1.0.1 */
        private String version;
        /** 更新说明（HTML） */
        private String describe;
        /** 安装包地址 */
        private String url;

        public String getVersion() {
            return version;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUrl() {
            return url;
        }
    }
}
