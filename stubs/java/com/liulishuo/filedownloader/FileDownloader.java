// Stand-in for the liulishuo FileDownloader library (com.liulishuo.filedownloader): the entry point that
// creates download tasks.
package com.liulishuo.filedownloader;

import android.content.Context;

public class FileDownloader {

    static final FileDownloader INSTANCE = new FileDownloader();
    static Context appContext;

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new DownloadTask(url);
    }
}
