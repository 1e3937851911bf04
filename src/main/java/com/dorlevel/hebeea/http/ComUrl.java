/*
 * Builds full request addresses as constants by joining base addresses from Const with paths. They
 * are grouped by exam type, with the title, score and admission lookups for each. Two more groups
 * hold the update check address and the four portal pages that MainActivity shows as tabs.
 */
package com.dorlevel.hebeea.http;

import com.dorlevel.hebeea.util.Const;

/**
 * 网络请求地址
 */
public class ComUrl {
    //普通高考
    public static final String PTGK_TITLE = Const.WEB_URL + Const.UNIVERSITY_TITLE_URL;
    public static final String PTGK_CJCX = Const.WEB_URL + Const.UNIVERSITY_SCORE_URL;
    public static final String PTGK_LQCX = Const.WEB_URL + Const.UNIVERSITY_ENROLL_URL;
    //成人高考
    public static final String CRGK_TITLE = Const.WEB_URL + Const.ADULT_TITLE_URL;
    public static final String CRGK_CJCX = Const.WEB_URL + Const.ADULT_SCORE_URL;
    public static final String CRGK_LQCX = Const.WEB_URL + Const.ADULT_ENROLL_UNIFICATION_URL;
    //研究生
    public static final String YJS_TITLE = Const.WEB_URL + Const.POSTGRADUATE_TITLE_URL;
    public static final String YJS_KCXX = Const.WEB_URL + Const.POSTGRADUATE_INFO_ROOM_URL;
    //自学考试
    public static final String ZXKS_TITLE = Const.WEB_URL + "hebeeaQuery/pages/zxks/app/getTitle.jsp";
    public static final String ZXKS_CJCX = Const.WEB_URL + "hebeeaQuery/zxks/dccj";
    public static final String ZXKS_HGCJCX = Const.WEB_URL + "hebeeaQuery/zxks/hgcj";
    //检查更新
    public static final String CHECK_APP = Const.WEB_FOR_UPDATE_APP_URL + Const.APPUPDATE_URL;
    //主页的四个网页：首页和三个栏目
    public static final String WEB_HOME = Const.PORTALS_URL;
    /**
     * MainActivity's tab order follows the order of these four constants, starting with WEB_HOME.
     */
    public static final String WEB_PTGK = Const.PORTALS_URL + "ptgk/";
    public static final String WEB_CRGK = Const.PORTALS_URL + "crgk/";
    public static final String WEB_ZXKS = Const.PORTALS_URL + "zxks/";
}
