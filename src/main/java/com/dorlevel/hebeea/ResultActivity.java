/*
 * Shows the result of one exam query. The result arrives as a JSON string in the launching
 * intent's "data" extra. The current query type, read from HebeeaApplication, picks the category's
 * metadata (title, comment, section headings, parameter list) and also picks how the result is
 * drawn. onCreate binds the views, starts a counter request built from that type's count
 * parameter, and then calls matchResultType. That method either hands off to one of four
 * fixed-layout methods or runs a generic loop that turns each configured parameter into a
 * label/value row. All rows go into two LinearLayouts, with separator lines between rows.
 */
package com.dorlevel.hebeea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevel.hebeea.entity.EnQueryType.QueryType;
import com.dorlevel.hebeea.entity.ResultCategoryList;
import com.dorlevel.hebeea.entity.ResultParamInfo;
import com.dorlevel.hebeea.net.ClientParams;
import com.dorlevel.hebeea.net.NetTask;
import com.dorlevel.hebeea.net.ResponseBody;
import com.dorlevel.hebeea.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends Activity implements OnClickListener {

	private ImageView bCancel;

	private TextView tName;

	private TextView tComment;

	/**
	 * Section headings over the two row containers, filled from the category's getParams1Name and
	 * getParams2Name.
	 */
	private TextView tParams1Name;
	private TextView tParams2Name;

	/**
	 * Raw JSON taken from the intent. Each display method parses it again into its own JSONObject
	 * instead of sharing one.
	 */
	private String jsonStr;

	/**
	 * Row containers. The generic loop routes rows here by paramPosition 1 or 2. The fixed layouts
	 * put identity rows in llParams1 and score or room rows in llParams2.
	 */
	private LinearLayout llParams1;
	private LinearLayout llParams2;

	/**
	 * Built on the main thread while the activity is constructed, so messages are handled there.
	 * msg.obj is cast to ResponseBody before the switch. Code 500 is the only case it acts on, and
	 * it only logs the error message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ResponseBody response = (ResponseBody) msg.obj;
			switch (msg.what) {
			case 500:
				CommonUtil.log("ResultActivity", response.base.errorMsg);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		// Every display method parses this string. Rendering depends only on it and not on the
		// network call below.
		jsonStr = getIntent().getStringExtra("data");

		CommonUtil.log("ResultActivity", jsonStr);

		bCancel = (ImageView) findViewById(R.id.btn_cancel);
		// The cancel button is made visible explicitly. Its click is handled in onClick.
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);

		// All views must be bound before matchResultType runs, because every display path writes
		// to them.
		tParams1Name = (TextView) findViewById(R.id.t_params_1_name);
		tParams2Name = (TextView) findViewById(R.id.t_params_2_name);

		llParams1 = (LinearLayout) findViewById(R.id.ll_result_param_1);
		llParams2 = (LinearLayout) findViewById(R.id.ll_result_param_2);

		tComment = (TextView) findViewById(R.id.t_result_comment);
		tName = (TextView) findViewById(R.id.t_result_name);

		ClientParams params = new ClientParams();
		params.domain = "http://counter.exam-board.example/";
		params.url = "examCounter/queryCounter";
		// The request parameters come from the category registered for the current query type, the
		// same type that matchResultType receives below.
		params.params = HebeeaApplication.getResultType().types.get(HebeeaApplication.getQueryType().getCurType()).getCountParam();

		CommonUtil.log("params", params.toString());

		// Offline, only a toast is shown and the request is skipped. Rendering still goes ahead
		// because it uses the intent data.
		if (CommonUtil.isNetworkStatusOK(ResultActivity.this)) {
			// The message handed to NetTask is obtained with what = 500, which is the only code
			// the handler reacts to.
			NetTask counterTask = new NetTask(handler.obtainMessage(500), params, String.class);
			counterTask.execute();
		} else {
			CommonUtil.showToast(ResultActivity.this, "当前网络不可用");
		}

		matchResultType(HebeeaApplication.getQueryType().getCurType());

	}

	@Override
	public void onClick(View v) {
		// The cancel button is the only view registered with this listener, and clicking it closes
		// the activity.
		switch (v.getId()) {
		case R.id.btn_cancel:
			ResultActivity.this.finish();
			break;
		}
	}

	/**
	 * Looks up the category for curType. For POSTGRADUATE_SCORE, POSTGRADUATE_INFO_ROOM, NCRE and
	 * POLICE it hands off to a fixed-layout method and returns. Every other listed type breaks out
	 * of the switch into the generic loop, which builds one row per ResultParamInfo in the
	 * category's list.
	 */
	private void matchResultType(QueryType curType) {
		LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);
		ResultCategoryList list = null;
		ArrayList<ResultParamInfo> paramList = null;
		switch (curType) {
		case UNIVERSITY_SCORE:
			list = HebeeaApplication.getResultType().types.get(QueryType.UNIVERSITY_SCORE);
			paramList = list.getParamList();

			break;
		case UNIVERSITY_ENROLL:
			list = HebeeaApplication.getResultType().types.get(QueryType.UNIVERSITY_ENROLL);
			paramList = list.getParamList();

			break;
		case UNIVERSITY_ENROLL_I:
			list = HebeeaApplication.getResultType().types.get(QueryType.UNIVERSITY_ENROLL_I);
			paramList = list.getParamList();
			
			break;
		case POSTGRADUATE_SCORE:
			list = HebeeaApplication.getResultType().types.get(QueryType.POSTGRADUATE_SCORE);
			paramList = list.getParamList();

			// Fixed-layout types return right away so that the generic loop never adds rows as
			// well.
			dispPostgraduateScore(list);
			
			return;
		case POSTGRADUATE_INFO_ROOM:
			list = HebeeaApplication.getResultType().types.get(QueryType.POSTGRADUATE_INFO_ROOM);
			paramList = list.getParamList();
			
			dispPostgraduateInfoRoom(list);
			
			return;
		case ADULT_SCORE:
			list = HebeeaApplication.getResultType().types.get(QueryType.ADULT_SCORE);
			paramList = list.getParamList();
			
			break;
		case ADULT_ENROLL_SINGLE:
			list = HebeeaApplication.getResultType().types.get(QueryType.ADULT_ENROLL_SINGLE);
			paramList = list.getParamList();
			
			break;
		case ADULT_ENROLL_FREE:
			list = HebeeaApplication.getResultType().types.get(QueryType.ADULT_ENROLL_FREE);
			paramList = list.getParamList();
			
			break;
		case ADULT_ENROLL_UNIFICATION:
			list = HebeeaApplication.getResultType().types.get(QueryType.ADULT_ENROLL_UNIFICATION);
			paramList = list.getParamList();
			
			break;
		case CET:
			list = HebeeaApplication.getResultType().types.get(QueryType.CET);
			paramList = list.getParamList();

			break;
		case PETS:
			list = HebeeaApplication.getResultType().types.get(QueryType.PETS);
			paramList = list.getParamList();

			break;
		case NCRE:
			list = HebeeaApplication.getResultType().types.get(QueryType.NCRE);
			paramList = list.getParamList();

			dispNcreScore(list);
			
			return;
		case POLICE:
			list = HebeeaApplication.getResultType().types.get(QueryType.POLICE);
			paramList = list.getParamList();
			
			dispPoliceScore(list);

			return;
		}

		// list is still null only when curType matches no case. In that case nothing is rendered.
		if (null != list) {
			tComment.setText(list.getCategoryComment());
			tName.setText(list.getCategoryName());

			tParams1Name.setText(list.getParams1Name());
			tParams2Name.setText(list.getParams2Name());

			try {
				// A missing key anywhere below makes getString throw JSONException. The loop then
				// stops, and rows added so far stay on screen.
				JSONObject jsonObj = new JSONObject(jsonStr);

				TextView tvLabel;
				TextView tvValue;
				// Rows are added in the order of the parameter list. Within each container,
				// display order follows list order.
				for (ResultParamInfo item : paramList) {

					// A parameter whose trimmed value is blank gets no row at all. Its separator
					// is skipped too, because separators are only added alongside a row.
					if (!CommonUtil.isBlank(jsonObj.getString(item.getParamKey()).trim())) {

						View view = inflater.inflate(R.layout.result_param_item, null);

						tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
						tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

						tvLabel.setText(item.getParamName() + ":");
						tvValue.setText(jsonObj.getString(item.getParamKey()).trim());

						// The "zf" row is drawn in black to set it apart from the other rows.
						if ("zf".equals(item.getParamKey())) {
							tvLabel.setTextColor(Color.BLACK);
							tvValue.setTextColor(Color.BLACK);
						}
						
						// A flag value of "1" becomes "是". Any other non-blank value becomes "否".
						if ("kshg".equals(item.getParamKey())) {
							if ("1".equals(jsonObj.getString(item.getParamKey()).trim())) {
								tvValue.setText("是");
							} else {
								tvValue.setText("否");
							}
						}

						if ("bshg".equals(item.getParamKey())) {
							if ("1".equals(jsonObj.getString(item.getParamKey()).trim())) {
								tvValue.setText("是");
							} else {
								tvValue.setText("否");
							}
						}

						// When isDK is present and is not "true", continue drops the row before it
						// is placed. When isDK is absent, the row is kept as is.
						if ("km10".equals(item.getParamKey())) {
							if (jsonObj.has("isDK")) {
								if ("true".equals(jsonObj.getString("isDK").trim())) {
									tvLabel.setText(item.getParamName() + ":");
									tvValue.setText(jsonObj.getString(item.getParamKey()).trim());
								} else {
									continue;
								}
							}
						}

						// These four tests compare the parameter's name, not its key. The label
						// and value then come from the paired JSON fields, such as kmmc1 with cj1.
						if ("kmmc1".equals(item.getParamName())) {
							tvLabel.setText(jsonObj.getString("kmmc1").trim() + ":");
							tvValue.setText(jsonObj.getString("cj1").trim());
						}

						if ("kmmc2".equals(item.getParamName())) {
							tvLabel.setText(jsonObj.getString("kmmc2").trim() + ":");
							tvValue.setText(jsonObj.getString("cj2").trim());
						}

						if ("kmmc3".equals(item.getParamName())) {
							tvLabel.setText(jsonObj.getString("kmmc3").trim() + ":");
							tvValue.setText(jsonObj.getString("cj3").trim());
						}

						if ("kmmc4".equals(item.getParamName())) {
							tvLabel.setText(jsonObj.getString("kmmc4").trim() + ":");
							tvValue.setText(jsonObj.getString("cj4").trim());
						}

						// A value that starts with a marker, checked in order -1, -2, -3, shows its
						// label; a hyphen inside a value, as in a date, is no marker.
						if (jsonObj.getString(item.getParamKey()).trim().startsWith("-1")) {
							// Runs after the label overrides above and tests the item's own key,
							// so a marker replaces any value set so far.
							tvValue.setText("缺考");
						} else if (jsonObj.getString(item.getParamKey()).trim().startsWith("-2")) {
							tvValue.setText("违纪");
						} else if (jsonObj.getString(item.getParamKey()).trim().startsWith("-3")) {
							tvValue.setText("作弊");
						}

						// Comes after the marker check, so for "csrq" the intent's "csrq" extra
						// always wins over the JSON value.
						if ("csrq".equals(item.getParamKey())) {
							tvValue.setText(getIntent().getStringExtra("csrq"));
						}

						// For these score keys, a value that parses to 0 is shown as "0.00" and a
						// positive one is shown as received. A negative value such as "-1" matches
						// neither branch, so the marker label set above stays. Text that does not
						// parse, such as "abc", is shown as is.
						if (QueryType.PETS == HebeeaApplication.getQueryType().getCurType()) {
							if ("tlcj".equals(item.getParamKey()) || "kscj".equals(item.getParamKey()) || "bscj".equals(item.getParamKey())) {
								String temp = jsonObj.getString(item.getParamKey()).trim();

								try {

									float score = Float.parseFloat(temp);
									if (score == 0) {
										tvValue.setText("0.00");
									} else if (score > 0) {
										tvValue.setText(temp);
									}

								} catch (Exception e) {
									tvValue.setText(temp);
								}
							}
						}

						// Uses the same zero, positive and unparsable handling as the PETS block,
						// applied to the CET keys in two groups.
						if (QueryType.CET == HebeeaApplication.getQueryType().getCurType()) {
							if ("tl".equals(item.getParamKey()) || "xz".equals(item.getParamKey()) || "zh".equals(item.getParamKey())) {
								String temp = jsonObj.getString(item.getParamKey()).trim();

								try {

									float score = Float.parseFloat(temp);
									if (score == 0) {
										tvValue.setText("0.00");
									} else if (score > 0) {
										tvValue.setText(temp);
									}

								} catch (Exception e) {
									tvValue.setText(temp);
								}
							}
							if ("yd".equals(item.getParamKey()) || "zf".equals(item.getParamKey())) {
								String temp = jsonObj.getString(item.getParamKey()).trim();

								try {

									float score = Float.parseFloat(temp);
									if (score == 0) {
										tvValue.setText("0.00");
									} else if (score > 0) {
										tvValue.setText(temp);
									}

								} catch (Exception e) {
									tvValue.setText(temp);
								}
							}
						}

						// A separator goes before every row except the first in its container.
						// Three rows give row, line, row, line, row. A paramPosition other than 1
						// or 2 means the row is never shown.
						if (item.getParamPosition() == 1) {
							if (0 < llParams1.getChildCount()) {
								llParams1.addView(inflater.inflate(R.layout.splash_line, null));
							}

							llParams1.addView(view);
						} else if (item.getParamPosition() == 2) {
							if (0 < llParams2.getChildCount()) {
								llParams2.addView(inflater.inflate(R.layout.splash_line, null));
							}

							llParams2.addView(view);
						}
					}

				}
			} catch (JSONException e) {
				// A parse or key failure is only printed. The screen keeps whatever was already
				// filled in.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fixed layout. Three identity rows go in llParams1. In llParams2 there is one row, with a
	 * code column, for each subject present, followed by the total row, which is always added. Any
	 * missing key throws, and the rows added before it stay.
	 */
	private void dispPostgraduateScore(ResultCategoryList list) {
		LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);
		
		tComment.setText(list.getCategoryComment());
		tName.setText(list.getCategoryName());

		tParams1Name.setText(list.getParams1Name());
		tParams2Name.setText(list.getParams2Name());

		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			TextView tvLabel;
			TextView tvValue;

			View view;

			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 姓名
			tvLabel.setText("姓       名:");
			tvValue.setText(jsonObj.getString("xm").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 考生编号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("考生编号:");
			tvValue.setText(jsonObj.getString("ksbh").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 身份证号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 身份证号
			tvLabel.setText("身份证号:");
			tvValue.setText(jsonObj.getString("zjhm").trim());
			// The last identity row gets no trailing separator, so llParams1 ends on a row.
			llParams1.addView(view);
			
			// 政治理论
			if (!"-".equals(jsonObj.getString("zzllm").trim())&&!"--".equals(jsonObj.getString("zzllm").trim())) {
				// This layout adds a code column next to the name and score columns.
				view = inflater.inflate(R.layout.result_param_item_bottom_for_gee, null);
				TextView tvCode = (TextView) view.findViewById(R.id.t_param_item_code);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvCode.setText(jsonObj.getString("zzllm").trim());
				tvLabel.setText(jsonObj.getString("zzllmc").trim());
				tvValue.setText(jsonObj.getString("zzll").trim());

				// The generic loop's markers, here as substring tests on the untrimmed score.
				if (jsonObj.getString("zzll").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("zzll").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("zzll").contains("-3")) {
					tvValue.setText("作弊");
				}

				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 外国语
			if (!"-".equals(jsonObj.getString("wgym").trim())&&!"--".equals(jsonObj.getString("wgym").trim())) {
				view = inflater.inflate(R.layout.result_param_item_bottom_for_gee, null);
				TextView tvCode = (TextView) view.findViewById(R.id.t_param_item_code);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvCode.setText(jsonObj.getString("wgym").trim());
				tvLabel.setText(jsonObj.getString("wgymc").trim());
				tvValue.setText(jsonObj.getString("wgy").trim());

				if (jsonObj.getString("wgy").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("wgy").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("wgy").contains("-3")) {
					tvValue.setText("作弊");
				}
				
				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 业务课1
			if (!"-".equals(jsonObj.getString("ywk1m").trim())&&!"--".equals(jsonObj.getString("ywk1m").trim())) {
				view = inflater.inflate(R.layout.result_param_item_bottom_for_gee, null);
				TextView tvCode = (TextView) view.findViewById(R.id.t_param_item_code);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvCode.setText(jsonObj.getString("ywk1m").trim());
				tvLabel.setText(jsonObj.getString("ywk1mc").trim());
				tvValue.setText(jsonObj.getString("ywk1").trim());

				if (jsonObj.getString("ywk1").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("ywk1").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("ywk1").contains("-3")) {
					tvValue.setText("作弊");
				}
				
				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 业务课2
			if (!"-".equals(jsonObj.getString("ywk2m").trim())&&!"--".equals(jsonObj.getString("ywk2m").trim())) {
				view = inflater.inflate(R.layout.result_param_item_bottom_for_gee, null);
				TextView tvCode = (TextView) view.findViewById(R.id.t_param_item_code);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvCode.setText(jsonObj.getString("ywk2m").trim());
				tvLabel.setText(jsonObj.getString("ywk2mc").trim());
				tvValue.setText(jsonObj.getString("ywk2").trim());

				if (jsonObj.getString("ywk2").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("ywk2").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("ywk2").contains("-3")) {
					tvValue.setText("作弊");
				}
				
				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 总分
			view = inflater.inflate(R.layout.result_param_item_bottom_for_gee_zf, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

			tvLabel.setTextColor(Color.BLACK);
			tvValue.setTextColor(Color.BLACK);
			tvLabel.setText("总分:");
			tvValue.setText(jsonObj.getString("zf").trim());
			llParams2.addView(view);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fixed layout. The same three identity rows as the score view go in llParams1, and llParams2
	 * gets a single table of six fields filled straight from matching JSON keys.
	 */
	private void dispPostgraduateInfoRoom(ResultCategoryList list) {
		LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);
		
		tComment.setText(list.getCategoryComment());
		tName.setText(list.getCategoryName());

		tParams1Name.setText(list.getParams1Name());
		tParams2Name.setText(list.getParams2Name());

		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			TextView tvLabel;
			TextView tvValue;

			View view;
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 姓名
			tvLabel.setText("姓       名:");
			tvValue.setText(jsonObj.getString("xm").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 考生编号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("考生编号:");
			tvValue.setText(jsonObj.getString("ksbh").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 身份证号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 身份证号
			tvLabel.setText("身份证号:");
			tvValue.setText(jsonObj.getString("zjhm").trim());
			llParams1.addView(view);
			
			// The table view is looked up with the same ids as the JSON keys it shows.
			view = inflater.inflate(R.layout.table_for_room_info, null);
			
			TextView tvBmddm = (TextView) view.findViewById(R.id.bmddm);
			TextView tvBmdmc = (TextView) view.findViewById(R.id.bmdmc);
			TextView tvKdmc = (TextView) view.findViewById(R.id.kdmc);
			TextView tvKddz = (TextView) view.findViewById(R.id.kddz);
			TextView tvKch = (TextView) view.findViewById(R.id.kch);
			TextView tvZwh = (TextView) view.findViewById(R.id.zwh);
			
			tvBmddm.setText(jsonObj.getString("bmddm").trim());
			tvBmdmc.setText(jsonObj.getString("bmdmc").trim());
			tvKdmc.setText(jsonObj.getString("kdmc").trim());
			tvKddz.setText(jsonObj.getString("kddz").trim());
			tvKch.setText(jsonObj.getString("kch").trim());
			tvZwh.setText(jsonObj.getString("zwh").trim());
			
			// Padding on llParams2 is cleared so the table fills the container. Other screens keep
			// the layout's own padding.
			llParams2.setPadding(0, 0, 0, 0);
			llParams2.addView(view);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fixed layout. Three identity rows go in llParams1. llParams2 gets up to two subject rows,
	 * then a total row that is always added and read from "jyzcj".
	 */
	private void dispPoliceScore(ResultCategoryList list) {
		LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);
		
		tComment.setText(list.getCategoryComment());
		tName.setText(list.getCategoryName());

		tParams1Name.setText(list.getParams1Name());
		tParams2Name.setText(list.getParams2Name());

		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			TextView tvLabel;
			TextView tvValue;

			View view;
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 姓名
			tvLabel.setText("姓       名:");
			tvValue.setText(jsonObj.getString("xm").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 考生编号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("考生编号:");
			tvValue.setText(jsonObj.getString("ksbh").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 身份证号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 身份证号
			tvLabel.setText("身份证号:");
			tvValue.setText(jsonObj.getString("zjhm").trim());
			llParams1.addView(view);
			
			// 笔试科目3
			if (!CommonUtil.isBlank(jsonObj.getString("bskm3mc").trim())) {
				view = inflater.inflate(R.layout.result_param_item, null);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvLabel.setText(jsonObj.getString("bskm3mc").trim() + ":");
				tvValue.setText(jsonObj.getString("bscj3").trim());

				if (jsonObj.getString("bscj3").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("bscj3").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("bscj3").contains("-3")) {
					tvValue.setText("作弊");
				}
				
				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 笔试科目4
			if (!CommonUtil.isBlank(jsonObj.getString("bskm4mc").trim())) {
				view = inflater.inflate(R.layout.result_param_item, null);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

				tvLabel.setText(jsonObj.getString("bskm4mc").trim() + ":");
				tvValue.setText(jsonObj.getString("bscj4").trim());

				if (jsonObj.getString("bscj4").contains("-1")) {
					tvValue.setText("缺考");
				} else if (jsonObj.getString("bscj4").contains("-2")) {
					tvValue.setText("违纪");
				} else if (jsonObj.getString("bscj4").contains("-3")) {
					tvValue.setText("作弊");
				}
				
				llParams2.addView(view);
				llParams2.addView(inflater.inflate(R.layout.splash_line, null));
			}

			// 总分
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

			tvLabel.setTextColor(Color.BLACK);
			tvValue.setTextColor(Color.BLACK);
			tvLabel.setText("总       分:");
			tvValue.setText(jsonObj.getString("jyzcj").trim());
			llParams2.addView(view);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fixed layout. llParams1 gets name, certificate, admission number, an optional
	 * certificate-number row and a grade row. llParams2 gets one score row whose label is taken
	 * from the JSON.
	 */
	private void dispNcreScore(ResultCategoryList list) {
		LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);

		tComment.setText(list.getCategoryComment());
		tName.setText(list.getCategoryName());

		tParams1Name.setText(list.getParams1Name());
		tParams2Name.setText(list.getParams2Name());
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			TextView tvLabel;
			TextView tvValue;

			View view;
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			// 姓名
			tvLabel.setText("姓　　名:");
			tvValue.setText(jsonObj.getString("xm").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 证件号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("证  件  号:");
			tvValue.setText(jsonObj.getString("zjh").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
			
			// 准考证号
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("准考证号:");
			tvValue.setText(jsonObj.getString("zkzh").trim());
			llParams1.addView(view);
			llParams1.addView(inflater.inflate(R.layout.splash_line, null));
					
			// 证书编号
			if(!("".equals(jsonObj.getString("zsbh").trim()))&&!("null".equals(jsonObj.getString("zsbh").trim()))){
				view = inflater.inflate(R.layout.result_param_item, null);
				tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
				tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
				tvLabel.setText("证书编号:");
				tvValue.setText(jsonObj.getString("zsbh").trim());
				llParams1.addView(view);
				llParams1.addView(inflater.inflate(R.layout.splash_line, null));			
			}
			
			// 等第
			view = inflater.inflate(R.layout.result_param_item, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);
			tvLabel.setText("等　　第:");
			
			// The grade is parsed as a float, so "3" and "3.0" both match. Values 3, 2, 1, 0, -1, -11
			// and -22 map to labels. Any other number leaves the value blank. Non-numeric text is
			// shown as it is.
			try {
				String temp = jsonObj.getString("dd").trim();

				float dd = Float.parseFloat(temp);
				if (dd == 3) {
					tvValue.setText("优秀");
				}else if (dd == 2) {
					tvValue.setText("良好");
				}else if (dd == 1) {
					tvValue.setText("及格");
				}else if (dd == 0) {
					tvValue.setText("不及格");
				}else if (dd == -1) {
					tvValue.setText("缺考");
				}else if (dd == -11) {
					tvValue.setText("违纪");
				}else if (dd == -22) {
					tvValue.setText("作弊");
				}
			} catch (Exception e) {
				// Reached when the grade text is not a number. A grade that parses but is not one
				// of the listed numbers leaves the value at whatever the layout holds.
				tvValue.setText(jsonObj.getString("dd").trim());
			}			
			
			llParams1.addView(view);
			
			// 成绩
			view = inflater.inflate(R.layout.result_param_item_bottom_for_ncre, null);
			tvLabel = (TextView) view.findViewById(R.id.t_param_item_name);
			tvValue = (TextView) view.findViewById(R.id.t_param_item_value);

			tvLabel.setText(jsonObj.getString("jbyy").trim() + ":");
			tvValue.setText(jsonObj.getString("cj").trim());
			llParams2.addView(view);
			
		} catch (JSONException e) {
			// A missing key stops the method here, and rows already placed stay visible.
			e.printStackTrace();
		}
	}

}
