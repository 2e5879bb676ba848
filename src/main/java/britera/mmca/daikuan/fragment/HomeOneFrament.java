/*
 * Shows three entry buttons that open loan screens in two steps. A click only records the button
 * in currentView and calls showAd. navigateAfterLayout later compares currentView with each button
 * and starts the matching activity: btn_entry1 opens HouseLoan2Activity, btn_entry2 opens
 * HouseLoan1Activity and btn_entry3 opens HouseLoan3Activity. Views come from a cache keyed by id,
 * which onDestroyView clears.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import britera.mmca.daikuan.activity.HouseLoan1Activity;
import britera.mmca.daikuan.activity.HouseLoan2Activity;
import britera.mmca.daikuan.activity.HouseLoan3Activity;
import britera.mmca.daikuan.ad.AdFragment;

import commercial.loan.calculator.lpr.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeOneFrament extends AdFragment {
    /**
     * Raw map from Integer id to View, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Last clicked entry button; it is null before any click and this class does not reset it
     * after navigation.
     */
    private View currentView;

    public static final View getCurrentView(HomeOneFrament frament) {
        return frament.currentView;
    }

    public static final void setCurrentView(HomeOneFrament frament, View view) {
        frament.currentView = view;
    }

    /**
     * The click path reaches the ad code only here; it starts no activity.
     */
    public static final void notifyViewClicked(HomeOneFrament frament) {
        frament.showAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    /**
     * The lookups below use findCachedViewById, which returns null while the fragment has no view,
     * so listeners can only be set once the layout exists.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        findCachedViewById(R.id.btn_entry1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeOneFrament.this, it);
                notifyViewClicked(HomeOneFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeOneFrament.this, it);
                notifyViewClicked(HomeOneFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeOneFrament.this, it);
                notifyViewClicked(HomeOneFrament.this);
            }
        });
    }

    @Override
    protected void navigateAfterLayout() {
        super.navigateAfterLayout();
        // post queues the check to run later on the main thread through btn_entry1, whichever
        // button was clicked, so btn_entry1 must be found here or this call fails on null.
        findCachedViewById(R.id.btn_entry1).post(new Runnable() {
            @Override
            public final void run() {
                View current = HomeOneFrament.getCurrentView(HomeOneFrament.this);
                // areEqual accepts null, so when no click has been recorded no branch matches and
                // nothing opens.
                if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry1))) {
                    Pair[] params = new Pair[0];
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the posted task runs.
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, HouseLoan2Activity.class, params);
                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry2))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, HouseLoan1Activity.class, params);
                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry3))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, HouseLoan3Activity.class, params);
                }
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id; on a miss it searches the fragment's root view and
     * caches the result. Without a root view it returns null and caches nothing, so a later call
     * made once the view exists still succeeds.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here means the next view gets fresh lookups instead of views
        // from the destroyed layout.
        clearViewCache();
    }


}
