/*
 * A monthly income tax calculator: calculate takes the salary and the optional insurance and
 * deduction, and finds the taxable amount above the 5000 threshold. It picks a bracket from the
 * three parallel tables and sends the taxable amount, the tax and the after-tax pay to
 * ResultActivity as type 1. All arithmetic is on decimal strings through DecimalMath.
 */
package britera.mmca.daikuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.util.DecimalMath;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Monthly personal income tax: 5000 threshold, then the monthly bracket table.
 */
public class PersonalIncomeTaxActivity extends AdActivity {

    /**
     * Bracket i covers taxable income up to LIMITS[i]; the last rate has no limit.
     */
    private static final String[] LIMITS = {"3000", "12000", "25000", "35000", "55000", "80000"};
    /**
     * RATES and DEDUCTIONS have one entry more than LIMITS, for income past the last limit, and
     * entry i of each belongs to the same bracket.
     */
    private static final String[] RATES = {"0.03", "0.1", "0.2", "0.25", "0.3", "0.35", "0.45"};
    private static final String[] DEDUCTIONS = {"0", "210", "1410", "2660", "4410", "7160", "15160"};

    private QMUITopBarLayout topbar;
    private EditText etSalary;
    private EditText etInsurance;
    private EditText etDeduction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_income_tax;
    }

    @Override
    protected void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("个税计算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        etSalary = findViewById(R.id.et_salary);
        etInsurance = findViewById(R.id.et_insurance);
        etDeduction = findViewById(R.id.et_deduction);
        findViewById(R.id.calculate).setOnClickListener(v -> calculate());
    }

    private void calculate() {
        String salary = etSalary.getText().toString();
        if (TextUtils.isEmpty(salary)) {
            showMessage(topbar, "请输入税前月薪");
            return;
        }
        String insurance = orZero(etInsurance);
        // Empty insurance or deduction fields count as zero, and a negative result is floored at
        // zero just below.
        String taxable = DecimalMath.subtract(DecimalMath.subtract(DecimalMath.subtract(salary, insurance), orZero(etDeduction)), "5000");
        if (DecimalMath.compare(taxable, "0") < 0) {
            taxable = "0";
        }
        int i = 0;
        // The loop stops at the first limit not below the income, or at 6 past them all. For
        // example, 12000 stops at i = 1, so the tax is 12000 × 0.1 − 210 = 990.
        while (i < LIMITS.length && DecimalMath.compare(taxable, LIMITS[i]) > 0) {
            i++;
        }
        String tax = DecimalMath.subtract(DecimalMath.multiply(taxable, RATES[i]), DEDUCTIONS[i]);
        // Only insurance and tax come off the salary, while the deduction only lowers the taxable
        // amount. With salary 20000, insurance 2000 and deduction 1000, the pay is 20000 − 2000 −
        // 990 = 17010.
        String afterTax = DecimalMath.subtract(DecimalMath.subtract(salary, insurance), tax);

        String[] dataList = new String[]{twoDecimals(taxable), twoDecimals(tax), twoDecimals(afterTax)};
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("list", dataList);
        startActivity(intent);
    }

    private String orZero(EditText et) {
        String s = et.getText().toString();
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    private String twoDecimals(String s) {
        // The value goes through a double, then is formatted to two decimals half up, e.g. "17010"
        // gives "17010.00".
        return DecimalMath.format(Double.parseDouble(s));
    }
}
