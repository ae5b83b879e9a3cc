/*
 * Tests the address list of user 1001, with editing, adding and deleting. setUp opens the list
 * through a kept controller, so a test can pause and resume it to force a reload, and waits for
 * the two seeded addresses. input() fills a field through its text dialog, and pick() walks the
 * district chooser one level per call. In the inner ListView a header takes position 0, so a list
 * position is the adapter position plus 1.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.config.AppState;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    Backend backend;
    ActivityController<AddressListActivity> controller;
    AddressListActivity activity;
    ListView list;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        controller = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup();
        activity = controller.get();
        // list is the inner ListView of the pull-to-refresh view; item clicks on it use positions
        // shifted by the header.
        list = activity.listView.getRefreshableView();
        Harness.waitFor(() -> activity.addresses.size() == 2);
    }

    /**
     * Reads the address text of an adapter row from a freshly built view.
     */
    private String row(int position) {
        return ((TextView) activity.adapter.getView(position, null, list).findViewById(R.id.tv_address)).getText().toString();
    }

    /**
     * Clicking the row opens an input dialog; its text is set and its OK button pressed, which
     * writes the value back to the screen. It is static and not private, so other tests in the
     * package can share it.
     */
    static void input(Activity screen, int row, String text) {
        screen.findViewById(row).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
    }

    /**
     * Waits until a real level (above 0) has loaded, clicks the entry with the given name at i + 1
     * for the header, then waits until the chooser either finishes or shows a deeper level. level
     * is read before the click so the wait can tell that the chooser has moved on.
     */
    private void pick(ChooseDistrictActivity chooser, String name) {
        Harness.waitFor(() -> !chooser.districts.isEmpty() && chooser.districts.get(0).getLevel() > 0);
        int level = chooser.districts.get(0).getLevel();
        for (int i = 0; i < chooser.districts.size(); i++) {
            if (chooser.districts.get(i).getDistrict_name().equals(name)) {
                chooser.listView.getRefreshableView().performItemClick(null, i + 1, 0);
            }
        }
        Harness.waitFor(() -> chooser.isFinishing() || chooser.districts.get(0).getLevel() > level);
    }

    @Test
    public void listsTheAddressesAndEditsOne() {
        assertEquals("海曙区 中山西路8号", row(0));
        // List position 2 is adapter row 1, address aid 1; the click puts it in
        // AppState.userAddress, and the edit screen shows its detail from there.
        list.performItemClick(null, 2, 0);
        assertEquals(1, AppState.userAddress.getAid());
        AddressUpdateActivity update = Robolectric.buildActivity(AddressUpdateActivity.class, Harness.nextStarted()).setup().get();
        assertEquals("文三路100号", update.detailText.getText().toString());
        input(update, R.id.rl_detail, "文三路200号");
        update.findViewById(R.id.btn_save).performClick();
        Harness.waitFor(update::isFinishing);
        assertEquals("保存成功", Harness.toast());
        assertEquals("文三路200号", backend.store.find("addresses", "aid", 1).get("address_detail").getAsString());
        // Pausing and resuming reloads the list, so row 1 shows the saved detail after the
        // district name.
        controller.pause().resume();
        Harness.waitFor(() -> row(1).equals("西湖区 文三路200号"));
    }

    @Test
    public void addsAnAddressWithADistrictChosenDownToItsLevel() {
        // Add clears AppState.userAddress, so the update screen opens in add mode with its add
        // title.
        activity.findViewById(R.id.tv_add).performClick();
        assertNull(AppState.userAddress);
        AddressUpdateActivity add = Robolectric.buildActivity(AddressUpdateActivity.class, Harness.nextStarted()).setup().get();
        assertEquals("添加地址", add.titleView.getText().toString());
        input(add, R.id.rl_detail, "良渚街道1号");
        // Only the detail is filled in, so save is refused with the incomplete-information toast.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写完整信息", Harness.toast());

        // The city row starts the chooser for a result; the test builds the chooser from that
        // request itself, picks province, city and district, then passes the chooser's result code
        // and intent back to the add screen.
        add.findViewById(R.id.rl_city).performClick();
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        ChooseDistrictActivity chooser = Robolectric.buildActivity(ChooseDistrictActivity.class, request.intent).setup().get();
        pick(chooser, "浙江省");
        pick(chooser, "杭州市");
        pick(chooser, "余杭区");
        shadowOf(add).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        input(add, R.id.rl_ct_name, "明爸爸");
        input(add, R.id.rl_ct_tel, "13900000002");
        add.findViewById(R.id.btn_save).performClick();
        Harness.waitFor(add::isFinishing);
        // The new address is expected under aid 4; joining its fields gives one assertion over
        // district, codes, detail and phone.
        JsonObject stored = backend.store.find("addresses", "aid", 4);
        assertEquals("余杭区 330110 0571 良渚街道1号 13900000002", stored.get("district_name").getAsString() + " "
                + stored.get("district_code").getAsString() + " " + stored.get("city_code").getAsString() + " "
                + stored.get("address_detail").getAsString() + " " + stored.get("contact_tel").getAsString());
    }

    @Test
    public void longClickDeletesAfterConfirm() {
        // The long-click listener is called directly at list position 1, adapter row 0 (aid 2);
        // confirming the dialog deletes that address, leaving 1 in the list and none in the store.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Harness.waitFor(() -> activity.addresses.size() == 1);
        assertNull(backend.store.find("addresses", "aid", 2));
    }
}
