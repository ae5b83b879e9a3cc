/*
 * Binds a ForumTopic to a row. The constructor inflates the layout and finds its five views once,
 * and bindTopic fills them. Three flags choose whether the description, post count and arrow
 * appear. Each call sets the visibility of all three optional views, so a reused view keeps no
 * state from the previous topic.
 */
package com.zallano.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumTopic;

import app.util.ImageUrls;
import app.util.StringUtil;

/**
 * 话题信息：封面、名称、简介、帖子数
 */
public class TopicInfoView extends LinearLayout {

    public ImageView coverView;
    public TextView nameView;
    public TextView descView;
    public TextView numView;
    public ImageView arrowView;

    public TopicInfoView(Context context) {
        this(context, null);
    }

    public TopicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_topic_info, this, true);
        coverView = (ImageView) findViewById(R.id.iv_topic_cover);
        nameView = (TextView) findViewById(R.id.tv_topic_name);
        descView = (TextView) findViewById(R.id.tv_topic_des);
        numView = (TextView) findViewById(R.id.tv_topic_num);
        arrowView = (ImageView) findViewById(R.id.iv_topic_arrow);
    }

    /**
     * @param showDesc    显示话题简介
     * @param showPostNum 显示帖子数
     * @param showArrow   显示进入箭头（可点击进入话题页）
     */
    public void bindTopic(ForumTopic topic, boolean showDesc, boolean showPostNum, boolean showArrow) {
        // Wraps the name in hash signs, so a topic named tea shows as #tea#.
        nameView.setText("#" + topic.getName() + "#");
        Glide.with(getContext()).load(ImageUrls.getThumbUrlOf(topic.getCover_image()))
                .placeholder(R.drawable.ic_launcher)
                .into(coverView);
        // The description shows only when it is asked for and StringUtil.isEmpty finds text;
        // otherwise it is GONE and takes no space.
        if (showDesc && !StringUtil.isEmpty(topic.getDescription())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(topic.getDescription());
        } else {
            descView.setVisibility(View.GONE);
        }
        numView.setVisibility(showPostNum ? View.VISIBLE : View.GONE);
        // The text is set whatever the flag says, so a topic with 12 posts gets 12条讨论 even while
        // the view is hidden.
        numView.setText(topic.getPost_num() + "条讨论");
        // The arrow follows only its flag; this method does not attach a click handler.
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }
}
