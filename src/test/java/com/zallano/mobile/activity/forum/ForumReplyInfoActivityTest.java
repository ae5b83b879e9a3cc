/*
 * Opens a reply thread from a notice: rid 2 is the thread and select_rid 3 is the reply to answer.
 * Tapping a reply in the list opens the reply box. Sending appends the answer to the list and
 * raises the shown reply count. The view-post link then starts the parent post.
 */
package com.zallano.mobile.activity.forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumReplyInfoActivityTest {

    @Test
    public void replyFromANoticeShowsItsThreadAndTakesAnAnswer() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        Intent intent = new Intent().putExtra("is_from_noti", true).putExtra("rid", 2).putExtra("select_rid", 3);
        ForumReplyInfoActivity activity = Robolectric.buildActivity(ForumReplyInfoActivity.class, intent).setup().get();
        Harness.waitFor(() -> activity.replies.size() == 1);
        assertEquals("先看分数再看兴趣", activity.contentView.getText().toString());
        assertEquals("全部回复 1", activity.replyNumView.getText().toString());

        // Clicking list position 0 prepares the popup for replying to that row before text is
        // typed into it.
        activity.replyList.performItemClick(null, 0, 0);
        ((EditText) activity.replyPopup.getContentView().findViewById(R.id.et_reply)).setText("不客气");
        activity.replyPopup.getContentView().findViewById(R.id.btn_send).performClick();
        Harness.waitFor(() -> activity.replies.size() == 2);
        assertEquals("全部回复 2", activity.replyNumView.getText().toString());
        // The new answer's cid is 3, the select_rid passed in the intent.
        assertEquals(3, activity.replies.get(1).getCid());

        activity.findViewById(R.id.tv_view_post).performClick();
        assertEquals(1, Harness.nextStarted().getIntExtra("pid", 0));
    }
}
