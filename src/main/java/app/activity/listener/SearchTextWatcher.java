/*
 * Turns each edit of the search box into an asynchronous input-tip query limited to the activity's
 * city, with results going to the activity's inputtipsListener. Only onTextChanged acts; the
 * before and after hooks do nothing.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class SearchTextWatcher implements TextWatcher {

    public final MapChooseActivity activity;

    public SearchTextWatcher(MapChooseActivity activity) { this.activity = activity; }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString().trim();
        // A keyword that is empty after trimming, such as three spaces, sends no query, and
        // earlier tip results are left as they are.
        if (keyword.length() > 0) {
            InputtipsQuery query = new InputtipsQuery(keyword, MapChooseActivity.getCityName(activity));
            Inputtips tips = new Inputtips(activity, query);
            query.setCityLimit(true);
            tips.setInputtipsListener(activity.inputtipsListener);
            tips.requestInputtipsAsyn();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }
}
