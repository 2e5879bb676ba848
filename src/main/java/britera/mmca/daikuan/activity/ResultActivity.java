/*
 * A generic results screen: the type extra picks a label row from LABELS. For each value in the
 * list extra, a small grey label and a large black value are appended to R.id.ll_result.
 */
package britera.mmca.daikuan.activity;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import britera.mmca.daikuan.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Shows the "list" extra, each value under the label its position has for the "type" extra.
 */
public class ResultActivity extends AdActivity {

    /**
     * Labels for type 1 (personal income tax), 2 (wallpaper) and 3 (floor), in list order.
     */
    private static final String[][] LABELS = {
            {"应纳税所得额（元）", "个人所得税（元）", "税后收入（元）"},
            {"所需壁纸", "总价"},
            {"所需地板", "总价"}};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Type is 1-based and defaults to 1, and the list can have no more entries than the chosen
        // label row.
        String[] labels = LABELS[getIntent().getIntExtra("type", 1) - 1];
        String[] list = getIntent().getStringArrayExtra("list");
        LinearLayout layout = findViewById(R.id.ll_result);
        for (int i = 0; i < list.length; i++) {
            addText(layout, labels[i], 14, Color.GRAY);
            addText(layout, list[i], 24, Color.BLACK);
        }
    }

    private void addText(LinearLayout layout, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        // The top padding reuses the text size number as pixels, so larger text gets more space
        // above it.
        textView.setPadding(0, sp, 0, 0);
        layout.addView(textView);
    }
}
