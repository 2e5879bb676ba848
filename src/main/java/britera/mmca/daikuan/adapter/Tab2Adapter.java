/*
 * A list adapter for bill records: convert fills each item_tab2 row from a Tab2Model and formats
 * payTime as a date in the device locale.
 */
package britera.mmca.daikuan.adapter;

import britera.mmca.daikuan.entity.Tab2Model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import commercial.loan.calculator.lpr.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row per bill: title, money, pay date, and the early/late days of settled (flag 0) bills.
 */
public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab2Model item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_money, item.money + "元");
        // payTime is read as epoch milliseconds.
        holder.setText(R.id.tv_time, dateFormat.format(new Date(item.payTime)));
        holder.setText(R.id.tv_late_day, item.lateDay);
        // Unsettled bills, meaning any flag but 0, hide the late-days text and give up its space.
        holder.setGone(R.id.tv_late_day, item.flag != 0);
    }
}
