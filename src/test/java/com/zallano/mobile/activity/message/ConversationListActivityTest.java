/*
 * Tests the conversation list for user 1001: two conversations load newest first, a pull-up finds
 * no further page and leaves both in place, and a tap opens the chat with that conversation's peer
 * id and nickname.
 */
package com.zallano.mobile.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    @Test
    public void conversationsNewestFirstOpenTheirChat() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        Harness.waitFor(() -> activity.conversations.size() == 2);
        assertEquals("张老师", activity.conversations.get(0).getNickname());
        // There is no second page, so once refreshing stops the list still holds exactly 2
        // conversations.
        activity.scrollView.pullUp();
        Harness.waitFor(() -> !activity.scrollView.isRefreshing());
        assertEquals(2, activity.conversations.size());

        // Position 1 is the older conversation, with user 1002; its id and nickname travel as
        // "to_uid" and "to_nickname".
        activity.listView.performItemClick(null, 1, 0);
        Intent chat = Harness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1002, chat.getIntExtra("to_uid", 0));
        assertEquals("小红", chat.getStringExtra("to_nickname"));
    }
}
