/*
 * Opens ForumPostInfoActivity for a post tapped on the school detail screen.
 */
package app.school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class ForumPostItemClickListener implements AdapterView.OnItemClickListener {
   public final SchoolDetailActivity activity;
   public ForumPostItemClickListener(SchoolDetailActivity activity) {this.activity = activity;}
   @Override
   public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      // Position i is used directly as the posts index, with no offset, and only the post's pid
      // travels as the pid extra.
      activity.startActivity(new Intent(activity.context,ForumPostInfoActivity.class).putExtra("pid",activity.posts.get(i).getPid()));
   }
}
