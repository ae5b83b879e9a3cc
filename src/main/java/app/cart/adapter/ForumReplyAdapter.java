/*
 * Binds forum replies to rows and sends like or unlike requests for them. getView fills the
 * avatar, nickname, optional reply-to target, time, text, optional image and like state. It also
 * wires click listeners built from this adapter and either the reply or the row position.
 * toggleLike picks the unlike or like endpoint from the reply's current is_like. It hands the
 * response to UnlikeCallback or LikeCallback with the same position. selectedRid marks one reply
 * with a light grey background and starts at 0.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumReply;
import com.zallano.mobile.view.UserAvatarView;

import java.util.HashMap;
import java.util.List;

import app.forum.ForumItemListener;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.TimeFormatUtil;

/**
 * 帖子回复列表。selectedRid 的回复高亮显示；点赞结果交给 callback.onLikeChanged
 */
public class ForumReplyAdapter extends BaseAdapter {

    /**
     * Caches all ten child views of a reply row, stored in the tag at first inflation and read
     * back on recycling.
     */
    private class ViewHolder {
        public UserAvatarView avatar;
        public TextView nickname;
        public TextView replyTo;
        public TextView toNickname;
        public TextView time;
        public TextView content;
        public ImageView image;
        public LinearLayout likeLayout;
        public ImageView likeButton;
        public TextView likeNum;
    }

    public Context context;
    public List<ForumReply> replies;
    public ForumItemListener callback;
    /**
     * Rid of the highlighted reply. setSelectedRid only stores it, so rows change colour the next
     * time getView binds them. Its default of 0 matches any reply whose rid is 0.
     */
    public int selectedRid;

    public ForumReplyAdapter(Context context, List<ForumReply> replies, ForumItemListener callback) {
        this.context = context;
        this.replies = replies;
        this.callback = callback;
    }

    public void setSelectedRid(int rid) {
        this.selectedRid = rid;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_reply, parent, false);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.replyTo = (TextView) convertView.findViewById(R.id.tv_reply_to);
            holder.toNickname = (TextView) convertView.findViewById(R.id.tv_to_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.likeButton = (ImageView) convertView.findViewById(R.id.iv_like);
            holder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ForumReply reply = replies.get(position);
        // A colour is set on every bind, so a recycled row does not keep another reply's
        // highlight.
        convertView.setBackgroundColor(context.getResources().getColor(
                reply.getRid() == selectedRid ? R.color.grey_light : R.color.white));

        // With no author_info the avatar gets user type 0 and the nickname an empty string, so a
        // reply without author data still renders.
        holder.avatar.setUser(reply.getUid(), reply.getAuthor_info() == null ? 0 : reply.getAuthor_info().getUser_type(), 36);
        holder.avatar.setOnClickListener(new ForumReplyAuthorClickListener(this, reply));
        holder.nickname.setText(reply.getAuthor_info() == null ? "" : reply.getAuthor_info().getNickname());
        holder.nickname.setOnClickListener(new ForumReplyNameClickListener(this, reply));

        // 回复的是另一条回复时显示“回复 某人”
        if (reply.getCid() > 0 && reply.getTo_user_info() != null) {
            // Needs both a positive cid and to_user_info; if either is missing, the label and the
            // target name are both hidden.
            holder.replyTo.setVisibility(View.VISIBLE);
            holder.toNickname.setVisibility(View.VISIBLE);
            holder.toNickname.setText(reply.getTo_user_info().getNickname());
            holder.toNickname.setOnClickListener(new ForumReplyTargetClickListener(this, reply));
        } else {
            holder.replyTo.setVisibility(View.GONE);
            holder.toNickname.setVisibility(View.GONE);
        }

        holder.time.setText(TimeFormatUtil.formatTime(reply.getCreated_time()));
        holder.content.setText(reply.getContent());

        // StringUtil.isEmpty decides whether the reply has an image; without one the image view is
        // hidden so a recycled row does not show a stale picture.
        if (!StringUtil.isEmpty(reply.getImage())) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrls.getThumbUrlOf(reply.getImage())).into(holder.image);
            holder.image.setOnClickListener(new ReplyImageClickListener(this, reply));
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // An is_like of 1 shows the liked icon; any other value shows the unliked one.
        holder.likeButton.setImageResource(reply.getIs_like() == 1 ? R.drawable.icon_reply_like : R.drawable.icon_reply_like_un);
        // A count of 0 shows the label "赞" instead of a number; 12 likes shows "12".
        holder.likeNum.setText(reply.getLike_num() > 0 ? "" + reply.getLike_num() : "赞");
        // The like listener is built with the row position, which is also the index that
        // toggleLike takes.
        holder.likeLayout.setOnClickListener(new ReplyLikeClickListener(this, position));
        return convertView;
    }

    /**
     * 点赞或取消点赞第 position 条回复
     */
    public void toggleLike(int position) {
        // The request carries only the reply's rid, turned into a string, so rid 57 is sent as
        // "57".
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", "" + replies.get(position).getRid());
        ApiClient apiClient = new ApiClient(context);
        // The current is_like decides the direction: 1 sends an unlike and anything else a like,
        // each with a callback bound to the same position.
        if (replies.get(position).getIs_like() == 1) {
            apiClient.postUrl(params, ApiEndpoints.forumReplyUnlike, new UnlikeCallback(this, position));
        } else {
            apiClient.postUrl(params, ApiEndpoints.forumReplyLike, new LikeCallback(this, position));
        }
    }
}
