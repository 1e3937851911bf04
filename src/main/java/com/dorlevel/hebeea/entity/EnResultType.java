/*
 * Builds a lookup from each supported query type to a description of how its result is shown: a
 * display name, a notice line, two section titles, a statistics query string and an ordered list
 * of result fields. The constructor calls initData, which fills the public types map. Each entry's
 * field list comes from initResultParam, which parses a string-array resource of comma-separated
 * records. Callers then read types.get(queryType), and a query type that initData does not
 * register yields null.
 */
package com.dorlevel.hebeea.entity;

import android.content.Context;
import android.content.res.Resources;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.entity.EnQueryType.QueryType;

import java.util.ArrayList;
import java.util.EnumMap;

public class EnResultType {

	/**
	 * Held for resource lookups in initData and initResultParam. A null context makes the
	 * constructor throw as soon as initData asks it for resources.
	 */
	private Context context = null;
	//查询结果 分类 ， 分类名称，参数显示顺序 ， 分类提示语，结果1标题，结果2标题，统计参数
	public EnumMap<QueryType, ResultCategoryList> types = new EnumMap<QueryType, ResultCategoryList>(QueryType.class);

	/**
	 * The map is filled before the constructor returns, so a new instance is ready to read. The
	 * types map is public and mutable, so entries can still be replaced afterwards.
	 */
	public EnResultType(Context context) {
		this.context = context;
		initData();
	}

