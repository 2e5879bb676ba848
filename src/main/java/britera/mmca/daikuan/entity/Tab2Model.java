package britera.mmca.daikuan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One bill record. flag 0 is settled (已结算), 1 is not settled (未结算).
 */
public class Tab2Model extends LitePalSupport {
    public long id;
    public int flag;
    public String title;
    public String lateDay;
    public long payTime;
    public String money;
}
