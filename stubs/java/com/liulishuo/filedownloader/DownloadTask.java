// Stand-in for the liulishuo FileDownloader library (com.liulishuo.filedownloader): downloads the URL with
// HttpURLConnection (so through the JVM's proxy and trust settings) on a background thread into the path,
// through a temporary file renamed at the end, and calls the listener on the main thread.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Streams one URL into path + ".temp" on its own thread, then renames it to the path. Every
 * callback is posted to the main thread, and none is posted while no listener is set. It is
 * simpler than the library: it never resumes, pauses or retries.
 */
class DownloadTask implements BaseDownloadTask {

    static final AtomicInteger IDS = new AtomicInteger();

    final String url;
    String path;
    FileDownloadListener listener;
    int id;
    boolean running;

    DownloadTask(String url) {
        this.url = url;
    }

    @Override
    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int start() {
        if (running) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.warn(DownloadTask.this);
                }
            });
            return id;
        }
        running = true;
        // Ids here come from a counter shared by all tasks and go up with each start; the library
        // instead derives a task's id from its URL and path.
        id = IDS.incrementAndGet();
        post(new Runnable() {
            @Override
            public void run() {
                listener.pending(DownloadTask.this, 0, 0);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "FileDownloader-" + id).start();
        return id;
    }

    void download() {
        HttpURLConnection connection = null;
        try {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.started(DownloadTask.this);
                }
            });
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            final int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int total = connection.getContentLength();
            final String etag = connection.getHeaderField("ETag");
            post(new Runnable() {
                @Override
                public void run() {
                    // It always reports a fresh transfer (isContinue false, 0 bytes so far),
                    // because this stub never resumes a partial file, unlike the library.
                    listener.connected(DownloadTask.this, etag, false, 0, total);
                }
            });
            File target = new File(path);
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            File temp = new File(path + ".temp");
            int soFar = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        postProgress(soFar, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            postProgress(soFar, total);
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move the download to " + path);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.blockComplete(DownloadTask.this);
                    running = false;
                    listener.completed(DownloadTask.this);
                }
            });
        } catch (final Throwable e) {
            post(new Runnable() {
                @Override
                public void run() {
                    running = false;
                    listener.error(DownloadTask.this, e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void postProgress(final int soFar, final int total) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.progress(DownloadTask.this, soFar, total);
            }
        });
    }

    void post(Runnable runnable) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
