/*
 * An item-click listener for the company detail screen whose handler does nothing, so clicks on
 * the list it is attached to have no effect.
 */
package app.company.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyNoOpItemClickListener implements AdapterView.OnItemClickListener {

    public final CompanyDetailActivity activity;

    public CompanyNoOpItemClickListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
}
