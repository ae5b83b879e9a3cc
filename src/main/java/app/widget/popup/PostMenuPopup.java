/*
 * Shows a full-screen popup with a share card filled from either a forum post or a user profile,
 * and can save that card as a JPEG image. Callers construct it, call bindPost or bindUser to fill
 * the avatar, name, title and content, and then show it. A click on the root, the save button or
 * the close button dismisses the popup. The save button first renders the card into a bitmap,
 * writes it to a file and passes the file to FileSaver.
 */
package app.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.social.FileSaver;
import app.util.FileUtils;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.UserInfo;

/**
 * The share card of a post or a user page over the whole screen: who, what, and the app's
 * name. "保存图片" saves the card to the album so it can be shared.
 */
public class PostMenuPopup extends PopupWindow implements View.OnClickListener {

    public final Context context;
    public View cardView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView titleView;
    public TextView contentView;

    public PostMenuPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_post_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        View root = getContentView();
        // A transparent background together with outside touch lets taps outside the content
        // dismiss the popup. A click on the root view also closes it through onClick.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        cardView = root.findViewById(R.id.ll_card);
        avatarView = (ImageView) root.findViewById(R.id.iv_card_avatar);
        nameView = (TextView) root.findViewById(R.id.tv_card_name);
        titleView = (TextView) root.findViewById(R.id.tv_card_title);
        contentView = (TextView) root.findViewById(R.id.tv_card_content);
        root.setOnClickListener(this);
        root.findViewById(R.id.btn_card_save).setOnClickListener(this);
        root.findViewById(R.id.btn_card_close).setOnClickListener(this);
    }

    public void bindPost(ForumPost post) {
        Glide.with(context).load(ImageUrls.getAvatarUrl(post.getUid())).placeholder(R.drawable.ic_launcher).into(avatarView);
        // When a post has no author info the name is left empty, so the missing author does not
        // cause an error.
        nameView.setText(post.getAuthor_info() == null ? "" : post.getAuthor_info().getNickname());
        showText(titleView, post.getTitle());
        showText(contentView, post.getContent());
    }

    public void bindUser(UserInfo user) {
        Glide.with(context).load(ImageUrls.getAvatarUrl(user.getUid())).placeholder(R.drawable.ic_launcher).into(avatarView);
        nameView.setText(user.getNickname());
        // For a user the title is the nickname plus a fixed suffix, so it is never empty and
        // always stays visible.
        showText(titleView, user.getNickname() + "的主页");
        showText(contentView, user.getSignature());
    }

    /**
     * Hides the view when the text is empty, so a missing title, content or signature leaves no
     * blank row on the card.
     */
    private void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void saveCard() {
        // A card that has not been laid out yet has zero size, and Bitmap.createBitmap rejects
        // zero dimensions, so this reports failure instead.
        if (cardView.getWidth() == 0 || cardView.getHeight() == 0) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        // The bitmap has the card's exact size, so drawing the card onto it captures the card as
        // it is currently laid out.
        Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
        cardView.draw(new Canvas(bitmap));
        String path = FileUtils.saveBitmapAsJpeg(bitmap);
        if (StringUtil.isEmpty(path)) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        FileSaver.save(context, path);
        ToastUtil.showToast(context, "保存成功");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_card_save) {
            saveCard();
        }
        // Dismisses on every click, including after a save attempt, whether the save succeeded or
        // not.
        dismiss();
    }
}
