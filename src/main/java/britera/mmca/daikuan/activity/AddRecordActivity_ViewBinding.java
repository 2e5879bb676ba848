/*
 * Wires AddRecordActivity's views to a layout. The constructor finds the top bar, both text inputs
 * and the two clickable text views by id and stores them on the target. Clicks on the time and
 * state views go to the shared onClick(View) method, which tells them apart by id.
 */
package britera.mmca.daikuan.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

public class AddRecordActivity_ViewBinding implements Unbinder {

    @UiThread
    public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        // The view is looked up once, then cast into the field and given the click listener, so
        // the field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", QMUIAlphaTextView.class);
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onClick'");
        target.tv_state = Utils.castView(view1, R.id.tv_state, "field 'tv_state'", QMUIAlphaTextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
