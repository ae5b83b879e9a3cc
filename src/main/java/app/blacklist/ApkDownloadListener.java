package app.blacklist;

import app.util.ToastUtil;

import com.zallano.mobile.activity.setting.SettingActivity;

public class ApkDownloadListener extends c.k.a.t {
   public final SettingActivity activity;
   public final String path;
   /**
    * path is the file handed to callInstallApk when b(task) runs.
    */
   public ApkDownloadListener(SettingActivity activity,String path) {this.activity=activity;this.path=path;}

   @Override
   public void a(c.k.a.a_2 task) {}

   @Override
   public void a(c.k.a.a_2 task, int completedSize, int taskSize) {}

   @Override
   public void a(c.k.a.a_2 task, String statusMessage, boolean resume, int completedSize, int taskSize) {}

   @Override
   public void d(c.k.a.a_2 task) {}

   @Override
   public void a(c.k.a.a_2 task, Throwable e) {
      // Toasts, then dismisses the dialog returned by getDownloadDialog.
      ToastUtil.showToast(activity.context,"下载失败~");
      SettingActivity.getDownloadDialog(activity).dismiss();
   }

   @Override
   public void b(c.k.a.a_2 task) {SettingActivity.callInstallApk(activity,path);}

   @Override
   public void c(c.k.a.a_2 task, int completedSize, int taskSize) {
      // Floating division, then truncation: 1536 of 2048 gives 75, and 2047 of 2048 gives 99.
      int progress = (int) ((completedSize*1.0 / taskSize*1.0)*100);
      SettingActivity.getProgressBar(activity).setProgress(progress);
      SettingActivity.getDownloadDialog(activity).setTitle("下载中"+progress+"/100");
   }

   @Override
   public void a(c.k.a.a_2 task, Throwable e, int retryCount, int taskSize) {}

   @Override
   public void b(c.k.a.a_2 task, int completedSize, int taskSize) {}
}
