/*
 * Holds a response as nested serializable beans: a string code, a message of any type and a
 * DataBean carrying a wgbsms string plus a list of DccjListBean rows whose seven fields are all
 * strings. Accessors only store and return values, with no validation or copying, so everything is
 * null until set.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 报考信息
 */
public class ResultTypeZkEntity implements Serializable {

    private String code;
    private DataBean data;
    private Object msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Object-typed; check its runtime type before casting.
     */
    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String wgbsms;
        /**
         * Stored and returned as given, so changes made through getDccjList show in this bean;
         * null until set, so check before iterating.
         */
        private List<DccjListBean> dccjList;

        public String getWgbsms() {
            return wgbsms;
        }

        public void setWgbsms(String wgbsms) {
            this.wgbsms = wgbsms;
        }

        public List<DccjListBean> getDccjList() {
            return dccjList;
        }

        public void setDccjList(List<DccjListBean> dccjList) {
            this.dccjList = dccjList;
        }

        public static class DccjListBean implements Serializable {

            /**
             * Kept as a String, so any arithmetic or ordering by value needs the caller to parse
             * it, which can fail on text that is not a number.
             */
            private String cj;
            private String kcDm;
            private String kcMc;
            private String wg;
            private String wgbs;
            private String xm;
            private String zkzh;

            public String getWg() {
                return wg;
            }

            public void setWg(String wg) {
                this.wg = wg;
            }

            public String getKcDm() {
                return kcDm;
            }

            public void setKcDm(String kcDm) {
                this.kcDm = kcDm;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getWgbs() {
                return wgbs;
            }

            public void setWgbs(String wgbs) {
                this.wgbs = wgbs;
            }

            public String getZkzh() {
                return zkzh;
            }

            public void setZkzh(String zkzh) {
                this.zkzh = zkzh;
            }

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }

            public String getKcMc() {
                return kcMc;
            }

            public void setKcMc(String kcMc) {
                this.kcMc = kcMc;
            }
        }
    }
}
