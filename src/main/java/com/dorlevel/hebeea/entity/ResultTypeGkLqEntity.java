/*
 * Holds one response made of a string code, a message typed as Object, and two parts, ksxx
 * (KsxxBean) and lqxx (LqxxBean). The outer class and every nested class implement Serializable,
 * so the whole tree can go through Java serialization as one object. LqxxBean holds only strings,
 * each with a getter and setter. KsxxBean mixes strings, a KmcjListBean list and several
 * Object-typed fields. Nothing here validates or converts values, and unset fields are null.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;
import java.util.List;

public class ResultTypeGkLqEntity implements Serializable {

    private String code;
    /**
     * Typed Object, so it can hold any value; callers must check its runtime type before treating
     * it as text.
     */
    private Object msg;
    /**
     * ksxx and lqxx are independent references, and either may be null when it was never set.
     */
    private KsxxBean ksxx;
    private LqxxBean lqxx;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public KsxxBean getKsxx() {
        return ksxx;
    }

    public void setKsxx(KsxxBean ksxx) {
        this.ksxx = ksxx;
    }

    public LqxxBean getLqxx() {
        return lqxx;
    }

    public void setLqxx(LqxxBean lqxx) {
        this.lqxx = lqxx;
    }

    /**
     * All 17 fields are Strings, each with a matching getter and setter; unlike the URL fields in
     * the other result classes, smlqCxUrl here does have a setter.
     */
    public static class LqxxBean implements Serializable {
        private String id;
        private String zymc;
        private String zydh;
        private String yxmc;
        private String yxdh;
        private String ksh;
        private String xz;
        private String sfzh;
        private String klmc;
        private String jhxzmc;
        private String xm;
        private String zkzh;
        private String mw;
        private String cc;
        private String pcmc;
        private String serializerData;
        private String smlqCxUrl;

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

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getZkzh() {
            return zkzh;
        }

        public void setZkzh(String zkzh) {
            this.zkzh = zkzh;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getPcmc() {
            return pcmc;
        }

        public void setPcmc(String pcmc) {
            this.pcmc = pcmc;
        }

        public String getKlmc() {
            return klmc;
        }

        public void setKlmc(String klmc) {
            this.klmc = klmc;
        }

        public String getJhxzmc() {
            return jhxzmc;
        }

        public void setJhxzmc(String jhxzmc) {
            this.jhxzmc = jhxzmc;
        }

        public String getYxdh() {
            return yxdh;
        }

        public void setYxdh(String yxdh) {
            this.yxdh = yxdh;
        }

        public String getYxmc() {
            return yxmc;
        }

        public void setYxmc(String yxmc) {
            this.yxmc = yxmc;
        }

        public String getZydh() {
            return zydh;
        }

        public void setZydh(String zydh) {
            this.zydh = zydh;
        }

        public String getZymc() {
            return zymc;
        }

        public void setZymc(String zymc) {
            this.zymc = zymc;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }

        public String getMw() {
            return mw;
        }

        public void setMw(String mw) {
            this.mw = mw;
        }

        /**
         * Like every getter in this class, returns the stored reference as it is, or null if it
         * was never set.
         */
        public String getSmlqCxUrl() {
            return smlqCxUrl;
        }

        public void setSmlqCxUrl(String smlqCxUrl) {
            this.smlqCxUrl = smlqCxUrl;
        }

        public String getSerializerData() {
            return serializerData;
        }

        public void setSerializerData(String serializerData) {
            this.serializerData = serializerData;
        }
    }

    /**
     * km1 to km4 are Strings, while km5, km5mc, km6, km6mc and smcjxxUrl are typed Object, so
     * those five can hold any value and need a type check before use.
     */
    public static class KsxxBean implements Serializable {

        private String mw;
        private String km2;
        private String id;
        private String km3;
        private String km4;
        private Object km5;
        private String serializerData;
        private Object smcjxxUrl;
        private String km2mc;
        private String km3mc;
        private String km4mc;
        private String km1mc;
        /**
         * Null until set; each entry is a KmcjListBean holding two strings.
         */
        private List<KmcjListBean> kmcjList;
        private Object km5mc;
        private Object km6;
        private Object km6mc;



        public String getKm2mc() {
            return km2mc;
        }

        public void setKm2mc(String km2mc) {
            this.km2mc = km2mc;
        }

        public String getKm3mc() {
            return km3mc;
        }

        public void setKm3mc(String km3mc) {
            this.km3mc = km3mc;
        }

        public String getKm4mc() {
            return km4mc;
        }

        public void setKm4mc(String km4mc) {
            this.km4mc = km4mc;
        }

        public String getKm1mc() {
            return km1mc;
        }

        public void setKm1mc(String km1mc) {
            this.km1mc = km1mc;
        }

        public Object getKm5mc() {
            return km5mc;
        }

        public void setKm5mc(Object km5mc) {
            this.km5mc = km5mc;
        }

        public Object getKm6() {
            return km6;
        }

        public void setKm6(Object km6) {
            this.km6 = km6;
        }

        public Object getKm6mc() {
            return km6mc;
        }

        public void setKm6mc(Object km6mc) {
            this.km6mc = km6mc;
        }

        /**
         * Declared after the Object-typed accessors; field position in the class body does not
         * affect the methods that use them.
         */
        private String km1;
        private String xm;
        private String zf;
        private String ksh;
        private String sfzh;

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

        public String getMw() {
            return mw;
        }

        public void setMw(String mw) {
            this.mw = mw;
        }

        public String getKm2() {
            return km2;
        }

        public void setKm2(String km2) {
            this.km2 = km2;
        }




        public String getKm3() {
            return km3;
        }

        public void setKm3(String km3) {
            this.km3 = km3;
        }

        public String getKm4() {
            return km4;
        }

        public void setKm4(String km4) {
            this.km4 = km4;
        }

        /**
         * Returns whatever was stored; a caller that needs text must check the type first, for
         * example with instanceof String, before casting.
         */
        public Object getKm5() {
            return km5;
        }

        public void setKm5(Object km5) {
            this.km5 = km5;
        }

        /**
         * Typed Object like km5, so the stored value may be of any type and must be checked before
         * use as a URL string.
         */
        public Object getSmcjxxUrl() {
            return smcjxxUrl;
        }

        public void setSmcjxxUrl(Object smcjxxUrl) {
            this.smcjxxUrl = smcjxxUrl;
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
         * Has the same shape as ResultTypeGkCjEntity.DataBean.KmcjListBean but is a distinct
         * class, so a list of one cannot be assigned to a list of the other without copying each
         * entry.
         */
        public static class KmcjListBean implements Serializable{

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
