/*
 * The common base for this app's screens. onCreate stores the activity as both context and
 * activity, then sets the layout, binds fields and calls initViews, so subclasses find their views
 * ready there. It also offers toasts and a single loading dialog.
 */
package britera.mmca.daikuan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId(), binds the ButterKnife fields, then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The layout has to be set before binding, or ButterKnife finds no views to bind.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows a short message about the given view, such as an input that is missing.
     */
    public void showMessage(View view, String text) {
        // The view argument is not used; every message is a short toast.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String text) {
        // Each call makes a new dialog and keeps only the latest, which hideLoading dismisses;
        // hideLoading does nothing before any showLoading.
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
