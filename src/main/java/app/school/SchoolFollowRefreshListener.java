package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolFollowActivity;

public class SchoolFollowRefreshListener implements c.h.a.a.m.e_2<ScrollView> {
   public final SchoolFollowActivity activity;
   public SchoolFollowRefreshListener(SchoolFollowActivity activity) {this.activity = activity;}

   @Override
   public void a(c.h.a.a.m<ScrollView> scrollViewPullRefreshView) {
      SchoolFollowActivity.reloadFollowList(activity);
   }

   @Override
   public void b(c.h.a.a.m<ScrollView> scrollViewPullRefreshView) {
      // Clears schools and resets lastId to 0 before reloading, while a() reloads with both
      // untouched.
      activity.schools.clear();activity.lastId = 0;SchoolFollowActivity.reloadFollowList(activity);
   }
}
