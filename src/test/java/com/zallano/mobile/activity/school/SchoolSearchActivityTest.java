/*
 * Runs keyboard searches on the school search screen against the test backend. It checks that a
 * search with empty input sends no request and that a query with no match swaps the result list
 * for the empty view. It also checks that a result row opens its school.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SchoolSearchActivityTest {

    @Test
    public void searchesFromTheKeyboardShowsEmptyAndOpensASchool() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        SchoolSearchActivity a = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        // Searching with the input still empty comes first, so the later log count can show that
        // this action sent nothing.
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        a.searchInput.setText("郑州");
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> a.schools.size() == 2);
        // There were two search actions but only one logged search request, so the empty one above
        // was not sent.
        assertEquals(1, backend.log.stream().filter(l -> l.contains("r=school/search")).count());
        a.searchInput.setText("北京");
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        // A query with no match hides the result list as well as showing the empty view.
        assertEquals(View.GONE, a.resultListView.getVisibility());
        a.resultListView.performItemClick(null, 1, 1);
        assertEquals(3, Harness.nextStarted().getIntExtra("school_id", 0));
    }
}
