/*
 * Walks the three loan calculators end to end. Each screen is opened from the home page's first
 * pager page and confirmed empty to see its first prompt. It is then filled in through its fields
 * and picker dialogs and checked on its live results and pie. Finally it is confirmed into
 * HouseLoanDetailsActivity, whose summary and schedule rows are read back. Every helper clicks,
 * then either idles the main looper or reads what Robolectric recorded: the next started intent,
 * the latest toast or dialog, or the arcs drawn on a canvas.
 */
package britera.mmca.daikuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import commercial.loan.calculator.lpr.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three loan screens, opened from the home page, typed into and confirmed to their schedule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class HouseLoanScreensTest {

    @Test
    public void providentFundLoan() {
        HouseLoan1Activity a = open(R.id.btn_entry2, HouseLoan1Activity.class, R.id.confirm, "请输入贷款金额");
        // Before any input, the first arc already covers half the circle.
        assertEquals(180, sweep(a, R.id.pie), 0);
        // Typed as 100, this later shows as a principal of 1000000.00.
        type(a, R.id.etJine, "100");
        pick(a, R.id.tvQixian, 5);
        type(a, R.id.etLilv, "4.9");
        type(a, R.id.etZhekou, "1");
        pick(a, R.id.tvHuankuanDate, 2030, 3);
        // 5307.27 agrees with the equal-installment formula for 1,000,000 at 4.9% / 12 per month
        // over 360 months, and the total is about 360 times that.
        assertEquals("每期还款（元） 5307.27 360 1910616.19", texts(a, R.id.tvMeiqiTitle, R.id.tvMeiqi, R.id.tvQishu, R.id.tvZongJine));
        // The first arc is the interest share of the total: 910616.19 / 1910616.19 × 360 ≈ 171.58.
        assertEquals(171.58, sweep(a, R.id.pie), 0.01);
        a.findViewById(R.id.type2).performClick();
        // Equal principal: 1000000 / 360 = 2777.78, plus one month of interest on the whole
        // amount, 1000000 × 0.049 / 12 = 4083.33.
        assertEquals("首月月供（元） 6861.11", texts(a, R.id.tvMeiqiTitle, R.id.tvMeiqi));
        type(a, R.id.etZhekou, ".");
        type(a, R.id.etLilv, ".");
        // A lone dot in the rate field is refused with the rate prompt, and nothing is started.
        tip(a, R.id.confirm, "请输入贷款利率");
        type(a, R.id.etLilv, "4.9");
        // With the discount field still a lone dot, the figures are those of the plain 4.9% rate:
        // 737041.67 / 1737041.67 × 360 ≈ 152.75.
        assertEquals(152.75, sweep(a, R.id.pie), 0.01);
        Activity d = details(a, R.id.confirm, "首月月供（元） 6861.11 1000000.00 737041.67 1737041.67 360");
        assertEquals("2030-03 6861.11 2777.78 4083.33 997222.22", row(d, 0));
        // The last month pays 2777.78 principal and 4083.33 / 360 ≈ 11.34 interest on what is
        // left.
        assertEquals("2060-02 2789.12 2777.78 11.34 0.00", row(d, 359));
    }

    @Test
    public void commercialLoan() {
        HouseLoan2Activity a = open(R.id.btn_entry1, HouseLoan2Activity.class, R.id.btn_calculate, "请输入贷款金额");
        type(a, R.id.etJine, "100");
        pick(a, R.id.tvQixian, 5);
        // 25 in this field gives the same 5307.27 as the 4.9% case above.
        type(a, R.id.etLprJidian, "25");
        pick(a, R.id.tvHuankuanDate, 2030, 3);
        assertEquals("5307.27 360", texts(a, R.id.tvMeiqi, R.id.tvQishu));
        type(a, R.id.etLprJidian, ".");
        tip(a, R.id.btn_calculate, "请输入基点");
        type(a, R.id.etLprJidian, "25");
        assertEquals(171.58, sweep(a, R.id.pieChart), 0.01);
        a.findViewById(R.id.ivSub).performClick();
        // The ivSub button lowers the payment to 5007.61.
        assertEquals("5007.61", texts(a, R.id.tvMeiqi));
        a.findViewById(R.id.tvLilvType).performClick();
        // The rate-type menu's label sits inside a clickable parent, so the parent of the matching
        // label is clicked.
        for (TextView t : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("基准利率".contentEquals(t.getText())) ((View) t.getParent()).performClick();
        }
        idle();
        // Choosing 基准利率 fills the rate field with 4.9 and sets the point field to 1, which brings
        // the payment back to 5307.27.
        assertEquals("基准利率 4.9 1 5307.27", texts(a, R.id.tvLilvType, R.id.etLpr, R.id.etLprJidian, R.id.tvMeiqi));
        Activity d = details(a, R.id.btn_calculate, "每期还款（元） 5307.27 1000000.00 910616.19 1910616.19 360");
        // Row 0 of the equal-installment schedule: 4083.33 is interest on the full million, and
        // the remaining 1223.93 goes to principal.
        assertEquals("2030-03 5307.27 1223.93 4083.33 998776.07", row(d, 0));
        assertEquals("2060-02 5307.27 5285.68 21.58 0.00", row(d, 359));
    }

    @Test
    public void combinedLoan() {
        HouseLoan3Activity a = open(R.id.btn_entry3, HouseLoan3Activity.class, R.id.next_tv, "请输入公积金贷款金额");
        type(a, R.id.etJine, "50");
        // Wheel value 3 sets the first loan's term. The schedule below shows that loan's share of
        // the payment ending after row 239, while the second loan runs to row 359.
        pick(a, R.id.tvQixian, 3);
        type(a, R.id.etGongjijinLilv, "3.25");
        type(a, R.id.etZhekou, "1");
        type(a, R.id.etShangyeJine, "50");
        pick(a, R.id.tvShangyeQixian, 5);
        type(a, R.id.etLprJidian, "25");
        pick(a, R.id.tvHuankuanDate, 2030, 3);
        assertEquals("5489.61 360 1635943.01", texts(a, R.id.tvMeiqi, R.id.tvQishu, R.id.tvZongJine));
        // Interest share of the combined total: 635943.01 / 1635943.01 × 360 ≈ 139.94.
        assertEquals(139.94, sweep(a, R.id.chartView), 0.01);
        type(a, R.id.etZhekou, ".");
        type(a, R.id.etJine, ".");
        tip(a, R.id.next_tv, "请输入公积金贷款金额");
        type(a, R.id.etJine, "50");
        Activity d = details(a, R.id.next_tv, "每期还款（元） 5489.61 1000000.00 635943.01 1635943.01 360");
        // First-month interest is the sum of both parts: 500000 × 0.0325 / 12 ≈ 1354.17 plus
        // 500000 × 0.049 / 12 ≈ 2041.67, giving 3395.83.
        assertEquals("2030-03 5489.61 2093.78 3395.83 997906.22", row(d, 0));
        assertEquals("2050-02 5489.61 4449.01 1040.60 251344.86", row(d, 239));
        // From 2050-03 only the second loan remains, so the payment drops from 5489.61 to 2653.63.
        assertEquals("2050-03 2653.63 1627.31 1026.32 249717.55", row(d, 240));
        assertEquals("2060-02 2653.63 2642.84 10.79 0.00", row(d, 359));
        a.findViewById(R.id.capital_loan_tv).performClick();
        assertEquals("首月月供（元） 6868.06", texts(a, R.id.tvMeiqiTitle, R.id.tvMeiqi));
        details(a, R.id.next_tv, "首月月供（元） 6868.06 1000000.00 531697.92 1531697.92 360");
    }

    /**
     * Opens the screen the way a user does. It clicks button on the home page's first pager page
     * and idles so the click's work runs. It then checks the started intent's target and builds
     * the screen from that intent. Last, it confirms the empty form to see tip.
     */
    private static <T extends Activity> T open(int button, Class<T> screen, int confirm, String tip) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        home.getChildFragmentManager().getFragments().get(0).requireView().findViewById(button).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        tip(a, confirm, tip);
        return a;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the null check also means no later
     * lookup sees a stale start from this click.
     */
    private static void tip(Activity a, int confirm, String tip) {
        a.findViewById(confirm).performClick();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Confirms, then builds the details screen from the intent just started; every schedule here
     * has 360 rows.
     */
    private static Activity details(Activity a, int confirm, String summary) {
        a.findViewById(confirm).performClick();
        Activity d = Robolectric.buildActivity(HouseLoanDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(summary, texts(d, R.id.tv_meiqi_title, R.id.tv_meiqi, R.id.tv_daikuan_jine, R.id.tv_zonglixi, R.id.tv_zongjine, R.id.tv_qishu));
        assertEquals(360, d.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        return d;
    }

    /**
     * Binds a fresh holder at position by hand, because the RecyclerView lays out only the rows
     * that fit on screen and far rows such as 359 have no view.
     */
    private static String row(Activity d, int position) {
        RecyclerView list = d.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView, R.id.tv_month, R.id.tv_monthly_payments, R.id.tv_principal, R.id.tv_interest, R.id.tv_remaining_principal);
    }

    private static void type(Activity a, int id, String text) {
        a.<EditText>findViewById(id).setText(text);
    }

    /**
     * Sets the dialog's NumberPickers in view-tree order, so values[0] goes to the first wheel. It
     * then presses the positive button and idles for its result.
     */
    private static void pick(Activity a, int field, int... values) {
        a.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Draws the view onto a bare Canvas whose shadow records arcs, and returns the sweep of the
     * first arc drawn; this relies on the class's LEGACY graphics mode.
     */
    private static float sweep(Activity a, int pie) {
        Canvas canvas = new Canvas();
        a.findViewById(pie).draw(canvas);
        return shadowOf(canvas).getDrawnArc(0).sweepAngle;
    }

    /**
     * Collects views of type depth-first; a matching view is not searched further.
     */
    private static <T> List<T> views(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * Joins the texts of the given ids with single spaces, searching from an Activity's decor view
     * or from the given view.
     */
    private static String texts(Object root, int... ids) {
        View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(v.<TextView>findViewById(id).getText());
        return s.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
