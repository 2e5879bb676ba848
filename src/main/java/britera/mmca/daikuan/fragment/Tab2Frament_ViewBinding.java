/*
 * Connects Tab2Frament's pager, ad container and two tab buttons to its fields. Taps on the two
 * tabs and the add button are routed to onClick through debouncing listeners. A lookup fails at
 * bind time, with the quoted description, if an id is absent or the view has another type.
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

public class Tab2Frament_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    View view;
    // Each tab button is looked up once, cast into its field, and given its listener on the same
    // view.
    view = Utils.findRequiredView(source, R.id.qtv_menu1, "field 'qtvMenu1' and method 'onClick'");
    target.qtvMenu1 = Utils.castView(view, R.id.qtv_menu1, "field 'qtvMenu1'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv_menu2, "field 'qtvMenu2' and method 'onClick'");
    target.qtvMenu2 = Utils.castView(view, R.id.qtv_menu2, "field 'qtvMenu2'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add button is only a click target, so it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.qib_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
