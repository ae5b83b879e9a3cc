// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): takes one photo with the device's
// camera app into the app's cache dir and returns its path as a one-element ArrayList<String> under the
// extra "result" (RESULT_CANCELED when no photo was taken).
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Saves the capture to a timestamped file in the cache dir, passed to the camera app through the
 * FileProvider authority "<package>.fileprovider", or as a plain file URI when FileProvider
 * rejects the file; the path is kept across recreation so the result still finds the file.
 */
public class ISCameraActivity extends Activity {

    static final int REQUEST_CAMERA = 5;

    String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
            return;
        }
        File photo = new File(getCacheDir(), "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        photoPath = photo.getAbsolutePath();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(photo);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        File photo = new File(photoPath);
        if (resultCode == RESULT_OK && photo.length() > 0) {
            ArrayList<String> result = new ArrayList<>();
            result.add(photoPath);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        } else {
            photo.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