	/**
	 * Each block below follows the same order: parse the field list, resolve the name and titles
	 * from string resources, set a fixed notice and statistics string, then store the category
	 * under its QueryType. Calling this again rebuilds every entry and replaces the old one,
	 * because EnumMap.put overwrites by key.
	 */
	public void initData() {

		// Fetched once and reused for every getString call below. A missing resource ID throws
		// Resources.NotFoundException and leaves the map partly filled.
		Resources r = context.getResources();

		// -成绩查询
		ResultCategoryList scoreCategory = new ResultCategoryList();
		scoreCategory.setParamList(initResultParam(R.array.university_score_result));
		scoreCategory.setCategoryName(r.getString(R.string.university_score_result_name));
		scoreCategory.setCategoryComment("查询结果仅供参考。");
		// The statistics string has the form of a URL query. Only the countCategory value differs
		// between categories, while clientCategory=app and isCount=y are the same in every entry.
		scoreCategory.setCountParam("countCategory=uee_cjcx&clientCategory=app&isCount=y");
		// Score categories pair the user_info title with subject_score, whereas the enrollment
		// categories below pair it with enroll_info.
		scoreCategory.setParams1Name(r.getString(R.string.user_info));
		scoreCategory.setParams2Name(r.getString(R.string.subject_score));
		this.types.put(QueryType.UNIVERSITY_SCORE, scoreCategory);

		// -录取查询
		ResultCategoryList universityEnrollCategory = new ResultCategoryList();
		universityEnrollCategory.setParamList(initResultParam(R.array.university_enroll_result_param));
		universityEnrollCategory.setCategoryName(r.getString(R.string.university_enroll_result_name));
		universityEnrollCategory.setCategoryComment("查询结果仅供参考，请以录取通知书为准。");
		universityEnrollCategory.setCountParam("countCategory=uee_lqcx&clientCategory=app&isCount=y");
		universityEnrollCategory.setParams1Name(r.getString(R.string.user_info));
		universityEnrollCategory.setParams2Name(r.getString(R.string.enroll_info));
		this.types.put(QueryType.UNIVERSITY_ENROLL, universityEnrollCategory);

		// 电子录取
		ResultCategoryList enroll_iCategory = new ResultCategoryList();
		enroll_iCategory.setParamList(initResultParam(R.array.university_enroll_i_result));
		enroll_iCategory.setCategoryName(r.getString(R.string.university_enroll_i_result_name));
		enroll_iCategory.setCategoryComment("查询结果仅供参考，请以录取通知书为准。");
		enroll_iCategory.setCountParam("countCategory=uee_dzlq&clientCategory=app&isCount=y");
		enroll_iCategory.setParams1Name(r.getString(R.string.user_info));
		enroll_iCategory.setParams2Name(r.getString(R.string.enroll_info));
		this.types.put(QueryType.UNIVERSITY_ENROLL_I, enroll_iCategory);

		// -成绩查询adult
		ResultCategoryList scoreCategory_adult = new ResultCategoryList();
		scoreCategory_adult.setParamList(initResultParam(R.array.adult_score_result));
		scoreCategory_adult.setCategoryName(r.getString(R.string.adult_score_result_name));
		scoreCategory_adult.setCategoryComment("查询结果仅供参考。");
		scoreCategory_adult.setCountParam("countCategory=auee_cjcx&clientCategory=app&isCount=y");
		scoreCategory_adult.setParams1Name(r.getString(R.string.user_info));
		scoreCategory_adult.setParams2Name(r.getString(R.string.subject_score));
		this.types.put(QueryType.ADULT_SCORE, scoreCategory_adult);

		// -录取查询单招
		ResultCategoryList adultEnrollSingleCategory = new ResultCategoryList();
		// The three adult enrollment categories share this one field array but differ in name and
		// statistics string. Each call to initResultParam builds a separate list, so changing one
		// category's fields does not touch the others.
		adultEnrollSingleCategory.setParamList(initResultParam(R.array.adult_enroll_result_param));
		adultEnrollSingleCategory.setCategoryName(r.getString(R.string.adult_enroll_single_result_name));
		adultEnrollSingleCategory.setCategoryComment("查询结果仅供参考，请以录取通知书为准。");
		adultEnrollSingleCategory.setCountParam("countCategory=auee_lqcx_dz&clientCategory=app&isCount=y");
		adultEnrollSingleCategory.setParams1Name(r.getString(R.string.user_info));
		adultEnrollSingleCategory.setParams2Name(r.getString(R.string.enroll_info));
		this.types.put(QueryType.ADULT_ENROLL_SINGLE, adultEnrollSingleCategory);
		
		// -录取查询免试
		ResultCategoryList adultEnrollFreeCategory = new ResultCategoryList();
		adultEnrollFreeCategory.setParamList(initResultParam(R.array.adult_enroll_result_param));
		adultEnrollFreeCategory.setCategoryName(r.getString(R.string.adult_enroll_free_result_name));
		adultEnrollFreeCategory.setCategoryComment("查询结果仅供参考，请以录取通知书为准。");
		adultEnrollFreeCategory.setCountParam("countCategory=auee_lqcx_ms&clientCategory=app&isCount=y");
		adultEnrollFreeCategory.setParams1Name(r.getString(R.string.user_info));
		adultEnrollFreeCategory.setParams2Name(r.getString(R.string.enroll_info));
		this.types.put(QueryType.ADULT_ENROLL_FREE, adultEnrollFreeCategory);
		
		// -录取查询统考
		ResultCategoryList adultEnrollUnificationCategory = new ResultCategoryList();
		adultEnrollUnificationCategory.setParamList(initResultParam(R.array.adult_enroll_result_param));
		adultEnrollUnificationCategory.setCategoryName(r.getString(R.string.adult_enroll_unification_result_name));
		adultEnrollUnificationCategory.setCategoryComment("查询结果仅供参考，请以录取通知书为准。");
		adultEnrollUnificationCategory.setCountParam("countCategory=auee_lqcx_tk&clientCategory=app&isCount=y");
		adultEnrollUnificationCategory.setParams1Name(r.getString(R.string.user_info));
		adultEnrollUnificationCategory.setParams2Name(r.getString(R.string.enroll_info));
		this.types.put(QueryType.ADULT_ENROLL_UNIFICATION, adultEnrollUnificationCategory);

		// -英语四六级
		ResultCategoryList cetCategory = new ResultCategoryList();
		cetCategory.setParamList(initResultParam(R.array.cet_result));
		cetCategory.setCategoryName(r.getString(R.string.cet_result_name));
		cetCategory.setCategoryComment("查询结果仅供参考。");
		cetCategory.setCountParam("countCategory=cet&clientCategory=app&isCount=y");
		cetCategory.setParams1Name(r.getString(R.string.user_info));
		cetCategory.setParams2Name(r.getString(R.string.subject_score));
		this.types.put(QueryType.CET, cetCategory);

		// -PETS
		ResultCategoryList petsCategory = new ResultCategoryList();
		petsCategory.setParamList(initResultParam(R.array.pets_result));
		petsCategory.setCategoryName(r.getString(R.string.pets_result_name));
		petsCategory.setCategoryComment("查询结果仅供参考。");
		petsCategory.setCountParam("countCategory=pets&clientCategory=app&isCount=y");
		petsCategory.setParams1Name(r.getString(R.string.user_info));
		petsCategory.setParams2Name(r.getString(R.string.subject_score));
		this.types.put(QueryType.PETS, petsCategory);

		// -全国计算机
		ResultCategoryList ncreCategory = new ResultCategoryList();
		ncreCategory.setParamList(initResultParam(R.array.ncre_result));
		ncreCategory.setCategoryName(r.getString(R.string.ncre_result_name));
		ncreCategory.setCategoryComment("查询结果仅供参考。");
		ncreCategory.setCountParam("countCategory=ncre&clientCategory=app&isCount=y");
		ncreCategory.setParams1Name(r.getString(R.string.user_info));
		ncreCategory.setParams2Name(r.getString(R.string.subject_score));
		this.types.put(QueryType.NCRE, ncreCategory);

		// -研究生成绩查询
		ResultCategoryList POSTGRADUATEScoreCategory = new ResultCategoryList();
		POSTGRADUATEScoreCategory.setParamList(initResultParam(R.array.postgraduate_score_result)); // 存入各种参数
		POSTGRADUATEScoreCategory.setCategoryName(r.getString(R.string.postgraduate_score_name)); // 设定分类名称
		POSTGRADUATEScoreCategory.setCategoryComment("查询结果仅供参考。"); // 设定查询提示说明
		POSTGRADUATEScoreCategory.setCountParam("countCategory=gee_cjcx&clientCategory=app&isCount=y");
		POSTGRADUATEScoreCategory.setParams1Name(r.getString(R.string.user_info));
		// Unlike the other score categories, this one uses code_subject_score as its second title.
		POSTGRADUATEScoreCategory.setParams2Name(r.getString(R.string.code_subject_score));
		this.types.put(QueryType.POSTGRADUATE_SCORE, POSTGRADUATEScoreCategory);

		// -研究生考场查询
		ResultCategoryList POSTGRADUATEInfoRoomCategory = new ResultCategoryList();
		POSTGRADUATEInfoRoomCategory.setParamList(initResultParam(R.array.postgraduate_info_room_result));
		POSTGRADUATEInfoRoomCategory.setCategoryName(r.getString(R.string.postgraduate_info_room_result_name));
		POSTGRADUATEInfoRoomCategory.setCategoryComment("查询结果仅供参考。");
		POSTGRADUATEInfoRoomCategory.setCountParam("countCategory=gee_kccx&clientCategory=app&isCount=y");
		POSTGRADUATEInfoRoomCategory.setParams1Name(r.getString(R.string.user_info));
		// The second title here is room_info, the only category whose second title is neither a
		// score nor an enrollment title.
		POSTGRADUATEInfoRoomCategory.setParams2Name(r.getString(R.string.room_info));
		this.types.put(QueryType.POSTGRADUATE_INFO_ROOM, POSTGRADUATEInfoRoomCategory);

		// -公安成绩查询
		ResultCategoryList policeScoreCategory = new ResultCategoryList();
		policeScoreCategory.setParamList(initResultParam(R.array.police_score_result));
		policeScoreCategory.setCategoryName(r.getString(R.string.police_score_result_name));
		policeScoreCategory.setCategoryComment("查询结果仅供参考。");
		policeScoreCategory.setCountParam("countCategory=mee&clientCategory=app&isCount=y");
		policeScoreCategory.setParams1Name(r.getString(R.string.user_info));
		policeScoreCategory.setParams2Name(r.getString(R.string.subject_score));
		// Thirteen distinct keys are registered, each once, so no put in this method overwrites an
		// earlier one.
		this.types.put(QueryType.POLICE, policeScoreCategory);

	}

	/** 将xml资源加載到 查询结果分类說明对象中 */
	private ArrayList<ResultParamInfo> initResultParam(int resId) {
		// Result order follows the resource array order, and an empty array gives an empty list,
		// not null.
		ArrayList<ResultParamInfo> paramList = new ArrayList<ResultParamInfo>();
		String[] result = context.getResources().getStringArray(resId);
		String[] params = null;
		for (int i = 0; i < result.length; i++) {
			// Each record must hold at least three comma-separated fields: name, key and position.
			// Fewer fields throw ArrayIndexOutOfBoundsException, extra fields are ignored, and
			// spaces are kept because nothing is trimmed.
			params = result[i].split(",");
			ResultParamInfo paramInfo = new ResultParamInfo();
			paramInfo.setParamName(params[0]);
			paramInfo.setParamKey(params[1]);
			// The third field must be a plain integer, or parseInt throws NumberFormatException
			// and initData stops. For example, the record "Name,name,1" yields paramName "Name",
			// paramKey "name" and paramPosition 1.
			paramInfo.setParamPosition(Integer.parseInt(params[2]));
			paramList.add(paramInfo);
		}
		return paramList;
	}

}
