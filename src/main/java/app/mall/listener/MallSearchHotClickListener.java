/*
 * Click handler for one hot search word. It writes its word into the search input before calling
 * the activity's search, so the input shows the clicked word when the search starts.
 */
package app.mall.listener;

import android.view.View;

import com.zallano.mobile.activity.mall.MallSearchActivity;

/***************************************************
 * ClassName: MallSearchHotClickListener
 * Description: 商城搜索-热门搜索词点击
 ***************************************************/
public class MallSearchHotClickListener implements View.OnClickListener {

    // FIELDS
    public final MallSearchActivity activity;
    public final String word;

    public MallSearchHotClickListener(MallSearchActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    // EVENT
    @Override
    public void onClick(View v) {
        activity.searchInput.setText(word);
        MallSearchActivity.search(activity);
    }
}
