/*
 * Checks that NcreListActivity shows the person's name from the map extra and one list row per
 * InfoBean in the list extra, with each row's grade code turned into a word. Two beans are used,
 * one passing with a certificate number and one failing without one. The second row is rendered
 * into the first row's view to prove that every field is rewritten.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NcreListActivityTest {

    /**
     * Builds one subject result; the ticket number is the same for every bean.
     */
    private static InfoBean bean(String jbyy, String cj, String dd, String zsbh) {
        InfoBean bean = new InfoBean();
        bean.zkzh = "261301010100101";
        bean.jbyy = jbyy;
        bean.cj = cj;
        bean.dd = dd;
        bean.zsbh = zsbh;
        return bean;
    }

    @Test
    public void listsEachSubjectWithItsGradeWord() {
        ArrayList<InfoBean> list = new ArrayList<>();
        list.add(bean("二级Python语言程序设计", "92", "3", "261301010100101X"));
        list.add(bean("一级计算机基础及MS Office应用", "48", "0", ""));
        HashMap<String, String> map = new HashMap<>();
        // The name has spaces around it and is expected to appear trimmed on screen.
        map.put("xm", " 孙七 ");
        map.put("zjh", "130102200101011234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NcreListActivity.class)
                .putExtra("list", list).putExtra("map", map);
        NcreListActivity activity = Robolectric.buildActivity(NcreListActivity.class, intent).setup().get();
        assertEquals("孙七", QueryActivityTest.text(activity.findViewById(R.id.ncre_xm_value)));

        ListView lv = (ListView) activity.findViewById(R.id.ncre_list_view);
        assertEquals(2, lv.getAdapter().getCount());
        View first = lv.getAdapter().getView(0, null, lv);
        // Grade code 3 shows as 优秀, and code 0 further down as 不及格.
        assertEquals("优秀", QueryActivityTest.text(first.findViewById(R.id.dd_value)));
        // Label texts are compared exactly as shown, full-width space padding included.
        assertEquals("成　　绩:", QueryActivityTest.text(first.findViewById(R.id.cj_key)));
        assertEquals("证书编号:", QueryActivityTest.text(first.findViewById(R.id.zsbh_key)));
        assertEquals("261301010100101X", QueryActivityTest.text(first.findViewById(R.id.zsbh_value)));
        // Reusing the first view means the empty certificate number must clear the value left
        // there by the first row.
        View second = lv.getAdapter().getView(1, first, lv); // recycled
        assertEquals("", QueryActivityTest.text(second.findViewById(R.id.zsbh_value)));
        assertEquals("不及格", QueryActivityTest.text(second.findViewById(R.id.dd_value)));
        assertEquals("一级计算机基础及MS Office应用", QueryActivityTest.text(second.findViewById(R.id.km_value)));
    }
}
