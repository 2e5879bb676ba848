/*
 * Binds BizhiActivity's top bar, five input fields and two banner containers by id. It also
 * attaches a click listener to the calculate view that calls the activity's no-argument onClick.
 * Each lookup throws when the id is missing or the view has the wrong type.
 */
package britera.mmca.daikuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

public class BizhiActivity_ViewBinding implements Unbinder {

    @UiThread
    public BizhiActivity_ViewBinding(BizhiActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etLong = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLong'", EditText.class);
        target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.etGuige = Utils.findRequiredViewAsType(source, R.id.et_guige, "field 'etGuige'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        // The calculate view is found only to attach the listener; the activity keeps no field for
        // it.
        View view = Utils.findRequiredView(source, R.id.calculate, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap runs the calculation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
