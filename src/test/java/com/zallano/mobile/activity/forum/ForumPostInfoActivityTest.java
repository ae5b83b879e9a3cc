/*
 * Exercises the post detail screen for seeded posts: post 3 by another user, post 5 owned by 1001,
 * and a missing or deleted post. Each test calls open first, which creates a fresh backend, signs
 * in and builds the screen. The menu, pick and confirm helpers then act on whatever dialog
 * Robolectric last recorded, so their call order must match the dialogs the screen opens. Results
 * are checked both on the screen fields and in backend store rows. The mine helper counts only
 * rows belonging to uid 1001.
 */
package com.zallano.mobile.activity.forum;

import static com.zallano.mobile.Harness.nextStarted;
import static com.zallano.mobile.Harness.toast;
import static com.zallano.mobile.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.social.ShareDialog;
import app.widget.dialog.ConfirmDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumPostInfoActivityTest {
    Backend backend;
    ForumPostInfoActivity activity;

    /**
     * Replaces backend and activity on every call, so a test's store checks apply to the backend
     * created by its latest open.
     */
    private void open(int uid, int pid) throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(ForumPostInfoActivity.class, new Intent().putExtra("pid", pid)).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the more menu and picks an item by index. What each index does depends on the post, as
     * the two tests show.
     */
    private void menu(int item) {
        activity.findViewById(R.id.btn_more).performClick();
        pick(item);
    }

    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static void confirm() {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
    }

    /**
     * Counts rows matching key equals value for uid 1001 only, whatever uid was passed to open.
     */
    private int mine(String table, String key, int value) {
        return backend.store.where(table, r -> r.get(key).getAsInt() == value && r.get("uid").getAsInt() == 1001).size();
    }

    @Test
    public void detailShowsThePostAndTogglesLikeCollectAndFollow() throws Exception {
        open(1001, 3);
        waitFor(() -> activity.replies.size() == 1);
        // The request log proves the detail was fetched with a POST to the forumPost/info
        // endpoint.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.app-service.example/API/index.php?r=forumPost/info ")));
        assertEquals("1人点赞", text(R.id.tv_like_des));
        assertEquals("所有回复 1", text(R.id.tv_comment_num));
        // User 1001 has already liked post 3, so the first click removes the like and hides the
        // liker strip. The second click adds it back as one store row.
        activity.likeButton.performClick();
        waitFor(() -> activity.likeListWrap.getVisibility() == View.GONE);
        assertEquals(0, mine("post_likes", "pid", 3));
        activity.likeButton.performClick();
        waitFor(() -> activity.likes.size() == 1 && activity.posts.get(0).getLike_num() == 1);
        assertEquals(1, mine("post_likes", "pid", 3));

        // Item 0 switches off an existing collect, leaving no collects row for node 3.
        menu(0);
        waitFor(() -> !activity.collected);
        assertEquals(0, mine("collects", "node_id", 3));
        // The follow button sits in the first row of the post list. Unfollowing 1004 takes a
        // confirm step before followState drops to 0.
        activity.postListView.getChildAt(0).findViewById(R.id.rl_follow).performClick();
        confirm();
        waitFor(() -> activity.followState == 0);
        assertEquals(0, mine("user_follows", "f_uid", 1004));

        activity.topicView.performClick();
        assertEquals(3, nextStarted().getIntExtra("topic_id", 0));
        activity.likeListWrap.performClick();
        assertEquals(3, nextStarted().getIntExtra("pid", 0));
        activity.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        menu(1);
        menu(2);
        waitFor(() -> toast().startsWith("将减少"));
        // Item 3 opens a reason list. Picking reason 0 files one report whose node_type is 2.
        menu(3);
        pick(0);
        waitFor(() -> backend.store.table("reports").size() == 1);
        assertEquals(2, backend.store.table("reports").get(0).get("node_type").getAsInt());
    }

    @Test
    public void replyWithAPictureThenDeleteItAndThePost() throws Exception {
        open(1001, 5);
        waitFor(() -> activity.replies.size() == 1);
        // Both permissions are granted before the reply box opens, since the image picker is
        // reached from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_comment).performClick();
        View popup = activity.replyPopup.getContentView();
        popup.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入回复内容", toast());

        // The picker result carries the path of a real three-byte file in the cache dir, so the
        // upload has content to send.
        popup.findViewById(R.id.iv_pick_image).performClick();
        File image = new File(activity.getCacheDir(), "reply.jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        ((EditText) popup.findViewById(R.id.et_reply)).setText("一起去");
        popup.findViewById(R.id.btn_send).performClick();
        waitFor(() -> activity.replies.size() == 2);
        assertEquals("所有回复 2", text(R.id.tv_comment_num));
        // The reply image path, with a leading slash, must exist as a stored file in the backend.
        assertNotNull(backend.store.file("/" + activity.replies.get(1).getImage()));

        // Item 1 of the reply's menu, after a confirm, deletes that reply and brings the count
        // back to 1.
        activity.replyListView.performItemClick(null, 1, 1);
        pick(1);
        confirm();
        waitFor(() -> activity.replies.size() == 1);
        assertEquals("所有回复 1", text(R.id.tv_comment_num));
        assertEquals(1, backend.store.where("replies", r -> r.get("pid").getAsInt() == 5).size());
        // On this post, owned by 1001, menu item 2 asks for confirmation and then marks the post
        // deleted. It does not remove the row, so is_delete becomes 1.
        menu(2);
        confirm();
        waitFor(activity::isFinishing);
        assertEquals(1, backend.store.find("posts", "pid", 5).get("is_delete").getAsInt());
    }

    @Test
    public void deletedOrMissingPostsToastAndClose() throws Exception {
        // Pid 404 has no row, so only the not-found toast is expected.
        open(1002, 404);
        waitFor(() -> "帖子不存在".equals(toast()));
        // Flagging the store row before opening makes the screen load a deleted post, which it
        // must refuse and close.
        backend.store.find("posts", "pid", 2).addProperty("is_delete", 1);
        activity = Robolectric.buildActivity(ForumPostInfoActivity.class, new Intent().putExtra("pid", 2)).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("帖子已经删除，无法查看", toast());
    }
}
