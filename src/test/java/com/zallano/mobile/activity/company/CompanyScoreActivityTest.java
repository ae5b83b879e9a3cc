/*
 * Rates company 102 on four score bars and publishes the result as user 1001. Each bar opens an
 * item dialog. Publishing is refused with a toast until a score is picked, then the screen stores
 * the scores in the backend and finishes. Reopening the same company loads the stored scores back
 * into the bars.
 */
package com.zallano.mobile.activity.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CompanyScoreActivityTest {

    /**
     * Both tests open the screen with the same company id and name, so the second open reads back
     * the row the first one wrote.
     */
    private CompanyScoreActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyScoreActivity.class)
                .putExtra("company_id", 102).putExtra("name", "苏州汽车零部件厂");
        return Robolectric.buildActivity(CompanyScoreActivity.class, intent).setup().get();
    }

    @Test
    public void ratesTheFourBarsStoresTheScoreAndShowsItAgain() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        CompanyScoreActivity a = open();
        a.publishButton.performClick();
        assertEquals("请评分", Harness.toast());
        int[] bars = {R.id.rl_salary, R.id.rl_strength, R.id.rl_develop, R.id.rl_live};
        // Bar i gets item i. Item index k shows as k+1 points: develop, index 2, shows 3分, and
        // live, index 3, is stored as sc_live 4.
        for (int i = 0; i < bars.length; i++) {
            a.findViewById(bars[i]).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        }
        assertEquals("3分", a.develop.getText().toString());
        a.publishButton.performClick();
        Harness.waitFor(a::isFinishing);
        assertEquals("评分完毕，感谢您的参与！", Harness.toast());
        JsonObject stored = backend.store.where("company_scores", s -> s.get("uid").getAsInt() == 1001).get(0);
        assertEquals(4, stored.get("sc_live").getAsInt());

        // Strength got item 1, so the reopened screen must show 2分 once the stored score loads.
        // Its salaryScore field is expected to read 0.
        CompanyScoreActivity again = open();
        Harness.waitFor(() -> "2分".equals(again.strength.getText().toString()));
        assertEquals(0, again.salaryScore);
    }
}
