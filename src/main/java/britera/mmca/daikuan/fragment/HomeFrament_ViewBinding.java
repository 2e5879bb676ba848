/*
 * Binds HomeFrament's views by id from the given root view: the pager, the banner frame and both
 * menu buttons, each required and cast to its field type. Each button also gets a
 * DebouncingOnClickListener that forwards to HomeFrament.onClick, which picks the tab from the
 * view's id.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import commercial.loan.calculator.lpr.R;

public class HomeFrament_ViewBinding implements Unbinder {
    @UiThread
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // One lookup serves both the field and the listener, so its message names both.
        View view = Utils.findRequiredView(source, R.id.qtv_menu1, "field 'qtvMenu1' and method 'onClick'");
        target.qtvMenu1 = Utils.castView(view, R.id.qtv_menu1, "field 'qtvMenu1'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.qtv_menu2, "field 'qtvMenu2' and method 'onClick'");
        target.qtvMenu2 = Utils.castView(view2, R.id.qtv_menu2, "field 'qtvMenu2'", QMUIAlphaImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind does nothing, so the target keeps its view fields and the buttons keep their
     * listeners.
     */
    @Override
    public void unbind() {
    }
}
