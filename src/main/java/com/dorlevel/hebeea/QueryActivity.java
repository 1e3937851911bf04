/*
 * Builds a query form for the query type currently chosen in HebeeaApplication, sends it, and
 * routes the server's reply to a result screen. onCreate finds the views and calls matchQueryType,
 * which adds one input row per parameter of that type to llParams and requests the page title in
 * the background. On submit, onClick reads the rows in order, checks them, builds a "data={...}"
 * JSON string and sends it with NetTask. The handler receives both replies by message code: 401
 * for the title and 400 for the query result. The fields csrq and paramViewList carry state
 * between these steps.
 */
package com.dorlevel.hebeea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.dorlevel.hebeea.activity.NeedToKnowActivity;
import com.dorlevel.hebeea.entity.EnQueryType.QueryType;
import com.dorlevel.hebeea.entity.QueryCategoryList;
import com.dorlevel.hebeea.entity.QueryParamInfo;
import com.dorlevel.hebeea.net.ClientParams;
import com.dorlevel.hebeea.net.NetTask;
import com.dorlevel.hebeea.net.ResponseBody;
import com.dorlevel.hebeea.pojo.Catalog;
import com.dorlevel.hebeea.util.CommonUtil;
import com.dorlevel.hebeea.util.ProgressUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class QueryActivity extends Activity implements View.OnClickListener {

	private TextView tName;

	private TextView tComment;

	private ImageView bCancel;

	private LinearLayout llParams;

	private Button bSearch;

	// 保存输入项的列表 为了监听当前页面的触及事件
	private ArrayList<EditText> paramViewList = new ArrayList<EditText>();
	// 为了隐藏键盘
	private InputMethodManager imm;

	/**
	 * The views must be looked up before matchQueryType runs, because it writes into tName,
	 * tComment and llParams, and the title reply later writes into tName.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_param);
		bCancel = (ImageView) findViewById(R.id.btn_cancel);
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);

		bSearch = (Button) findViewById(R.id.b_query_submit);
		bSearch.setOnClickListener(this);

		llParams = (LinearLayout) findViewById(R.id.ll_query_param);

		tComment = (TextView) findViewById(R.id.t_query_comment);
		tName = (TextView) findViewById(R.id.t_query_name);

		// Kept for onTouchEvent, which hides the keyboard for every field in paramViewList.
		imm = (InputMethodManager) getSystemService(QueryActivity.INPUT_METHOD_SERVICE);
		// 进入查询页面之前判断查询类型
		// 动态布局放置查询项
		matchQueryType(HebeeaApplication.getQueryType().getCurType());
	}

	/**
	 * Cancel closes the screen. Submit walks the rows of llParams in the order matchQueryType
	 * added them, and stops with a toast at the first invalid or blank value, so nothing is sent
	 * unless every row passes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.b_query_submit:
			// 提交前检查参数值是否符合规定
			// 组合提交的数据
			StringBuffer sb = new StringBuffer();
			// 变量名固定为data 值为JSon格式
			sb.append("data={");
			// Declared outside the loop, but each row assigns it before it is checked or appended.
			String valueStr = "";
			for (int i = 0; i < llParams.getChildCount(); i++) {
				View view = llParams.getChildAt(i);
				// The key text was set from getParamKey in matchQueryType. It decides which kind
				// of row this is and becomes the JSON field name.
				TextView tv_key = (TextView) view.findViewById(R.id.t_param_item_key);
				// 键
				String keyStr = tv_key.getText().toString().trim();
				// The birth-date row has three separate fields for year, month and day, which are
				// checked and joined into one value here.
				if ("pets_csrq".equals(keyStr)) {
					String strYear = ((EditText) view.findViewById(R.id.e_year)).getText().toString().trim();
					String strMonth = ((EditText) view.findViewById(R.id.e_month)).getText().toString().trim();
					String strDay = ((EditText) view.findViewById(R.id.e_day)).getText().toString().trim();
					if (CommonUtil.isBlank(strYear)) {
						CommonUtil.showToast(this, "年份不能为空");
						return;
					} else if (strYear.length() != 4) {
						CommonUtil.showToast(this, "年份应为四位");
						return;
					}
					int year = Integer.parseInt(strYear);
					if (year < 1900 || year > 2100) {
						CommonUtil.showToast(this, "年份应该在1900~2100之间");
						return;
					}

					if (CommonUtil.isBlank(strMonth)) {
						CommonUtil.showToast(this, "月份不能为空");
						return;
					}
					int month = Integer.parseInt(strMonth);
					if (month < 1 || month > 12) {
						CommonUtil.showToast(this, "月份应该在1~12之间");
						return;
					}
					if (CommonUtil.isBlank(strDay)) {
						CommonUtil.showToast(this, "日不能为空");
						return;
					}
					int day = Integer.parseInt(strDay);
					// Allowed days depend on the month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 30
					// for months 4, 6, 9 and 11, and the leap-year rule for month 2.
					if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
						if (day < 1 || day > 31) {
							CommonUtil.showToast(this, "日应该在1~31之间");
							return;
						}
					} else if (month == 4 || month == 6 || month == 9 || month == 11) {
						if (day < 1 || day > 30) {
							CommonUtil.showToast(this, "日应该在1~30之间");
							return;
						}
					} else if (((year % 4) == 0 && (year % 100) != 0) || (year % 400) == 0) {
						if (day < 1 || day > 29) {
							CommonUtil.showToast(this, "日应该在1~29之间");
							return;
						}
					} else {
						if (day < 1 || day > 28) {
							CommonUtil.showToast(this, "日应该在1~28之间");
							return;
						}
					}
					// Month and day are padded to two digits. For example, year 2005, month 3 and
					// day 7 become "2005-03-07".
					StringBuilder sbd = new StringBuilder();
					sbd.append(year + "-");
					if (month >= 1 && month <= 9) {
						sbd.append("0" + month + "-");
					} else {
						sbd.append(month + "-");
					}
					if (day >= 1 && day <= 9) {
						sbd.append("0" + day);
					} else {
						sbd.append(day);
					}
					valueStr = sbd.toString();
					// Kept in a field so the handler can pass the same date to ResultActivity when
					// the reply arrives.
					csrq = valueStr;
				} else {
					EditText et_value = (EditText) view.findViewById(R.id.e_param_item_value);
					// 值
					valueStr = et_value.getText().toString().trim();
				}

				// For a normal row, the label shown comes from the row's when-null text. For
				// example, a when-null text of "姓名" gives the toast "姓名不能为空".
				if (CommonUtil.isBlank(valueStr)) {
					TextView tv_whennull = (TextView) view.findViewById(R.id.t_param_item_whennull);
					String nullStr = tv_whennull.getText().toString().trim();
					CommonUtil.showToast(this, nullStr + "不能为空");
					// 对于空值 提示未填写
					return;
				}

				// 转义引号和反斜杠 保证JSon格式正确
				String escapedValue = valueStr.replace("\\", "\\\\").replace("\"", "\\\"");
				// A length of 6 is exactly "data=", so no pair has been written yet and the first
				// pair gets no leading comma.
				if (sb.length() == 6) {
					// 第一个元素
					sb.append("\"" + keyStr + "\":\"" + escapedValue + "\"");
				} else {
					sb.append(",\"" + keyStr + "\":\"" + escapedValue + "\"");
				}
			}
			// For example, the result could be data={"k1":"a","k2":"b\"c"} for values a and b"c.
			sb.append("}");
			// 组装完毕
			ClientParams params = new ClientParams();
			// The query URL comes from the same current type that matchQueryType used to build the
			// form.
			params.url = HebeeaApplication.getQueryType().types.get(HebeeaApplication.getQueryType().getCurType()).getQueryUrl();
			params.params = sb.toString();
			CommonUtil.log("params", params.toString());
			if (CommonUtil.isNetworkStatusOK(this)) {
				ProgressUtil.show(this, "", false);
				// The reply arrives in handleMessage as code 400, which hides the progress shown
				// just above.
				new NetTask(handler.obtainMessage(400), params, Catalog.class).execute();
			} else {
				CommonUtil.showToast(this, "当前网络不可用");
			}
			break;
		}
	}

	/**
	 * Holds the last date built on submit. It stays empty when the form has no birth-date row, and
	 * it is still added as an extra in that case.
	 */
	private String csrq = "";

	/**
	 * Created on the main thread, so handleMessage runs there and can touch the views directly.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Both message codes carry a ResponseBody in obj.
			ResponseBody body = (ResponseBody) msg.obj;
			switch (msg.what) {
			case 400:
				ProgressUtil.hide();
				if (body.base.responseCode == HttpURLConnection.HTTP_OK) {
					// A result screen opens only when errorCode is 0 and info is neither JSON null
					// nor the text "null". Any other case shows errorMsg in a dialog.
					if (body.base.errorCode == 0 && !JsonNull.INSTANCE.equals(body.base.info) && !"null".equals(body.base.info.toString().trim())) {
						// 进入结果展示页面

						CommonUtil.log("QueryActivity", body.base.info.toString());

						Intent intent;
						// The exam-arrangement type goes to NeedToKnowActivity without the date.
						// Every other type goes to ResultActivity with csrq.
						if (HebeeaApplication.getQueryType().getCurType() == QueryType.POSTGRADUATE_INFO_ROOM) {
							// 如果查询的是考试安排
							intent = new Intent(QueryActivity.this, NeedToKnowActivity.class);
						} else {
							// 常规查询
							intent = new Intent(QueryActivity.this, ResultActivity.class);
							intent.putExtra("csrq", csrq);
						}
						// 跳转前保存数据
						intent.putExtra("data", body.base.info.toString().trim());
						startActivity(intent);
					} else {
						new AlertDialog.Builder(QueryActivity.this)//
								.setTitle("提示")//
								.setMessage(body.base.errorMsg)//
								.setPositiveButton("确定", null)//
								.show();// 界面逻辑性错误 放在对话框中提示
					}
				} else {
					// A non-200 HTTP status is shown as a short toast instead of a dialog.
					CommonUtil.showToast(QueryActivity.this, body.base.errorMsg);
				}
				break;
			// Reply to the title request sent from matchQueryType. No progress dialog was shown
			// for that request, so nothing is hidden here.
			case 401:
				if (body.base.responseCode == HttpURLConnection.HTTP_OK) {

					if (body.base != null && body.base.title != null && body.base.subTitle != null) {
						String title = body.base.title.trim();
						String subTitle = body.base.subTitle.trim();
						if (!CommonUtil.isBlank(title) && !CommonUtil.isBlank(subTitle)) {
							// The title and subtitle are joined with a newline. The joined name is
							// stored in both the query-type and result-type entries for the
							// current type, so later screens show the same name.
							String name = title + "\n" + subTitle;
							System.out.println(name);
							tName.setText(name);
							HebeeaApplication.getQueryType().types.get(HebeeaApplication.getQueryType().getCurType()).setCategoryName(name);
							HebeeaApplication.getResultType().types.get(HebeeaApplication.getQueryType().getCurType()).setCategoryName(name);
						}
					}

				}
				break;
			}
		}

	};

	/**
	 * 根据 传入的查询类型 分解查询任务 各部件再进行不同查询操作...
	 * 
	 * @param type 当前查询类型 用于判断进行定制化查询功能
	 */
	private void matchQueryType(QueryType type) {

		// Turns the current query type into form rows. For each parameter it inflates a layout,
		// fills the name and key, and registers the edit fields for keyboard hiding.
		LayoutInflater inflater = LayoutInflater.from(this);

		QueryCategoryList category = null;
		ArrayList<QueryParamInfo> paramList = null;

		// Every listed case fetches its own entry. The default case leaves category null, and then
		// no title request is made and no rows are added.
		switch (type) {
		case UNIVERSITY_SCORE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.UNIVERSITY_SCORE);
			paramList = category.getParamList();
			break;
		case UNIVERSITY_ENROLL:
			category = HebeeaApplication.getQueryType().types.get(QueryType.UNIVERSITY_ENROLL);
			paramList = category.getParamList();
			break;
		case UNIVERSITY_ENROLL_I:
			category = HebeeaApplication.getQueryType().types.get(QueryType.UNIVERSITY_ENROLL_I);
			paramList = category.getParamList();
			break;
		case POSTGRADUATE_SCORE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.POSTGRADUATE_SCORE);
			paramList = category.getParamList();
			break;
		case POSTGRADUATE_INFO_ROOM:
			// 如果查询类型是考试安排
			category = HebeeaApplication.getQueryType().types.get(QueryType.POSTGRADUATE_INFO_ROOM);
			paramList = category.getParamList();
			break;
		case ADULT_SCORE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.ADULT_SCORE);
			paramList = category.getParamList();
			break;
		case ADULT_ENROLL_SINGLE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.ADULT_ENROLL_SINGLE);
			paramList = category.getParamList();
			break;
		case ADULT_ENROLL_FREE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.ADULT_ENROLL_FREE);
			paramList = category.getParamList();
			break;
		case ADULT_ENROLL_UNIFICATION:
			category = HebeeaApplication.getQueryType().types.get(QueryType.ADULT_ENROLL_UNIFICATION);
			paramList = category.getParamList();
			break;
		case CET:
			category = HebeeaApplication.getQueryType().types.get(QueryType.CET);
			paramList = category.getParamList();
			break;
		case PETS:
			category = HebeeaApplication.getQueryType().types.get(QueryType.PETS);
			paramList = category.getParamList();
			break;
		case NCRE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.NCRE);
			paramList = category.getParamList();
			break;
		case POLICE:
			category = HebeeaApplication.getQueryType().types.get(QueryType.POLICE);
			paramList = category.getParamList();
			break;
		default:
			break;
		}

		if (null != category) {
			tComment.setText(category.getCategoryComment());
			tName.setText(category.getCategoryName());

			ClientParams clientParams = new ClientParams();
			clientParams.url = category.getQueryTitleUrl();
			clientParams.params = category.getQueryTitleParam();
			CommonUtil.log("params", clientParams.toString());
			NetTask task;
			// The title is requested only when the network is available, but the form rows are
			// built either way.
			if (CommonUtil.isNetworkStatusOK(this)) {
				task = new NetTask(handler.obtainMessage(401), clientParams, Catalog.class);
				task.execute();
			} else {
				CommonUtil.showToast(this, "当前网络不可用");
			}

			// A parameter keyed "pets_csrq" gets the three-field date layout. Every other
			// parameter gets a single field with a length limit and a when-null text.
			for (QueryParamInfo item : paramList) {
				if ("pets_csrq".equals(item.getParamKey())) {
					View petsView = inflater.inflate(R.layout.query_param_item_for_pets, null);
					TextView tv_name = (TextView) petsView.findViewById(R.id.t_param_item_name);
					TextView tv_key = (TextView) petsView.findViewById(R.id.t_param_item_key);
					// All three date fields are registered so that a touch outside them hides the
					// keyboard for each one.
					paramViewList.add((EditText) petsView.findViewById(R.id.e_year));
					paramViewList.add((EditText) petsView.findViewById(R.id.e_month));
					paramViewList.add((EditText) petsView.findViewById(R.id.e_day));
					tv_name.setText(item.getParamName() + ":");
					tv_key.setText(item.getParamKey());
					llParams.addView(petsView);
				} else {
					// 向列表中添加一个动态加载的元素
					View view = inflater.inflate(R.layout.query_param_item, null);
					TextView tv_name = (TextView) view.findViewById(R.id.t_param_item_name);
					TextView tv_key = (TextView) view.findViewById(R.id.t_param_item_key);
					TextView tv_whennull = (TextView) view.findViewById(R.id.t_param_item_whennull);
					EditText et_value = (EditText) view.findViewById(R.id.e_param_item_value);
					tv_name.setText(item.getParamName() + ":");
					tv_key.setText(item.getParamKey());
					tv_whennull.setText(item.getParamWhenNull());
					// Limits typing to the parameter's maximum size, so longer values cannot be
					// entered in the first place.
					et_value.setFilters(new InputFilter[] { new InputFilter.LengthFilter(item.getParamMaxSize()) });
					paramViewList.add(et_value);
					llParams.addView(view);
				}
			}
		}
	}

	/**
	 * Runs only for touches that no child view consumed, such as taps on empty space. It hides the
	 * keyboard from every registered field and then keeps the default handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (int i = 0; i < paramViewList.size(); i++) {
			// 获取当前编辑框绑定的窗口 隐藏其输入法
			imm.hideSoftInputFromWindow(paramViewList.get(i).getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

}
