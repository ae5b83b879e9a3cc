/*
 * Shows a post's attachments either as a video cover or as a grid of image thumbnails, three per
 * row. setData picks the mode from the first file: type 2 shows the video cover, whose click plays
 * that file's url, and any other type lays out every file as an image. Image clicks go through
 * ForumImageClickListener to openImage, which hands the path list to AppPreferences and starts
 * PhotoShowActivity at the tapped index. setData replaces files and imagePaths on each call.
 */
package com.zallano.mobile.view.image;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.PhotoShowActivity;
import com.zallano.mobile.bean.ForumFile;

import java.util.ArrayList;
import java.util.List;

import app.social.AppPreferences;
import app.util.DensityUtils;
import app.util.ImageUrls;
import app.util.IntentNavigator;

/**
 * 帖子图片（每行三张，点击查看大图）或视频封面（点击播放）
 */
public class ForumImageView extends LinearLayout implements View.OnClickListener {

    public static final int COLUMNS = 3;

    public LinearLayout imageLayout;
    public View videoLayout;
    public ImageView videoThumb;
    /**
     * Starts empty and is replaced by the very list passed to setData, not by a copy of it.
     */
    public List<ForumFile> files = new ArrayList<>();
    /**
     * Urls of the current images in display order; its indexes match the ones given to each
     * ForumImageClickListener.
     */
    public List<String> imagePaths = new ArrayList<>();

    public ForumImageView(Context context) {
        this(context, null);
    }

    public ForumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_forum_image, this, true);
        imageLayout = (LinearLayout) findViewById(R.id.ll_images);
        videoLayout = findViewById(R.id.rl_video);
        videoThumb = (ImageView) findViewById(R.id.iv_video_thumb);
        videoLayout.setOnClickListener(this);
    }

    public void setData(List<ForumFile> fileList) {
        files = fileList;
        // Clearing both the path list and the old thumbnails lets the view be rebound to another
        // post without leftovers.
        imagePaths.clear();
        imageLayout.removeAllViews();
        // Only the first file's type is checked: if it is 2, the post shows as a video and any
        // other files are not drawn.
        if (fileList.size() > 0 && fileList.get(0).getType() == 2) {
            imageLayout.setVisibility(GONE);
            videoLayout.setVisibility(VISIBLE);
            Glide.with(getContext()).load(ImageUrls.getThumbUrlOf(fileList.get(0).getVideo_img_url())).into(videoThumb);
            return;
        }
        videoLayout.setVisibility(GONE);
        imageLayout.setVisibility(VISIBLE);
        for (ForumFile file : fileList) {
            imagePaths.add(file.getUrl());
        }
        // Cell size is the screen width less 40dp, split three ways: at 1080px wide, with 40dp =
        // 120px, each cell is (1080 - 120) / 3 = 320px. With a 12px gap, each image is then 308px
        // square with a 12px right margin.
        int size = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 40)) / COLUMNS;
        int gap = DensityUtils.dp2px(getContext(), 4);
        LinearLayout row = null;
        for (int i = 0; i < imagePaths.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, and every row but the first gets a
            // top margin of one gap.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                imageLayout.addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(getResources().getColor(R.color.grey_light));
            imageView.setOnClickListener(new ForumImageClickListener(this, i));
            LayoutParams params = new LayoutParams(size - gap, size - gap);
            params.rightMargin = gap;
            // row is set before this point, because index 0 always opens the first row.
            row.addView(imageView, params);
            Glide.with(getContext()).load(ImageUrls.getThumbUrlOf(imagePaths.get(i))).into(imageView);
        }
    }

    /**
     * 查看第 index 张大图
     */
    public void openImage(int index) {
        // A copy is stored because setData clears imagePaths in place, and the copy keeps the list
        // the viewer reads unchanged.
        AppPreferences.getInstance().setNodeImages(new ArrayList<>(imagePaths));
        getContext().startActivity(new Intent(getContext(), PhotoShowActivity.class)
                .putExtra("position", index));
    }

    @Override
    public void onClick(View v) {
        // Only the video layout has this view as its click listener, so this plays the first
        // file's url through ImageUrls.getStaticUrl.
        IntentNavigator.openVideoPlayer(getContext(), ImageUrls.getStaticUrl(files.get(0).getUrl()));
    }
}
