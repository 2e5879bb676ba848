/*
 * A repayment-details screen. start packs two JSON strings into the intent, and initViews decodes
 * the summary ("top") with Gson into the header fields. The monthly rows ("list") go undecoded to
 * a LoanDetailsFragment placed in R.id.fl_details. Money amounts are shown with two decimals
 * through DecimalMath.format.
 */
package britera.mmca.daikuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.entity.TopMortgageEntity;
import britera.mmca.daikuan.fragment.LoanDetailsFragment;
import britera.mmca.daikuan.util.DecimalMath;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Summary of a repayment schedule above its monthly rows (LoanDetailsFragment).
 */
public class HouseLoanDetailsActivity extends AdActivity {

    /**
     * listJson: an ArrayList of MortgageEntity as JSON; topJson: a TopMortgageEntity as JSON.
     */
    public static void start(Context context, String listJson, String topJson) {
        Intent intent = new Intent(context, HouseLoanDetailsActivity.class);
        intent.putExtra("list", listJson);
        intent.putExtra("top", topJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the layout and runs initViews inside this call, so the
        // fl_details container exists before the fragment is added.
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("list", getIntent().getStringExtra("list"));
            LoanDetailsFragment fragment = new LoanDetailsFragment();
            fragment.setArguments(args);
            // Only the row JSON goes to the fragment; the summary is read by this activity alone.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_details, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_loan_details;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("还款详情");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // The "top" extra has to hold TopMortgageEntity JSON, and start is the way to supply it
        // together with the rows.
        TopMortgageEntity top = new Gson().fromJson(getIntent().getStringExtra("top"), TopMortgageEntity.class);
        // Type 1 is equal principal, whose payment falls each month.
        setText(R.id.tv_meiqi_title, top.type == 1 ? "首月月供（元）" : "每期还款（元）");
        setText(R.id.tv_meiqi, DecimalMath.format(top.yuegong));
        setText(R.id.tv_daikuan_jine, DecimalMath.format(top.daikuanJine));
        setText(R.id.tv_zonglixi, DecimalMath.format(top.zonglixi));
        setText(R.id.tv_zongjine, DecimalMath.format(top.zongjine));
        setText(R.id.tv_qishu, String.valueOf(top.qishu));
    }

    private void setText(int id, String text) {
        // The explicit type argument lets one helper fill any text view by id without a cast.
        this.<TextView>findViewById(id).setText(text);
    }
}
