/*
 * Tests RepaymentCalculator's equal-installment and equal-principal schedules on the
 * TopMortgageEntity it fills in: monthly payment, total paid, total interest, one row per month
 * with its date, and a zero balance after the last row.
 */
package britera.mmca.daikuan.util;

import static org.junit.Assert.assertEquals;

import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.entity.TopMortgageEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.List;

import org.junit.Test;

public class RepaymentCalculatorTest {

    /**
     * The first payment falls in November 2024; the day is left unset.
     */
    private static TopMortgageEntity loan(double amount, int months) {
        TopMortgageEntity e = new TopMortgageEntity();
        e.daikuanJine = amount;
        e.qishu = months;
        e.firstDate = new DateEntity();
        e.firstDate.setYear(2024);
        e.firstDate.setMonth(11);
        return e;
    }

    @Test
    public void equalInstallment() {
        TopMortgageEntity e = loan(1000000, 360);
        List<MortgageEntity> rows = RepaymentCalculator.calculateEqualInstallment(0.049, e);
        assertEquals("5307.27", String.format("%.2f", e.yuegong));
        assertEquals("1910616.19", String.format("%.2f", e.zongjine));
        assertEquals("910616.19", String.format("%.2f", e.zonglixi));
        assertEquals(360, rows.size());
        assertEquals("2024-11", rows.get(0).date);
        // Row 2 shows the month rolling from 2024-12 into 2025-01; row 359 is 359 months after
        // 2024-11, that is 2054-10.
        assertEquals("2025-01", rows.get(2).date);
        assertEquals("2054-10", rows.get(359).date);
        assertEquals(0.0, rows.get(359).shengyu, 0.0);
        // Two 500,000 loans, over 240 months at 3.25% and over 360 months at 4.9%, are computed on
        // their own and their monthly payments added to 5489.61.
        TopMortgageEntity g = loan(500000, 240);
        TopMortgageEntity s = loan(500000, 360);
        RepaymentCalculator.calculateEqualInstallment(0.0325, g);
        RepaymentCalculator.calculateEqualInstallment(0.049, s);
        assertEquals("5489.61", String.format("%.2f", g.yuegong + s.yuegong));
    }

    @Test
    public void equalPrincipal() {
        TopMortgageEntity e = loan(1000000, 360);
        List<MortgageEntity> rows = RepaymentCalculator.calculateEqualPrincipal(0.049, e);
        // First month: 1,000,000 / 360 = 2777.78 principal plus 1,000,000 × 0.049 / 12 = 4083.33
        // interest.
        assertEquals("6861.11", String.format("%.2f", e.yuegong));
        assertEquals("737041.67", String.format("%.2f", e.zonglixi));
        assertEquals("1737041.67", String.format("%.2f", e.zongjine));
        // Last month: 2777.78 principal plus 11.34 interest on that one month's balance.
        assertEquals("2789.12", String.format("%.2f", rows.get(359).yuegong));
        assertEquals(0.0, rows.get(359).shengyu, 0.0);
    }
}
