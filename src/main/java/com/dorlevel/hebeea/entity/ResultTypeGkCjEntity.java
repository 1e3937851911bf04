/*
 * Holds one response with a string code, a message and a DataBean of strings plus a list of
 * KmcjListBean entries. DataBean and KmcjListBean implement Serializable but the outer class does
 * not, so only the inner data can go through Java serialization on its own. Members are plain
 * accessors with no checks, so unset values stay null.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested classes, so an instance of this outer class cannot be
 * written with Java serialization.
 */
public class ResultTypeGkCjEntity {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Subject fields come in pairs, km1 to km6 with km1mc to km6mc; the last four are declared
     * further down, after their accessors.
     */
    public static class DataBean implements Serializable {

        private String mw;
        private String km4;
        private String km4mc;
        private String km1;
        private String km1mc;
        private String ksh;
        private String sfzh;
        private String serializerData;
        /**
         * Null until set, so callers need a null check before iterating.
         */
        private List<KmcjListBean> kmcjList;
        private String km2;
        private String km2mc;
        private String km3;
        private String km3mc;
        private String id;
        /**
         * Has a getter but no setter, so inside this class only direct field writes can fill it.
         */
        private String smcjxxUrl;
        private String zf;
        private String xm;

        public String getSmcjxxUrl() {
            return smcjxxUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKsh() {
            return ksh;
        }

        public void setKsh(String ksh) {
            this.ksh = ksh;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getZf() {
            return zf;
        }

        public void setZf(String zf) {
            this.zf = zf;
        }

        public String getKm1() {
            return km1;
        }

        public void setKm1(String km1) {
            this.km1 = km1;
        }

        public String getKm1mc() {
            return km1mc;
        }

        public void setKm1mc(String km1mc) {
            this.km1mc = km1mc;
        }

        public String getKm2() {
            return km2;
        }

        public void setKm2(String km2) {
            this.km2 = km2;
        }

        public String getKm2mc() {
            return km2mc;
        }

        public void setKm2mc(String km2mc) {
            this.km2mc = km2mc;
        }

        public String getKm3() {
            return km3;
        }

        public void setKm3(String km3) {
            this.km3 = km3;
        }

        public String getKm3mc() {
            return km3mc;
        }

        public void setKm3mc(String km3mc) {
            this.km3mc = km3mc;
        }

        public String getKm4() {
            return km4;
        }

        public void setKm4(String km4) {
            this.km4 = km4;
        }

        public String getKm4mc() {
            return km4mc;
        }

        public void setKm4mc(String km4mc) {
            this.km4mc = km4mc;
        }

        public Object getKm5() {
            return km5;
        }

        public void setKm5(String km5) {
            this.km5 = km5;
        }

        public String getKm5mc() {
            return km5mc;
        }

        public void setKm5mc(String km5mc) {
            this.km5mc = km5mc;
        }

        public String getKm6() {
            return km6;
        }

        public void setKm6(String km6) {
            this.km6 = km6;
        }

        public String getKm6mc() {
            return km6mc;
        }

        public void setKm6mc(String km6mc) {
            this.km6mc = km6mc;
        }

        /**
         * Declared after the methods that use them; where a field appears in the class body has no
         * effect on its accessors.
         */
        private String km5mc;
        private String km6;
        private String km6mc;
        private String km5;




        public String getMw() {
            return mw;
        }

        public void setMw(String mw) {
            this.mw = mw;
        }

        public String getSerializerData() {
            return serializerData;
        }

        public void setSerializerData(String serializerData) {
            this.serializerData = serializerData;
        }

        public List<KmcjListBean> getKmcjList() {
            return kmcjList;
        }

        public void setKmcjList(List<KmcjListBean> kmcjList) {
            this.kmcjList = kmcjList;
        }



        /**
         * Pairs kmmc with kmcj as two strings. It is a distinct class from the one of the same
         * name in ResultTypeGkLqEntity.KsxxBean, so instances of one cannot be assigned to the
         * other.
         */
        public static class KmcjListBean implements Serializable {

            private String kmmc;
            private String kmcj;

            public String getKmmc() {
                return kmmc;
            }

            public void setKmmc(String kmmc) {
                this.kmmc = kmmc;
            }

            public String getKmcj() {
                return kmcj;
            }

            public void setKmcj(String kmcj) {
                this.kmcj = kmcj;
            }
        }
    }
}
