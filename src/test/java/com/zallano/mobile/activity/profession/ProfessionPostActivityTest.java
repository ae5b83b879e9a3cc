/*
 * Checks the post list for a single profession; open passes the profession id and a display name,
 * and the name becomes the title. Profession 1 has a single post, which opens as post 13, and the
 * create button passes the profession id on. Profession 12 has no posts, so its empty view shows.
 */
package com.zallano.mobile.activity.profession;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfessionPostActivityTest {

    /**
     * Builds the screen without waiting, so callers wait for the posts or the empty view because
     * loading is asynchronous.
     */
    private ProfessionPostActivity open(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionPostActivity.class)
                .putExtra("profession_id", pid).putExtra("profession_name", "某专业");
        return Robolectric.buildActivity(ProfessionPostActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheProfessionPostsOpensOneAndPublishes() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        ProfessionPostActivity a = open(1);
        Harness.waitFor(() -> a.posts.size() == 1);
        assertEquals("某专业", a.titleView.getText().toString());
        a.listView.performItemClick(null, 0, 0);
        assertEquals(13, Harness.nextStarted().getIntExtra("pid", 0));
        a.findViewById(R.id.btn_create).performClick();
        assertEquals(1, Harness.nextStarted().getIntExtra("profession_id", 0));
        ProfessionPostActivity empty = open(12);
        Harness.waitFor(() -> empty.emptyView.getVisibility() == View.VISIBLE);
    }
}
