/*
 * Holds a response as nested serializable beans. The outer object carries a string code, a message
 * of any type and a DataBean, which in turn carries its own code, an mw string, one ZjsBean and a
 * list of HgcjPojoListBean rows. Every member is a plain field with a getter and setter, and
 * nothing validates, converts or copies what is set, so reference fields stay null and numeric
 * ones zero until assigned. Because each nested class is static and Serializable, Java
 * serialization of the whole graph works only if every value put in an Object-typed field, and the
 * list implementation, are serializable too.
 */
package com.dorlevel.hebeea.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 合格成绩
 */
public class ResultTypeHgcjEntity implements Serializable {

    /**
     * Kept as text; nothing here compares or parses it, so callers must make any such check
     * themselves.
     */
    private String code;
    private DataBean data;
    /**
     * Typed Object, so it holds whatever value was set; a reader must test its runtime type before
     * casting, and a non-serializable value makes Java serialization of the whole object fail with
     * NotSerializableException.
     */
    private Object msg;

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

    public DataBean getData() {
        // Null until setData is called; callers reach every nested value through this, so each
        // level needs its own null check.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and filled without an outer ResultTypeHgcjEntity; the outer
     * object only keeps a reference to one instance through setData.
     */
    public static class DataBean implements Serializable {

        /**
         * Separate from the outer object's code; setting one never changes the other.
         */
        private String code;
        private String mw;
        private ZjsBean zjs;
        /**
         * Stored and returned as given, so adding to or removing from the list returned by
         * getHgcjPojoList changes this bean's contents; it is null until set, so callers must
         * check before iterating.
         */
        private List<HgcjPojoListBean> hgcjPojoList;

        public ZjsBean getZjs() {
            // Null until setZjs; the ZjsBean is kept by reference, so changes made through it are
            // seen by this DataBean.
            return zjs;
        }

        public void setZjs(ZjsBean zjs) {
            this.zjs = zjs;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMw() {
            return mw;
        }

        public void setMw(String mw) {
            this.mw = mw;
        }

        public List<HgcjPojoListBean> getHgcjPojoList() {
            return hgcjPojoList;
        }

        public void setHgcjPojoList(List<HgcjPojoListBean> hgcjPojoList) {
            this.hgcjPojoList = hgcjPojoList;
        }

        /**
         * One row of hgcjPojoList; like its parents it only stores what its setters receive.
         */
        public static class HgcjPojoListBean implements Serializable {

            /**
             * Primitive double, so an unset value reads as 0.0 and cannot be told apart from an
             * explicit zero.
             */
            private double bkCj;
            private String hgBz;
            private String hgSj;
            /**
             * Primitive int defaulting to 0; as with bkCj, zero and unset look the same.
             */
            private int hgYy;
            /**
             * kcDm and kcDmStr are independent fields; setting one never updates the other.
             */
            private String kcDm;
            private String kcDmStr;
            private String kcMc;

            public String getKcDm() {
                return kcDm;
            }

            public void setKcDm(String kcDm) {
                this.kcDm = kcDm;
            }

            public String getHgSj() {
                return hgSj;
            }

            public void setHgSj(String hgSj) {
                this.hgSj = hgSj;
            }

            public String getHgBz() {
                return hgBz;
            }

            public void setHgBz(String hgBz) {
                this.hgBz = hgBz;
            }

            public String getKcDmStr() {
                return kcDmStr;
            }

            public void setKcDmStr(String kcDmStr) {
                this.kcDmStr = kcDmStr;
            }

            public String getKcMc() {
                return kcMc;
            }

            public void setKcMc(String kcMc) {
                this.kcMc = kcMc;
            }

            public double getBkCj() {
                return bkCj;
            }

            public void setBkCj(double bkCj) {
                this.bkCj = bkCj;
            }


            public int getHgYy() {
                return hgYy;
            }

            public void setHgYy(int hgYy) {
                this.hgYy = hgYy;
            }
        }

        /**
         * Mixes String, int and Object fields; each Object field keeps whatever value its setter
         * got, so readers must check the runtime type before casting, and serialization needs
         * those values to be serializable.
         */
        public static class ZjsBean implements Serializable {

            private String bmdDm;
            private Object bmsj;
            /**
             * bmxs and xb are primitive ints defaulting to 0, so 0 also stands for not set.
             */
            private int bmxs;
            private Object byzsBz;
            private Object cxm;
            private Object dyczy;
            private Object dz;
            private Object etByzs;
            private Object etXm;
            private Object etYqby;
            private Object exm;
            private String gddh;
            private String hjDm;
            private Object jtdm;
            private Object jzkz;
            private Object ksQx;
            private Object ksZdyxx;
            private Object modified;
            private String mzDm;
            private String sr;
            private Object tksj;
            private int xb;
            private String xlDm;
            private String xm;
            private Object yLb;
            private Object yZid;
            private String yddh;
            private String yqby;
            private Object yzbm;
            private String zcbj;
            private String zhiyDm;
            private String zjhm;
            private String zkz;
            private String zyDm;
            private Object zycc;
            private String zzmmDm;

            public Object getEtByzs() {
                return etByzs;
            }

            public void setEtByzs(Object etByzs) {
                this.etByzs = etByzs;
            }

            public String getZcbj() {
                return zcbj;
            }

            public void setZcbj(String zcbj) {
                this.zcbj = zcbj;
            }

            public Object getBmsj() {
                return bmsj;
            }

            public void setBmsj(Object bmsj) {
                this.bmsj = bmsj;
            }

            public String getZjhm() {
                return zjhm;
            }

            public void setZjhm(String zjhm) {
                this.zjhm = zjhm;
            }

            public Object getJzkz() {
                return jzkz;
            }

            public void setJzkz(Object jzkz) {
                this.jzkz = jzkz;
            }

            public Object getYLb() {
                return yLb;
            }

            public void setYLb(Object yLb) {
                this.yLb = yLb;
            }

            public String getZzmmDm() {
                return zzmmDm;
            }

            public void setZzmmDm(String zzmmDm) {
                this.zzmmDm = zzmmDm;
            }

            public String getGddh() {
                return gddh;
            }

            public void setGddh(String gddh) {
                this.gddh = gddh;
            }

            public String getZyDm() {
                return zyDm;
            }

            public void setZyDm(String zyDm) {
                this.zyDm = zyDm;
            }

            public Object getDyczy() {
                return dyczy;
            }

            public void setDyczy(Object dyczy) {
                this.dyczy = dyczy;
            }

            public Object getYzbm() {
                return yzbm;
            }

            public void setYzbm(Object yzbm) {
                this.yzbm = yzbm;
            }

            public Object getByzsBz() {
                return byzsBz;
            }

            public void setByzsBz(Object byzsBz) {
                this.byzsBz = byzsBz;
            }

            public Object getDz() {
                return dz;
            }

            public void setDz(Object dz) {
                this.dz = dz;
            }

            public String getYqby() {
                return yqby;
            }

            public void setYqby(String yqby) {
                this.yqby = yqby;
            }

            public Object getEtYqby() {
                return etYqby;
            }

            public void setEtYqby(Object etYqby) {
                this.etYqby = etYqby;
            }

            public Object getCxm() {
                return cxm;
            }

            public void setCxm(Object cxm) {
                this.cxm = cxm;
            }

            public Object getModified() {
                return modified;
            }

            public void setModified(Object modified) {
                this.modified = modified;
            }

            public Object getExm() {
                return exm;
            }

            public void setExm(Object exm) {
                this.exm = exm;
            }

            public String getHjDm() {
                return hjDm;
            }

            public void setHjDm(String hjDm) {
                this.hjDm = hjDm;
            }

            public Object getKsZdyxx() {
                return ksZdyxx;
            }

            public void setKsZdyxx(Object ksZdyxx) {
                this.ksZdyxx = ksZdyxx;
            }

            public Object getKsQx() {
                return ksQx;
            }

            public void setKsQx(Object ksQx) {
                this.ksQx = ksQx;
            }

            public String getZhiyDm() {
                return zhiyDm;
            }

            public void setZhiyDm(String zhiyDm) {
                this.zhiyDm = zhiyDm;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public Object getJtdm() {
                return jtdm;
            }

            public void setJtdm(Object jtdm) {
                this.jtdm = jtdm;
            }

            public Object getYZid() {
                return yZid;
            }

            public void setYZid(Object yZid) {
                this.yZid = yZid;
            }

            public String getMzDm() {
                return mzDm;
            }

            public void setMzDm(String mzDm) {
                this.mzDm = mzDm;
            }

            public String getXlDm() {
                return xlDm;
            }

            public void setXlDm(String xlDm) {
                this.xlDm = xlDm;
            }

            public Object getZycc() {
                return zycc;
            }

            public void setZycc(Object zycc) {
                this.zycc = zycc;
            }

            public int getBmxs() {
                return bmxs;
            }

            public void setBmxs(int bmxs) {
                this.bmxs = bmxs;
            }

            public String getZkz() {
                return zkz;
            }

            public void setZkz(String zkz) {
                this.zkz = zkz;
            }

            public int getXb() {
                return xb;
            }

            public void setXb(int xb) {
                this.xb = xb;
            }

            public Object getEtXm() {
                return etXm;
            }

            public void setEtXm(Object etXm) {
                this.etXm = etXm;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getYddh() {
                return yddh;
            }

            public void setYddh(String yddh) {
                this.yddh = yddh;
            }

            public Object getTksj() {
                return tksj;
            }

            public void setTksj(Object tksj) {
                this.tksj = tksj;
            }

            public String getBmdDm() {
                return bmdDm;
            }

            public void setBmdDm(String bmdDm) {
                this.bmdDm = bmdDm;
            }
        }
    }
}
