/*
 * Displays a swipeable gallery of full-size images and saves the current image to the download
 * directory. The image list comes from AppPreferences.getNodeImages, and the intent supplies only
 * the starting position. Listener classes call back in through handleClick to save a photo and
 * through showIndexStatic to update the position label.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.listener.PhotoDownloadListener;
import app.activity.listener.PhotoPageChangeListener;
import app.activity.listener.PhotoShowClickListener;
import app.cart.adapter.WelcomePagerAdapter;
import app.config.AppConstants;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.util.ImageUrls;

import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.FileDownloader;
import com.zallano.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class PhotoShowActivity extends BaseActivity {

    public Context context;
    public ViewPager viewPager;
    public TextView indexText;
    public List<String> images = new ArrayList<>();
    public List<View> pageViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        initViews();
    }

    private void initViews() {
        context = this;
        AppPreferences.init(this);
        // The list is read once at creation. One ImageView page is built for each entry, so the
        // pager and the counter use the same size.
        images.addAll(AppPreferences.getInstance().getNodeImages());
        // Starts at page 0 when the intent has no position extra.
        int position = getIntent().getIntExtra("position", 0);
        indexText = (TextView) findViewById(R.id.tv_index);
        viewPager = (ViewPager) findViewById(R.id.vp_photo);
        for (String image : images) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(ImageUrls.getOriginUrl(image)).into(imageView);
            pageViews.add(imageView);
        }
        viewPager.setAdapter(new WelcomePagerAdapter(pageViews));
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        viewPager.setCurrentItem(position);
        // The label uses getCurrentItem rather than the raw extra, because ViewPager clamps an
        // out-of-range position.
        showIndex(viewPager.getCurrentItem());
        findViewById(R.id.tv_save).setOnClickListener(new PhotoShowClickListener(this));
    }

    private void showIndex(int position) {
        // Shows a one-based counter, for example 3/5 on the third of five pages.
        indexText.setText((position + 1) + "/" + images.size());
    }

    /**
     * 保存当前图片
     */
    private void savePhoto() {
        // An empty list has nothing to save, and returning here also avoids an out-of-range get.
        if (images.size() == 0) {
            return;
        }
        String image = images.get(viewPager.getCurrentItem());
        showProgress("下载中......");
        // The file name is the current time in milliseconds, so each save creates a new file
        // instead of overwriting an earlier one.
        String path = AppConstants.DOWNLOAD_DIR + "/" + System.currentTimeMillis() + ".jpg";
        // The download runs asynchronously. PhotoDownloadListener receives the activity and the
        // target path.
        FileDownloader.getImpl().create(ImageUrls.getOriginUrl(image)).setPath(path)
                .setListener(new PhotoDownloadListener(this, path)).start();
    }

    /**
     * 供监听与回调类调用
     */

    public static void handleClick(PhotoShowActivity activity) {
        activity.savePhoto();
    }

    public static void showIndexStatic(PhotoShowActivity activity, int position) {
        activity.showIndex(position);
    }
}
