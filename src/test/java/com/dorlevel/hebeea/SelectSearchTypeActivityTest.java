/*
 * Checks that the postgraduate section of SelectSearchTypeActivity starts collapsed and toggles on
 * each header click. It also checks that the section's exam-room item records
 * POSTGRADUATE_INFO_ROOM as the current query type and opens QueryActivity, and that cancel
 * finishes the activity.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dorlevel.hebeea.entity.EnQueryType.QueryType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectSearchTypeActivityTest {

    @Test
    public void sectionTogglesAndItsItemOpensTheQueryWithTheTypeSet() {
        SelectSearchTypeActivity activity = Robolectric.buildActivity(SelectSearchTypeActivity.class).setup().get();
        View content = activity.findViewById(R.id.postggraduate_content);
        assertEquals(View.GONE, content.getVisibility());
        activity.findViewById(R.id.ll_postgraduate).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());

        // The type is stored in the application before QueryActivity starts, which is how the form
        // learns which query to build.
        activity.findViewById(R.id.t_postgraduate_inforoom_search).performClick();
        assertEquals(QueryType.POSTGRADUATE_INFO_ROOM, HebeeaApplication.getQueryType().getCurType());
        assertEquals(QueryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ll_postgraduate).performClick();
        assertEquals(View.GONE, content.getVisibility());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
