/*
 * Holds the parsed reply of one exam room query. code and msg come from the common reply envelope,
 * and data carries the result fields, which have getters only. Both classes are Serializable, so a
 * result can travel as an Intent or Bundle extra. Every field is a String, and any field absent
 * from the reply stays null.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;

/**
 * 研究生考场查询结果
 */
public class ResultTypeYjsKchEntity implements Serializable {

    /**
     * code and msg have no getters; only data is read back from this class.
     */
    private String code;
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters return their fields exactly as parsed, so a value missing from the reply reaches the
     * caller as null.
     */
    public static class DataBean implements Serializable {

        private String xm;
        private String ksbh;
        private String zjhm;
        private String bmddm;
        private String bmdmc;
        private String kdmc;
        private String kddz;
        private String kch;
        private String zwh;
        private String examRemark;
        private String mw;
        private String smKcCxUrl;
        private String wgclbfUrl;

        public String getXm() {
            return xm;
        }

        public String getKsbh() {
            return ksbh;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getBmddm() {
            return bmddm;
        }

        public String getBmdmc() {
            return bmdmc;
        }

        public String getKdmc() {
            return kdmc;
        }

        public String getKddz() {
            return kddz;
        }

        public String getKch() {
            return kch;
        }

        public String getZwh() {
            return zwh;
        }

        public String getExamRemark() {
            return examRemark;
        }

        public String getMw() {
            return mw;
        }

        public String getSmKcCxUrl() {
            return smKcCxUrl;
        }

        public String getWgclbfUrl() {
            return wgclbfUrl;
        }
    }
}
