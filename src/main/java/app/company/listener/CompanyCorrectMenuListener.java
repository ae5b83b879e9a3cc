/*
 * Opens the company correction dialog when its menu event fires; the event payload is ignored.
 */
package app.company.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyCorrectMenuListener implements EventListener {

    public final CompanyDetailActivity activity;

    public CompanyCorrectMenuListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onEvent(Object payload) {
        CompanyDetailActivity.openCorrectDialog(activity);
    }
}
