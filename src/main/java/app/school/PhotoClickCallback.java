/*
 * Opens PhotoShowActivity when a banner image on the school detail screen is tapped.
 */
package app.school;

import android.content.Intent;

import app.social.AppPreferences;
import app.util.CategoryUtils;

import com.youth.banner.listener.OnBannerClickListener;

import com.zallano.mobile.activity.common.PhotoShowActivity;
import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class PhotoClickCallback implements OnBannerClickListener {
   public final SchoolDetailActivity activity;
   public PhotoClickCallback(SchoolDetailActivity activity) {this.activity = activity;}

   @Override
   public void OnBannerClick(int i) {
      Intent intent= new Intent(activity.context,PhotoShowActivity.class);
      // The banner index is shifted down by one before it is stored, so index 1 becomes position
      // 0.
      intent.putExtra("position",i - 1);
      // init is called before getInstance on each tap. The formatted cover images are stored
      // through AppPreferences, while the intent itself carries only position.
      AppPreferences.init(activity.context);
      AppPreferences.getInstance().setNodeImages(CategoryUtils.format(activity.coverImages));
      activity.context.startActivity(intent);
   }
}
