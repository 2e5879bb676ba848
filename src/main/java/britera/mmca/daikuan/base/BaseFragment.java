/*
 * The common base for this app's fragments. onCreateView inflates the layout, and onViewCreated
 * binds the views and runs the three hooks, each of which does nothing unless overridden. The
 * binding is undone in onDestroyView.
 */
package britera.mmca.daikuan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the ButterKnife fields, then runs initView(), initData() and
 * initListeners() in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is set once the view exists, so all three hooks can use it.
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }
}
