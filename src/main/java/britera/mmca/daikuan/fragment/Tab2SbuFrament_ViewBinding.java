/*
 * Stores the RecyclerView with id list in Tab2SbuFrament's list field; binding fails at once if
 * that view is missing or is not a RecyclerView.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import commercial.loan.calculator.lpr.R;

public class Tab2SbuFrament_ViewBinding implements Unbinder {
  @UiThread
  public Tab2SbuFrament_ViewBinding(Tab2SbuFrament target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
