/*
 * Binds a list of forum posts to list rows, inflating each row once and reusing it through a
 * ViewHolder kept in the view's tag. How a row looks depends on adapter-wide flags read in
 * getView: showTime, compactMode, followEnabled (switched on by setCallback), readOnly and
 * followState. Taps on the avatar, topic, school and profession go to the ForumItemListener, and
 * follow taps go to the ForumActionListener. Tapping the like area posts a like or unlike request
 * by pid. The reply is parsed on the UI thread and handed to callback, else to clickListener, or
 * else applied to the post and followed by notifyDataSetChanged.
 */
package app.cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.view.UserAvatarView;
import com.zallano.mobile.view.image.ForumImageView;

import org.json.JSONObject;

import app.cart.listener.ForumActionListener;
import app.forum.ForumItemListener;
import app.net.ApiClient;
import app.net.ApiService;
import app.net.ResponseCallback;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.TimeFormatUtil;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumPostAdapter extends BaseAdapter {
    /**
     * Holds a row's subviews so findViewById runs only when a row is inflated; getView stores it
     * with setTag and reads it back when a recycled row is passed in.
     */
    private class ViewHolder {
        /**
         * 话题名称板块对象
         */
        public RelativeLayout topicWrap;
        /**
         * Like and reply bar, visible in normal mode and hidden in follow mode.
         */
        public RelativeLayout actionLayout;
        /**
         * Follow button area, shown only in follow mode and only when the post belongs to someone
         * other than the logged-in user.
         */
        public RelativeLayout followLayout;
        public TextView topicName;
        public TextView nickname;
        public TextView time;
        public TextView title;
        public TextView content;
        public TextView likeNum;
        public TextView replyNum;
        public TextView city;
        public UserAvatarView avatar;
        public ForumImageView images;
        public ImageView likeButton;
        public LinearLayout likeLayout;
        public ImageView vipIcon;
        public TextView followButton;

        public ImageView companyIcon;
        public ImageView professionIcon;
        public TextView companyName;
        public TextView professionName;
        /**
         * Profession block with professionIcon and professionName, shown for type 2 posts that
         * carry profession_info, together with complainTag.
         */
        public RelativeLayout complainLayout;
        /**
         * School block with companyIcon and companyName, shown for type 1 posts that carry
         * school_info, together with commentTag.
         */
        public RelativeLayout companyLayout;
        public TextView commentTag;
        public TextView complainTag;
    }

    public Context context;
    public List<ForumPost> posts = null;
    public ForumItemListener clickListener;

    public boolean showTime;
    public boolean loadingMore;
    /**
     * Checked when a tap happens: while true, avatar, topic and like taps do nothing, but school,
     * profession and follow taps still fire.
     */
    public boolean readOnly;

    /**
     * Set only by setCallback; it hides the action bar, topic and both tags, shows the follow
     * button, and lets the content run to 100 lines.
     */
    public boolean followEnabled;

    /**
     * Receives follow taps and, ahead of clickListener, the results of like and unlike requests.
     */
    public ForumActionListener callback;

    /**
     * 是否是紧凑视图
     */
    public boolean compactMode;

    public String keyword;

    /**
     * Shared by every row. Only 0 gives the unfollowed style; any other value, including the
     * default -1, shows the followed style.
     */
    public int followState = -1;

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged;
     * showDate becomes showTime.
     */
    public ForumPostAdapter(Context context, List<ForumPost> posts, boolean showDate, ForumItemListener listener) {
        this.context = context;
        clickListener = listener;
        this.posts = posts;

        this.showTime = showDate;
    }

    public void startLoadingMore() {
        this.loadingMore = true;
    }

    @Override
    public int getCount() {
        // posts must not be null; the row count follows the list size at each call.
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows read their data from posts directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Fills one row from posts.get(position). A recycled row keeps the text, visibility and
     * listeners of the post it showed before, so most views are set on both branches of their
     * condition, and the listeners of visible blocks are set again on each bind so they use the
     * current position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_post, null);

            holder.topicName = (TextView) convertView.findViewById(R.id.tv_topic_name);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.replyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.images  = (ForumImageView) convertView.findViewById(R.id.view_image);
            holder.likeButton = (ImageView) convertView.findViewById(R.id.btn_like);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.rl_action);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.city = (TextView) convertView.findViewById(R.id.tv_city);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_member_vip);
            holder.likeLayout = convertView.findViewById(R.id.ll_like);
            holder.topicWrap = convertView.findViewById(R.id.wrap_topic_name);
            holder.followLayout = convertView.findViewById(R.id.rl_follow);
            holder.followButton = convertView.findViewById(R.id.btn_follow);

            holder.companyLayout = convertView.findViewById(R.id.rl_company_info);
            holder.companyIcon = convertView.findViewById(R.id.iv_company);
            holder.companyName = convertView.findViewById(R.id.tv_company_name);

            holder.complainLayout = convertView.findViewById(R.id.ll_complain);
            holder.professionName = convertView.findViewById(R.id.tv_profession_name);
            holder.companyIcon = convertView.findViewById(R.id.iv_company);
            holder.professionIcon = convertView.findViewById(R.id.iv_profession);

            holder.commentTag = convertView.findViewById(R.id.tv_tag_comment);
            holder.complainTag = convertView.findViewById(R.id.tv_tag_complain);

            // Stored so the else branch can cast the tag back; a recycled view must come from this
            // adapter's layout.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nickname.setText(posts.get(position).getAuthor_info().getNickname());

        // The time text is always filled; whether it shows is decided next.
        holder.time.setText(TimeFormatUtil.formatTime(posts.get(position).getCreated_time()));
        if (showTime) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // Runs after the showTime check, so compact rows always show the time; the city is hidden
        // even though its text is still set below.
        if (compactMode) {
            holder.time.setVisibility(View.VISIBLE);
            holder.city.setVisibility(View.GONE);
        }

        // Follow mode lets the content run to 100 lines; nothing in this class lowers the limit
        // again.
        if (followEnabled) {
            holder.content.setMaxLines(100);
        }

        holder.content.setText(posts.get(position).getContent());
        // The circle name wins when it is not empty; for example, an empty circle name falls back
        // to the city name.
        if (!StringUtil.isEmpty(posts.get(position).getAuthor_info().getCircle_name())) {
            holder.city.setText(posts.get(position).getAuthor_info().getCircle_name());
        } else {
            holder.city.setText(posts.get(position).getAuthor_info().getCity_name());
        }

        // The title row shows only for a non-null, non-empty title.
        if (posts.get(position).getTitle() != null && !posts.get(position).getTitle().equals("")) {
            holder.title.setText(posts.get(position).getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // 显示用户头像
        holder.avatar.setUser(posts.get(position).getAuthor_info().getUid(),
                posts.get(position).getAuthor_info().getUser_type(), 40);

        // Follow mode replaces the action bar and topic with the follow button.
        if (followEnabled) {
            holder.actionLayout.setVisibility(View.GONE);
            holder.topicWrap.setVisibility(View.GONE);

            // Posts whose uid equals the logged-in user's uid get no follow button.
            if (YMApplication.getInstance().getUserInfo().getUid() != posts.get(position).getUid()) {
                holder.followLayout.setVisibility(View.VISIBLE);
                // Example: followState 1 and the default -1 both give the followed background,
                // text and grey color.
                if (followState == 0) {
                    holder.followLayout.setBackgroundResource(R.drawable.bg_user_follow);
                    holder.followButton.setText("+ 关注");
                    holder.followButton.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.followLayout.setBackgroundResource(R.drawable.bg_user_followed);
                    holder.followButton.setText("已关注");
                    holder.followButton.setTextColor(context.getResources().getColor(R.color.grey_more));
                }

                // 单击关注按钮
                holder.followLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // setCallback(null) would turn follow mode on with no receiver, so such
                        // taps are dropped. onFollowClick carries no position or uid.
                        if (callback != null) {
                            callback.onFollowClick();
                        }
                    }
                });
            } else {
                holder.followLayout.setVisibility(View.GONE);
            }
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
            // Normal mode shows the topic only for a positive topic_id; 0 or a negative id hides
            // it.
            if (posts.get(position).getTopic_id() > 0) {
                holder.topicWrap.setVisibility(View.VISIBLE);
                holder.topicName.setText(posts.get(position).getTopic_name());
            } else {
                holder.topicWrap.setVisibility(View.GONE);
            }
            holder.followLayout.setVisibility(View.GONE);

        }

        // Counts above zero show as numbers, otherwise the like or reply label shows; e.g.
        // like_num 3 shows "3", while reply_num 0 shows the reply label.
        if (posts.get(position).getLike_num() > 0) {
            holder.likeNum.setText(posts.get(position).getLike_num() + "");
        } else {
            holder.likeNum.setText("赞");
        }

        if (posts.get(position).getReply_num() > 0) {
            holder.replyNum.setText(posts.get(position).getReply_num() + "");
        } else {
            holder.replyNum.setText("评论");
        }

        // 点击用户头像
        holder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // readOnly is read when the tap happens, so setReadOnly also affects rows already
                // on screen; position is the one captured at this bind.
                if (!readOnly) {
                    if (clickListener != null) {
                        clickListener.onAvatarClick(posts.get(position).getUid());
                    }
                }
            }
        });

        // 有图片
        if (posts.get(position).getFile_list().size() > 0) {
            // Shown only when the post has at least one file; getFile_list must not be null, since
            // size() is called on it.
            holder.images.setVisibility(View.VISIBLE);
            holder.images.setData(posts.get(position).getFile_list());
        } else {
            holder.images.setVisibility(View.GONE);
        }

        // 单击话题名称
        holder.topicWrap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!readOnly) {
                    // The topic_id check repeats the visibility rule, so a tap never reports an id
                    // of 0 or below.
                    if (posts.get(position).getTopic_id() > 0 && clickListener != null) {
                        clickListener.onTopicClick(posts.get(position).getTopic_id());
                    }
                }
            }
        });

        // 根据是否已赞修改赞按钮的样式
        if (posts.get(position).getIs_like() == 0) {
            // is_like 0 shows the empty icon; any other value shows the liked icon.
            holder.likeButton.setImageResource(R.drawable.icon_reply_like_un);
        } else {
            holder.likeButton.setImageResource(R.drawable.icon_reply_like);
        }

        // 单击赞按钮
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!readOnly) {
                    // Nothing changes on screen here; the icon and count update only when the
                    // response reaches a listener or the local fallback. is_like values other than
                    // 0 and 1 send no request.
                    if (posts.get(position).getIs_like() == 0) {
                        likePost(position);
                    } else if (posts.get(position).getIs_like() == 1) {
                        unlikePost(position);
                    }
                }
            }
        });

        // Type 2 with profession_info shows the profession block and complain tag; type 1 with
        // school_info shows the school block and comment tag. A post has one type, so at most one
        // block shows.
        if (posts.get(position).getType() == 2 && posts.get(position).getProfession_info() != null) {
            holder.complainLayout.setVisibility(View.VISIBLE);
            holder.complainTag.setVisibility(View.VISIBLE);
            holder.professionName.setText(posts.get(position).getProfession_info().getName());

            // Loads the thumbnail URL built from the profession's cover image into the icon.
            Glide.with(context)
                    .load(ImageUrls.getThumbUrlOf(posts.get(position).getProfession_info().getCover_image()))
                    .into(holder.professionIcon);

            holder.complainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the row position, not a profession id; readOnly does not block this
                    // tap.
                    if (clickListener != null) {
                        clickListener.onProfessionClick(position);
                    }
                }
            });
        } else {
            holder.complainLayout.setVisibility(View.GONE);
            holder.complainTag.setVisibility(View.GONE);
        }

        if (posts.get(position).getType() == 1 && posts.get(position).getSchool_info() != null) {
            holder.companyLayout.setVisibility(View.VISIBLE);
            holder.commentTag.setVisibility(View.VISIBLE);
            holder.companyName.setText(posts.get(position).getSchool_info().getName());

            Glide.with(context)
                    .load(ImageUrls.getThumbUrlOf(posts.get(position).getSchool_info().getCover_image()))
                    .into(holder.companyIcon);

            holder.companyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position; like the profession tap, it ignores readOnly.
                    if (clickListener != null) {
                        clickListener.onSchoolClick(position);
                    }
                }
            });
        } else {
            holder.companyLayout.setVisibility(View.GONE);
            holder.commentTag.setVisibility(View.GONE);
        }

        // Must follow both type blocks, which would otherwise show the tags again; the blocks
        // themselves stay visible.
        if (followEnabled) {
            holder.commentTag.setVisibility(View.GONE);
            holder.complainTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Request failures show their message. On success the response is moved onto the UI
     * thread, which requires context to be an Activity; any other Context throws a
     * ClassCastException.
     */
    private class PostLikeCallback implements ResponseCallback<String> {
        /**
         * The index is fixed when the request is sent, so it names the right post only while posts
         * keeps its order until the reply arrives.
         */
        private int position;

        public PostLikeCallback(int position) {
            this.position = position;
        }

        @Override
        public void onFailure(String url, String errorMsg) {
            ToastUtil.showToast(context, errorMsg);
        }

        @Override
        public void onSuccess(String body) {
            ((Activity) context).runOnUiThread(new ResponseRunnable(body, position));
        }

        /**
         * Carries the reply body and row index onto the UI thread, where the listeners, toasts and
         * notifyDataSetChanged run.
         */
        private class ResponseRunnable implements Runnable {

            private String body;
            private int position;

            public ResponseRunnable(String body, int position) {
                this.body = body;
                this.position = position;
            }

            /**
             * return_code 1000 means success. The "data" field is read as a string and parsed
             * again as JSON. With a callback, the owner gets state 1 and the new like_num; without
             * one, the list listener gets them, or else is_like is set locally only when "li" is
             * positive. A parse error shows the connection error.
             */
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("return_code") == 1000) {
                        JSONObject data = new JSONObject(object.getString("data"));
                        if (callback != null) {
                            callback.onLikeChanged(position, 1, data.getInt("like_num"));
                        } else if (clickListener != null) {
                            clickListener.onLikeChanged(position, 1, data.getInt("like_num"));
                        } else {
                            if (data.getInt("li") > 0) {
                                posts.get(position).setIs_like(1);
                            }
                            // Redraws every row so the like icon picks up the new is_like; the
                            // like count on screen is not changed on this path.
                            ForumPostAdapter.this.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(context, object.getString("return_info"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, R.string.connect_error);
                }
            }
        }

    }

    /**
     * Works like PostLikeCallback for unlike requests. Failures toast the message, and on success
     * context is cast to Activity to run the parse on the UI thread, so context must be an
     * Activity.
     */
    private class PostUnlikeCallback implements ResponseCallback<String> {
        private int position;

        public PostUnlikeCallback(int position) {
            this.position = position;
        }

        @Override
        public void onFailure(String url, String errorMsg) {
            ToastUtil.showToast(context, errorMsg);
        }

        @Override
        public void onSuccess(String body) {
            ((Activity) context).runOnUiThread(new ResponseRunnable(body, position));
        }

        private class ResponseRunnable implements Runnable {

            private String body;
            private int position;

            public ResponseRunnable(String body, int position) {
                this.body = body;
                this.position = position;
            }

            /**
             * Same handling as the like response, but it reports state 0, and without either
             * listener it clears is_like when "li" is positive.
             */
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("return_code") == 1000) {
                        JSONObject data = new JSONObject(object.getString("data"));
                        if (callback != null) {
                            callback.onLikeChanged(position, 0, data.getInt("like_num"));
                        } else if (clickListener != null) {
                            clickListener.onLikeChanged(position, 0, data.getInt("like_num"));
                        } else {
                            if (data.getInt("li") > 0) {
                                posts.get(position).setIs_like(0);
                            }

                            // Redraws rows; with li of 0 the post keeps is_like 1, so the liked
                            // icon stays.
                            ForumPostAdapter.this.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(context, object.getString("return_info"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, R.string.connect_error);
                }
            }
        }

    }

    /**
     * Sends an unlike for the post's pid through a new ApiClient; PostUnlikeCallback handles the
     * reply with the same row index.
     */
    private void unlikePost(int position) {
        Map<String, String> params = new HashMap<String, String>();

        ApiService apiService = new ApiClient(context);

        // The pid is sent as its decimal string form.
        params.put("pid", "" + posts.get(position).getPid());
        apiService.postUrl(params,
                "https://www.mall.example/API/index.php?r=forumPost/unLike",
                new PostUnlikeCallback(position));
    }

    /**
     * Sends a like for the post's pid through a new ApiClient; PostLikeCallback handles the reply
     * with the same row index.
     */
    private void likePost(int position) {
        Map<String, String> params = new HashMap<String, String>();

        ApiService apiService = new ApiClient(context);

        params.put("pid", "" + posts.get(position).getPid());
        apiService.postUrl(params,
                "https://www.mall.example/API/index.php?r=forumPost/like",
                new PostLikeCallback(position));
    }

    /**
     * One-way switch; rows change at their next bind.
     */
    public void setCompactMode() {
        this.compactMode = true;
    }

    /**
     * Applies to every row with a follow button; call notifyDataSetChanged to redraw rows already
     * shown.
     */
    public void setFollowState(int state) {
        this.followState = state;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置为只读状态
     */
    public void setReadOnly() {
        // One-way; no setter clears it.
        readOnly = true;
    }

    /**
     * Besides storing the listener, this turns follow mode on for every row, and no setter turns
     * it off.
     */
    public void setCallback (ForumActionListener callback) {
        followEnabled = true;
        this.callback =callback;
    }

    /**
     * Colors the first match of search in the view's text, ignoring case, and only when the view
     * is visible. Example: for text "Hello World" and search "world", the index is 6 and the end
     * 11, so "World" is colored; with no match the text stays as it is. search must not be null.
     */
    private void highlightText(TextView textView, String search) {
        if (textView.getVisibility() == View.VISIBLE) {
            String highlightMe = textView.getText().toString().toUpperCase();
            if (highlightMe.contains(search.toUpperCase())) {
                int ofStart = highlightMe.indexOf(search.toUpperCase());
                int ofEnd = ofStart + search.length();
                Spannable spannable = new SpannableStringBuilder(textView.getText().toString());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6633"));
                if (ofStart < 0) {
                    ofStart = 0;
                    ofEnd ++;
                }
                spannable.setSpan(span, ofStart, ofEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannable);
            }
        }
    }
}
