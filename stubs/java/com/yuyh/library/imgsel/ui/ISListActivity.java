// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): the picker list. It lists the jpg
// and png files under external storage Pictures and DCIM and the app's cache dirs, newest first, in a
// ListView (with a camera row first when the config asks for it). In multi-select the user ticks up to
// maxNum images and confirms; in single select one tap picks. The picked paths come back as an
// ArrayList<String> under the extra "result".
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds images by walking directories on disk at most five levels deep (depth 0 to 4), skipping
 * names that start with a dot and empty files, then sorts them newest first and drops repeated
 * absolute paths; the library's picker instead reads the device's media store and shows a grid
 * with a folder switcher.
 */
public class ISListActivity extends Activity {

    static final int REQUEST_CAMERA = 6;

    ISListConfig config;
    final List<String> images = new ArrayList<>();
    final ArrayList<String> selected = new ArrayList<>();
    ListView listView;
    Button confirmButton;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        images.addAll(scanImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buildTitleBar(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        listView = new ListView(this);
        adapter = new ImageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.needCamera && position == 0) {
                    startActivityForResult(new Intent(ISListActivity.this, ISCameraActivity.class), REQUEST_CAMERA);
                } else {
                    toggle((String) adapter.getItem(position));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateButton();
    }

    View buildTitleBar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        back.setImageResource(config.backResId);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        confirmButton = new Button(this);
        confirmButton.setTextColor(config.btnTextColor);
        confirmButton.setBackgroundColor(config.btnBgColor);
        confirmButton.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(ISListActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(selected);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp(36));
        lp.rightMargin = dp(8);
        bar.addView(confirmButton, lp);
        return bar;
    }

    void toggle(String path) {
        if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (!selected.remove(path)) {
            if (selected.size() >= config.maxNum) {
                Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        updateButton();
        adapter.notifyDataSetChanged();
    }

    void updateButton() {
        confirmButton.setText(config.btnText + "(" + selected.size() + "/" + config.maxNum + ")");
    }

    void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(paths)));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo from the camera row ends the picker at once: in multi-select it is returned
        // after the ticked images, but if maxNum is already reached only the photo is returned
        // (for example with maxNum 3 and three ticked, the result holds one path).
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            String photo = data.getStringArrayListExtra("result").get(0);
            ArrayList<String> result = new ArrayList<>();
            if (config.multiSelect && selected.size() < config.maxNum) {
                result.addAll(selected);
            }
            result.add(photo);
            finishWith(result);
        }
    }

    List<String> scanImages() {
        List<File> dirs = new ArrayList<>();
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        dirs.add(getCacheDir());
        dirs.add(getExternalCacheDir());
        List<File> found = new ArrayList<>();
        for (File dir : dirs) {
            collect(dir, 0, found);
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File file : found) {
            if (!paths.contains(file.getAbsolutePath())) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    static void collect(File dir, int depth, List<File> found) {
        File[] files = dir == null || depth > 4 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, depth + 1, found);
            } else if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                    && file.length() > 0) {
                found.add(file);
            }
        }
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    class ImageAdapter extends BaseAdapter {

        int offset() {
            return config.needCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return images.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : images.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < offset()) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(ISListActivity.this);
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER_VERTICAL);
                camera.setPadding(dp(16), 0, dp(16), 0);
                camera.setMinHeight(dp(72));
                return camera;
            }
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ISListActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(8), dp(4), dp(8), dp(4));
                ImageView thumb = new ImageView(ISListActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                TextView name = new TextView(ISListActivity.this);
                name.setPadding(dp(12), 0, dp(12), 0);
                row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                CheckBox check = new CheckBox(ISListActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check);
            }
            String path = images.get(position - offset());
            ISNav.getInstance().displayImage(ISListActivity.this, path, (ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(new File(path).getName());
            CheckBox check = (CheckBox) row.getChildAt(2);
            check.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(path));
            return row;
        }
    }
}
