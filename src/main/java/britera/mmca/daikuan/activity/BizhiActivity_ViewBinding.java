package britera.mmca.daikuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Binds the eight fields of BizhiActivity and sends clicks on R.id.calculate to its no-argument
 * onClick(). The clicked view is not passed on.
 */
public class BizhiActivity_ViewBinding implements Unbinder {

    @UiThread
    public BizhiActivity_ViewBinding(BizhiActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etLong = c.c(source, R.id.et_long, "field 'etLong'", EditText.class);
        target.etWidth = c.c(source, R.id.et_width, "field 'etWidth'", EditText.class);
        target.etHeight = c.c(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.etGuige = c.c(source, R.id.et_guige, "field 'etGuige'", EditText.class);
        target.etPrice = c.c(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        // calculate has no field here; it only gets this click handler.
        View view = c.b(source, R.id.calculate, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick();
            }
        });
    }
}
