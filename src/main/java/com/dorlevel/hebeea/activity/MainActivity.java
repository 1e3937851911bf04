/*
 * Hosts a five-tab home screen. The first four tabs are HomeFragment pages built from the portal
 * addresses in ComUrl, and the fifth is a SearchFragment. onCreate builds or recovers the
 * fragments and shows tab 0. setIndex then shows one fragment and hides the others in a single
 * transaction, while onViewClicked maps each bottom bar item to its index. An app update check
 * starts once the first tab is shown.
 */
package com.dorlevel.hebeea.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.common.downloadApp.DownLoadAppUtil;
import com.dorlevel.hebeea.fragment.HomeFragment;
import com.dorlevel.hebeea.fragment.SearchFragment;
import com.dorlevel.hebeea.http.ComUrl;

/**
 * 主页：五个标签，前四个是网页，第五个是查询
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_fl_content)
    FrameLayout mainFlContent;
    @BindView(R.id.main_iv_1)
    ImageView mainIv1;
    @BindView(R.id.main_tv_1)
    TextView mainTv1;
    @BindView(R.id.main_ll_1)
    LinearLayout mainLl1;
    @BindView(R.id.main_iv_2)
    ImageView mainIv2;
    @BindView(R.id.main_tv_2)
    TextView mainTv2;
    @BindView(R.id.main_ll_2)
    LinearLayout mainLl2;
    @BindView(R.id.main_iv_3)
    ImageView mainIv3;
    @BindView(R.id.main_tv_3)
    TextView mainTv3;
    @BindView(R.id.main_ll_3)
    LinearLayout mainLl3;
    @BindView(R.id.main_iv_4)
    ImageView mainIv4;
    @BindView(R.id.main_tv_4)
    TextView mainTv4;
    @BindView(R.id.main_ll_4)
    LinearLayout mainLl4;
    @BindView(R.id.main_iv_5)
    ImageView mainIv5;
    @BindView(R.id.main_tv_5)
    TextView mainTv5;
    @BindView(R.id.main_ll_5)
    LinearLayout mainLl5;
    @BindView(R.id.main_ll_bottom)
    LinearLayout mainLlBottom;

    /**
     * One fragment per tab; the index matches the bottom bar order and the "tab" + i tag used in
     * setIndex.
     */
    private final Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        // 重建时沿用系统恢复的 fragment
        FragmentManager fm = getSupportFragmentManager();
        String[] urls = {ComUrl.WEB_HOME, ComUrl.WEB_PTGK, ComUrl.WEB_CRGK, ComUrl.WEB_ZXKS};
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the FragmentManager already holds the added fragments under these
            // tags, so reusing them avoids adding a second copy over the restored one.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                // urls has four entries, so indices 0 to 3 become web pages and index 4, past its
                // end, becomes the search tab.
                fragments[i] = i < urls.length ? HomeFragment.newInstance(urls[i]) : new SearchFragment();
            }
        }
        setIndex(0);
        new DownLoadAppUtil().okhttpCheckApp(this);
    }

    /**
     * Only the five bottom items change the tab; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_ll_1:
                setIndex(0);
                break;
            case R.id.main_ll_2:
                setIndex(1);
                break;
            case R.id.main_ll_3:
                setIndex(2);
                break;
            case R.id.main_ll_4:
                setIndex(3);
                break;
            case R.id.main_ll_5:
                setIndex(4);
                break;
        }
    }

    /**
     * 显示第 index 个（从 0 起）标签，隐藏其余的，并选中它的图标和文字
     */
    public void setIndex(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ImageView[] ivs = {mainIv1, mainIv2, mainIv3, mainIv4, mainIv5};
        TextView[] tvs = {mainTv1, mainTv2, mainTv3, mainTv4, mainTv5};
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == index) {
                // A fragment is added only on its first selection, so unvisited tabs stay out of
                // the container; later switches just show or hide.
                if (!fragment.isAdded()) {
                    ft.add(R.id.main_fl_content, fragment, "tab" + i);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                // Fragments never added are skipped, as hide needs a fragment already in the
                // manager.
                ft.hide(fragment);
            }
            // Exactly one icon and label pair ends up selected: the one at index.
            ivs[i].setSelected(i == index);
            tvs[i].setSelected(i == index);
        }
        // commitAllowingStateLoss lets a tab switch after onSaveInstanceState go through instead
        // of throwing, though that change is not saved.
        ft.commitAllowingStateLoss();
    }
}
