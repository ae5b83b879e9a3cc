/*
 * Starts the app's screens and some system activities from any Context, each method packing its
 * arguments into Intent extras whose key strings the receiving activity reads. Several entries
 * read the signed-in user held by YMApplication: one appends the session token to a web address,
 * and the registration checks redirect to login or to the registration-info screen. installApk
 * hands an APK to the system installer and then ends or restarts the app's own process.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.google.gson.Gson;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.auth.LoginActivity;
import com.zallano.mobile.activity.auth.RegInfoActivity;
import com.zallano.mobile.activity.common.NodeDetailActivity;
import com.zallano.mobile.activity.common.PageDetailActivity;
import com.zallano.mobile.activity.common.WebCommonActivity;
import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.forum.ForumTopicActivity;
import com.zallano.mobile.activity.mall.MallProductListActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.activity.message.ChatActivity;
import com.zallano.mobile.activity.my.FollowListActivity;
import com.zallano.mobile.activity.my.ProfileActivity;
import com.zallano.mobile.activity.profession.ProfessionDetailActivity;
import com.zallano.mobile.activity.school.SchoolDetailActivity;
import com.zallano.mobile.activity.school.SchoolProfessionActivity;
import com.zallano.mobile.activity.video.VideoPlayerActivity;
import com.zallano.mobile.bean.NodeMsg;
import com.zallano.mobile.bean.UserInfo;

import java.io.File;
import java.util.List;

public class IntentNavigator {

    /**
     * p_uid names the user whose list is shown; relation and title_name are forwarded as given.
     */
    public static void openFollowList(Context ctx, int uid, int relation, String titleName) {
        ctx.startActivity(new Intent(ctx, FollowListActivity.class)
                .putExtra("p_uid", uid)
                .putExtra("relation", relation)
                .putExtra("title_name", titleName));
    }

    public static void openWebPage(Context ctx, String title, String url) {
        ctx.startActivity(new Intent(ctx, WebCommonActivity.class)
                .putExtra("web_title", title)
                .putExtra("web_url", url));
    }

    public static void openWebWithToken(Context ctx, String title, String url) {

        // getUserInfo() is dereferenced without a null check, so this must only be reached when
        // user info is present.
        UserInfo self = YMApplication.getInstance().getUserInfo();
        // logged before the token is appended
        Log.e("gotoWebWithToken", "url = " + url);
        // Token and uid go in as extra path segments, e.g. a url ending in /page with uid 42
        // becomes /page/token/<token>/uid/42.
        url = url + "/token/" + YMApplication.getInstance().getToken() + "/uid/" + self.getUid();

        ctx.startActivity(new Intent(ctx, WebCommonActivity.class)
                .putExtra("web_title", title)
                .putExtra("web_url", url));
    }

    /**
     * Opens the page screen by numeric id; openPageDetailByMark opens the same screen by a string
     * mark instead, and each sets only its own key.
     */
    public static void openPageDetailById(Context ctx, int pageId, String pageName) {
        ctx.startActivity(new Intent(ctx, PageDetailActivity.class)
                .putExtra("page_id", pageId)
                .putExtra("page_name", pageName));
    }

    public static void openPageDetailByMark(Context ctx, String pageMark, String pageName) {
        ctx.startActivity(new Intent(ctx, PageDetailActivity.class)
                .putExtra("page_mark", pageMark)
                .putExtra("page_name", pageName));
    }

    public static void openNodeDetailByType(Context ctx, int nodeId, int nodeType, String pageName) {
        ctx.startActivity(new Intent(ctx, NodeDetailActivity.class)
                .putExtra("node_id", nodeId)
                .putExtra("node_type", nodeType)
                .putExtra("page_name", pageName));
    }

    public static void openProfile(Context ctx, int uid) {
        ctx.startActivity(new Intent(ctx, ProfileActivity.class)
                .putExtra("p_uid", uid));
    }

    /**
     * The key pid is also used by openProfessionDetail and openProductDetail, each for its own
     * activity's id.
     */
    public static void openForumPost(Context ctx, int pid) {
        ctx.startActivity(new Intent(ctx, ForumPostInfoActivity.class)
                .putExtra("pid", pid));
    }

    public static void openForumTopic(Context ctx, int topicId) {
        ctx.startActivity(new Intent(ctx, ForumTopicActivity.class)
                .putExtra("topic_id", topicId));
    }

    public static void openProfessionDetail(Context ctx, int pid) {
        ctx.startActivity(new Intent(ctx, ProfessionDetailActivity.class)
                .putExtra("pid", pid));
    }

    public static void openSchoolProfession(Context ctx, int spid, boolean isFromProfession) {
        ctx.startActivity(new Intent(ctx, SchoolProfessionActivity.class)
                .putExtra("spid", spid)
                .putExtra("is_from_profession", isFromProfession));
    }

    public static void openProductDetail(Context ctx, int pid) {
        ctx.startActivity(new Intent(ctx, ProductDetailActivity.class)
                .putExtra("pid", pid));
    }

    public static void openMallProductList(Context ctx, int cateId) {
        ctx.startActivity(new Intent(ctx, MallProductListActivity.class)
                .putExtra("cate_id", cateId));
    }

    public static void openSchoolDetail(Context ctx, int schoolId) {
        ctx.startActivity(new Intent(ctx, SchoolDetailActivity.class)
                .putExtra("school_id", schoolId));
    }

    public static void openCompanyDetail(Context ctx, int companyId) {
        ctx.startActivity(new Intent(ctx, CompanyDetailActivity.class)
                .putExtra("company_id", companyId));
    }

    public static void openVideoPlayer(Context ctx, String videoPath) {
        ctx.startActivity(new Intent(ctx, VideoPlayerActivity.class)
                .putExtra("video_path", videoPath));
    }

    /**
     * There are three outcomes: no user info opens login, a user whose gender is 0 opens the
     * registration-info screen, and any other user gets nothing started.
     */
    public static void openLoginOrRegInfo(Context ctx) {
        if (YMApplication.getInstance().getUserInfo() == null) {
            ctx.startActivity(new Intent(ctx, LoginActivity.class));
        } else {
            if (YMApplication.getInstance().getUserInfo().getGender() == 0) {
                ctx.startActivity(new Intent(ctx, RegInfoActivity.class));
            }
        }
    }

    public static boolean requireRegInfo(Context ctx) {
        // Delegates with type 0 and an empty params string as the extras.
        return requireRegInfoWithParams(ctx, 0, "");
    }

    public static boolean requireRegInfoWithParams(Context ctx, int type, String params) {
        // Gender 0 is treated as an incomplete profile; user info must be non-null here because it
        // is read without a check.
        if (YMApplication.getInstance().getUserInfo().getGender() == 0) {
            ToastUtil.showToast(ctx, "请您先完善基本信息");
            ctx.startActivity(new Intent(ctx, RegInfoActivity.class)
                    .putExtra("type", type)
                    .putExtra("params", params)
            );
            // Returns true when it redirected, so the caller should stop its own action; false
            // means the gender is set and the caller can proceed.
            return true;
        } else {
            return false;
        }
    }

    /**
     * from_type is forwarded as given; openCustomerService and openCustomerServiceWithNode reuse
     * this screen with to_uid 0 and a fixed nickname.
     */
    public static void openChat(Context ctx, int toUid, String toNickname, int fromType) {
        ctx.startActivity(new Intent(ctx, ChatActivity.class)
                .putExtra("to_uid", toUid)
                .putExtra("from_type", fromType)
                .putExtra("to_nickname", toNickname));
    }

    public static void openCustomerService(Context ctx) {
        ctx.startActivity(new Intent(ctx, ChatActivity.class)
                .putExtra("to_uid", 0)
                .putExtra("to_nickname", "领喵客服"));
    }

    /**
     * The NodeMsg travels as a Gson JSON string under node_msg, with is_send_node set to true, so
     * the chat screen has to parse that JSON back into the NodeMsg shape.
     */
    public static void openCustomerServiceWithNode(Context ctx, NodeMsg nodeMsg) {
        ctx.startActivity(new Intent(ctx, ChatActivity.class)
                .putExtra("to_uid", 0)
                .putExtra("to_nickname", "领喵客服")
                .putExtra("is_send_node", true)
                .putExtra("node_msg", new Gson().toJson(nodeMsg)));
    }

    /**
     * The id is appended directly to the fixed page's fragment, so id 2 gives a fragment ending in
     * Tab2.
     */
    public static void openAdoptDescription(Context ctx, String title, int id) {
        ctx.startActivity(new Intent(ctx, WebCommonActivity.class)
                .putExtra("web_title", title)
                .putExtra("web_url", "http://www.appsite.example/index.php/Index/mobile/adoptDesc#parentHorizontalTab" + id));
    }

    /**
     * Opens the package installer for the given APK file.
     *
     * @param ctx the context used to start the installer
     * @param apkFile the APK file to install
     */
    public static void installApk(Context ctx, File apkFile) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //content uri from the app's file provider
            Uri apkUri = FileProvider.getUriForFile(ctx,
                    ctx.getPackageName() + ".fileprovider", apkFile);
            //Granting temporary permissions to the URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // grant every matching package permission to the URI
            List<ResolveInfo> resInfoList = ctx.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Read and write access are granted here, while the intent itself carries only the
                // read flag.
                ctx.grantUriPermission(
                        packageName,
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(
                    Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");
        }

        ctx.startActivity(intent);

        // The installer is started first; only after that does the app end its own process below
        // Android 8.0, or schedule RestartAppTask from Android 8.0 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // run RestartAppTask after one second
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            handler.postDelayed(new RestartAppTask(), 1000);
        } else {
            //kill the current process
                 android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
