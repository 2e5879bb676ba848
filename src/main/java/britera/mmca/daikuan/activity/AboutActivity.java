/*
 * Shows a fixed about screen: initViews sets the top bar title, adds a back image button that
 * closes the activity, and writes a hard-coded version label into the version text view.
 */
package britera.mmca.daikuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import britera.mmca.daikuan.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The click goes through onBackClick, which only calls finish and so returns to the
        // previous screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });

        version.setText("V5.1");
    }

    private void onBackClick(View view){
        finish();
    }

}
