/*
 * Holds one response with a string code, a message and a single DataBean record made only of
 * strings. Both the outer class and DataBean implement Serializable, so the whole object can be
 * written with Java serialization. The class has only getters and setters, with no validation,
 * conversion or defaults, so any field the source leaves out stays null.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;

public class ResultTypeCkCjEntity implements Serializable{

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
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
     * Every field is a String, including the numbered groups km1 to km4, kmmc1 to kmmc4 and cj1 to
     * cj4, which share the suffixes 1 through 4; no value is parsed or checked here.
     */
    public static class DataBean implements Serializable {

        private String cj4;
        private String zf;
        private String sfz;
        private String km1;
        private String km3;
        private String mw;
        private String xm;
        private String km2;
        private String id;
        private String cj3;
        private String cj2;
        private String km4;
        private String kmmc4;
        private String kmmc1;
        private String kmmc3;
        private String cj1;
        private String kmmc2;
        private String ksh;
        private String zkzh;
        private String dlh;
        private String serializerData;
        /**
         * Has a getter but no setter, so inside this class it can be filled only by code that
         * writes fields directly rather than through setters.
         */
        private String smcjCxUrl;

        /**
         * Returns null when the field was never filled.
         */
        public String getSmcjCxUrl() {
            return smcjCxUrl;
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

        public String getZkzh() {
            return zkzh;
        }

        public void setZkzh(String zkzh) {
            this.zkzh = zkzh;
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

        public String getKmmc1() {
            return kmmc1;
        }

        public void setKmmc1(String kmmc1) {
            this.kmmc1 = kmmc1;
        }

        /**
         * The cj, km and kmmc fields with the same suffix are separate accessors; nothing in this
         * class links them or keeps them consistent.
         */
        public String getCj1() {
            return cj1;
        }

        public void setCj1(String cj1) {
            this.cj1 = cj1;
        }

        public String getKm2() {
            return km2;
        }

        public void setKm2(String km2) {
            this.km2 = km2;
        }

        public String getKmmc2() {
            return kmmc2;
        }

        public void setKmmc2(String kmmc2) {
            this.kmmc2 = kmmc2;
        }

        public String getCj2() {
            return cj2;
        }

        public void setCj2(String cj2) {
            this.cj2 = cj2;
        }

        public String getKm3() {
            return km3;
        }

        public void setKm3(String km3) {
            this.km3 = km3;
        }

        public String getKmmc3() {
            return kmmc3;
        }

        public void setKmmc3(String kmmc3) {
            this.kmmc3 = kmmc3;
        }

        public String getCj3() {
            return cj3;
        }

        public void setCj3(String cj3) {
            this.cj3 = cj3;
        }

        public String getKm4() {
            return km4;
        }

        public void setKm4(String km4) {
            this.km4 = km4;
        }

        public String getKmmc4() {
            return kmmc4;
        }

        public void setKmmc4(String kmmc4) {
            this.kmmc4 = kmmc4;
        }

        public String getCj4() {
            return cj4;
        }

        public void setCj4(String cj4) {
            this.cj4 = cj4;
        }

        public String getSfz() {
            return sfz;
        }

        public void setSfz(String sfz) {
            this.sfz = sfz;
        }

        public String getDlh() {
            return dlh;
        }

        public void setDlh(String dlh) {
            this.dlh = dlh;
        }

        public String getMw() {
            return mw;
        }

        public void setMw(String mw) {
            this.mw = mw;
        }

        /**
         * serializerData is stored and returned as plain text; this class does nothing else with
         * it.
         */
        public String getSerializerData() {
            return serializerData;
        }

        public void setSerializerData(String serializerData) {
            this.serializerData = serializerData;
        }
    }
}
