/*
 * Runs a forum post composer: initViews reads the intent extras to choose a circle, topic, school
 * or profession mode and wires the views, then the user attaches either up to four photos or one
 * video and taps publish. Photo and video selection pass a camera-then-storage permission check
 * before a picker or recorder is started, and the picks come back through onActivityResult.
 * Publishing uploads any attached media on background threads first, then submitPost sends the
 * form. The public static methods expose private steps such as submitPost, uploadImage and
 * queryPostStatus to code outside the class, and mediaType, imagePaths and the uploaded-result
 * fields are the state these steps share.
 */
package com.zallano.mobile.activity.forum;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.cart.adapter.ImageGridAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import com.shared.app.ui.callback.ExitConfirmCallback;
import com.shared.app.ui.callback.ImageUploadTask;
import com.shared.app.ui.callback.PhotoAdapterListener;
import com.shared.app.ui.callback.PostStatusCallback;
import com.shared.app.ui.callback.RoleNameCallback;
import com.shared.app.ui.callback.SubmitPostCallback;
import com.shared.app.ui.callback.UploadImageCallback;
import com.shared.app.ui.callback.VideoChooseCallback;
import com.shared.app.ui.callback.VideoThumbUploadTask;
import com.shared.app.ui.callback.VideoPublishCallback;
import com.shared.app.ui.callback.VideoUploadTask;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.VideoInfoReader;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.InputDialog;
import app.widget.dialog.VideoChooseDialog;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.video.VideoAlbumActivity;
import com.zallano.mobile.activity.video.VideoCameraActivity;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.CircleImageView;
import com.zallano.mobile.view.video.VideoPublishView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ForumPublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Post kinds; the value is sent as the type parameter and decides which layout, hint and
     * target id are used.
     */
    public static final int TYPE_TOPIC = 0;//话题贴
    public static final int TYPE_SCHOOL = 1;// 学校贴
    public static final int TYPE_PROFESSION = 2;// 专业贴
    public int publishType = TYPE_TOPIC;//发布帖子类型
    /**
     * When set, it overrides publishType both for the layout shown and for the target id sent,
     * which becomes circle_id.
     */
    public boolean isCirclePost = false;//圈子贴

    public String topicName = "";
    public String schoolName = "";
    public String professionName = "";

    public Context context;
    /**
     * 媒体类型
     */
    public static final int SOURCE_PICTURE = 1;
    public static final int SOURCE_VIDEO_CAMERA = 2;
    public static final int SOURCE_VIDEO_ALBUM = 3;
    /**
     * Photos and video are exclusive; refreshMediaViews shows the chooser row, the photo grid or
     * the video view depending on this value.
     */
    public int mediaType = 0;//0:未选择，1：图片，2：视频
    /**
     * Remembered so that a permission grant can replay chooseMedia with the source the user
     * picked.
     */
    public int pendingMediaSource = SOURCE_PICTURE;

    /**
     * 图片选择相关
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Only read in this class: a non-empty uploadedImagePaths makes publish skip a second image
     * upload, and submitPost looks up uploadedImageUrls by the same list position.
     */
    public List<String> uploadedImagePaths = new ArrayList<>();
    public HashMap<Integer, String> uploadedImageUrls = new HashMap<>();
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.ImageGridListener photoAdapterListener;
    public ProgressDialog uploadDialog = null;

    /**
     * 存储权限请求码
     */
    public static final int PERMISSION_REQUEST_STORAGE = 1002;

    /**
     * Ids default to 0 when the extra is absent; a topicId of 0 blocks publishing a non-circle
     * topic post.
     */
    public int topicId = 0;
    public int schoolId = 0;
    public int professionId = 0;

    public UserInfo userInfo;

    public LinearLayout backLayout;
    public RelativeLayout topicLayout, petLayout;
    public TextView publishButton, topicNameView, topicHintView, petNameView, pageTitleView, circleNameView,
            companyNameView, roleNameView, professionNameView;
    public CircleImageView avatarImage;
    public ImageView choosePictureView, videoButton;//选择图片、视频按钮
    public GridView photoGridView;//九宫格图片选择
    public LinearLayout fileChooseLayout;//图片、视频选择按钮
    public EditText contentEdit, titleEdit;
    public View titleLine;

    public VideoPublishView videoView;//视频
    public static final int REQUEST_VIDEO_PICK = 1103;
    public VideoChooseDialog videoChooseDialog; //选择上传视频
    public String pickedVideoUrl, videoThumbUrl, videoImageUrl, uploadedVideoUrl;
    public int videoDuration;
    public static final int REQUEST_TOPIC_PICK = 1001;
    public String[] incomeTypeOptions;//收入
    public String[] yearOptions;//年份
    public boolean isFromIndex = false;//是否从首页进入
    public ConfirmDialog confirmExitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_publish);
        initViews();
    }


    /**
     * Order matters here: the intent extras and views must be read before the mode branch below
     * uses them, and setupPhotoGrid must run before anything calls refreshImageList.
     */
    private void initViews() {
        context = this;
        AppPreferences.init(context);
        isFromIndex = getIntent().getBooleanExtra("is_from_index", false);
        // 获取用户信息
        userInfo = YMApplication.getInstance().getUserInfo();
        publishType = getIntent().getIntExtra("type", TYPE_TOPIC);
        photoGridView = (GridView) findViewById(R.id.photo_gridview);
        topicNameView = (TextView) findViewById(R.id.tv_topic_name);
        pageTitleView = (TextView) findViewById(R.id.tv_page_title);
        companyNameView = (TextView) findViewById(R.id.tv_company_name);
        topicId = getIntent().getIntExtra("topic_id", 0);
        schoolId = getIntent().getIntExtra("school_id", 0);
        professionId = getIntent().getIntExtra("profession_id", 0);

        isCirclePost = getIntent().getBooleanExtra("is_circle_post", false);
        topicHintView = (TextView) findViewById(R.id.txt_topic);
        avatarImage = (CircleImageView) findViewById(R.id.iv_pet_avatar);
        roleNameView = (TextView) findViewById(R.id.tv_role_name);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleEdit = (EditText) findViewById(R.id.et_title);
        titleLine = findViewById(R.id.title_line);
        professionNameView = (TextView) findViewById(R.id.tv_profession_name);
        circleNameView = (TextView) findViewById(R.id.tv_circle_name);

        // Builds the option arrays once, before the mode-specific views are set up.
        loadOptionLists();

        // 根据发布帖子类型设置相关信息
        if (isCirclePost) {
            // 圈子贴
            findViewById(R.id.ll_circle).setVisibility(View.VISIBLE);
            circleNameView.setText(userInfo.getCircle_name());
        } else {
            if (publishType == TYPE_TOPIC) {
                findViewById(R.id.rl_topic).setVisibility(View.VISIBLE);
                topicName = getIntent().getStringExtra("topic_name");
                topicNameView.setText(topicName);
                topicHintView.setVisibility(View.VISIBLE);
            } else if (publishType == TYPE_SCHOOL) {
                findViewById(R.id.ll_company).setVisibility(View.VISIBLE);
                schoolName = getIntent().getStringExtra("school_name");
                pageTitleView.setText("发布学校讨论贴");
                companyNameView.setText(schoolName);
                titleEdit.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
                contentEdit.setHint("关于学校的各方面都可以讨论，有问题也可以在这里提出来");
            } else if (publishType == TYPE_PROFESSION) {
                pageTitleView.setText("发布专业讨论帖");
                professionName = getIntent().getStringExtra("profession_name");
                professionNameView.setText(professionName);
                findViewById(R.id.ll_complain).setVisibility(View.VISIBLE);
                contentEdit.setHint("关于专业各方面的问题都可以讨论");
                titleEdit.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
            }
        }

        petLayout = (RelativeLayout) findViewById(R.id.rl_pet);
        petNameView = (TextView) findViewById(R.id.txt_pet);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        choosePictureView = (ImageView) findViewById(R.id.iv_choose_picture);
        videoButton = (ImageView) findViewById(R.id.iv_choose_video);
        fileChooseLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
        videoView = (VideoPublishView) findViewById(R.id.view_video);

        publishButton.setOnTouchListener(ToastUtil.touchListener);
        publishButton.setOnClickListener(this);
        //返回
        backLayout = (LinearLayout) findViewById(R.id.wrap_back);
        backLayout.setOnTouchListener(ToastUtil.touchListener);
        backLayout.setOnClickListener(this);

        topicLayout = (RelativeLayout) findViewById(R.id.rl_topic);
        topicLayout.setOnClickListener(this);
        petLayout.setOnClickListener(this);
        choosePictureView.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        findViewById(R.id.rl_role_name).setOnClickListener(this);
        // The photo grid is set up only after its view has been looked up above.
        videoView.setCallback(new VideoPublishCallback(this));

        setupPhotoGrid();

        //如果是从首页进入
        if (isFromIndex) {
            Intent intent = new Intent(context, ForumTopicListActivity.class).putExtra("is_publish", true);
            startActivityForResult(intent, REQUEST_TOPIC_PICK);
        }
    }

    /**
     * 选项列表
     */
    private void loadOptionLists() {
        // yearOptions holds the current year and the four before it, newest first; for year Y it
        // is Y, Y-1, Y-2, Y-3, Y-4.
        incomeTypeOptions = getResources().getStringArray(R.array.array_post_income_type);
        yearOptions = new String[5];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 5; i++) {
            yearOptions[i] = String.valueOf(currentYear - i);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:
                // 检查是否已选择话题
                if (topicId == 0 && publishType == TYPE_TOPIC && !isCirclePost) {
                    ToastUtil.showToast(context, "请选择话题");
                    break;
                }

                String content = contentEdit.getText().toString();
                // Only the exact empty string is rejected, so content made only of spaces passes
                // this check.
                if (content.equals("")) {
                    ToastUtil.showToast(context, "请填写内容~");
                    break;
                }

                String title = titleEdit.getText().toString();
                // Titles longer than 16 characters are refused; a 17-character title shows the
                // toast and nothing is uploaded.
                if (title.length() > 16) {
                    ToastUtil.showToast(context, "标题不能超过16个字");
                    break;
                }

                publish();

                break;

            case R.id.wrap_back:
                confirmExit();
                break;

            case R.id.iv_choose_picture:
                chooseMedia(SOURCE_PICTURE);
                break;

            case R.id.rl_topic:
                Intent intent = new Intent(context, ForumTopicListActivity.class).putExtra("is_publish", true);
                startActivityForResult(intent, REQUEST_TOPIC_PICK);
                break;
            case R.id.iv_choose_video:
                // The video source dialog is built once and reused on later taps.
                if (videoChooseDialog == null) {
                    videoChooseDialog = new VideoChooseDialog(context, new VideoChooseCallback(this));
                }
                videoChooseDialog.show();
                break;
            case R.id.rl_role_name:
                // A new role dialog is made each time, prefilled with the text currently shown so
                // editing starts from it.
                InputDialog roleDialog = new InputDialog(this, new RoleNameCallback(this));
                roleDialog.setContent(roleNameView.getText().toString());
                roleDialog.setTitle("你与学校的关系", View.VISIBLE);
                roleDialog.setHint("请填写你与学校的关系", View.VISIBLE);
                roleDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a storage grant the pending source is replayed through chooseMedia, which checks both
        // permissions again before opening anything.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            if (PermissionUtils.verifyPermissionResults(grantResults)) {
                // 已获得存储权限，重新选择
                chooseMedia(pendingMediaSource);
            } else {
                ToastUtil.showToast(context, "需要授予存储权限");
            }
        } else if (requestCode == 1004) {
            if (PermissionUtils.verifyPermissionResults(grantResults)) {
                //终于是获取到摄像头权限了
                chooseMedia(pendingMediaSource);
            } else {
                ToastUtil.showToast(context, "需要授予摄像机权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, leaving media and topic state unchanged.
        if (resultCode == RESULT_OK) {
            // 处理九宫格选择照片操作
            if (requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
                // 选择图片后处理数据
                List<String> pathList = intent.getStringArrayListExtra("result");
                // The new paths are appended after the existing entries, including the trailing
                // placeholder, and refreshImageList then moves the placeholder back to the end.
                if (pathList.size() > 0) {
                    mediaType = 1;
                    refreshMediaViews();
                    imagePaths.addAll(pathList);
                    refreshImageList();
                }
            } else if (requestCode == REQUEST_TOPIC_PICK) {
                //选择话题
                topicId = intent.getIntExtra("topic_id", 0);
                topicName = intent.getStringExtra("topic_name");
                topicNameView.setText(topicName);
                topicHintView.setVisibility(View.GONE);//影藏提示语
            } else if (requestCode == REQUEST_VIDEO_PICK) {
                // 选择视频后
                mediaType = 2;
                refreshMediaViews();
                pickedVideoUrl = intent.getStringExtra("video_url");
                videoThumbUrl = intent.getStringExtra("image_url");
                VideoInfoReader videoInfoReader = new VideoInfoReader(pickedVideoUrl);
                // getDuration is parsed as milliseconds and divided with integer division, so
                // "12500" gives 12 seconds.
                videoDuration = Integer.valueOf(videoInfoReader.getDuration()) / 1000;
                videoDuration = Math.round(videoDuration);
                videoInfoReader.release();
                videoView.setVideoThumb(videoThumbUrl);
            }
        }
    }

    /**
     * 刷新视图状态
     */
    public static void refreshMediaViewsOf(ForumPublishActivity activity) {
        // Public bridge to the private view refresh for callers outside the class.
        activity.refreshMediaViews();
    }

    public static void submitPostOf(ForumPublishActivity activity) {
        activity.submitPost();
    }

    private void refreshMediaViews() {
        // Everything is hidden first so that exactly one of the three areas is visible afterwards.
        fileChooseLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        photoGridView.setVisibility(View.GONE);
        if (mediaType == 0) {
            // 上传按钮默认显示
            fileChooseLayout.setVisibility(View.VISIBLE);
        } else if (mediaType == 1) {
            // 照片按钮
            photoGridView.setVisibility(View.VISIBLE);
        } else {
            // 发视频
            videoView.setVisibility(View.VISIBLE);
        }
    }

    private void setupPhotoGrid() {
        // 设置图像内容
        // 添加添加按钮
        photoAdapterListener = new PhotoAdapterListener(this);
        // The adapter is given imagePaths and notified after each change, so the list must be
        // edited only through refreshImageList and removeImageAt to keep the grid in step.
        photoAdapter = new ImageGridAdapter(context, imagePaths, photoAdapterListener);
        refreshImageList();
        photoGridView.setAdapter(photoAdapter);
    }

    /**
     * 更新图片列表
     */
    private void refreshImageList() {
        // 清除空项
        for (int i = imagePaths.size() - 1; i > -1; i--) {
            if (imagePaths.get(i).equals("")) {
                imagePaths.remove(i);
            }
        }
        // At most one empty placeholder, the add slot, exists while fewer than four entries
        // remain: three photos give three paths plus one placeholder, four photos give no
        // placeholder.
        if (imagePaths.size() < 4) {
            addPlaceholder();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 移除照片
     */
    private void removeImageAt(int index) {
        // The index is a grid position; once every real photo is gone the view falls back to the
        // media chooser row.
        imagePaths.remove(index);
        // 清除空项
        for (int i = imagePaths.size() - 1; i > -1; i--) {
            if (imagePaths.get(i).equals("")) {
                imagePaths.remove(i);
            }
        }
        if (imagePaths.size() == 0) {
            mediaType = 0;//重置视图
            refreshMediaViews();
        }
        if (imagePaths.size() < 4) {
            addPlaceholder();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片或视频
     */
    public static void chooseMediaSource(ForumPublishActivity activity, int source) {
        activity.chooseMedia(source);
    }

    private void chooseMedia(int source) {
        // Stored before the checks because a permission request ends this call and the result
        // handler needs the source.
        pendingMediaSource = source;
        // 检查权限
        if (PermissionUtils.hasCameraPermission(context)) {
            if (PermissionUtils.hasStoragePermission(context)) {
                if (pendingMediaSource == SOURCE_PICTURE) {
                    // 选择图片
                    openImagePicker();
                } else if (pendingMediaSource == SOURCE_VIDEO_CAMERA) {
                    // 录制视频
                    Intent intent = new Intent(context, VideoCameraActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO_PICK);
                } else if (source == SOURCE_VIDEO_ALBUM) {
                    // 从相册选择视频
                    Intent intent = new Intent(context, VideoAlbumActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO_PICK);
                }
            } else {
                // 申请存储权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
            }
        } else {
            // 申请摄像机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * 统计照片数量
     */
    private int countSelectedImages() {
        // Empty entries are placeholders, so this is the number of real photos chosen.
        int count = 0;
        for (int i = 0; i < imagePaths.size(); i ++) {
            if (!imagePaths.get(i).equals("")) count ++;
        }
        return count;
    }

    /**
     * 添加新图片项
     */
    private void addPlaceholder() {
        imagePaths.add("");
    }

    /**
     * 打开图片选择
     */
    private void openImagePicker() {
        // The picker is limited to the remaining room: with one photo already chosen it allows
        // three more.
        int maxCount = 4 - countSelectedImages();
        PhotoPicker.openSquarePicker(false, true, true, context, maxCount);
    }

    /**
     * 移除照片
     */
    public static void removeImage(ForumPublishActivity activity, int index) {
        activity.removeImageAt(index);
    }

    /**
     * 发布贴子
     */
    private void publish() {
        // 首先上传图片和视频
        int imageCount = countSelectedImages();
        // Images are uploaded only once; if uploadedImagePaths is already filled or no media is
        // attached, the post is submitted directly.
        if (imageCount > 0 && uploadedImagePaths.size() == 0 && mediaType == 1) {
            uploadImages();
        } else if (mediaType == 2 && !StringUtil.isEmpty(pickedVideoUrl)) {
            uploadVideo();
        } else {
            submitPost();
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        uploadDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        uploadDialog.setMessage("视频上传中，请稍后...");
        uploadDialog.show();

        // Both results are cleared before the two uploads start in parallel, so a rerun never
        // reuses an earlier thumbnail or video address.
        videoImageUrl = null;
        uploadedVideoUrl = null;

        // Thumbnail and video run on separate threads with no ordering between them.
        new Thread(new VideoThumbUploadTask(this)).start();
        new Thread(new VideoUploadTask(this)).start();
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        uploadDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        uploadDialog.setMessage("图片上传中，请稍后...");
        uploadDialog.show();

        //遍历imagePaths，逐个开线程上传图片
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("")) {
                // 上传文件
                String path = imagePaths.get(i);
                // The grid position i goes with each upload so its result can be matched to the
                // photo it came from.
                Thread subThread = new Thread(new ImageUploadTask(this, path, i));
                subThread.start();
            }
        }
    }

    public static void uploadImageOf(ForumPublishActivity activity, String path, int index) {
        activity.uploadImage(path, index);
    }

    private void uploadImage(String filename, int index) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient client = new ApiClient(context);
        // Requests an upload token through qiniuUploadToken and gives UploadImageCallback the file
        // and its grid index for the next step.
        client.qiniuUploadToken(params, new UploadImageCallback(this, filename, index));
    }

    private void submitPost() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // 创建提交参数
        HashMap<String, String> params = new HashMap<String, String>();
        // The type is always sent; the target id below depends on circle mode and on publishType.
        params.put("type", "" + publishType);
        // Circle posts send only circle_id, never a topic, school or profession id.
        if (isCirclePost) {
            params.put("circle_id", "" + userInfo.getCircle_id());
        } else {
            if (publishType == TYPE_TOPIC) {
                params.put("topic_id", "" + topicId);
            } else if (publishType == TYPE_SCHOOL) {
                params.put("school_id", "" + schoolId);
            } else if (publishType == TYPE_PROFESSION) {
                params.put("profession_id", "" + professionId);
            }
        }
        params.put("content", content);
        params.put("title", title);
        // Non-empty entries are joined with commas from uploadedImageUrls by list position;
        // uploads at positions 0 and 1 give "url0,url1".
        if (uploadedImagePaths.size() > 0 && mediaType == 1) {
            String images = "";
            for (int i = 0; i < uploadedImagePaths.size(); i++) {
                if (!uploadedImagePaths.get(i).equals("")) {
                    if (images.equals("")) {
                        images = uploadedImageUrls.get(i);
                    } else {
                        images += "," + uploadedImageUrls.get(i);
                    }
                }
            }
            // 添加图片参数
            params.put("images", images);
        }
        // Video fields are sent only when the video upload produced an address and video mode is
        // still active.
        if (!StringUtil.isEmpty(uploadedVideoUrl) && mediaType == 2) {
            // 添加视频参数
            params.put("video_url", uploadedVideoUrl);
            params.put("video_img_url", videoImageUrl);
            params.put("video_duration", "" + videoDuration);
        }
        // 创建服务访问对象
        ApiClient client = new ApiClient(this);
        client.postForResult(params, "https://www.forum-api.example/API/index.php?r=forumPost/create", new SubmitPostCallback(this));
    }

    private void queryPostStatus(String pid, boolean isEnd) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(context);
        // Starts a qiniuUploadToken request whose PostStatusCallback receives the post id and the
        // isEnd flag.
        client.qiniuUploadToken(params, new PostStatusCallback(this, pid, isEnd));
    }

    public static void queryPostStatusOf(ForumPublishActivity activity, String pid, boolean isEnd) {
        activity.queryPostStatus(pid, isEnd);
    }

    public static int countSelectedImagesOf(ForumPublishActivity activity) {
        return activity.countSelectedImages();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same exit confirmation as the back button and skips the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // A dialog that is already showing is not shown again.
        if (confirmExitDialog != null && confirmExitDialog.isShowing())
            return;
        // A size below 2 means imagePaths holds at most the placeholder, so with empty title and
        // content nothing would be lost and the page closes without asking.
        if (imagePaths.size() < 2 && contentEdit.getText().toString().equals("") && titleEdit.getText().toString().equals("")) {
            finish();
        } else {
            // The confirm dialog is built once and reused for later back presses.
            if (confirmExitDialog == null) {
                confirmExitDialog = new ConfirmDialog(context, new ExitConfirmCallback(this));
                confirmExitDialog.setTitle("确定退出发布页面？", View.VISIBLE);
                confirmExitDialog.setMessage("", View.GONE);
            }
            confirmExitDialog.show();
        }
    }
}
