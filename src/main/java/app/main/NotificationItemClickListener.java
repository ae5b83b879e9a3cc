/*
 * Opens the target of a tapped notification according to its node type. The targets are a post, a
 * reply, a user's follow list, a page chosen by id, or a web page built from two comma-separated
 * values.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

import app.util.IntentNavigator;

public class NotificationItemClickListener implements AdapterView.OnItemClickListener {

    public final NotificationFragment owner;

    public NotificationItemClickListener(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes owner.notifications directly, so that list must line up with the
        // adapter rows. Node types of 0 or below are ignored.
        if (owner.notifications.get(position).getNode_type() > 0) {
            int nodeId = owner.notifications.get(position).getNode_id();

            switch (owner.notifications.get(position).getNode_type()) {

                // 0: 无; 1: 帖子; 2: 评论; 3: 加关注; 4; 5;
                case NotificationFragment.TYPE_POST:

                    // The post screen and the reply screen both receive node_id_sel as select_rid;
                    // only the reply screen also receives is_from_noti.
                    owner.startActivity(new Intent(owner.context,
                            ForumPostInfoActivity.class).putExtra(
                            "pid", nodeId).putExtra("select_rid",
                            owner.notifications.get(position).getNode_id_sel()));
                    break;
                case NotificationFragment.TYPE_REPLY:
                    owner.startActivity(new Intent(owner.context,
                            ForumReplyInfoActivity.class).putExtra(
                            "is_from_noti", true).putExtra(
                            "rid", nodeId)
                            .putExtra("select_rid",
                                    owner.notifications.get(position).getNode_id_sel()));
                    break;
                case NotificationFragment.TYPE_USER:
                    IntentNavigator.openFollowList(owner.context,
                            owner.notifications.get(position).getUid(),
                            2, "");
                    break;
                case NotificationFragment.TYPE_UNHANDLED_4:
                case NotificationFragment.TYPE_UNHANDLED_5:
                    break;
                // The braces limit param to this case; the break after the block still ends the
                // case.
                case NotificationFragment.TYPE_PARAM_ID: {
                    String param = owner.notifications.get(position).getParam();
                    IntentNavigator.openPageDetailById(owner.context, nodeId, param);
                }

                break;
                case NotificationFragment.TYPE_PARAM_PAIR: {
                    String param = owner.notifications.get(position).getParam();
                    // param must hold at least two comma-separated values. For example, "a,b"
                    // passes a and b to openWebPage, and any values after the second are ignored.
                    String[] pairs = param.split(",");
                    IntentNavigator.openWebPage(owner.context, pairs[0], pairs[1]);
                }
                break;
            }
        }

    }

}
