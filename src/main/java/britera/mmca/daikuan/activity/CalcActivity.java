/*
 * A calculator screen whose keypad is built in code from KEYS. Each button calls press, which
 * grows the entry, folds it into the result through apply and DecimalMath when an operator key
 * comes, or resets everything on C. Values stay decimal strings throughout, so 0.1 + 0.2 shows
 * 0.3.
 */
package britera.mmca.daikuan.activity;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.util.DecimalMath;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * A pocket calculator: each operator applies to the result so far, left to right.
 */
public class CalcActivity extends AdActivity {

    private static final String KEYS = "789÷456×123-0.=+C";

    private TextView tvDisplay;
    /** The result so far, the operator waiting for its right side (0 for none) and the entry. */
    private String result = "0";
    private char operator;
    private String input = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("计算器");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvDisplay = findViewById(R.id.tv_display);
        GridLayout grid = findViewById(R.id.grid);
        for (char key : KEYS.toCharArray()) {
            Button button = new Button(context);
            button.setText(String.valueOf(key));
            button.setTextSize(22);
            button.setOnClickListener(v -> press(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Zero width with a column weight of 1 makes the buttons share each row's width
            // equally.
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(button, params);
        }
    }

    private void press(char key) {
        if (key == 'C') {
            clear();
            tvDisplay.setText(result);
        } else if (Character.isDigit(key) || key == '.') {
            if (key == '.' && input.contains(".")) {
                return;
            }
            // A leading '.' becomes "0.", so the entry always parses as a number.
            input = (input.isEmpty() && key == '.' ? "0" : input) + key;
            tvDisplay.setText(input);
        } else {
            // With no entry, an operator key only swaps the pending operator: 5 + × 2 = gives 10.
            if (!input.isEmpty()) {
                try {
                    // With no pending operator the entry replaces the result: after 1 + 2 = shows
                    // 3, typing 7 + starts again from 7.
                    result = operator == 0 ? input : apply(result, operator, input);
                } catch (ArithmeticException e) {
                    clear();
                    tvDisplay.setText("错误");
                    return;
                }
                input = "";
            }
            operator = key == '=' ? 0 : key;
            tvDisplay.setText(result);
        }
    }

    private void clear() {
        result = "0";
        operator = 0;
        input = "";
    }

    private static String apply(String a, char op, String b) {
        switch (op) {
            case '+':
                return DecimalMath.add(a, b);
            case '-':
                return DecimalMath.subtract(a, b);
            case '×':
                return DecimalMath.multiply(a, b);
            // Only '÷' reaches the default branch, since press never passes 'C', '=', a digit or
            // '.'.
            default:
                return DecimalMath.divide(a, b);
        }
    }
}
