/*
 * Reaches the photo viewer as a user does. It loads forum post 1, taps the second picture in the
 * first image row, and opens the viewer from the intent that tap started. It then checks the
 * position extra, the 2/2 and 1/2 counter as the pager moves, and that saving writes a non-empty
 * file into the download folder.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PhotoShowActivityTest {

    @Test
    public void postPicturesPageAndOneIsSaved() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        ForumPostInfoActivity post = Robolectric.buildActivity(ForumPostInfoActivity.class, new Intent().putExtra("pid", 1)).setup().get();
        Harness.waitFor(() -> post.posts.size() == 1);
        LinearLayout images = post.postListView.getChildAt(0).findViewById(R.id.ll_images);
        ((ViewGroup) images.getChildAt(0)).getChildAt(1).performClick();
        Intent open = Harness.nextStarted();
        assertEquals(1, open.getIntExtra("position", 0));

        PhotoShowActivity activity = Robolectric.buildActivity(PhotoShowActivity.class, open).setup().get();
        assertEquals("2/2", activity.indexText.getText().toString());
        activity.viewPager.setCurrentItem(0);
        assertEquals("1/2", activity.indexText.getText().toString());
        activity.findViewById(R.id.tv_save).performClick();
        Harness.waitFor(() -> "下载成功".equals(Harness.toast()));
        // Only the first file listed is checked for content, so any non-empty file in that folder
        // passes.
        File[] saved = new File(app.config.AppConstants.DOWNLOAD_DIR).listFiles();
        assertEquals(true, saved != null && saved.length > 0 && saved[0].length() > 0);
    }
}
