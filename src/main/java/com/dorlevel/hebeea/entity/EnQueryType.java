/*
 * Builds a table, keyed by QueryType, that holds each query's relative request path, its title
 * request path and parameter, its input fields, its display name and its help note, and it also
 * holds a mutable current type. The constructor stores the Context and fills the table at once
 * through initData. For each covered type, initData builds a QueryCategoryList from literals and
 * resources, and it gets the input field list from initQueryParam, which parses a string-array
 * resource. The selection screen writes curType through setCurType, and getCurType returns null
 * until then. Thirteen of the seventeen types get entries; the four SELF_TAUGHT types are never
 * put, so types.get returns null for them.
 */
package com.dorlevel.hebeea.entity;

import android.content.Context;
import android.content.res.Resources;

import com.dorlevel.hebeea.R;

import java.util.ArrayList;
import java.util.EnumMap;

public class EnQueryType {
	/**
	 * EnumMap iterates its keys in this declaration order, whatever order initData uses to insert
	 * them.
	 */
	public enum QueryType{
		UNIVERSITY_SCORE,
		UNIVERSITY_ENROLL,
		UNIVERSITY_ENROLL_I,
		POSTGRADUATE_SCORE,
		POSTGRADUATE_INFO_ROOM,
		ADULT_SCORE,
		ADULT_ENROLL_SINGLE,
		ADULT_ENROLL_FREE,
		ADULT_ENROLL_UNIFICATION,
		SELF_TAUGHT_GRADUATE,
		SELF_TAUGHT_PASS,
		SELF_TAUGHT_THIS_TIME,
		SELF_TAUGHT_RESULT,
		CET,
		PETS,
		NCRE,
		POLICE,
	}
	
	/**
	 * Kept so initData and initQueryParam can read resources; whatever Context is passed stays
	 * referenced for as long as this object lives.
	 */
	private Context context;
	private QueryType curType;
	/**
	 * Public and mutable. EnumMap rejects null keys, and for any type not put by initData a lookup
	 * returns null.
	 */
	public EnumMap<QueryType, QueryCategoryList> types = new EnumMap<QueryType, QueryCategoryList>(QueryType.class);
	
	public EnQueryType(Context c){
		this.context = c;
		// Must run after context is assigned, because initData immediately calls
		// context.getResources().
		initData();
	}
	
	public QueryType getCurType() {
		return curType;
	}
	public void setCurType(QueryType curType) {
		this.curType = curType;
	}
	
