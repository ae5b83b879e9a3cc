/*
 * Shows a page with a Weixin image, an image list and count labels, all filled by
 * WeixinPageSuccess from one parameterless request, and lets the user download the Weixin image.
 * The download button checks storage permission, shows a progress dialog and starts a
 * FileDownloader task. WeixinImageDownloadListener then opens another app, passes the file to
 * FileSaver and dismisses the dialog. weixinImageUrl has to be set by a successful reply before
 * the download button is used, because both the path and the URL are built from it.
 */
package app.main;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cart.adapter.ImageListAdapter;
import app.cart.adapter.SpecialistListAdapter;
import app.config.AppConstants;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.ImageUrls;
import app.util.PermissionUtils;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.liulishuo.filedownloader.FileDownloader;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSpecialist;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页 专家
 */
public class WeixinSpecialistFragment extends Fragment implements View.OnClickListener {

    public static final int PICK_CITY_REQUEST = 1001;

    public PullToRefreshScrollView refreshScroll;
    public ExpandableHeightListView listView;
    /**
     * Set over specialists in initViews; WeixinPageSuccess later switches listView to an
     * ImageListAdapter.
     */
    public SpecialistListAdapter specialistAdapter;
    public ImageListAdapter imageAdapter;
    public TextView specialistCountView, studentCountView, dateView;
    public ImageView weixinImageView;
    public LinearLayout dataLayout;

    public List<ZsSpecialist> specialists = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    public int lastId;

    /**
     * Set from weixin_img by WeixinPageSuccess, and read by downloadWeixinImage for the file
     * extension and the download URL.
     */
    public String weixinImageUrl;
    public Context context;

    /**
     * Created lazily in showProgress and set back to null when dismissed, so the next showProgress
     * builds a new dialog with its own message.
     */
    public ProgressDialog progressDialog;

    /**
     * Static entry for WeixinRefreshListener, since requestSpecialists is private.
     */
    public static void fetchSpecialists(WeixinSpecialistFragment fragment) {
        fragment.requestSpecialists();
    }

    /**
     * Called by WeixinImageDownloadListener once the download has completed.
     */
    public static void onImageSaved(WeixinSpecialistFragment fragment) {
        fragment.openWeChat();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                downloadWeixinImage();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the same layout that SpecialistListFragment uses; initViews runs before the request
     * so that the views the reply fills already exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_specialist, container, false);
        initViews(v);
        requestSpecialists();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View rootView) {
        context = getActivity();
        AppPreferences.init(context);

        refreshScroll = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) rootView.findViewById(R.id.list_view);
        weixinImageView = (ImageView) rootView.findViewById(R.id.iv_weixin_img);
        dateView = (TextView) rootView.findViewById(R.id.tv_date_des);
        specialistCountView = (TextView) rootView.findViewById(R.id.tv_count_specialist);
        studentCountView = (TextView) rootView.findViewById(R.id.tv_count_student);
        dataLayout = (LinearLayout) rootView.findViewById(R.id.ll_data);

        listView.setExpanded(true);
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new WeixinRefreshListener(this));
        specialistAdapter = new SpecialistListAdapter(context, specialists);
        listView.setAdapter(specialistAdapter);

        rootView.findViewById(R.id.btn_download).setOnClickListener(this);

        ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
    }

    /**
     * 下载微信图片
     */
    private void downloadWeixinImage() {
        // Without storage permission it only asks for it and returns, so the download starts on a
        // later tap.
        if (!PermissionUtils.hasStoragePermission(context)) {
            ToastUtil.showToast(context, "下载图片需要手机存储权限，请授权后再次点击下载");
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PermissionUtils.REQUEST_CODE_STORAGE);
            return;
        }

        showProgress("下载中......");
        // The extension is the second dot-separated part: "img/a.jpg" gives "jpg", so the file
        // becomes DOWNLOAD_DIR/<current millis>.jpg.
        String[] splits = weixinImageUrl.split("\\.");
        String localPath = AppConstants.DOWNLOAD_DIR + "/"
                + System.currentTimeMillis()
                + "." + splits[1];
        // The original-size URL from ImageUrls is downloaded, while the page itself shows the
        // thumbnail URL.
        FileDownloader.getImpl().create(ImageUrls.getOriginUrl(weixinImageUrl))
                .setPath(localPath)
                .setListener(new WeixinImageDownloadListener(this, localPath))
                .start();
    }


    private void openWeChat() {
        /**
         * 跳转至微信
         */
        try {
            // Targets one launcher activity explicitly; if that app is absent, startActivity
            // throws ActivityNotFoundException, which is caught below.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

            ToastUtil.showToast(context, "已跳转至微信");
        } catch (ActivityNotFoundException e) {
            // 没安装微信
            ToastUtil.showToast(context, "未安装微信，请先安装微信");
        }
    }

    /**
     * 获取页面数据
     */
    private void requestSpecialists() {
        // No parameters are put in the map, so lastId is never sent and every call requests the
        // same data.
        Map<String, String> params = new HashMap<>();
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=specialist/index",
                new WeixinPageCallback(this));
    }

    /**
     * An empty message shows nothing. The message is set only when a new dialog is created; while
     * an old dialog is still held, it keeps its first message.
     */
    public void showProgress(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(msg);
            }
            // Exceptions thrown by show() are caught and ignored.
            try {
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            } finally {
                // Nulled in finally, so showProgress creates a fresh dialog even if dismiss threw.
                progressDialog = null;
            }
        }
    }

}
