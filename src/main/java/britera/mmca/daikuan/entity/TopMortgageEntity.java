/*
 * Plain mutable record for one loan summary; its fields are public and unchecked, and type starts
 * at 0.
 */
package britera.mmca.daikuan.entity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class TopMortgageEntity {
    public DateEntity firstDate;
    public double daikuanJine; //贷款金额
    public int qishu; //贷款期数
    public double yuegong; //每月还款
    public int type = 0;
    public double zongjine; //总金额
    public double zonglixi; //总利息
}