	/**
	 * Each block builds one category in its own scope, so qcList can be reused as a name. If this
	 * is called again, put replaces every entry with a fresh object.
	 */
	public void initData(){
		Resources resources = context.getResources();
		
		{
			QueryCategoryList qcList = new QueryCategoryList();
			// The path is relative and has no host. The title request uses a separate path and a
			// type parameter that distinguishes categories sharing the same title page.
			qcList.setQueryUrl("hebeeaQuery/uee/cjcx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/uee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=cjcx");
			// Score and admission queries share one parameter array, so both screens ask for the
			// same input fields.
			qcList.setParamList(initQueryParam(R.array.university_score_enroll));
			qcList.setCategoryName(resources.getString(R.string.university_score_name));
			// Help notes are single strings whose numbered lines are separated by \n.
			qcList.setCategoryComment("1.登录号参见本人准考证。\n2.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n3.查询结果仅供参考。");
			types.put(QueryType.UNIVERSITY_SCORE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/uee/lqcx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/uee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=lqcx");
			qcList.setParamList(initQueryParam(R.array.university_score_enroll));
			qcList.setCategoryName(resources.getString(R.string.university_enroll_name));
			qcList.setCategoryComment("1.登录号参见本人准考证。\n2.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n3.查询结果仅供参考。");
			types.put(QueryType.UNIVERSITY_ENROLL, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/uee/dzlq");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/uee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=dzlq");
			// This category uses its own parameter array, unlike the two university queries above
			// it.
			qcList.setParamList(initQueryParam(R.array.university_enroll_i));
			qcList.setCategoryName(resources.getString(R.string.university_enroll_i_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n2.查询结果仅供参考。");
			types.put(QueryType.UNIVERSITY_ENROLL_I, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/auee/cjcx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/auee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=cjcx");
			qcList.setParamList(initQueryParam(R.array.adult_score_enroll_unification));
			qcList.setCategoryName(resources.getString(R.string.adult_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n2.查询结果仅供参考。");
			types.put(QueryType.ADULT_SCORE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			// The three adult admission categories share a title page and are told apart only by
			// the lqcx_dz, lqcx_ms and lqcx_tk parameters.
			qcList.setQueryUrl("hebeeaQuery/auee/lqcx/dz");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/auee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=lqcx_dz");
			// Single and free admission share one field array, while unified admission reuses the
			// adult score array.
			qcList.setParamList(initQueryParam(R.array.adult_enroll_single_free));
			qcList.setCategoryName(resources.getString(R.string.adult_enroll_single_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n2.查询结果仅供参考。");
			types.put(QueryType.ADULT_ENROLL_SINGLE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/auee/lqcx/ms");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/auee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=lqcx_ms");
			qcList.setParamList(initQueryParam(R.array.adult_enroll_single_free));
			qcList.setCategoryName(resources.getString(R.string.adult_enroll_free_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n2.查询结果仅供参考。");
			types.put(QueryType.ADULT_ENROLL_FREE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/auee/lqcx/tk");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/auee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=lqcx_tk");
			qcList.setParamList(initQueryParam(R.array.adult_score_enroll_unification));
			qcList.setCategoryName(resources.getString(R.string.adult_enroll_unification_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。\n2.查询结果仅供参考。");

			types.put(QueryType.ADULT_ENROLL_UNIFICATION, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/cet");
			// CET, PETS and NCRE all request titles from the same se page and differ only in the
			// type parameter.
			qcList.setQueryTitleUrl("hebeeaQuery/pages/se/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=cet");
			qcList.setParamList(initQueryParam(R.array.cet));
			qcList.setCategoryName(resources.getString(R.string.cet_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.CET, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/pets");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/se/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=pets");
			qcList.setParamList(initQueryParam(R.array.pets));
			qcList.setCategoryName(resources.getString(R.string.pets_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.PETS, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/ncre");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/se/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=ncre");
			qcList.setParamList(initQueryParam(R.array.ncre));
			qcList.setCategoryName(resources.getString(R.string.ncre_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.NCRE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/gee/cjcx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/gee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=cjcx");
			qcList.setParamList(initQueryParam(R.array.postgraduate));
			qcList.setCategoryName(resources.getString(R.string.postgraduate_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.POSTGRADUATE_SCORE, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/gee/kccx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/gee/app/getTitle.jsp");
			qcList.setQueryTitleParam("type=kccx");
			qcList.setParamList(initQueryParam(R.array.postgraduate));
			qcList.setCategoryName(resources.getString(R.string.postgraduate_info_room_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.POSTGRADUATE_INFO_ROOM, qcList);
		}
		{
			QueryCategoryList qcList = new QueryCategoryList();
			qcList.setQueryUrl("hebeeaQuery/mee/cjcx");
			qcList.setQueryTitleUrl("hebeeaQuery/pages/mee/app/getTitle.jsp");
			qcList.setQueryTitleParam("");
			qcList.setParamList(initQueryParam(R.array.police_score));
			qcList.setCategoryName(resources.getString(R.string.police_score_name));
			qcList.setCategoryComment("1.点击查询若无法正常显示，可能是系统忙，请避开高峰期查询。");
			types.put(QueryType.POLICE, qcList);
		}
	}
	
	
	// Each array entry is "name,key,maxSize,whenNull"
	private ArrayList<QueryParamInfo> initQueryParam(int stringArrayId){
		// Turns each array entry into one QueryParamInfo, in array order; an empty array yields an
		// empty list. For example, "Name,no,10,x" gives name "Name", key "no", max size 10 and
		// whenNull "x".
		ArrayList<QueryParamInfo> list = new ArrayList<QueryParamInfo>();
		
		String[] str = context.getResources().getStringArray(stringArrayId);
		for(int i=0; i<str.length; i++){
			// String.split drops trailing empty strings, so "Name,no,10," yields three parts and
			// strs[3] throws ArrayIndexOutOfBoundsException. A field containing a comma would
			// shift the later fields, and parts beyond the fourth are ignored.
			String[] strs = str[i].split(",");
			
			QueryParamInfo item = new QueryParamInfo();
			item.setParamName(strs[0]);
			item.setParamKey(strs[1]);
			// A non-numeric third part throws NumberFormatException, which propagates up through
			// initData and the constructor.
			item.setParamMaxSize(Integer.parseInt(strs[2]));
			item.setParamWhenNull(strs[3]);
			list.add(item);
		}
		
		return list;
	}
}
