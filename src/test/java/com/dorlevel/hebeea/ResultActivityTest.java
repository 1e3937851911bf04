/*
 * Feeds ResultActivity a JSON result for the NCRE type directly through the data extra, then
 * checks the person rows, the grade word and the subject score row.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import com.dorlevel.hebeea.entity.EnQueryType.QueryType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    @Rule
    public StubServer server = new StubServer();

    @Test
    public void ncreResultShowsItsGradeWord() {
        // The result is read for the current type, so the type is set before the activity is
        // built.
        HebeeaApplication.getQueryType().setCurType(QueryType.NCRE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("data",
                "{\"xm\":\"孙七\",\"zjh\":\"130102200101011234\",\"zkzh\":\"261301010100101\",\"zsbh\":\"\","
                        + "\"dd\":\"2\",\"jbyy\":\"二级Python语言程序设计\",\"cj\":\"68\"}");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        LinearLayout person = (LinearLayout) result.findViewById(R.id.ll_result_param_1);
        // name, id, ticket and grade with lines between; a blank certificate number gives no row
        assertEquals(7, person.getChildCount());
        // Grade code 2 shows as 良好; index 6 is the fourth row, after three lines.
        assertEquals("良好", QueryActivityTest.text(person.getChildAt(6).findViewById(R.id.t_param_item_value)));
        LinearLayout score = (LinearLayout) result.findViewById(R.id.ll_result_param_2);
        // The subject name from jbyy becomes the row label with a colon added, and cj becomes its
        // value.
        assertEquals("二级Python语言程序设计:", QueryActivityTest.text(score.getChildAt(0).findViewById(R.id.t_param_item_name)));
        assertEquals("68", QueryActivityTest.text(score.getChildAt(0).findViewById(R.id.t_param_item_value)));
    }
}
