/*
 * Drives an APK download shown in SettingActivity from FileDownloader's task callbacks. Progress
 * updates the activity's progress bar and the download dialog title. An error shows a toast and
 * dismisses that dialog. Completion hands the stored path to SettingActivity.callInstallApk. The
 * other callbacks are left empty.
 */
package app.blacklist;

import app.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.zallano.mobile.activity.setting.SettingActivity;

public class ApkDownloadListener extends FileDownloadListener {
   public final SettingActivity activity;
   public final String path;
   /**
    * path is the file handed to callInstallApk when completed(task) runs.
    */
   public ApkDownloadListener(SettingActivity activity,String path) {this.activity=activity;this.path=path;}

   @Override
   public void blockComplete(BaseDownloadTask task) {}

   @Override
   public void paused(BaseDownloadTask task, int completedSize, int taskSize) {}

   @Override
   public void connected(BaseDownloadTask task, String statusMessage, boolean resume, int completedSize, int taskSize) {}

   @Override
   public void warn(BaseDownloadTask task) {}

   @Override
   public void error(BaseDownloadTask task, Throwable e) {
      ToastUtil.showToast(activity.context,"下载失败~");
      SettingActivity.getDownloadDialog(activity).dismiss();
   }

   @Override
   public void completed(BaseDownloadTask task) {SettingActivity.callInstallApk(activity,path);}

   @Override
   public void progress(BaseDownloadTask task, int completedSize, int taskSize) {
      // Double division, scaled to percent and truncated by the int cast: 512 of 2048 gives 0.25 *
      // 100 = 25. A taskSize of 0 yields NaN or Infinity, which the cast turns into 0 or
      // Integer.MAX_VALUE.
      int progress = (int) ((completedSize*1.0 / taskSize*1.0)*100);
      SettingActivity.getProgressBar(activity).setProgress(progress);
      SettingActivity.getDownloadDialog(activity).setTitle("下载中"+progress+"/100");
   }

   @Override
   public void retry(BaseDownloadTask task, Throwable e, int retryCount, int taskSize) {}

   @Override
   public void pending(BaseDownloadTask task, int completedSize, int taskSize) {}
}
