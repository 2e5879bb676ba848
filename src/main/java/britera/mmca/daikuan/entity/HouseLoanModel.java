package britera.mmca.daikuan.entity;

/**
 * The loan screens' inputs as typed, trimmed.
 */
public class HouseLoanModel {
    public String zongjine = ""; //贷款金额（万元）
    public String year = ""; //贷款期限（年）
    public String lilv = ""; //公积金利率（%）
    public String zhekou = ""; //利率折扣（倍）
    public String riqi = ""; //首次还款日期
    public String lpr = "";
    public String lprJidian = ""; //基点或倍数
    public String shangyeJine = ""; //商业贷款金额（万元）
    public String shangyeYear = ""; //商业贷款期限（年）
}
