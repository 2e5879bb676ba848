/*
 * Displays a monthly repayment schedule. initListeners builds the list adapter, then uses Gson to
 * parse the JSON string stored under "list" in the fragment arguments into MortgageEntity objects,
 * and hands them to the adapter. Each row shows the month label as given and four amounts
 * formatted by DecimalMath, on alternating background colours.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.util.DecimalMath;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import commercial.loan.calculator.lpr.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * 每月还款界面
 */
public final class LoanDetailsFragment extends AdFragment {
    private HashMap viewCache;

    /**
     * Created only in initRecyclerView, so setList in initListeners depends on that call coming
     * first.
     */
    private BaseQuickAdapter<MortgageEntity, BaseViewHolder> adapter;

    /**
     * 加载每月还款列表
     */
    private void initRecyclerView() {
        // One row per MortgageEntity; every amount goes through DecimalMath.format, so the number
        // style is decided there.
        adapter = new BaseQuickAdapter<MortgageEntity, BaseViewHolder>(R.layout.item_loan_details) {
            @Override
            protected void convert(BaseViewHolder holder, MortgageEntity item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                // Even positions (0, 2, 4) get color_5B63AC and odd ones (1, 3) get color_4E5599,
                // giving striped rows.
                holder.setBackgroundColor(R.id.ll_layout, ColorUtils.getColor(holder.getAdapterPosition() % 2 == 0 ? R.color.color_5B63AC : R.color.color_4E5599));
                holder.setText(R.id.tv_month, item.date);
                holder.setText(R.id.tv_monthly_payments, DecimalMath.format(item.yuegong));
                holder.setText(R.id.tv_principal, DecimalMath.format(item.benjin));
                holder.setText(R.id.tv_interest, DecimalMath.format(item.lixi));
                holder.setText(R.id.tv_remaining_principal, DecimalMath.format(item.shengyu));
            }
        };

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself.
        recyclerView.setHasFixedSize(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_details;
    }

    @Override
    protected void initListeners() {
        // initRecyclerView looks up recycler_view through findCachedViewById, so this must run
        // once the layout exists, otherwise the lookup gives null. The rows come as JSON under "list".
        initRecyclerView();
        // The anonymous TypeToken subclass keeps the generic type List<MortgageEntity>, so Gson
        // builds MortgageEntity objects instead of maps. getArguments() must be non-null here or
        // this line throws.
        adapter.setList(new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<MortgageEntity>>() {}.getType()));
    }


    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Same lookup as the home pages: the cached view first, otherwise a search of getView() whose
     * result is stored, and null when there is no root view.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view is not served views from the destroyed one.
        clearViewCache();
    }


}
