/*
 * Drives the chat screen as user 1001 talking to user 1004. It loads two history messages, then
 * sends text, a picked image and a recorded voice clip, each checked in the backend's "messages"
 * table, and finally clicks parts of the rows to open a product, a profile, an image dialog and a
 * time toast. activity and backend are fields so the row and lastMessage helpers can reach them.
 * The steps share one message list and rely on their order: the row positions clicked at the end
 * count the history plus the three sends.
 */
package com.zallano.mobile.activity.message;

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
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.activity.my.ProfileActivity;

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

import app.widget.dialog.ImageDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    Backend backend;
    ChatActivity activity;

    /**
     * Asks the adapter for a new view at position, with the inner ListView as parent, so clicks
     * act on freshly bound views rather than on what is on screen.
     */
    private View row(int position) {
        ListView list = activity.listView.getRefreshableView();
        return activity.adapter.getView(position, null, list);
    }

    /**
     * Takes the last row of the "messages" table as the newest, which holds only because each send
     * appends to the table.
     */
    private JsonObject lastMessage() {
        List<JsonObject> rows = backend.store.table("messages");
        return rows.get(rows.size() - 1);
    }

    /**
     * Writes the file's own name as its bytes so the path exists with content, then returns the
     * path for use as a picked or recorded file.
     */
    private static String file(File f) throws Exception {
        Files.write(f.toPath(), f.getName().getBytes());
        return f.getPath();
    }

    @Test
    public void chatShowsHistorySendsTextPictureAndVoiceAndOpensWhatMessagesCarry() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        // Granting audio and storage permissions up front lets recording and image picking go
        // ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // to_uid picks the peer whose history loads, and to_nickname becomes the title.
        Intent intent = new Intent().putExtra("to_uid", 1004).putExtra("from_type", 0).putExtra("to_nickname", "张老师");
        activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> activity.messages.size() == 2);
        assertEquals("张老师", activity.titleView.getText().toString());

        // Input holding only spaces still shows the send button, but sending it is refused with a
        // toast and adds no message.
        activity.inputEdit.getText().append("  ");
        assertEquals(View.VISIBLE, activity.sendButton.getVisibility());
        activity.sendButton.performClick();
        assertEquals("请输入消息内容", toast());
        // The text is appended after the two spaces, so the stored content keeps them:
        // whitespace-only input is rejected, yet content is not trimmed.
        activity.inputEdit.getText().append("老师好");
        activity.sendButton.performClick();
        waitFor(() -> activity.messages.size() == 3);
        // After a send the input is cleared and the extra button takes the send button's place.
        assertEquals("", activity.inputEdit.getText().toString());
        assertEquals(View.VISIBLE, activity.extraButton.getVisibility());
        assertEquals("  老师好", lastMessage().get("content").getAsString());

        // Picking an image starts a picker activity; its result carries the chosen paths as a
        // string list under "result", which sends the image.
        activity.findViewById(R.id.tv_pick_image).performClick();
        Intent picker = nextStarted();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file(new File(activity.getCacheDir(), "chat.jpg")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        waitFor(() -> activity.messages.size() == 4);
        // The stored URL points into the chat image folder; stripping the host leaves the path
        // under which the upload is kept in the backend store.
        String url = lastMessage().get("file_url").getAsString();
        assertTrue(url.startsWith("http://static.appsite.example/chat/0/1/img_"));
        assertNotNull(backend.store.file(url.substring("http://static.appsite.example".length())));

        // The first click starts recording and sets voicePath and recordStart; the test creates
        // the file at voicePath so there is audio to upload.
        activity.recordButton.performClick();
        file(new File(activity.voicePath));
        // Moving recordStart back by 1100 ms makes the recording measure at least 1100 ms when the
        // second click stops and sends it.
        activity.recordStart -= 1100;
        activity.recordButton.performClick();
        waitFor(() -> activity.messages.size() == 5);
        // Type 2 is the voice message just sent, and the peer's conversation with user 1001 shows
        // the voice label as its last message.
        assertEquals(2, lastMessage().get("type").getAsInt());
        assertEquals("[语音]", backend.store.where("conversations", c -> c.get("uid").getAsInt() == 1004
                && c.get("to_uid").getAsInt() == 1001).get(0).get("last_message").getAsString());

        // Row 1 of the history carries a product node opening pid 1; row 0's avatar opens the
        // sender's profile.
        row(1).findViewById(R.id.ll_node).performClick();
        Intent product = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("pid", 0));
        row(0).findViewById(R.id.iv_avatar).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Row 3 is the image sent earlier (two history rows, then text, then image), and tapping
        // it shows an ImageDialog.
        row(3).findViewById(R.id.iv_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog);
        // Tapping a row's time toasts the full date of the message.
        row(0).findViewById(R.id.tv_time).performClick();
        assertTrue(toast().startsWith("2024-06-"));
    }
}
