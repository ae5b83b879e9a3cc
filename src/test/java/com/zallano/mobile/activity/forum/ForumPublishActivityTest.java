/*
 * Covers the post composer for three entry points: a topic post from the forum tab, a school post
 * with a video, and a circle post. It also covers the checks that stop a post. open builds a fresh
 * backend, signs in as 1001 and grants camera and storage permissions before creating the screen.
 * The file and pictures helpers feed real cache files through activity results. publish submits
 * and asserts that exactly one posts row was added. It also checks that every url and
 * video_img_url in that row's file_list is either empty or names a file stored in the backend.
 */
package com.zallano.mobile.activity.forum;

import static com.zallano.mobile.Harness.nextStarted;
import static com.zallano.mobile.Harness.toast;
import static com.zallano.mobile.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.widget.dialog.ConfirmDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {
    Backend backend;
    ForumPublishActivity activity;

    private void open(Intent intent) throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ForumPublishActivity.class, intent).setup().get();
    }

    /**
     * Writes the file name itself as content, so the file exists and is non-empty when the
     * composer uploads it.
     */
    private String file(String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), name.getBytes());
        return f.getPath();
    }

    private void pictures(String... paths) {
        activity.choosePictureView.performClick();
        ArrayList<String> picked = new ArrayList<>(java.util.Arrays.asList(paths));
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
    }

    /**
     * Counts rows before submitting and returns the row at that index, which is the newly added
     * post.
     */
    private JsonObject publish(String content) {
        int before = backend.store.table("posts").size();
        activity.contentEdit.setText(content);
        activity.publishButton.performClick();
        waitFor(() -> activity.isFinishing());
        List<JsonObject> posts = backend.store.table("posts");
        assertEquals(before + 1, posts.size());
        for (JsonElement f : posts.get(before).getAsJsonArray("file_list")) {
            for (String key : new String[] {"url", "video_img_url"}) {
                String path = f.getAsJsonObject().get(key).getAsString();
                // An empty path is passed as a non-null placeholder, so only non-empty paths must
                // resolve to a stored file.
                assertNotNull(path.isEmpty() ? "" : backend.store.file("/" + path));
            }
        }
        return posts.get(before);
    }

    @Test
    public void topicPostWithPicturesFromTheForumTab() throws Exception {
        open(new Intent().putExtra("is_from_index", true));
        // Opening from the forum tab immediately starts the topic picker. Its intent is kept so
        // the topic result can be returned to that same request.
        Intent pick = nextStarted();
        ForumTopicListActivity topics = Robolectric.buildActivity(ForumTopicListActivity.class, pick).setup().get();
        waitFor(() -> topics.topics.size() == 4);
        // Topic position 1 comes back as topic_id 2, which the published row must carry.
        topics.topicGrid.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("专业选择", activity.topicNameView.getText().toString());

        pictures(file("a.jpg"), file("b.png"));
        // Two picked images give an adapter count of 3, one more cell than the files chosen.
        assertEquals(3, activity.photoGridView.getAdapter().getCount());
        JsonObject post = publish("计算机专业怎么样？");
        assertEquals("发布成功", toast());
        assertEquals(2, post.get("topic_id").getAsInt());
        assertEquals(2, post.getAsJsonArray("file_list").size());
    }

    @Test
    public void schoolPostWithAVideo() throws Exception {
        open(new Intent().putExtra("type", 1).putExtra("school_id", 2).putExtra("school_name", "杭州职业技术学院"));
        assertEquals("发布学校讨论贴", activity.pageTitleView.getText().toString());
        activity.videoButton.performClick();
        activity.videoChooseDialog.findViewById(R.id.tv_video_album).performClick();
        Intent album = nextStarted();
        // Both the video and its cover are real files, so publish can verify the video url and
        // video_img_url.
        Intent video = new Intent().putExtra("video_url", file("v.mp4")).putExtra("image_url", file("v.jpg"));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, video);
        activity.videoView.findViewById(R.id.iv_video_play).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Deleting the video brings back the file chooser, and the same album result is then
        // delivered again to attach the video once more.
        activity.videoView.findViewById(R.id.iv_video_delete).performClick();
        assertEquals(View.VISIBLE, activity.fileChooseLayout.getVisibility());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, video);

        JsonObject post = publish("校园很漂亮");
        assertEquals(2, post.get("school_id").getAsInt());
        // The single file entry has type 2, the value this test expects for a video.
        assertEquals(2, post.getAsJsonArray("file_list").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void checksToastAndLeavingAsksFirst() throws Exception {
        open(new Intent());
        activity.contentEdit.setText("内容");
        activity.publishButton.performClick();
        assertEquals("请选择话题", toast());
        // A new screen opened as a circle post is used from here on, with no topic needed. Content
        // is checked first, then the title length: the title set here has 19 characters, over the
        // limit of 16.
        activity = Robolectric.buildActivity(ForumPublishActivity.class, new Intent().putExtra("is_circle_post", true)).setup().get();
        activity.publishButton.performClick();
        assertEquals("请填写内容~", toast());
        activity.contentEdit.setText("周末去哪");
        activity.titleEdit.setText("这个标题一共有十七个字这个标题一共有十");
        activity.publishButton.performClick();
        assertEquals("标题不能超过16个字", toast());
        activity.titleEdit.setText("周末");
        // Back opens a confirm dialog. Its negative button must leave the screen open so the test
        // can continue.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ConfirmDialog exit = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出发布页面？", exit.titleView.getText().toString());
        exit.negativeButton.performClick();
        assertFalse(activity.isFinishing());

        // The picked path was never written, so the upload fails with a toast and the post stays
        // unsent.
        pictures(activity.getCacheDir() + "/gone.jpg");
        activity.publishButton.performClick();
        waitFor(() -> "图片上传失败，请重试".equals(toast()));
        // The grid row is built directly from the adapter to reach its delete button. Removing the
        // only picture shows the file chooser again.
        activity.photoGridView.getAdapter().getView(0, null, activity.photoGridView).findViewById(R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, activity.fileChooseLayout.getVisibility());
        // The circle post is published with no files: circle_id 1 and an empty file_list.
        JsonObject post = publish("周末去哪");
        assertEquals(1, post.get("circle_id").getAsInt());
        assertEquals(0, post.getAsJsonArray("file_list").size());
    }
}
