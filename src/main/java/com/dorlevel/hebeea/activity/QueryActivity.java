/*
 * Shows a query form for one exam service chosen by the "type" intent extra. initView picks a
 * setViewX method that loads the row labels, icons and tip text, starts an async title request and
 * wires the query button; setView then inflates one labelled EditText row per label into
 * editTexts. On click the inputs are checked by verify, turned into name/value parameters by row
 * position, and posted through commonOkhttp. The success callback parses the JSON with gson and
 * opens the result screen with request code 111, and a RESULT_OK return for that code clears every
 * field. Screenshots, text selection and pasting are blocked on this screen.
 */
package com.dorlevel.hebeea.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.entity.ResultTypeCkCjEntity;
import com.dorlevel.hebeea.entity.ResultTypeCkLqEntity;
import com.dorlevel.hebeea.entity.ResultTypeGkCjEntity;
import com.dorlevel.hebeea.entity.ResultTypeGkLqEntity;
import com.dorlevel.hebeea.entity.ResultTypeHgcjEntity;
import com.dorlevel.hebeea.entity.ResultTypeYjsKchEntity;
import com.dorlevel.hebeea.entity.ResultTypeZkEntity;
import com.dorlevel.hebeea.entity.TitleEntity;
import com.dorlevel.hebeea.entity.local.ParamsEntity;
import com.dorlevel.hebeea.http.ComUrl;
import com.dorlevel.hebeea.http.MyStringCallback;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.NetWorkUtil;
import com.dorlevel.hebeea.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryActivity extends BaseActivity {
    @BindView(R.id.query_tv_subtitle)
    TextView queryTvSubTitle;
    @BindView(R.id.query_tv_title)
    TextView queryTvTitle;
    @BindView(R.id.query_tv_tip)
    TextView queryTvTip;
    @BindView(R.id.query_ll_contain)
    LinearLayout queryLlContain;
    @BindView(R.id.query_btn_query)
    Button queryBtnQuery;
    private LayoutInflater inflater;
    /**
     * Read from the "type" extra in onCreate; it selects the form in initView and is forwarded to
     * the result screen.
     */
    String type = "";
    /**
     * Filled only when the title request succeeds; until then it is empty, so a result screen
     * opened first gets a title extra of just "\n" plus titleSub.
     */
    String title = "";
    String titleSub = "";
    /**
     * Holds the row inputs in label order; the parameter builders read them by position, so index
     * 0 is the first label's input.
     */
    private ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * Set by the chosen setViewX method and read in parallel with pictures by setView.
     */
    private String[] labels = {};
    /**
     * Recycled at the end of setView, so it cannot be read after the form is built.
     */
    private TypedArray pictures = null;
    private String hint = "";
    /**
     * Created only by showDialog; types type31 and type32 never call it, so it stays null for
     * them.
     */
    CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setBaseContentView(R.layout.activity_query);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
        ButterKnife.bind(this);
        // A null extra would make the string switch in initView throw NullPointerException, so
        // callers must supply it.
        type = getIntent().getStringExtra("type");
        titleSub = getIntent().getStringExtra("titleSub");
        queryTvSubTitle.setText(titleSub);
        // Created before initView because setView inflates the rows with it.
        inflater = LayoutInflater.from(this);
        setIvBack();
        initView();
    }

    private void initView() {
        // Each case fills labels, pictures and hint before setView runs below; an unmatched type
        // leaves labels empty and pictures null, so no rows are built and the button gets no
        // handler.
        switch (type) {
            case "type11"://普通高考查成绩
                setViewPtgkCj();
                // The two arguments fill the format placeholders of the yinsi_sfzh string; cases
                // type31 and type32 show no dialog.
                showDialog("成绩", "成绩");
                break;
            case "type12"://普通高考查录取
                setViewPtgkLq();
                showDialog("录取结果", "录取");
                break;
            case "type21"://成人高考查成绩
                setViewCrgkCj();
                showDialog("成绩", "成绩");
                break;
            case "type22"://成人高考查录取
                setViewCrgkLqTk();
                showDialog("录取结果", "录取");
                break;
            case "type31"://助学考试查成绩
                setViewZxksCj();
                break;
            case "type32"://助学考试查合格成绩
                setViewZxksHg();
                break;
        }
        setView();
    }

    private void showDialog(String content,String before) {
        customDialog = new CustomDialog(this, R.layout.dialog_yinsi);
        // Show is skipped while the activity is finishing or the dialog is already up; the text
        // and listeners below are still set either way.
        if (!this.isFinishing() && !customDialog.isShowing()) {
            customDialog.show();
        }
        TextView tvContent = customDialog.findViewById(R.id.dialog_tv_content);
        tvContent.setText(getString(R.string.yinsi_sfzh, content, before));
        // Outside taps do not cancel it; any cancel runs finishActivity and leaves the screen.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishActivity();
            }
        });
        // dismiss does not fire the OnCancelListener, so confirming keeps the user on the form.
        customDialog.findViewById(R.id.dialog_tv_confirm).setOnClickListener(v -> customDialog.dismiss());
    }

    private void setViewPtgkCj() {
        // The title request runs asynchronously; its result later overwrites the empty title text
        // that setView sets.
        okhttpTitle(ComUrl.PTGK_TITLE, "cjcx");
        // getGkParams reads editTexts 0, 1 and 2 as ksh, sfzh and mm, so this array's label order
        // must match those positions.
        labels = this.getResources().getStringArray(R.array.tv_ksh_sfzh_mm);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_sfzh_mm);
        // Builds three numbered lines, for example "1.<tip1>\n2.<tip2>\n3.<tip3>".
        hint = "1." + getString(R.string.tip1) + "\n2." + getString(R.string.tip2) + "\n3." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            // Checked again on every click, since the network state can change after the form was
            // built.
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            // verify shows its own message when it fails, so nothing more is done here.
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // Only the data part is forwarded; goQueryResultActivity does nothing when
                        // it is null, so a response without data opens no screen.
                        ResultTypeGkCjEntity typeGkCjEntity = gson.fromJson(response, ResultTypeGkCjEntity.class);
                        goQueryResultActivity(typeGkCjEntity.getData());
                    }
                };
                commonOkhttp.executeQuery(this, "ptgk_cjcx", ComUrl.PTGK_CJCX, getGkParams(), callback);
            }
        });
    }

    private void setViewPtgkLq() {
        okhttpTitle(ComUrl.PTGK_TITLE, "lqcx");
        labels = this.getResources().getStringArray(R.array.tv_ksh_sfzh_mm);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_sfzh_mm);
        hint = "1." + getString(R.string.tip1) + "\n2." + getString(R.string.tip2) + "\n3." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ResultTypeGkLqEntity typeGkLqEntity = gson.fromJson(response, ResultTypeGkLqEntity.class);
                        // Unlike the other types, the whole parsed entity is forwarded instead of
                        // its data field, so only a null entity is skipped.
                        goQueryResultActivity(typeGkLqEntity);
                    }
                };
                commonOkhttp.executeQuery(this, "ptgk_lqcx", ComUrl.PTGK_LQCX, getGkParams(), callback);
            }
        });
    }

    private void setViewCrgkCj() {
        okhttpTitle(ComUrl.CRGK_TITLE, "cjcx");
        // getCkParams reads only positions 0 and 1 as ksh and sfzh; this form has no password row,
        // and its tip list starts at tip2, numbered as 1.
        labels = this.getResources().getStringArray(R.array.tv_ksh_sfzh);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_sfzh);
        hint = "1." + getString(R.string.tip2) + "\n2." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ResultTypeCkCjEntity typeCkCjEntity = gson.fromJson(response, ResultTypeCkCjEntity.class);
                        goQueryResultActivity(typeCkCjEntity.getData());
                    }
                };
                commonOkhttp.executeQuery(this, "crgk_cjcx", ComUrl.CRGK_CJCX, getCkParams(), callback);
            }
        });
    }

    private void setViewCrgkLqTk() {
        // The title uses examType "lqcx_tk" while the query itself goes to CRGK_LQCX with
        // getCkParams and the callback built by getCallbackCkLq.
        okhttpTitle(ComUrl.CRGK_TITLE, "lqcx_tk");
        labels = this.getResources().getStringArray(R.array.tv_ksh_sfzh);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_sfzh);
        hint = "1." + getString(R.string.tip2) + "\n2." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                commonOkhttp.executeQuery(this, "crgk_lqcx", ComUrl.CRGK_LQCX, getCkParams(), getCallbackCkLq());
            }
        });
    }

    private void setViewYjsKc() {
        okhttpTitle(ComUrl.YJS_TITLE, "kccx");
        labels = this.getResources().getStringArray(R.array.tv_ksbh_zjhm);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksbh_sfzh);
        hint = "1." + getString(R.string.tip2) + "\n2." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ResultTypeYjsKchEntity typeYjsKchEntity = gson.fromJson(response, ResultTypeYjsKchEntity.class);
                        startActivityForResult(new Intent(QueryActivity.this, NeedToKnowActivity.class).putExtra("result", typeYjsKchEntity.getData()).putExtra("title", title + "\n" + titleSub).putExtra("type", type), 111);
                    }
                };
                commonOkhttp.executeQuery(this, "yjs_kccx", ComUrl.YJS_KCXX, getParamsYjs(), callback);
            }
        });
    }

    private void setViewZxksCj() {
        okhttpTitle(ComUrl.ZXKS_TITLE, "dccj");
        // getParamsZk sends position 0 as zjhm and position 1 as mm, so this array's first and
        // second labels must be the fields sent under those names.
        labels = this.getResources().getStringArray(R.array.tv_zkzh_mm);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_mm);
        hint = "1." + getString(R.string.tip2) + "\n2." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ResultTypeZkEntity typeZkEntity = gson.fromJson(response, ResultTypeZkEntity.class);
                        goQueryResultActivity(typeZkEntity.getData());
                    }
                };
                commonOkhttp.executeQuery(this, "zxks_dccj", ComUrl.ZXKS_CJCX, getParamsZk(), callback);
            }
        });
    }

    private void setViewZxksHg() {
        // Same form and parameters as setViewZxksCj; only the title examType, result entity and
        // URL differ.
        okhttpTitle(ComUrl.ZXKS_TITLE, "hgcj");
        labels = this.getResources().getStringArray(R.array.tv_zkzh_mm);
        pictures = this.getResources().obtainTypedArray(R.array.iv_ksh_mm);
        hint = "1." + getString(R.string.tip2) + "\n2." + getString(R.string.tip3);
        queryBtnQuery.setOnClickListener(view -> {
            if (!NetWorkUtil.isNetWorkEnable(this)) {
                showMessage(getString(R.string.no_net));
                return;
            }
            if (verify()) {
                MyStringCallback callback = new MyStringCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ResultTypeHgcjEntity typeHgcjEntity = gson.fromJson(response, ResultTypeHgcjEntity.class);
                        goQueryResultActivity(typeHgcjEntity.getData());
                    }
                };
                commonOkhttp.executeQuery(this, "zxks_hgcj", ComUrl.ZXKS_HGCJCX, getParamsZk(), callback);
            }
        });
    }

    private void setView() {
        // title is normally still empty here; okhttpTitle's callback fills the text in later.
        queryTvTitle.setText(title);
        queryTvTip.setText(hint);
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // Icon i pairs with label i, so the two resource arrays must list their entries in the
            // same order.
            Drawable drawable = pictures.getDrawable(i);
            // With a null parent the row root's layout_ attributes are ignored, and addView below
            // gives it default layout params.
            View view = inflater.inflate(R.layout.item_query, null);
            ViewHolder holder = new ViewHolder(view);
            holder.itemQueryTv.setText(label);
            holder.itemQueryIv.setImageDrawable(drawable);
            holder.itemQueryEdt.setVisibility(View.VISIBLE);
            // Each input loses the selection menu, long press and extract UI before it is
            // registered for reading.
            noSelect(holder.itemQueryEdt);
            editTexts.add(holder.itemQueryEdt);
            // Runs of no-break spaces are removed from the hint only, not from the visible label;
            // verify matches hints exactly, so its ID check depends on this result equalling "请输入"
            // plus the sfzh string.
            holder.itemQueryEdt.setHint(("请输入" + label).replaceAll("[\\u00A0]+", ""));
            // Labels are compared with the raw resource strings, so a row gets special input rules
            // only on an exact match; any other row keeps the layout's input type and no length
            // cap.
            if (label.equals(getString(R.string.mm))) {//密码
                // The password variation masks the typed characters; input is capped at 30
                // characters.
                holder.itemQueryEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                holder.itemQueryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            } else if (label.equals(getString(R.string.xm))) {//姓名
                holder.itemQueryEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.itemQueryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else if (label.equals(getString(R.string.sfzh)) || label.equals(getString(R.string.zjhm))) {//身份证
                // ID rows get only an 18-character cap here; the exact-length rule is in verify
                // and covers only the sfzh row.
                holder.itemQueryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            } else if (label.equals(getString(R.string.ksh)) || label.equals(getString(R.string.ksbh))) {//考生号
                holder.itemQueryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            queryLlContain.addView(view);
        }
        // The null check covers an unmatched type, where no setViewX ran; after recycling,
        // pictures must not be read again.
        if (pictures != null) pictures.recycle();
    }

    /**
     * Holds the label, input and icon of one inflated row; ButterKnife.bind fills the three fields
     * from the row view.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.item_query_tv)
        TextView itemQueryTv;
        @BindView(R.id.item_query_edt)
        EditText itemQueryEdt;
        @BindView(R.id.item_query_iv)
        ImageView itemQueryIv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result screens are started with request code 111; only a RESULT_OK return wipes
        // every input, password included, while any other return keeps what was typed.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            for (EditText editText : editTexts) {
                editText.setText("");
            }
        }
    }

    //判断内容是否为空
    private boolean verify() {
        // Rows are checked in order and the first failure stops the loop, so one message is shown
        // per click; an empty row's message is its own hint, "请输入" plus the label.
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                showMessage(editText.getHint().toString());
                return false;
            }
            // The row is found by its hint text, and the 18-length test counts the untrimmed
            // input.
            if (editText.getHint().equals("请输入" + getString(R.string.sfzh))) {
                if (!(editText.getText().toString().length() == 18)) {
                    showMessage("请输入正确" + getString(R.string.sfzh));
                    return false;
                }
            }
        }
        return true;
    }

    private void okhttpTitle(String url, String examType) {
        // When offline no request is made, and title stays empty for the rest of the screen.
        if (!NetWorkUtil.isNetWorkEnable(this)) {
            showMessage(getString(R.string.no_net));
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        LoggerUtil.i("==网址", url);
        builder.url(url);
        // examType is the only form field sent; each setViewX passes its own value.
        builder.addParams("examType", examType);
        LoggerUtil.i("==入参", "examType：" + examType);
        builder.build().execute(new MyStringCallback(this, false) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                TitleEntity titleEntity = gson.fromJson(response, TitleEntity.class);
                // The response's msg field becomes the title, both on screen and in the title
                // extra later sent to the result screen.
                title = titleEntity.getMsg();
                queryTvTitle.setText(title);
            }
        });
    }

    /**
     * 普通高考的参数
     */
    private ArrayList<ParamsEntity> getGkParams() {
        // Keys pair with row positions: rows ksh, sfzh, mm yield ksh=row 0, sfzh=row 1, mm=row 2,
        // and a missing row gives an empty value through getEdtStr.
        ArrayList<ParamsEntity> params = new ArrayList<>();
        params.add(new ParamsEntity("ksh", getEdtStr(0)));
        params.add(new ParamsEntity("sfzh", getEdtStr(1)));
        params.add(new ParamsEntity("mm", getEdtStr(2)));
        return params;
    }

    /**
     * 成人高考的参数
     */
    private ArrayList<ParamsEntity> getCkParams() {
        // Two pairs, from rows 0 and 1; any further rows are not sent.
        ArrayList<ParamsEntity> params = new ArrayList<>();
        params.add(new ParamsEntity("ksh", getEdtStr(0)));
        params.add(new ParamsEntity("sfzh", getEdtStr(1)));
        return params;
    }

    /**
     * A fresh callback is built per click; only the data field is forwarded to the result screen.
     */
    private MyStringCallback getCallbackCkLq() {
        return new MyStringCallback(this) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ResultTypeCkLqEntity typeCkLqEntity = gson.fromJson(response, ResultTypeCkLqEntity.class);
                goQueryResultActivity(typeCkLqEntity.getData());
            }
        };
    }

    private ArrayList<ParamsEntity> getCkParams2() {
        ArrayList<ParamsEntity> params = new ArrayList<>();
        params.add(new ParamsEntity("xm", getEdtStr(0)));
        params.add(new ParamsEntity("sfzh", getEdtStr(1)));
        return params;
    }

    /**
     * 助学考试的参数
     */
    private ArrayList<ParamsEntity> getParamsZk() {
        // Row 0 is sent as zjhm and row 1 as mm.
        ArrayList<ParamsEntity> params = new ArrayList<>();
        params.add(new ParamsEntity("zjhm", getEdtStr(0)));
        params.add(new ParamsEntity("mm", getEdtStr(1)));
        return params;
    }

    /**
     * 统一跳转的方法
     */
    final void goQueryResultActivity(Serializable data) {
        // A null payload opens nothing and shows no message; otherwise the result screen gets the
        // payload, title and subtitle joined by a newline, and the type, with request code 111 so
        // onActivityResult can clear the form.
        if (data != null) {
            startActivityForResult(new Intent(this, QueryResultActivity.class).putExtra("result", data).putExtra("title", title + "\n" + titleSub).putExtra("type", type), 111);
        }
    }

    /**
     * 研究生考查参数
     */
    private ArrayList<ParamsEntity> getParamsYjs() {
        ArrayList<ParamsEntity> params = new ArrayList<>();
        params.add(new ParamsEntity("ksbh", getEdtStr(0)));
        params.add(new ParamsEntity("zjhm", getEdtStr(1)));
        return params;
    }

    /**
     * 获取edittext的内容
     */
    private String getEdtStr(int index) {
        // An index past the row count yields an empty string instead of an exception; values are
        // trimmed, so "  123 " is sent as "123".
        return editTexts != null && editTexts.size() > index ? editTexts.get(index).getText().toString().trim() : "";
    }

    /**
     * 编辑框不能粘贴
     */
    private void noSelect(EditText editText) {
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy, cut or paste bar appears.
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // No-extract keeps the keyboard from opening a fullscreen edit field with its own editing
        // actions, and disabling long click removes the long-press menu.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setLongClickable(false);
    }
}
