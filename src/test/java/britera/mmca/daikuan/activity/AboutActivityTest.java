/*
 * Builds the about screen through its full start-up, checks the top bar title and the version
 * label, then checks that a click on the top bar's right-hand button finishes the activity.
 */
package britera.mmca.daikuan.activity;

import static org.junit.Assert.*;

import commercial.loan.calculator.lpr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndVersionAndBackClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", about.topBar.getTitleView().getText().toString());
        assertEquals("V5.1", about.version.getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
