/*
 * Checks that the query and result category tables held by HebeeaApplication cover every QueryType
 * except those whose names start with SELF_TAUGHT. For each covered type it checks the query URL
 * prefix, that every query parameter has a key, a positive maximum size and a non-empty value for
 * null input, that the result count parameter has its prefix, and that every result parameter sits
 * at position 1 or 2. It then spot-checks one parsed result parameter and one query parameter key.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlevel.hebeea.entity.EnQueryType.QueryType;
import com.dorlevel.hebeea.entity.QueryCategoryList;
import com.dorlevel.hebeea.entity.QueryParamInfo;
import com.dorlevel.hebeea.entity.ResultCategoryList;
import com.dorlevel.hebeea.entity.ResultParamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HebeeaApplicationTest {

    @Test
    public void everyQueriedTypeHasItsQueryAndResultCategoryFromTheArrays() {
        for (QueryType type : QueryType.values()) {
            QueryCategoryList query = HebeeaApplication.getQueryType().types.get(type);
            ResultCategoryList result = HebeeaApplication.getResultType().types.get(type);
            // SELF_TAUGHT types must have neither a query entry nor a result entry.
            if (type.name().startsWith("SELF_TAUGHT")) {
                assertNull(query);
                assertNull(result);
                continue;
            }
            // The type name is passed as the assertion message, so a null category name reports
            // which type it belongs to.
            assertNotNull(type.name(), query.getCategoryName());
            assertTrue(query.getQueryUrl().startsWith("hebeeaQuery/"));
            assertFalse(query.getParamList().isEmpty());
            for (QueryParamInfo param : query.getParamList()) {
                assertFalse(param.getParamKey().isEmpty());
                assertTrue(param.getParamMaxSize() > 0);
                assertFalse(param.getParamWhenNull().isEmpty());
            }
            assertNotNull(type.name(), result.getCategoryName());
            assertTrue(result.getCountParam().startsWith("countCategory="));
            for (ResultParamInfo param : result.getParamList()) {
                assertTrue(param.getParamPosition() == 1 || param.getParamPosition() == 2);
            }
        }
        // "name,key,position" items, read from the _param arrays
        ResultParamInfo enrolled = HebeeaApplication.getResultType().types.get(QueryType.UNIVERSITY_ENROLL).getParamList().get(3);
        // get(3) is the fourth result parameter of UNIVERSITY_ENROLL, and its position 2 places it
        // in the second result group.
        assertEquals("录取院校", enrolled.getParamName());
        assertEquals("yxmc", enrolled.getParamKey());
        assertEquals(2, enrolled.getParamPosition());
        // Index 1 of the PETS query list is the second form row, the one QueryActivityTest fills
        // as a date.
        assertEquals("pets_csrq", HebeeaApplication.getQueryType().types.get(QueryType.PETS).getParamList().get(1).getParamKey());
    }
}
