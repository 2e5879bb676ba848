/*
 * Checks MainActivity's bottom tabs and the home tab's pager. shown walks the activity's fragments
 * and insists that at most one is not hidden. tap clicks and idles the main looper so fragment
 * transactions and pager changes finish before the assertions. icon reads the resource a tab image
 * was built from, so selection state is checked by drawable.
 */
package britera.mmca.daikuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import britera.mmca.daikuan.fragment.HomeFrament;
import britera.mmca.daikuan.fragment.SettingFragment;
import britera.mmca.daikuan.fragment.Tab2Frament;

import commercial.loan.calculator.lpr.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's tabs, the home pages and their entry buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNavigationTest {
    /**
     * JUnit builds a fresh instance per test, so each test starts from a newly set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the only non-hidden fragment, failing if a second one is visible, or null if none
     * is.
     */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchBetweenHomeRecordsAndMine() {
        assertTrue(shown() instanceof HomeFrament);
        tap(R.id.tab_records);
        assertTrue(shown() instanceof Tab2Frament);
        tap(R.id.tab_mine);
        assertTrue(shown() instanceof SettingFragment);
        tap(R.id.tab_home);
        assertTrue(shown() instanceof HomeFrament);
        tap(R.id.tab_records);
        assertTrue(shown() instanceof Tab2Frament);
        // There are still three fragments after visiting the tabs repeatedly, so switching shows
        // existing fragments instead of adding new ones.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void entryButtonsOpenTheirScreens() {
        Fragment home = shown();
        ViewPager pager = home.requireView().findViewById(R.id.pager);
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        pages.get(0).requireView().findViewById(R.id.btn_entry1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HouseLoan2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(R.id.qtv_menu2);
        // qtv_menu2 moves the pager to page 1 and swaps both button icons to their selected and
        // normal images.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.a_btn01_nor, icon(R.id.qtv_menu1));
        assertEquals(R.mipmap.a_btn02_sel, icon(R.id.qtv_menu2));
        pages.get(1).requireView().findViewById(R.id.btn_entry5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DibanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Each click started exactly one activity, and both intents have been consumed, so the
        // queue is now empty.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(R.id.qtv_menu1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.a_btn01_sel, icon(R.id.qtv_menu1));
        assertEquals(R.mipmap.a_btn02_nor, icon(R.id.qtv_menu2));
    }
}
