/*
 * Holds the parsed reply of one admission query. code and msg come from the common reply envelope,
 * and data carries the result fields, which have getters only. Both classes are Serializable, so a
 * result can travel as an Intent or Bundle extra. Every field is a String, and any field absent
 * from the reply stays null.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;

/**
 * 成人高考录取查询结果
 */
public class ResultTypeCkLqEntity implements Serializable {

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
     * Each getter returns its field exactly as parsed, with no trimming or conversion, so callers
     * must handle null themselves.
     */
    public static class DataBean implements Serializable {

        private String xm;
        private String ksh;
        private String sfzh;
        private String yxdm;
        private String yxmc;
        private String zydm;
        private String zymc;
        private String xz;
        private String ccdm;
        private String ccmc;
        private String xxxsdm;
        private String xxxsmc;
        private String mw;
        private String smlqCxUrl;

        public String getXm() {
            return xm;
        }

        public String getKsh() {
            return ksh;
        }

        public String getSfzh() {
            return sfzh;
        }

        public String getYxdm() {
            return yxdm;
        }

        public String getYxmc() {
            return yxmc;
        }

        public String getZydm() {
            return zydm;
        }

        public String getZymc() {
            return zymc;
        }

        public String getXz() {
            return xz;
        }

        public String getCcdm() {
            return ccdm;
        }

        public String getCcmc() {
            return ccmc;
        }

        public String getXxxsdm() {
            return xxxsdm;
        }

        public String getXxxsmc() {
            return xxxsmc;
        }

        public String getMw() {
            return mw;
        }

        public String getSmlqCxUrl() {
            return smlqCxUrl;
        }
    }
}
