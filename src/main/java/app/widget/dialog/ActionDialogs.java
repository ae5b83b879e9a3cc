/*
 * Builds AlertDialog option lists from two parallel lists, display names and keys. Both are filled
 * through add, so each name shares an index with its key. optionDialog turns both into arrays and
 * gives the keys to an ActionItemListener, which maps a tapped row index back to its key. Labels
 * change with flags such as collected or blackStatus while the keys stay fixed, so listeners
 * should act on keys only. Plain message and confirm dialogs are also built here.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.callback.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's small dialogs. Each option list hands the chosen option's key (a String) to its
 * EventListener; the callers show the dialog they get.
 */
public class ActionDialogs {

    /**
     * Each reason is both shown and handed on as the key, so report handlers receive these exact
     * strings.
     */
    public static final String[] REPORT_REASONS = {"垃圾广告", "色情低俗", "人身攻击", "违法违规", "虚假信息", "其他"};

    private static Dialog optionDialog(Context context, String title, List<String> names, List<String> keys,
                                       EventListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title leaves the list untitled, as the more, action, reply and post menus use.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(names.toArray(new String[0]),
                new ActionItemListener(keys.toArray(new String[0]), listener));
        // The cancel button has no listener: it only closes the dialog, and no key is sent.
        builder.setNegativeButton("取消", null);
        return builder.create();
    }

    /**
     * Always add to both lists together. A name without a key would give a tapped index past the
     * end of the keys array.
     */
    private static void add(List<String> names, List<String> keys, String name, String key) {
        names.add(name);
        keys.add(key);
    }

    /** Gender: "male" or "female". isPet names the options as for a pet. */
    public static Dialog createGenderDialog(Context context, boolean isPet, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        // Only the labels depend on isPet; the keys stay the same.
        add(names, keys, isPet ? "公" : "男生", "male");
        add(names, keys, isPet ? "母" : "女生", "female");
        return optionDialog(context, "选择性别", names, keys, listener);
    }

    public static Dialog createImageDialog(Context context, String url) {
        return new ImageDialog(context, url);
    }

    /** The key is the reason's text. */
    public static Dialog createReportDialog(Context context, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (String reason : REPORT_REASONS) {
            add(names, keys, reason, reason);
        }
        return optionDialog(context, "举报原因", names, keys, listener);
    }

    /** A user page: "share", and for another user "report" and "black" (blacklist or take off it). */
    public static Dialog createMoreDialog(Context context, boolean isSelf, int blackStatus, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        add(names, keys, "分享", "share");
        // One's own page shows only share. Another user's page adds report and then black, so
        // indexes 0 to 2 map to share, report and black.
        if (!isSelf) {
            add(names, keys, "举报", "report");
            // A blackStatus of 1 reads as already blacklisted and offers removal; any other value
            // offers adding. The key is "black" either way, so the listener must know the current
            // state.
            add(names, keys, blackStatus == 1 ? "移出黑名单" : "加入黑名单", "black");
        }
        return optionDialog(context, null, names, keys, listener);
    }

    /**
     * A message dialog with one acknowledge button that only closes it. The dialog is returned
     * unshown.
     */
    public static Dialog newDialog(Context context, String title, String msg) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("知道了", null)
                .create();
    }

    public static Dialog showInfoDialog(Activity activity, String title, String msg) {
        // Only builds the dialog; the caller still has to call show.
        return newDialog(activity, title, msg);
    }

    /** A score: "1" to "5". */
    public static Dialog createScoreDialog(Context context, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // For example, i = 3 gives the label "3分" and the key "3".
            add(names, keys, i + "分", "" + i);
        }
        return optionDialog(context, "选择评分", names, keys, listener);
    }

    /** A single action named title; the key is title. */
    public static Dialog createActionDialog(Context context, String title, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        // There is a single row, so the only key the listener can receive is title.
        add(names, keys, title, title);
        return optionDialog(context, null, names, keys, listener);
    }

    /** "topic" or "post". */
    public static Dialog showPublishTypeDialog(Context context, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        add(names, keys, "发布话题", "topic");
        add(names, keys, "发布帖子", "post");
        return optionDialog(context, "发布", names, keys, listener);
    }

    /** "reply", then "delete" and "report" where allowed. */
    public static Dialog showReplyActionDialog(Context context, boolean canReport, boolean canDelete,
                                               EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        add(names, keys, "回复", "reply");
        // Delete comes before report when both are allowed, so the order is reply, delete, report.
        if (canDelete) {
            add(names, keys, "删除", "delete");
        }
        if (canReport) {
            add(names, keys, "举报", "report");
        }
        return optionDialog(context, null, names, keys, listener);
    }

    /** "collect" and "share"; the owner gets "delete", anyone else "rec_down" and "report". */
    public static Dialog showPostMoreMenu(Context context, boolean collected, boolean isOwner, EventListener listener) {
        List<String> names = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        // The label follows collected, but the key is "collect" either way.
        add(names, keys, collected ? "取消收藏" : "收藏", "collect");
        add(names, keys, "分享", "share");
        // The owner gets collect, share, delete; anyone else gets collect, share, rec_down,
        // report.
        if (isOwner) {
            add(names, keys, "删除", "delete");
        } else {
            add(names, keys, "不感兴趣", "rec_down");
            add(names, keys, "举报", "report");
        }
        return optionDialog(context, null, names, keys, listener);
    }

    public static Dialog showDeleteReplyDialog(Context context, ConfirmDialog.ConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, listener);
        // Only the message is set and made visible; the title text is left untouched.
        dialog.setMessage("确定要删除此回复？", View.VISIBLE);
        return dialog;
    }
}
