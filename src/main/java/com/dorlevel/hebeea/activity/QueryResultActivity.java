/*
 * Shows one exam-query result passed in through the launching Intent. The "type" extra picks one
 * builder method, which casts the serializable "result" extra to its entity class and fills shared
 * state: person rows, data rows, label strings, QR-code text and the mw string. setView then turns
 * that state into a QR image, two list adapters and an mw line padded with ">" marks. The share
 * button snapshots the result layout into an image file and opens a ShareSDK share sheet that
 * sends only that image. The builders must run before setView, and viewWidth must be set before
 * either runs.
 */
package com.dorlevel.hebeea.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.entity.ResultTypeCkCjEntity;
import com.dorlevel.hebeea.entity.ResultTypeCkLqEntity;
import com.dorlevel.hebeea.entity.ResultTypeGkCjEntity;
import com.dorlevel.hebeea.entity.ResultTypeGkLqEntity;
import com.dorlevel.hebeea.entity.ResultTypeHgcjEntity;
import com.dorlevel.hebeea.entity.ResultTypeYjsKchEntity;
import com.dorlevel.hebeea.entity.ResultTypeZkEntity;
import com.dorlevel.hebeea.entity.local.ItemEntity;
import com.dorlevel.hebeea.utils.ComUtil;
import com.dorlevel.hebeea.utils.DateUtil;
import com.dorlevel.hebeea.utils.FileUtil;
import com.dorlevel.hebeea.utils.QRCodeUtil;
import com.dorlevel.hebeea.utils.ScreenUtils;
import com.dorlevel.hebeea.view.NestingListView;
import com.mob.MobSDK;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询结果
 */
