/*
 * Launches image sources for the calling activity: the system camera writing to a file path held
 * in static state, the system album, and the image-selector library's list and camera screens set
 * up with app colors and a Glide loader. Results come back through startActivityForResult with the
 * request codes below, so the caller's onActivityResult matches on them and, for a camera capture,
 * reads the file at tempPhotoPath.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import app.config.AppConstants;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import com.zallano.mobile.R;

import java.io.File;

public class PhotoPicker {

    /**
     * Camera capture uses 1 and the album 2; the selector's list screen and its camera screen both
     * report with 3, so results from those two can't be told apart by code alone.
     */
    public static int REQUEST_CODE_CAPTURE = 1;
    public static int REQUEST_CODE_ALBUM = 2;
    public static int REQUEST_CODE_GALLERY = 3;

    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static String photoDirPath = Environment.getExternalStorageDirectory().getPath()
            + "/Youmao";

    /**
     * Starts with a fixed name, so each capture overwrites the last until refreshTempPhotoPath
     * supplies a new one.
     */
    public static String tempPhotoPath = photoDirPath + "/temp_photo.jpg";

    public static void takePhoto(Context context) {
        // Concatenating with an empty string turns a null state into the text null, so equals
        // below never runs on null.
        String state = "" + Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(photoDirPath);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
            // The camera writes the full image to EXTRA_OUTPUT instead of returning it, and the
            // context must be an Activity because it is cast to one when starting.
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File tempFile = new File(tempPhotoPath);

            // 兼容安卓 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 the camera app writes through a content URI; the authority must
                // match the manifest's provider, as in IntentNavigator.installApk.
                Uri photoUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", tempFile);
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }

            ((Activity) context).startActivityForResult(it, REQUEST_CODE_CAPTURE);
        } else {
            Toast.makeText(context, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    public static void openCameraPicker(Context context) {
        ISCameraConfig imageConfig
                = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();

        // Opens the selector's own camera screen with cropping off; its result also arrives with
        // REQUEST_CODE_GALLERY.
        ISNav.getInstance().toCameraActivity(context, imageConfig, REQUEST_CODE_GALLERY);
    }

    public static void refreshTempPhotoPath() {
        // The time in milliseconds is prefixed straight onto the name with no separator, e.g. 123
        // gives <dir>/123temp_photo.jpg; call this before takePhoto, not while a capture is
        // pending, or the path read afterwards won't be the one the camera wrote.
        tempPhotoPath = photoDirPath + "/" + System.currentTimeMillis() + "temp_photo.jpg";
    }

    public static void pickFromAlbum(Activity activity) {
        try {
            Intent albumIntent;

            // Below Android 4.4 the album is reached through ACTION_GET_CONTENT, and from 4.4 on
            // through ACTION_PICK on the external images collection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.setType("image/*");
            } else {
                albumIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }

            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            albumIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppConstants.CACHE_DIR)));
            // Any exception while starting, such as no activity handling the intent, shows a toast
            // instead.
            activity.startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
        } catch (Exception e) {
            Toast.makeText(activity, "系统相册打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openImagePicker(
            final boolean isShowCamera,
            final boolean isMultiSelect,
            final Context context) {

        // maxNum is 1 and cropping is off.
        openSquarePicker(isShowCamera, isMultiSelect, false, context, 1);
    }

    public static void openImagePickerDefault(final boolean isShowCamera, final Context context) {

        // Multi-select is on but the limit is 1, with cropping off.
        openSquarePicker(isShowCamera, true, false, context, 1);
    }

    public static void openCropPicker(final Context context,
                                      int aspectX, int aspectY, int width, int height) {

        // The camera is shown, selection is single, and cropping is on with the caller's aspect
        // ratio and output size.
        openConfiguredCropPicker(true, false, true, context, 1, aspectX, aspectY, width, height);
    }

    public static void openConfiguredCropPicker(
            final boolean isShowCamera,
            final boolean isMultiSelect,
            final boolean isCrop,
            final Context context,
            int multiSelectSize,
            int aspectX,
            int aspectY,
            int width,
            int height
    ) {
        //配置图片加载器
        ISNav.getInstance()
                .init(new GlideImageLoader());

        // needCrop is set twice; the builder receives isCrop last.
        ISListConfig config =
                new ISListConfig
                        .Builder()
                        .needCrop(false)
                        .btnBgColor(context.getResources().getColor(R.color.main))
                        .btnTextColor(context.getResources().getColor(R.color.white))
                        .titleBgColor(context.getResources().getColor(R.color.main))
                        .backResId(R.drawable.icon_go_back_gallery)
                        .title("选取图片")
                        .needCrop(isCrop)
                        .maxNum(multiSelectSize)
                        .titleColor(Color.WHITE)
                        .statusBarColor(context.getResources().getColor(R.color.main))
                        .multiSelect(isMultiSelect)
                        .needCamera(isShowCamera)
                        .cropSize(aspectX, aspectY, width, height)
                        .btnText("确定")
                        .rememberSelected(false)
                        .build();

        ISNav.getInstance().toListActivity(context, config, REQUEST_CODE_GALLERY);
    }

    public static void openSquarePicker(
            final boolean isShowCamera,
            final boolean isMultiSelect,
            final boolean isCrop,
            final Context context,
            int multiSelectSize
    ) {
        //配置图片加载器
        ISNav.getInstance()
                .init(new GlideGalleryImageLoader());

        // Same settings as openConfiguredCropPicker, except for the loader class and a fixed 1:1
        // crop at 300 by 300.
        ISListConfig config =
                new ISListConfig
                        .Builder()
                        .needCrop(false)
                        .btnBgColor(context.getResources().getColor(R.color.main))
                        .btnTextColor(context.getResources().getColor(R.color.white))
                        .titleBgColor(context.getResources().getColor(R.color.main))
                        .backResId(R.drawable.icon_go_back_gallery)
                        .title("选取图片")
                        .needCrop(isCrop)
                        .maxNum(multiSelectSize)
                        .titleColor(Color.WHITE)
                        .statusBarColor(context.getResources().getColor(R.color.main))
                        .multiSelect(isMultiSelect)
                        .needCamera(isShowCamera)
                        .cropSize(1, 1, 300, 300)
                        .btnText("确定")
                        .rememberSelected(false)
                        .build();

        ISNav.getInstance().toListActivity(context, config, REQUEST_CODE_GALLERY);
    }

}
