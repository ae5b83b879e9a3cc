/*
 * Robolectric tests for MallFragment, run against the Harness fake backend. open() places a new
 * fragment in a FragmentActivity container and waits until recommended products arrive, so each
 * test starts from loaded data. The first test checks the home sections, the cart badge taken from
 * saved preferences, and a pull-down reload after the backend's tables are edited. The second test
 * clicks buttons and list items and reads the next started Intent from Harness.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.LoginActivity;
import com.zallano.mobile.activity.mall.CartListActivity;
import com.zallano.mobile.activity.mall.MallBargainListActivity;
import com.zallano.mobile.activity.mall.MallProductListActivity;
import com.zallano.mobile.activity.mall.MallSearchActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.bean.ProductInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.social.AppPreferences;
import app.widget.dialog.KefuDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * Fake server whose store tables a test edits before it triggers a reload.
     */
    Backend backend;
    MallFragment fragment;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private View open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container needs this id because the fragment is added into R.id.fl_container below.
        container.setId(R.id.fl_container);
        host.setContentView(container);
        fragment = new MallFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        // Loading is asynchronous, and waiting on recProducts means the views read afterwards
        // already hold data.
        Harness.waitFor(() -> fragment.recProducts.size() > 0);
        return fragment.getView();
    }

    @Test
    public void showsTheMallHomeAndReloadsOnPull() {
        Harness.signIn(backend, 1001);
        // AppPreferences has to be initialised before getInstance is used to save the cart.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        ProductInfo pen = new ProductInfo();
        pen.setPid(6);
        pen.setCount(2);
        // The cart is saved before open(), so the fragment reads it on start. One product with
        // count 2 should make the badge show "2".
        AppPreferences.getInstance().setCartList(Arrays.asList(pen));
        View root = open();
        // These counts (3 recommended, 8 categories, 2 category rows, 2 brands, 2 banners) match
        // what the fake backend serves, so they change if that data changes.
        assertEquals(3, fragment.recGridView.getAdapter().getCount());
        View product = fragment.recGridView.getAdapter().getView(0, null, fragment.recGridView);
        assertEquals("会员价 ¥49.00", ((TextView) product.findViewById(R.id.tv_member_price)).getText().toString());
        assertEquals(View.VISIBLE, fragment.recommendLayout.getVisibility());
        assertEquals(8, fragment.cateGridView.getAdapter().getCount());
        assertEquals(2, fragment.cateListView.getAdapter().getCount());
        assertEquals(2, fragment.brandListView.getAdapter().getCount());
        assertEquals(2, fragment.banners.size());
        assertEquals("学习平板 护眼版", fragment.bargainView.nameView.getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_cart_num)).getText().toString());
        // The hot search words end up in preferences as one comma-joined string.
        assertEquals("五年高考,中性笔,错题本", AppPreferences.getInstance().getMallSearchHot());

        JsonObject brand = new JsonObject();
        brand.addProperty("bid", 3);
        brand.addProperty("name", "齐心");
        // A third brand is added and every bargain removed, so the reload is visible in both
        // places: brands grows to 3 and the bargain view is hidden.
        backend.store.table("mall_brands").add(brand);
        backend.store.table("mall_bargains").clear();
        fragment.scrollWrap.pullDown();
        // Waiting on the brand count makes sure the new reply has been applied before the bargain
        // view is checked.
        Harness.waitFor(() -> fragment.brands.size() == 3);
        assertEquals(View.GONE, fragment.bargainView.getVisibility());
    }

    /**
     * Clicks the view and returns the class name of the Intent the click started, taken from the
     * Harness queue.
     */
    private String opened(View tapped) {
        tapped.performClick();
        return Harness.nextStarted().getComponent().getClassName();
    }

    @Test
    public void itsButtonsAndItemsOpenTheirScreens() {
        // The fragment is opened while signed out, so the cart button should lead to
        // LoginActivity; after signIn the same button opens the cart.
        View root = open();
        assertEquals(LoginActivity.class.getName(), opened(root.findViewById(R.id.rl_cart)));
        Harness.signIn(backend, 1001);
        assertEquals(CartListActivity.class.getName(), opened(root.findViewById(R.id.rl_cart)));
        assertEquals(MallSearchActivity.class.getName(), opened(root.findViewById(R.id.rl_search)));
        assertEquals(MallBargainListActivity.class.getName(), opened(fragment.bargainView));
        // The service button shows a KefuDialog instead of starting an activity.
        root.findViewById(R.id.rl_kefu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KefuDialog);

        // Category cell 2 should pass cate_id 3, and brand row 1 should pass the keyword asserted
        // below; both pairings come from the fake data.
        fragment.cateGridView.performItemClick(null, 2, 0);
        Intent list = Harness.nextStarted();
        assertEquals(MallProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("cate_id", 0));
        fragment.recGridView.performItemClick(null, 0, 0);
        assertEquals(fragment.recProducts.get(0).getPid(), Harness.nextStarted().getIntExtra("pid", 0));
        fragment.brandListView.performItemClick(null, 1, 0);
        Intent search = Harness.nextStarted();
        assertEquals(MallSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("晨光", search.getStringExtra("keyword"));
        ((ViewGroup) fragment.banner.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first child of the first banner page opens the product with pid 1.
        Intent detail = Harness.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pid", 0));
    }
}
