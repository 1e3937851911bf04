/*
 * Builds a two-level list of query categories from string-array resources, where each row shows a
 * title, an icon and a nested list of sub-items. Tapping a sub-item opens QueryActivity with a
 * type code built from the row and sub-item positions plus the sub-item's text. The back button
 * switches MainActivity to tab 0.
 */
package com.dorlevel.hebeea.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.activity.AboutActivity;
import com.dorlevel.hebeea.activity.MainActivity;
import com.dorlevel.hebeea.activity.QueryActivity;
import com.dorlevel.hebeea.base.BaseFragment;
import com.dorlevel.hebeea.entity.local.TypeEntity;
import com.dorlevel.hebeea.utils.singleclick.SingleClick;
import com.dorlevel.hebeea.view.NestingListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.search_lv)
    ListView lv;
    @BindView(R.id.title_ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.title_tv_right)
    TextView tvAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_search, container, false);
        ButterKnife.bind(this, view);
        initLv();
        ibtnBack.setVisibility(View.VISIBLE);
        ibtnBack.setOnClickListener(v->goMainActivity());
        tvAbout.setVisibility(View.GONE);
        tvAbout.setOnClickListener(v->{
            //关于
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            startActivity(intent);
        });
        return view;
    }

    /**
     * Assumes the host is MainActivity; any other host throws ClassCastException.
     */
    private void goMainActivity() {
        ((MainActivity)getActivity()).setIndex(0);
    }

    /**
     * The loop runs over titles while icons and strs hold three entries each, so R.array.type must
     * not have more than three items or icons[i] throws ArrayIndexOutOfBoundsException; entry i of
     * each array belongs to the same row.
     */
    private void initLv() {
        String[] titles = getResources().getStringArray(R.array.type);
        Integer[] icons = {R.drawable.ic_gk, R.drawable.ic_ck, R.drawable.ic_zk};
        Integer[] strs = {R.array.type_gk, R.array.type_ck, R.array.type_zk};
        List<TypeEntity> entities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            entities.add(new TypeEntity(titles[i], icons[i], getResources().getStringArray(strs[i])));
        }

        // convert runs for each row as the list binds it, creating a fresh nested adapter and
        // click listener for that row's sub-items.
        CommonAdapter<TypeEntity> adapter = new CommonAdapter<TypeEntity>(getActivity(), R.layout.item_search, entities) {
            @Override
            protected void convert(ViewHolder holder, TypeEntity entity, int position) {
                holder.setText(R.id.item_search_tv, entity.getName());
                ((ImageView) holder.getView(R.id.item_search_iv)).setImageResource(entity.getIcon());
                NestingListView ngv = holder.getView(R.id.item_search_ngv);
                // Copies the resource array into a list for the nested adapter; the click handler
                // reads sub-item text from this same list, so both use the same order.
                List<String> sons = new ArrayList<>();
                for (int i = 0; i < entity.getSubItems().length; i++) {
                    sons.add(entity.getSubItems()[i]);
                }
                CommonAdapter<String> ngvAdapter = new CommonAdapter<String>(getActivity(), R.layout.item_classify2, sons) {
                    @Override
                    protected void convert(ViewHolder holder, final String s, int position) {
                        holder.setText(R.id.item_classify_tv, s);
                        LinearLayout ll2 = holder.getView(R.id.item_classify_ll2);
                        // Every sub-item but the last gets a bottom line, so lines appear only
                        // between rows, not under the final one.
                        if (position == sons.size() - 1) {
                            ll2.setBackgroundResource(android.R.color.white);
                        } else {
                            ll2.setBackgroundResource(R.drawable.bg_line_bottom);
                        }
                    }
                };
                ngv.setAdapter(ngvAdapter);
                ngv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    // position is the outer row and position2 the tapped sub-item, each shifted to
                    // start at 1 and joined as text: row 0 with sub-item 2 gives type13.
                    @SingleClick
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                        //进入查询界面
                        startActivity(new Intent(getActivity(), QueryActivity.class)
                                .putExtra("type", "type" + (position + 1) + (position2 + 1))
                                .putExtra("titleSub", sons.get(position2)));
                    }
                });
            }
        };

        lv.setAdapter(adapter);

    }

}
