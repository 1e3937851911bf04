/*
 * Holds the app's shared string constants: base addresses, relative request paths grouped by exam
 * type, one user-facing message and a protocol separator string.
 */
package com.dorlevel.hebeea.util;

public class Const {

	public static final String WEB_URL = "http://xxcx.exam-portal.example/";
	/**
	 * Has the same value as PORTALS_URL, a different host from WEB_URL.
	 */
	public static final String WEB_FOR_UPDATE_APP_URL = "http://www.exam-portal.example/";
	
	public static final String PORTALS_URL = "http://www.exam-portal.example/";
	//权限：
	public static final String ISOPEN_URL="hebeeaQuery/pages/isOpen.jsp";

	//成考
	public static final String ADULT_TITLE_URL = "hebeeaQuery/pages/auee/app/getTitle.jsp";
	/**
	 * Paths under hebeeaQuery carry no scheme or host, so each needs a base address prepended
	 * before it can be requested.
	 */
	public static final String ADULT_SCORE_URL = "hebeeaQuery/auee/cjcx";
	public static final String ADULT_ENROLL_FREE_URL = "hebeeaQuery/auee/lqcx/ms";
	public static final String ADULT_ENROLL_SINGLE_URL = "hebeeaQuery/auee/lqcx/dz";
	public static final String ADULT_ENROLL_UNIFICATION_URL = "hebeeaQuery/auee/lqcx/tk";
	//专升本
	public static final String UNIVERSITY_TITLE_URL = "hebeeaQuery/pages/uee/app/getTitle.jsp";
	public static final String UNIVERSITY_SCORE_URL = "hebeeaQuery/uee/cjcx";
	public static final String UNIVERSITY_ENROLL_URL = "hebeeaQuery/uee/lqcx";
	public static final String UNIVERSITY_ENROLL_I_URL = "hebeeaQuery/uee/dzlq";
	//研究生
	public static final String POSTGRADUATE_TITLE_URL = "hebeeaQuery/pages/gee/app/getTitle.jsp";
	public static final String POSTGRADUATE_SCORE_URL = "hebeeaQuery/gee/cjcx";
	public static final String POSTGRADUATE_INFO_ROOM_URL = "hebeeaQuery/gee/kccx";
	public static final String POLICE_TITLE_URL = "hebeeaQuery/pages/mee/app/getTitle.jsp";
	public static final String POLICE_URL = "hebeeaQuery/mee/cjcx";
	public static final String SOCIAL_TITLE_URL = "hebeeaQuery/pages/se/app/getTitle.jsp";
	
	/**
	 * Chinese text telling the user the server is busy and to try again later; unlike most
	 * constants here it is a message, not an address.
	 */
	public static final String NET = "服务器繁忙,请稍后再试";
	//cet查询
	public static final String CET_URL = "hebeeaQuery/cet";
	//pets查询
	public static final String PETS_URL = "hebeeaQuery/pets";
	//ncre查询
	public static final String NCRE_URL = "hebeeaQuery/ncre";
	//需知查询
	public static final String NEED_TO_KNOW_URL = "http://www.exam-portal.example/hebeeaQuery/pages/gee/kccx/tishi.html";

	/**
	 * A host of its own, separate from WEB_URL and the www address.
	 */
	public static final String COUNT_BASE_URL = "http://count.exam-portal.example/";
	public static final String COUNT_URL = "hebeeaCounter/queryCounter";

	//浏览文章列表
	public static final String ARTICLE_LIST_URL = "hebeeaCMS/app/json/queryArticles.do";
	//查看文章
	public static final String ARTICLE_DETAIL_URL = "hebeeaCMS/app/json/queryArticle.do";
	//更新
	public static final String APPUPDATE_URL = "hebeeaCMS/appVersion/appVersionJson.do";
	/**
	 * Relative like the other hebeeaCMS paths, so it also needs a base address prepended.
	 */
	public static final String HOME_PAGE_URL = "hebeeaCMS/app/json/cmsJsonData.do";
	//定义协议格式中分隔符
	public static final String BOUNDARY = "##-FUTC-CLIENT-##";
}
