// Stand-in for the liulishuo FileDownloader library (com.liulishuo.filedownloader): one download of a URL
// to a file path.
package com.liulishuo.filedownloader;

public interface BaseDownloadTask {

    BaseDownloadTask setPath(String path);

    BaseDownloadTask setListener(FileDownloadListener listener);

    int start();
}
