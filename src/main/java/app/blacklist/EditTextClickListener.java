/*
 * Click handler that submits EditTextActivity's content through its static callSubmitContent,
 * whichever view was clicked.
 */
package app.blacklist;

import com.zallano.mobile.activity.setting.EditTextActivity;

public class EditTextClickListener implements android.view.View.OnClickListener {
   public final EditTextActivity activity;
   public EditTextClickListener(EditTextActivity activity) {this.activity = activity;}

   @Override
   public void onClick(android.view.View view) {EditTextActivity.callSubmitContent(activity);}
}
