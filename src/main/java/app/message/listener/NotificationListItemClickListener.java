/*
 * Opens the target of a tapped notification according to its node_type, using the node_id,
 * node_id_sel, uid or param of the notification at that position. Notifications with node_type 0
 * or below, and types the switch does not list, do nothing when tapped.
 */
package app.message.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;
import com.zallano.mobile.activity.message.NotificationListActivity;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: NotificationListItemClickListener
 * Description: 消息系统通知 - 点击事件
 ***************************************************/
public class NotificationListItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final NotificationListActivity activity;

    public NotificationListItemClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes notifications directly, so the list must match the adapter's
        // order.
        if (activity.notifications.get(position).getNode_type() > 0) {
            int nodeId = activity.notifications.get(position).getNode_id();

            // node_type: 1-帖子详情；2-帖子回复详情；3-关注列表；10-指定节点；11-接口二次跳转
            switch (activity.notifications.get(position).getNode_type()) {

                case NotificationListActivity.TYPE_POST:
                    // Post detail receives node_id as pid and node_id_sel as select_rid.
                    activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class)
                            .putExtra("pid", nodeId).putExtra("select_rid", activity.notifications.get(position).getNode_id_sel()));
                    break;

                case NotificationListActivity.TYPE_REPLY:
                    // Reply detail receives is_from_noti set to true, node_id as rid and
                    // node_id_sel as select_rid.
                    activity.startActivity(new Intent(activity.context, ForumReplyInfoActivity.class)
                            .putExtra("is_from_noti", true).putExtra("rid", nodeId).putExtra("select_rid", activity.notifications.get(position).getNode_id_sel()));
                    break;

                case NotificationListActivity.TYPE_USER:
                    // The follow list is opened for the notification's uid, not its node_id.
                    IntentNavigator.openFollowList(activity.context, activity.notifications.get(position).getUid(), 2, "");
                    break;

                case NotificationListActivity.TYPE_PARAM_ID:
                    // param is passed on as received, together with node_id.
                    IntentNavigator.openPageDetailById(activity.context, nodeId, activity.notifications.get(position).getParam());
                    break;

                case NotificationListActivity.TYPE_PARAM_PAIR:
                    // param must hold at least two comma-separated parts. For "a,b" the page opens
                    // with "a" and "b", and any parts after the second are ignored; a param with
                    // no comma throws ArrayIndexOutOfBoundsException on params[1].
                    String params[] = activity.notifications.get(position).getParam().split(",");
                    IntentNavigator.openWebPage(activity.context, params[0], params[1]);
                    break;
            }

        }
    }
}
