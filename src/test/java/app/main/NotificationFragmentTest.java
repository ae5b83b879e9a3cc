/*
 * Checks that the notice fragment, added by hand to a running MainActivity, loads user 1001's
 * notices, clears the unread count, reloads on pull-down and opens a reply screen for a tapped
 * row.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @Test
    public void fragmentListsTheNoticesAndOpensAReply() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the unread count of 3 first, so the later drop to 0 can only come from the
        // fragment loading its list.
        Harness.waitFor(() -> YMApplication.getInstance().getUnreadCount() == 3);
        NotificationFragment fragment = new NotificationFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        Harness.waitFor(() -> fragment.notifications.size() == 5);
        assertEquals(0, YMApplication.getInstance().getUnreadCount());
        fragment.refreshLayout.pullDown();
        Harness.waitFor(() -> fragment.notifications.size() == 5 && !fragment.refreshLayout.isRefreshing());
        // Row position 3 is expected to open the reply with rid 2, flagged as coming from a
        // notice.
        fragment.listView.performItemClick(null, 3, 0);
        Intent reply = Harness.nextStarted();
        assertEquals(2, reply.getIntExtra("rid", 0));
        assertEquals(true, reply.getBooleanExtra("is_from_noti", false));
    }
}
