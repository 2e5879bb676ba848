/*
 * Builds month-by-month repayment schedules for the two common loan methods and writes the totals
 * back onto the TopMortgageEntity it is given. Each method reads the rate, the period count qishu
 * and the principal daikuanJine. It fills one MortgageEntity per month, dated by row, and sets the
 * summary fields on the input as a side effect, so callers use both the returned list and the
 * entity.
 */
package britera.mmca.daikuan.util;

import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.entity.TopMortgageEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Monthly repayment schedules. annualRate is a fraction (0.049), rows start at e.firstDate.
 */
public class RepaymentCalculator {

    /**
     * 等额本息: the same payment every month; fills e.yuegong, e.zonglixi, e.zongjine.
     */
    public static List<MortgageEntity> calculateEqualInstallment(double annualRate, TopMortgageEntity e) {
        double r = annualRate / 12;
        int n = e.qishu;
        double p = e.daikuanJine;
        double pow = Math.pow(1 + r, n);
        // Annuity payment: with p = 1200, r = 0.01 and n = 12, this gives about 106.62 per month.
        double yuegong = p * r * pow / (pow - 1);
        List<MortgageEntity> list = new ArrayList<>();
        double left = p;
        for (int i = 1; i <= n; i++) {
            MortgageEntity m = row(e.firstDate, i - 1);
            m.yuegong = yuegong;
            // Interest is charged on the balance left after the previous month; left starts at the
            // full principal.
            m.lixi = left * r;
            m.benjin = yuegong - m.lixi;
            // Closed form, so the last row is exactly 0.
            m.shengyu = p * (pow - Math.pow(1 + r, i)) / (pow - 1);
            left = m.shengyu;
            list.add(m);
        }
        e.yuegong = yuegong;
        e.zongjine = yuegong * n;
        e.zonglixi = e.zongjine - p;
        return list;
    }

    /**
     * 等额本金: the same principal every month; e.yuegong gets the first month's payment.
     */
    public static List<MortgageEntity> calculateEqualPrincipal(double annualRate, TopMortgageEntity e) {
        double r = annualRate / 12;
        int n = e.qishu;
        double p = e.daikuanJine;
        List<MortgageEntity> list = new ArrayList<>();
        double lixi = 0;
        for (int i = 1; i <= n; i++) {
            MortgageEntity m = row(e.firstDate, i - 1);
            m.benjin = p / n;
            // Interest falls each month because it is charged only on principal not yet repaid:
            // with p = 1200, n = 12 and r = 0.01, month 1 pays 100 principal plus 12 interest and
            // leaves 1100.
            m.lixi = p * (n - i + 1) / n * r;
            m.yuegong = m.benjin + m.lixi;
            m.shengyu = p * (n - i) / n;
            lixi += m.lixi;
            list.add(m);
        }
        // This equals row 1's payment, because month 1 charges interest on the whole principal.
        e.yuegong = p / n + p * r;
        e.zonglixi = lixi;
        e.zongjine = p + lixi;
        return list;
    }

    private static MortgageEntity row(DateEntity first, int months) {
        // Zero-based month count from the first date's month: with first month 12 and months = 1,
        // m is 12, which gives the next year and month 01.
        int m = first.getMonth() - 1 + months;
        MortgageEntity row = new MortgageEntity();
        row.date = String.format("%d-%02d", first.getYear() + m / 12, m % 12 + 1);
        return row;
    }
}