public class QueryResultActivity extends BaseActivity {
    private Intent intent;
    /**
     * When this is empty, setView hides the QR ImageView; otherwise the string is encoded into the
     * QR bitmap.
     */
    private String imgUrl = "";//二维码的路径
    /**
     * Set only by the share click, so onDestroy withdraws the policy grant only when one was
     * actually submitted.
     */
    private boolean isClickShare = false;
    private String type = "";
    /**
     * When this is non-empty, setView calls showMW; builders that never assign it leave the mw row
     * hidden.
     */
    private String mw = "";
    /**
     * Index 0 becomes the queryResultTv2 text and index 1 the tip text, so every branch run by
     * initView must load an array with at least two entries before setView runs.
     */
    private String[] labels = new String[]{};
    /**
     * Row titles for the admission and exam-room layouts; the builders read indexes 0 to 8 (0 to 5
     * for the exam-room one), so the resource arrays must be at least that long.
     */
    private String[] downLabels = new String[]{};
    private ArrayList<ItemEntity> listUp = new ArrayList<>();//人员信息
    private ArrayList<ItemEntity> listDown = new ArrayList<>();//数据信息
    /**
     * Content width in pixels, shared by showMW and the three-column grade list; it is computed in
     * onCreate before initView runs.
     */
    private float viewWidth = 0;
    @BindView(R.id.query_result_tv_tip)
    TextView queryResultTvTip;
    @BindView(R.id.query_result_tv_tip_tv)
    TextView queryResultTvTipTv;
    @BindView(R.id.query_result_tv_title)
    TextView queryResultTvTitle;
    @BindView(R.id.query_result_ll)
    LinearLayout queryResultLl;
    @BindView(R.id.query_result_tv_wgms)
    TextView queryResultTvWgms;
    @BindView(R.id.query_result_ll_1)
    NestingListView queryResultLl1;
    @BindView(R.id.query_result_ll_2)
    NestingListView queryResultLl2;
    @BindView(R.id.query_result_tv_1)
    TextView queryResultTv1;
    @BindView(R.id.query_result_tv_2)
    TextView queryResultTv2;
    @BindView(R.id.query_result_tv_no)
    TextView queryResultTvNo;
    @BindView(R.id.query_result_iv)
    ImageView iv;
    @BindView(R.id.query_result_tv_share)
    TextView tvShare;
    @BindView(R.id.query_result_tv_mw)
    TextView queryResultTvMw;
    @BindView(R.id.query_result_ll_hao)
    LinearLayout queryResultLlHao;
    @BindView(R.id.query_result_rl_mw)
    RelativeLayout queryResultRlMw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_query_result);
        ButterKnife.bind(this);
        setIvBack();
        intent = getIntent();
        type = intent.getStringExtra("type");
        queryResultTvTitle.setText(intent.getStringExtra("title"));
        // Screen width minus 42dp in pixels; for example, 1080 px at 3x density gives 1080 - 6 -
        // 120 = 954 px.
        viewWidth = getViewWidth() - ScreenUtils.dp2px(this, 2) - ScreenUtils.dp2px(this, 40);
        initView();
        tvShare.setOnClickListener(v -> {
            // The policy grant is submitted just before the first share, and isClickShare records
            // it so that onDestroy can withdraw it.
            MobSDK.submitPolicyGrantResult(true, null);
            isClickShare = true;
            showShare("");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Withdrawal happens only if a share was started, pairing each true grant with one false.
        if (isClickShare) {
            MobSDK.submitPolicyGrantResult(false, null);
        }
    }

    /**
     * 根据参数的不同，显示不同的view
     */
    private void initView() {
        // A type with no matching case fills nothing, which leaves labels empty for setView.
        switch (type) {
            case "type11":
                setViewPtgkCj();
                break;
            case "type12":
                setViewPtgkLq();
                break;
            case "type21":
                setViewCrgkCj();
                break;
            case "type22":
                setViewCrgkLq();
                break;
            // type22, type23 and type24 all use the same adult-admission layout and entity class.
            case "type23":
                setViewCrgkLq();
                break;
            case "type24":
                setViewCrgkLq();
                break;
            case "type31":
                //自考成绩
                setViewZxksCj();
                break;
            case "type32":
                //自考合格成绩
                setViewZxksHg();
                break;
        }
        // Runs after the builder so that it reads the labels, lists, imgUrl and mw that the
        // builder just set.
        setView();
    }

    /**
     * 普通高考成绩获取页面
     */
    private void setViewPtgkCj() {
        // For this type the "result" extra must be a GkCj DataBean; any other class fails at this
        // cast.
        ResultTypeGkCjEntity.DataBean dataBean = (ResultTypeGkCjEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_achievement);
        listUp.add(new ItemEntity(getString(R.string.xm), dataBean.getXm()));
        listUp.add(new ItemEntity(getString(R.string.ksh), dataBean.getKsh()));
        listUp.add(new ItemEntity(getString(R.string.sfzh), dataBean.getSfzh()));
        imgUrl = dataBean.getSmcjxxUrl();
        // The third argument marks this as a header row, which the listDown adapter renders in
        // bold.
        listDown.add(new ItemEntity(getString(R.string.subject), getString(R.string.score), true));
        // Adds one subject/score row per list entry, in the order the server list gives.
        for (ResultTypeGkCjEntity.DataBean.KmcjListBean i : dataBean.getKmcjList()) {
            listDown.add(new ItemEntity(i.getKmmc(), i.getKmcj()));
        }
        mw = dataBean.getMw();
    }

    /**
     * 普通高考录取查询页面
     */
    private void setViewPtgkLq() {
        // Unlike the other types, the extra here is the whole entity, and the candidate and
        // admission parts are read from it separately.
        ResultTypeGkLqEntity gkLqEntity = (ResultTypeGkLqEntity) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_admission);
        ResultTypeGkLqEntity.KsxxBean ksxxBean = gkLqEntity.getKsxx();
        listUp.add(new ItemEntity(getString(R.string.xm), ksxxBean.getXm()));
        listUp.add(new ItemEntity(getString(R.string.ksh), ksxxBean.getKsh()));
        listUp.add(new ItemEntity(getString(R.string.sfzh), ksxxBean.getSfzh()));
        ResultTypeGkLqEntity.LqxxBean lqxxBean = gkLqEntity.getLqxx();
        // When there is no admission record, the "no result" text is shown and sharing is hidden.
        // imgUrl and mw stay empty, so no QR code or mw row appears, listDown stays empty, and
        // queryResultTv2 stays hidden.
        if (lqxxBean == null) {
            queryResultTvNo.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.GONE);
        } else {
            queryResultTv2.setVisibility(View.VISIBLE);
            imgUrl = lqxxBean.getSmlqCxUrl();
            // The nine rows map downLabels[0..8] one-to-one onto admission fields, so reordering
            // the resource array relabels the values.
            downLabels = getResources().getStringArray(R.array.university_enroll_result);
            listDown.add(new ItemEntity(downLabels[0], lqxxBean.getCc()));
            listDown.add(new ItemEntity(downLabels[1], lqxxBean.getPcmc()));
            listDown.add(new ItemEntity(downLabels[2], lqxxBean.getKlmc()));
            listDown.add(new ItemEntity(downLabels[3], lqxxBean.getJhxzmc()));
            listDown.add(new ItemEntity(downLabels[4], lqxxBean.getYxdh()));
            listDown.add(new ItemEntity(downLabels[5], lqxxBean.getYxmc()));
            listDown.add(new ItemEntity(downLabels[6], lqxxBean.getZydh()));
            listDown.add(new ItemEntity(downLabels[7], lqxxBean.getZymc()));
            listDown.add(new ItemEntity(downLabels[8], lqxxBean.getXz()));
            mw = lqxxBean.getMw();
        }
    }

    /**
     * 成人高考成绩获取页面
     */
    private void setViewCrgkCj() {
        ResultTypeCkCjEntity.DataBean bean = (ResultTypeCkCjEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_achievement);
        listUp.add(new ItemEntity(getString(R.string.xm), bean.getXm()));
        listUp.add(new ItemEntity(getString(R.string.ksh), bean.getKsh()));
        // The ID-number row reads getSfz here, while the other builders read getSfzh from their
        // own entities.
        listUp.add(new ItemEntity(getString(R.string.sfzh), bean.getSfz()));
        imgUrl = bean.getSmcjCxUrl();
        listDown.add(new ItemEntity(getString(R.string.subject), getString(R.string.score), true));
        listDown.add(new ItemEntity(bean.getKmmc1(), bean.getCj1()));
        listDown.add(new ItemEntity(bean.getKmmc2(), bean.getCj2()));
        listDown.add(new ItemEntity(bean.getKmmc3(), bean.getCj3()));
        // The fourth subject row is added only when getKm4 is non-empty, so three-subject results
        // show rows 1 to 3 followed by the total.
        if (!TextUtils.isEmpty(bean.getKm4()))
            listDown.add(new ItemEntity(bean.getKmmc4(), bean.getCj4()));
        // The total-score row is always added last, after the subject rows.
        listDown.add(new ItemEntity(getString(R.string.zf), bean.getZf()));
        mw = bean.getMw();
    }

    /**
     * 成人高考录取查询页面
     */
    private void setViewCrgkLq() {
        ResultTypeCkLqEntity.DataBean bean = (ResultTypeCkLqEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_admission);
        // Made visible unconditionally, because every adult-admission result carries admission
        // data.
        queryResultTv2.setVisibility(View.VISIBLE);
        listUp.add(new ItemEntity(getString(R.string.xm), bean.getXm()));
        listUp.add(new ItemEntity(getString(R.string.ksh), bean.getKsh()));
        listUp.add(new ItemEntity(getString(R.string.sfzh), bean.getSfzh()));
        imgUrl = bean.getSmlqCxUrl();
        // Nine rows come from downLabels[0..8], mixing codes and names: institution, major, length
        // of study, level and mode of study.
        downLabels = getResources().getStringArray(R.array.adult_enroll_result);
        listDown.add(new ItemEntity(downLabels[0], bean.getYxdm()));
        listDown.add(new ItemEntity(downLabels[1], bean.getYxmc()));
        listDown.add(new ItemEntity(downLabels[2], bean.getZydm()));
        listDown.add(new ItemEntity(downLabels[3], bean.getZymc()));
        listDown.add(new ItemEntity(downLabels[4], bean.getXz()));
        listDown.add(new ItemEntity(downLabels[5], bean.getCcdm()));
        listDown.add(new ItemEntity(downLabels[6], bean.getCcmc()));
        listDown.add(new ItemEntity(downLabels[7], bean.getXxxsdm()));
        listDown.add(new ItemEntity(downLabels[8], bean.getXxxsmc()));
        mw = bean.getMw();
    }

    /**
     * 研究生考生考场查询页面
     */
    private void setViewYjsKc() {
        // Reads an exam-room entity and fills six room rows; it also changes the labels array
        // after loading it.
        ResultTypeYjsKchEntity.DataBean bean = (ResultTypeYjsKchEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_postgraduate_room);
        listUp.add(new ItemEntity(getString(R.string.xm), bean.getXm()));
        listUp.add(new ItemEntity(getString(R.string.ksbh), bean.getKsbh()));
        listUp.add(new ItemEntity(getString(R.string.zjhm), bean.getZjhm()));
        imgUrl = bean.getSmKcCxUrl();
        downLabels = getResources().getStringArray(R.array.yjs_result);
        listDown.add(new ItemEntity(downLabels[0], bean.getBmddm()));
        listDown.add(new ItemEntity(downLabels[1], bean.getBmdmc()));
        listDown.add(new ItemEntity(downLabels[2], bean.getKdmc()));
        listDown.add(new ItemEntity(downLabels[3], bean.getKddz()));
        listDown.add(new ItemEntity(downLabels[4], bean.getKch()));
        listDown.add(new ItemEntity(downLabels[5], bean.getZwh()));
        // The tip label is replaced by the per-candidate remark from the result, and the secondary
        // tip view is hidden.
        labels[1] = bean.getExamRemark();
        queryResultTvTipTv.setVisibility(View.GONE);
        mw = bean.getMw();
    }

    /**
     * Holds six TextViews whose ids match the exam-room fields. The constructor fills them through
     * ButterKnife from the given row view, using the generated binding class.
     */
    public class ViewHolder {
        @BindView(R.id.bmddm)
        TextView bmddm;
        @BindView(R.id.bmdmc)
        TextView bmdmc;
        @BindView(R.id.kdmc)
        TextView kdmc;
        @BindView(R.id.kddz)
        TextView kddz;
        @BindView(R.id.kch)
        TextView kch;
        @BindView(R.id.zwh)
        TextView zwh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自学考试成绩页面
     */
    private void setViewZxksCj() {
        // Name and admission-ticket number come from the first list entry; nothing is added when
        // the bean or its list is null or empty.
        ResultTypeZkEntity.DataBean dataBean = (ResultTypeZkEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_achievement);
        if (dataBean != null && dataBean.getDccjList() != null && dataBean.getDccjList().size() > 0) {
            listUp.add(new ItemEntity(getString(R.string.xm), dataBean.getDccjList().get(0).getXm()));
            listUp.add(new ItemEntity(getString(R.string.zkzh), dataBean.getDccjList().get(0).getZkzh()));
            listDown.add(new ItemEntity(getString(R.string.subject), getString(R.string.score), true));
            for (ResultTypeZkEntity.DataBean.DccjListBean i : dataBean.getDccjList()) {
                String cj = i.getCj();
                // A non-empty wg value is appended in parentheses: a score "60" with wg "X" shows
                // as "60(X)".
                if (!TextUtils.isEmpty(i.getWg()))
                    cj += "(" + i.getWg() + ")";
                listDown.add(new ItemEntity(i.getKcMc(), cj));
            }
        }
        // The description is shown only when it is non-blank after trimming, and is prefixed with
        // a fixed label.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getWgbsms()) && !TextUtils.isEmpty(dataBean.getWgbsms().trim())) {
            queryResultTvWgms.setVisibility(View.VISIBLE);
            queryResultTvWgms.setText("违规描述：" + dataBean.getWgbsms().trim());
        }
    }

    /**
     * 自学考试查询页面
     */
    private void setViewZxksHg() {
        // Sharing is hidden for this type before any data is read.
        tvShare.setVisibility(View.GONE);
        ResultTypeHgcjEntity.DataBean dataBean = (ResultTypeHgcjEntity.DataBean) intent.getSerializableExtra("result");
        labels = getResources().getStringArray(R.array.result_achievement);
        if (dataBean != null && dataBean.getZjs() != null) {
            ResultTypeHgcjEntity.DataBean.ZjsBean bean = dataBean.getZjs();
            // Gender is appended to the name row after eight spaces: 0 shows 男, and any other
            // value shows 女.
            String xb = "        " + getString(R.string.xb) + "：" + (bean.getXb() == 0 ? "男" : "女");
            listUp.add(new ItemEntity(getString(R.string.xm2), bean.getXm() + xb));
            // The birth date and the pass dates below pass through DateUtil.dealDateFormat, with
            // dateFormat here and dateFormat2 for pass dates.
            listUp.add(new ItemEntity(getString(R.string.csrq), DateUtil.dealDateFormat(bean.getSr(), DateUtil.dateFormat)));
            listUp.add(new ItemEntity(getString(R.string.zkzh), bean.getZkz()));
            listUp.add(new ItemEntity(getString(R.string.bmddm), bean.getBmdDm()));
            listUp.add(new ItemEntity(getString(R.string.yqbysj), bean.getYqby()));
        }
        if (dataBean != null && dataBean.getHgcjPojoList() != null) {
            List<ResultTypeHgcjEntity.DataBean.HgcjPojoListBean> list = new ArrayList<>();
            // An empty bean is put at position 0 as a placeholder for the header row, which
            // convert draws from fixed strings instead of from the bean.
            list.add(new ResultTypeHgcjEntity.DataBean.HgcjPojoListBean());
            list.addAll(dataBean.getHgcjPojoList());
            // This three-column adapter is set here because setView skips its own listDown adapter
            // for type32; otherwise that adapter would replace this one.
            queryResultLl2.setAdapter(new CommonAdapter<ResultTypeHgcjEntity.DataBean.HgcjPojoListBean>(QueryResultActivity.this,
                    R.layout.item_result_zk_hgcj, list) {
                @Override
                protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, ResultTypeHgcjEntity.DataBean.HgcjPojoListBean hgcjBean, int position) {
                    TextView t1 = viewHolder.getView(R.id.item_result_tv1);
                    TextView t2 = viewHolder.getView(R.id.item_result_tv2);
                    TextView t3 = viewHolder.getView(R.id.item_result_tv3);
                    // Each column gets a third of viewWidth; the cast applies before the division,
                    // so 1000.5 becomes 1000 / 3 = 333 px.
                    t1.getLayoutParams().width = (int) viewWidth / 3;
                    t2.getLayoutParams().width = (int) viewWidth / 3;
                    t3.getLayoutParams().width = (int) viewWidth / 3;
                    // Typefaces are set in both branches because the list reuses row views, so a
                    // header row's bold face would otherwise carry over to a data row.
                    if (position == 0) {
                        t1.setText("课程名称");
                        t2.setText("合格成绩");
                        t3.setText("合格时间");
                        t1.setTypeface(Typeface.DEFAULT_BOLD);
                        t2.setTypeface(Typeface.DEFAULT_BOLD);
                        t3.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        t1.setTypeface(Typeface.DEFAULT);
                        t2.setTypeface(Typeface.DEFAULT);
                        t3.setTypeface(Typeface.DEFAULT);
                        t1.setText(hgcjBean.getKcMc());
                        // The score is turned into a string and built up as HTML, because a red
                        // marker may be added and the text is rendered with Html.fromHtml.
                        String txt = hgcjBean.getBkCj() + "";
                        String bz = hgcjBean.getHgBz();
                        int hgyy = hgcjBean.getHgYy();
                        String jmkc = hgcjBean.getKcDmStr();
                        // The red marker is added only when hgYy is 3 and the course code string
                        // is "00015".
                        if (hgyy == 3 && jmkc.equals("00015"))//在考试免试的基础上
                            txt += "<font color='#ff0000'>(免试)</font>";
                        // A non-empty remark follows in parentheses: score 75 with remark "B"
                        // shows as "75(B)".
                        if (!TextUtils.isEmpty(bz))
                            txt += "(" + bz + ")";
                        t2.setText(Html.fromHtml(txt));
                        t3.setText(DateUtil.dealDateFormat(hgcjBean.getHgSj(), DateUtil.dateFormat2));
                    }
                }
            });
        }
    }

    /**
     * 设置数据总view
     */
    private void setView() {
        // The mw row stays hidden when no builder set mw.
        if (!TextUtils.isEmpty(mw)) showMW();
        if (TextUtils.isEmpty(imgUrl)) {
            iv.setVisibility(View.GONE);
        } else {
            // The QR bitmap is a square whose side is the dp_80 dimension in pixels.
            int wh = getResources().getDimensionPixelSize(R.dimen.dp_80);
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(imgUrl, wh, wh);
            iv.setImageBitmap(bitmap);
        }
        // This assumes the builder loaded at least two labels.
        queryResultTv2.setText(labels[0]);
        queryResultTvTip.setText(labels[1]);
        // Person rows show an empty string for empty text; other text is passed through
        // ComUtil.getStr.
        queryResultLl1.setAdapter(new CommonAdapter<ItemEntity>(this, R.layout.item_result_person, listUp) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, ItemEntity item, int position) {
                viewHolder.setText(R.id.item_result_tv1, TextUtils.isEmpty(item.getTv1()) ? "" : ComUtil.getStr(item.getTv1()));
                viewHolder.setText(R.id.item_result_tv2, TextUtils.isEmpty(item.getTv2()) ? "" : ComUtil.getStr(item.getTv2()));
            }
        });
        // type32 already set a three-column adapter on this list in setViewZxksHg, so this step is
        // skipped for it.
        if (!type.equals("type32")) {
            queryResultLl2.setAdapter(new CommonAdapter<ItemEntity>(QueryResultActivity.this, R.layout.item_result, listDown) {
                @Override
                protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, ItemEntity item, int position) {
                    TextView tv1 = viewHolder.getView(R.id.item_result_tv1);
                    TextView tv2 = viewHolder.getView(R.id.item_result_tv2);
                    tv1.setText(ComUtil.getStr(item.getTv1()));
                    tv1.setTextColor(getResources().getColor(R.color.c_333333));
                    // Header rows created with the bold flag render both cells bold; the else
                    // branch resets recycled rows to normal.
                    if (item.isBold()) {
                        tv1.setTypeface(Typeface.DEFAULT_BOLD);
                        tv2.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tv1.setTypeface(Typeface.DEFAULT);
                        tv2.setTypeface(Typeface.DEFAULT);
                    }
                    tv2.setText(ComUtil.getStr(item.getTv2()));
                }
            });
        }
    }

    /**
     * 显示mw，并用“>”填满剩余的宽度
     */
    private void showMW() {
        // Makes the mw row visible and sets its text before measuring, since the measurement uses
        // the text just set.
        queryResultRlMw.setVisibility(View.VISIBLE);
        queryResultTvMw.setText(mw);
        // Padding is added only when the text is narrower than viewWidth, so text as wide as the
        // row or wider gets no ">" marks.
        if (viewWidth > getTextWidth(queryResultTvMw)) {
            // The number of ">" views is the leftover width divided by the width of one ">" and
            // rounded down. For example, viewWidth 954, text 400 and ">" 20 give (954 - 400) / 20
            // = 27.7, so 27 marks.
            int num = (int) ((viewWidth - getTextWidth(queryResultTvMw)) / getTextWidth(getTextview()));
            for (int i = 0; i < num; i++) {
                queryResultLlHao.addView(getTextview());
            }
        }
    }

    /**
     * 测量textview的宽度
     */
    public float getTextWidth(TextView view) {
        // UNSPECIFIED specs let the view take its natural text width regardless of any parent
        // limit, so the result is the single-line content width.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);  //将w，h 经过该view的measure方法后，这个view的宽高就有了
        return view.getMeasuredWidth();
    }

    /**
     * Returns the display width in pixels from the window manager's default display metrics.
     */
    private float getViewWidth() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Each call makes a new 14sp ">" TextView. showMW measures one of these and adds fresh ones,
     * so they must share one style to keep the count right.
     */
    private TextView getTextview() {
        TextView textview = new TextView(this);
        textview.setText(">");
        textview.setTextSize(14);
        textview.setTextColor(getResources().getColor(R.color.c_333333));
        return textview;
    }

    /**
     * 初始化分享sdk
     */
    private void initShare() {
        // Registers per-platform credentials with ShareSDK for Wechat and then QQ; showShare calls
        // it before every share.
        HashMap<String, Object> hashMap = new HashMap<>();//设置微信的key
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
        HashMap<String, Object> hashMap1 = new HashMap<>();//设置qq的key
        hashMap1.put("AppId", "YOUR_QQ_APP_ID");
        hashMap1.put("AppSecret", "YOUR_QQ_APP_SECRET");
        ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap1);
    }

    /**
     * 显示分享sdk
     */
    private void showShare(String url) {
        initShare();
        // On Android N and later, installing an empty VmPolicy replaces any earlier one, so no VM
        // policy checks stay active when the saved image path is handed to other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The drawing cache must be on before getDrawingCache can return a snapshot of the result
        // layout.
        queryResultLl.setDrawingCacheEnabled(true);
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        Bitmap bit = queryResultLl.getDrawingCache();
        // The snapshot is written to a file before the cache is turned off, since turning it off
        // discards the cached bitmap.
        String path = FileUtil.saveBitmap(this, bit);
        Log.i("next", "路径" + path);
        share.setImagePath(path);
        share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Every platform gets image-type content, so only the saved snapshot is shared.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);//设置分享内容的类型为图片
            }
        });
        queryResultLl.setDrawingCacheEnabled(false);
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  " + "分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable tr) {
                Log.d("ShareLogin", "onError ---->  " + "失败" + tr.getStackTrace());
                Log.d("ShareLogin", "onError ---->  " + "失败" + tr.getMessage());
                tr.printStackTrace();
                // Share errors are shown to the user as a short toast with the error message;
                // completion and cancellation are only logged.
                Toast.makeText(QueryResultActivity.this, tr.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.d("ShareLogin", "onCancel ---->  " + "分享取消");
            }
        });
        // The share sheet opens only after the image path, the content callback and the result
        // listener are all set.
        share.show(this);
    }
}
