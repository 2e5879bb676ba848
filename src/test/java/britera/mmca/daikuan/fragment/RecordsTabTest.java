/*
 * Exercises the 记录 tab of MainActivity. Records are added through AddRecordActivity or saved
 * straight to LitePal, then read back from the tab's two pager pages: page 0 lists flag 1 records
 * and page 1 lists flag 0 records. The helpers find views by text, flatten visible texts into a
 * '|' string and click QMUI dialog items, idling the main looper after each tap so lists and pages
 * settle. open sets main and tab, so each test calls it first, after storing any rows it needs.
 */
package britera.mmca.daikuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import britera.mmca.daikuan.activity.AddRecordActivity;
import britera.mmca.daikuan.activity.MainActivity;
import britera.mmca.daikuan.entity.Tab2Model;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import commercial.loan.calculator.lpr.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 记录 tab, adding, settling and deleting records. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {
    private MainActivity main;
    private Tab2Frament tab;

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null if
     * there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Invisible subtrees give nothing, and each child of a group adds its text and a '|'. A list
     * holding one row with the single visible label 暂无记录 therefore reads '暂无记录||'.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i)) + "|";
        return s;
    }

    /**
     * Menu items wrap their label in a QMUIDialogMenuItemView, which takes the click, so the
     * wrapper is tapped when there is one.
     */
    private static void choose(String item) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        tap(v.getParent() instanceof QMUIDialogMenuItemView ? (View) v.getParent() : v);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_records));
        // Once the records tab has been shown, index 1 among MainActivity's fragments is that tab.
        tab = (Tab2Frament) main.getSupportFragmentManager().getFragments().get(1);
    }

    private RecyclerView list(int page) {
        // Each pager page's root view is its RecyclerView.
        return (RecyclerView) tab.getChildFragmentManager().getFragments().get(page).requireView();
    }

    private int page() {
        return ((ViewPager) tab.requireView().findViewById(R.id.pager)).getCurrentItem();
    }

    /**
     * Taps the add button, checks the flag passed for the current page and builds the form from
     * that intent.
     */
    private AddRecordActivity add(int flag) {
        tap(tab.requireView().findViewById(R.id.qib_add));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(flag, intent.getIntExtra("flag", -1));
        return Robolectric.buildActivity(AddRecordActivity.class, intent).setup().get();
    }

    private static void pickDate(AddRecordActivity a, Calendar c) {
        tap(a.findViewById(R.id.tv_time));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private AddRecordActivity fill(int flag, String title, Calendar date, String money) {
        AddRecordActivity a = add(flag);
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        pickDate(a, date);
        ((EditText) a.findViewById(R.id.et_money)).setText(money);
        return a;
    }

    /**
     * Today shifted by days, keeping the current time of day.
     */
    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /**
     * Saves a record directly through LitePal, bypassing the form; money is always 9.
     */
    private static void store(int flag, String title, long payTime) {
        Tab2Model m = new Tab2Model();
        m.flag = flag;
        m.title = title;
        m.money = "9";
        m.payTime = payTime;
        m.save();
    }

    @Test
    public void addedRecordsShowOnTheirStatesPage() {
        open();
        assertEquals("暂无记录||", texts(list(0)));
        Calendar c = Calendar.getInstance();
        c.set(2024, 2, 5);
        AddRecordActivity a = fill(1, "房租", c, "1500");
        // A new record defaults to 未结算.
        assertEquals("未结算", texts(a.findViewById(R.id.tv_state)));
        tap(a.findViewById(R.id.topbar_right_btn));
        assertTrue(a.isFinishing());
        // An unsettled record stays on page 0, where it shows its title, amount and date.
        assertEquals(0, page());
        assertEquals("房租|1500元|2024-03-05|||", texts(list(0)));

        a = fill(1, "水费", daysFromNow(-3), "80");
        tap(a.findViewById(R.id.tv_state));
        choose("已结算");
        tap(a.findViewById(R.id.topbar_right_btn));
        assertEquals(1, page());
        // Marked 已结算 with a date three days back, the record moves the tab to page 1 and shows as
        // 3.0 days overdue.
        assertTrue(texts(list(1)).matches("水费\\|80元\\|[-0-9]+\\|逾期：3.0天\\|\\|"));
        tap(tab.requireView().findViewById(R.id.qib_add));
        // On page 1, the add button passes flag 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("flag", -1));
    }

    @Test
    public void incompleteFormSavesNothing() {
        open();
        AddRecordActivity a = add(1);
        View ok = a.findViewById(R.id.topbar_right_btn);
        tap(ok);
        assertEquals("请填入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("房租");
        tap(ok);
        assertEquals("请填入结算日期", ShadowToast.getTextOfLatestToast());
        pickDate(a, daysFromNow(0));
        tap(ok);
        assertEquals("请填入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Nothing was written: a query for every id above 0 finds no rows.
        assertTrue(LitePal.order("id").where("id > ?", "0").find(Tab2Model.class).isEmpty());
    }

    @Test
    public void settlingMovesARowToTheSettledPage() {
        store(1, "甲", daysFromNow(2).getTimeInMillis());
        store(1, "乙", 0);
        open();
        // 乙, dated at time 0, is listed before 甲.
        assertTrue(texts(list(0)).startsWith("乙|9元|"));
        // Child 1 is 甲's row.
        tap(list(0).getChildAt(1));
        choose("结算");
        assertEquals(1, page());
        // Settling 甲, which is due in two days, moves the tab to page 1 and shows it as 2.0 days
        // early.
        assertTrue(texts(list(1)).matches("甲\\|9元\\|[-0-9]+\\|提前：2.0天\\|\\|"));
        tap(tab.requireView().findViewById(R.id.qtv_menu1));
        // Back on page 0, 乙 remains and 甲 is gone.
        assertTrue(texts(list(0)).startsWith("乙|") && !texts(list(0)).contains("甲"));
    }

    @Test
    public void deleteRemovesUnsettledAndSettledRows() {
        // Flag 1 lands on page 0 and flag 0 on page 1.
        store(1, "甲", 0);
        store(0, "乙", 0);
        open();
        tap(list(0).getChildAt(0));
        choose("删除");
        assertEquals("暂无记录||", texts(list(0)));
        tap(tab.requireView().findViewById(R.id.qtv_menu2));
        tap(list(1).getChildAt(0));
        choose("删除");
        // Deleting a settled row shows 删除成功 and empties page 1.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无记录||", texts(list(1)));
        assertTrue(LitePal.order("id").where("id > ?", "0").find(Tab2Model.class).isEmpty());
    }
}
