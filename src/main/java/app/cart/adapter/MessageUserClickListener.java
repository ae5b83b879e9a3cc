/*
 * Opens the page of a message's sender on tap, choosing the screen by the adapter's type.
 */
package app.cart.adapter;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.bean.MessageContent;

import app.util.IntentNavigator;

public class MessageUserClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageUserClickListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Taps on the current user's own messages do nothing, and so do uids of 0 or below.
        if (message.getUid() == adapter.currentUser.getUid()) {
            return;
        }

        if (message.getUid() > 0) {
            // Type 0 opens the user profile, and type 2 opens company detail with the uid as
            // company_id; other types do nothing.
            if (adapter.type == 0) {
                IntentNavigator.openProfile(adapter.context, message.getUid());
            } else if (adapter.type == 2) {
                adapter.context.startActivity(new Intent(adapter.context,
                        CompanyDetailActivity.class).putExtra(
                        "company_id", message.getUid()));
            }
        }
    }
}
