/*
 * Opens each tool on the home tab's second page from MainActivity, fills its form, presses its
 * calculate button and reads what the result screen lists. calculate sets fields in the order of
 * an id array. It returns null when the click starts nothing, and otherwise joins each result line
 * with a trailing '|'. The date and calculator tests read the screen itself instead.
 */
package britera.mmca.daikuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britera.mmca.daikuan.fragment.HomeTwoFrament;

import commercial.loan.calculator.lpr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The household tools of the home tab's second page, each opened by its button. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdToolsTest {
    /**
     * Field order for calculate: length, width and height, then et_guige and the price.
     */
    private static final int[] BIZHI = {R.id.et_long, R.id.et_width, R.id.et_height, R.id.et_guige, R.id.et_price};
    /**
     * Field order for the floor form: length and width, the board's length and width, and the
     * price.
     */
    private static final int[] DIBAN = {R.id.et_long, R.id.et_width, R.id.et_board_long, R.id.et_board_width, R.id.et_price};

    @Test
    public void wallpaper() {
        Activity a = open(R.id.btn_entry4, BizhiActivity.class);
        assertEquals("所需壁纸|11卷|总价|1100元|", calculate(a, BIZHI, "5", "4", "3", "5", "100"));
        // A longer side raises the count from 11 to 12 rolls, and the total stays at rolls × 100.
        assertEquals("所需壁纸|12卷|总价|1200元|", calculate(a, BIZHI, "5.5", "4", "3", "5", "100"));
    }

    @Test
    public void floor() {
        Activity a = open(R.id.btn_entry5, DibanActivity.class);
        // 84 boards at 30 each give 2520.
        assertEquals("所需地板|84块|总价|2520元|", calculate(a, DIBAN, "5", "4", "1200", "200", "30"));
    }

    @Test
    public void incomeTax() {
        Activity a = open(R.id.btn_entry1, PersonalIncomeTaxActivity.class);
        int[] ids = {R.id.et_salary, R.id.et_insurance, R.id.et_deduction};
        // After-tax income is salary minus insurance minus tax: 20000 − 2000 − 990 = 17010.
        assertEquals("应纳税所得额（元）|12000.00|个人所得税（元）|990.00|税后收入（元）|17010.00|",
                calculate(a, ids, "20000", "2000", "1000"));
        // Blank insurance and deduction fields are accepted without a prompt, and 4000 gives no
        // tax.
        assertEquals("应纳税所得额（元）|0.00|个人所得税（元）|0.00|税后收入（元）|4000.00|",
                calculate(a, ids, "4000", "", ""));
    }

    @Test
    public void daysBetweenDates() {
        Activity a = open(R.id.btn_entry2, RiQiActivity.class);
        // Month indexes are zero-based, so this picks 2024-01-01 and the next pick 2024-03-01; 31
        // + 29 days in that leap year gives 60.
        pick(a, R.id.tv_start, 0);
        pick(a, R.id.tv_end, 2);
        assertEquals("相差60天", ((TextView) a.findViewById(R.id.tv_days)).getText().toString());
    }

    @Test
    public void calculator() {
        Activity a = open(R.id.btn_entry3, CalcActivity.class);
        // 57 is (12 + 7) × 3, so operators are applied in the order keyed rather than by
        // precedence.
        assertEquals("57", press(a, "12+7×3="));
        // Division by zero shows 错误.
        assertEquals("错误", press(a, "5÷0="));
        // C clears the 7+4 entry, so only the 2 that follows is evaluated.
        assertEquals("2", press(a, "7+4C2="));
    }

    @Test
    public void emptyOrZeroFieldsShowTheirMessageAndOpenNothing() {
        Activity a = Robolectric.buildActivity(BizhiActivity.class).setup().get();
        // With et_guige at 60, the same room needs one roll.
        assertEquals("所需壁纸|1卷|总价|100元|", calculate(a, BIZHI, "5", "4", "3", "60", "100"));
        // An empty height and a zero height are both refused with the height prompt, and neither
        // starts anything.
        for (String height : new String[]{"", "0"}) {
            // Reset so that the toast read below comes from this pass.
            ShadowToast.reset();
            assertNull(calculate(a, BIZHI, "5", "4", height, "5", "100"));
            assertEquals("请输入房间高度", ShadowToast.getTextOfLatestToast());
        }
        a = Robolectric.buildActivity(DibanActivity.class).setup().get();
        assertNull(calculate(a, DIBAN, "5", "4", "1200", "", "30"));
        assertEquals("请输入地板宽度", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps qtv_menu2 to move the home pager to its second page, then takes that page as the second
     * child fragment of the first top-level fragment.
     */
    private static Activity open(int button, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.qtv_menu2));
        HomeTwoFrament page = (HomeTwoFrament) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(1);
        click(page.requireView().findViewById(button));
        return started(main, screen);
    }

    /**
     * Consumes the next started intent, checks its target and builds that screen from it.
     */
    private static Activity started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * peekNextStartedActivity leaves the intent in place so that started can consume it; null
     * means the click only showed a prompt.
     */
    private static String calculate(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(values[i]);
        }
        click(a.findViewById(R.id.calculate));
        if (shadowOf(a).peekNextStartedActivity() == null) {
            return null;
        }
        ViewGroup list = started(a, ResultActivity.class).findViewById(R.id.ll_result);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        return shown.toString();
    }

    /**
     * Always picks the first day of month in 2024.
     */
    private static void pick(Activity a, int field, int month) {
        click(a.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, month, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * For each key character, clicks every grid button whose label is that character; a character
     * with no button is skipped.
     */
    private static String press(Activity a, String keys) {
        ViewGroup grid = a.findViewById(R.id.grid);
        for (char key : keys.toCharArray()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView button = (TextView) grid.getChildAt(i);
                if (button.getText().toString().equals(String.valueOf(key))) {
                    click(button);
                }
            }
        }
        return ((TextView) a.findViewById(R.id.tv_display)).getText().toString();
    }
}
