/*
 * A date-difference screen: each of the two date views opens a DatePickerDialog. The picked day is
 * stored in times as a UTC-midnight millisecond value, and showDates redraws both dates and their
 * distance after each change. The formatter also works in UTC, so it prints the same day that was
 * stored.
 */
package britera.mmca.daikuan.activity;

import android.app.DatePickerDialog;
import android.widget.TextView;

import britera.mmca.daikuan.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Days between two picked dates. Each date is kept as UTC midnight, so every day is 24 hours long.
 */
public class RiQiActivity extends AdActivity {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private final long[] times = new long[2];
    private final TextView[] dateViews = new TextView[2];
    private TextView tvDays;
    private SimpleDateFormat format;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riqi;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("日期计算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        dateViews[0] = findViewById(R.id.tv_start);
        dateViews[1] = findViewById(R.id.tv_end);
        tvDays = findViewById(R.id.tv_days);
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(UTC);

        // Both dates start at today.
        Calendar today = Calendar.getInstance();
        // Today's local year, month and day are copied onto a cleared UTC calendar, so the stored
        // value is that date's UTC midnight with no time part.
        Calendar utc = Calendar.getInstance(UTC);
        utc.clear();
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        times[0] = times[1] = utc.getTimeInMillis();
        dateViews[0].setOnClickListener(v -> pickDate(0));
        dateViews[1].setOnClickListener(v -> pickDate(1));
        showDates();
    }

    private void pickDate(int index) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTimeInMillis(times[index]);
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // clear drops the time fields before the date is set, keeping the value at exact
            // midnight.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            times[index] = calendar.getTimeInMillis();
            showDates();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        dateViews[0].setText(format.format(times[0]));
        dateViews[1].setText(format.format(times[1]));
        // The absolute difference makes the order of the two dates irrelevant. Between two
        // midnights it is an exact multiple of a day, e.g. the 1st to the 31st gives 30.
        tvDays.setText("相差" + TimeUnit.MILLISECONDS.toDays(Math.abs(times[1] - times[0])) + "天");
    }
}
