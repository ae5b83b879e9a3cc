/*
 * Starts a school search when the keyboard's search action fires in the search field, through
 * SchoolSearchActivity.triggerSearch, the same call the pull-to-refresh uses.
 */
package app.school;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zallano.mobile.activity.school.SchoolSearchActivity;

public class SchoolSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SchoolSearchActivity activity;

    public SchoolSearchEditorActionListener(SchoolSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the search action; any other action returns false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SchoolSearchActivity.triggerSearch(activity);
            return true;
        }
        return false;
    }
}
