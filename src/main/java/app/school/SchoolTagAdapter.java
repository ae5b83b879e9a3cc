/*
 * Supplies FlowLayout with one TextView per tag string on the school detail screen, inflating
 * item_search_tag for each tag.
 */
package app.school;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.school.SchoolDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SchoolTagAdapter extends TagAdapter<String> {
   public final SchoolDetailActivity activity;
   public SchoolTagAdapter(SchoolDetailActivity activity, String[] array) {super(array);this.activity = activity;}

   @Override
   public View getView(FlowLayout parent, int position, String tag) {
      // This inflates against the activity's tagLayout with attachToRoot false, so the view gets
      // that parent's layout params but is not attached. The parent argument passed to getView is
      // not used.
      TextView view = (TextView) LayoutInflater.from(activity.context).inflate(R.layout.item_search_tag, activity.tagLayout, false);
      view.setText(tag);
      return view;
   }
}
