/*
 * Checks the main screen's tabs and pager against the flags the backend returns for the user's
 * roles. The tests change roles in the backend before a launch or before an event, then wait for
 * tab visibility and page count to follow. shownPage reads the page at the pager's current
 * position through its adapter, and pressBack sends a full back key press. The exit test installs
 * a security manager that turns the process exit into an exception, so the JVM survives and the
 * exit status can be checked.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.View;

import java.security.Permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrovio.commoncore.utils.RxBus;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.ui.business.BusinessCenterHomePage;
import com.zenrovio.pay.ui.home.HomeFragment;
import com.zenrovio.pay.ui.mine.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J5: the tabs the server's flags allow, the pages they show, and back twice to leave. */
public class MainTest extends JobTestBase {

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.vp_main);
    }

    /** The page at the pager's current position. */
    private static Fragment shownPage(MainActivity main) {
        // Tests compare only the class of what getItem returns for the current position.
        return ((FragmentPagerAdapter) pager(main).getAdapter()).getItem(pager(main).getCurrentItem());
    }

    private static void pressBack(MainActivity main) {
        // A key press is a down event followed by an up event, so sending both reaches a handler
        // on either.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsShowTheirPagesAndBackTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(MainActivity.class);
        // With the default flags, home, the merchant centre and mine each get a page.
        waitFor("the pages", () -> pages(main) == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_seller_center).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_mine).getVisibility());
        assertTrue(shownPage(main) instanceof HomeFragment);

        click(main, R.id.rb_main_mine);
        assertTrue(shownPage(main) instanceof MineFragment);
        // the merchant centre's figures post the money event, which fetches the flags again: the
        // pager stays on the merchant centre
        MyApplication.mPreferenceProvider.setInfoMenu(-1);
        main.findViewById(R.id.rb_seller_center).performClick();
        waitFor("the flags fetched again", () -> MyApplication.mPreferenceProvider.getInfoMenu() == 1);
        assertTrue(shownPage(main) instanceof BusinessCenterHomePage);
        click(main, R.id.rb_main_home);
        assertTrue(shownPage(main) instanceof HomeFragment);

        // the first press only asks; a press more than 2 s later asks again instead of leaving
        // (MainActivity times the presses by the real clock)
        pressBack(main);
        // Timed after the press by the real clock, so the wait below outlasts MainActivity's 2 s
        // window.
        long firstPress = System.currentTimeMillis();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The count is kept so the second press can be shown to add exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        waitFor("2 s after the first press", () -> System.currentTimeMillis() - firstPress > 2000);
        pressBack(main);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // a press within 2 s of that one leaves: the screen finishes and the process exits, which a
        // security manager stops here so that the test JVM lives on
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager blocks nothing but the
        // exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that the exit code was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // Reached only if pressBack returned normally, that is, if the exit was never called.
            fail("the second press did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without this manager even when an assertion
            // fails.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void hiddenFlagsLeaveOutTabsAndTheMoneyEventFetchesThemAgain() {
        // biz_menu_open 0 hides the merchant centre, and info_menu_open 2 hides mine; the 2 is
        // stored as given.
        backend.user("agent01").getJSONObject("roles").put("biz_menu_open", 0);
        backend.user("agent01").getJSONObject("roles").put("info_menu_open", 2);
        MainActivity main = launch(MainActivity.class);
        waitFor("the pages", () -> pages(main) == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_seller_center).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_mine).getVisibility());
        assertEquals(2, MyApplication.mPreferenceProvider.getInfoMenu());

        // a money event fetches the flags again and the merchant centre joins the pager
        backend.user("agent01").getJSONObject("roles").put("biz_menu_open", 1);
        EventBean event = new EventBean();
        event.setEventType(EventType.MOENY_EVENT_1);
        // MOENY_EVENT_1 is the event type that makes MainActivity fetch the flags again.
        EventBus.getDefault().post(event);
        waitFor("the merchant tab", () -> main.findViewById(R.id.rb_seller_center).getVisibility() == View.VISIBLE);
        // Home plus the merchant centre; mine stays hidden because its flag did not change.
        assertEquals(2, pages(main));
    }

    @Test
    public void discountJumpOpensTheMerchantCentreWhereverItStandsAndFailedFlagsAreToasted() {
        // With index_menu_open 0 the pager holds two pages.
        backend.user("agent01").getJSONObject("roles").put("index_menu_open", 0);
        MainActivity closed = launch(MainActivity.class);
        waitFor("the pages", () -> pages(closed) == 2);
        click(closed, R.id.rb_main_mine);
        // The first screen is finished and idled before the jump is posted, so only the open
        // screen can react to it.
        closed.finish();
        idle();
        MainActivity main = launch(MainActivity.class);
        waitFor("the pages", () -> pages(main) == 2);
        click(main, R.id.rb_main_mine);
        RxBus.getInstance().post("jump_discount_fragment");
        idle();
        assertTrue(shownPage(main) instanceof BusinessCenterHomePage);
        assertTrue(shownPage(closed) instanceof MineFragment); // a closed screen no longer listens

        offline(true);
        MainActivity offline = launch(MainActivity.class);
        // Offline, the flag fetch fails with the network toast and no pages are built.
        waitFor("the failure", () -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pages(offline));
    }
}
