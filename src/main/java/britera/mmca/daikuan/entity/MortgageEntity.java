package britera.mmca.daikuan.entity;

/**
 * One month of a repayment schedule.
 */
public class MortgageEntity {
    public String date; //还款月份
    public double yuegong; //月供
    public double benjin; //本金
    public double lixi; //利息
    public double shengyu; //剩余本金
}
