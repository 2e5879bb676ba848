/*
 * Shows one list of Tab2Model rows from LitePal, filtered by the flag passed to newInstance, with
 * the newest id first. Tapping a row opens a menu chosen by that flag: flag 0 offers delete with a
 * confirmation, and flag 1 offers settle or delete. Settling rewrites the row's flag to 0, stores
 * a day count and posts RefreshEvent(0), which the host handles by switching to the flag 0 page.
 * Each change reloads this list through loadData.
 */
package britera.mmca.daikuan.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import britera.mmca.daikuan.util.DateDiffUtil;
import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.adapter.Tab2Adapter;
import britera.mmca.daikuan.entity.RefreshEvent;
import britera.mmca.daikuan.entity.Tab2Model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import commercial.loan.calculator.lpr.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab2SbuFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The record flag this list shows, read from the arguments in initData; only the values 0 and
     * 1 get a tap menu.
     */
    private int flag;
    private Tab2Adapter adapter;

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> showItemMenu(adapter1, view, i));
        // Initial load; it must come after the setup above, because loadData uses adapter.
        loadData(flag);
    }

    private void showItemMenu(BaseQuickAdapter adapter, View view, final int position) {
        if (flag == 0) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
            builder.setTitle("标题");
            builder.setMessage("确定要删除这条账单吗？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            // Deletes the tapped row by its id and then reloads, so the list matches the table
            // again.
            builder.addAction(0, "删除", 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    LitePal.delete(Tab2Model.class, Tab2SbuFrament.this.adapter.getItem(position).id);
                    loadData(flag);
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (flag == 1) {
            String[] items = new String[]{"结算", "删除"};
            QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
            builder.addItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            ContentValues values = new ContentValues();
                            values.put("flag", 0);
                            // The sign of diff picks the label. For example, 3.0 gives 逾期：3.0天
                            // (overdue) and -2.0 gives 提前：2.0天 (early). Exactly 0 falls to the
                            // else branch as 提前：0.0天, and the float always prints with its
                            // decimal.
                            float diff = DateDiffUtil.daysSince(Tab2SbuFrament.this.adapter.getItem(position).payTime);
                            String days = "";
                            if (diff > 0) {
                                days = "逾期：" + diff + "天";
                            } else {
                                days = "提前：" + Math.abs(diff) + "天";
                            }
                            values.put("lateDay", days);
                            // The row now has flag 0, so it drops out of this flag 1 list on
                            // reload; the posted event then updates the host and the other list.
                            LitePal.update(Tab2Model.class, values, Tab2SbuFrament.this.adapter.getItem(position).id);
                            loadData(flag);
                            EventBus.getDefault().post(new RefreshEvent(0));
                            break;
                        case 1:
                            // In this menu, delete runs at once, with no confirmation step as in
                            // the flag 0 list.
                            LitePal.delete(Tab2Model.class, Tab2SbuFrament.this.adapter.getItem(position).id);
                            loadData(flag);
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Sets the flag argument that initData reads back; a fragment created without it would have no
     * arguments when initData calls getArguments().
     */
    public static Tab2SbuFrament newInstance(int flag) {
        Tab2SbuFrament f = new Tab2SbuFrament();
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        f.setArguments(b);
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_sub;
    }


    @Override
    protected void initData() {
        super.initData();
        // flag must be set before initList runs, because its first load uses it.
        flag = getArguments().getInt("flag");
        initList();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        loadData(event.flag);
    }


    /**
     * Queries the database on every call, binding the flag as a string argument and ordering by id
     * descending. It can only run after initList has created adapter. The empty layout appears
     * when no rows match.
     */
    public void loadData(int flag) {
        List<Tab2Model> models = LitePal.order("id desc")
                .where("flag = ?", flag + "")
                .find(Tab2Model.class);
        adapter.setList(models);
        adapter.setEmptyView(R.layout.empty_ui);
    }
}
