/*
 * Shows five tool entry buttons and opens a tool screen in two steps. A click stores the button in
 * currentView and calls showAd from AdFragment. navigateAfterLayout then posts a task that
 * compares currentView with each button in turn and starts one activity: btn_entry1 opens
 * PersonalIncomeTaxActivity, btn_entry2 RiQiActivity, btn_entry3 CalcActivity, btn_entry4
 * BizhiActivity and btn_entry5 DibanActivity. Views come from a cache keyed by id that lasts as
 * long as the fragment's view and is cleared in onDestroyView.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import britera.mmca.daikuan.activity.BizhiActivity;
import britera.mmca.daikuan.activity.CalcActivity;
import britera.mmca.daikuan.activity.DibanActivity;
import britera.mmca.daikuan.activity.PersonalIncomeTaxActivity;
import britera.mmca.daikuan.activity.RiQiActivity;
import britera.mmca.daikuan.ad.AdFragment;

import commercial.loan.calculator.lpr.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeTwoFrament extends AdFragment {
    /**
     * Raw HashMap from Integer id to View; it stays null until the first findCachedViewById call.
     */
    private HashMap viewCache;

    /**
     * Button from the most recent click, shared between the click listeners and the posted
     * navigation task; it is null until a click and stays set afterwards.
     */
    private View currentView;

    /**
     * These static accessors let the anonymous listeners and the runnable read and write
     * currentView through the fragment instance.
     */
    public static final View getCurrentView(HomeTwoFrament frament) {
        return frament.currentView;
    }

    public static final void setCurrentView(HomeTwoFrament frament, View view) {
        frament.currentView = view;
    }

    /**
     * Only triggers the ad; which screen opens is decided later from currentView.
     */
    public static final void notifyViewClicked(HomeTwoFrament frament) {
        frament.showAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    /**
     * All five lookups use findCachedViewById, which returns null while the fragment has no view, so
     * this must run after the layout exists. Each button id also needs a matching branch in
     * navigateAfterLayout, or its click shows an ad and opens nothing.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        findCachedViewById(R.id.btn_entry1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeTwoFrament.this, it);
                notifyViewClicked(HomeTwoFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeTwoFrament.this, it);
                notifyViewClicked(HomeTwoFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeTwoFrament.this, it);
                notifyViewClicked(HomeTwoFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeTwoFrament.this, it);
                notifyViewClicked(HomeTwoFrament.this);
            }
        });
        findCachedViewById(R.id.btn_entry5).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setCurrentView(HomeTwoFrament.this, it);
                notifyViewClicked(HomeTwoFrament.this);
            }
        });
    }

    @Override
    protected void navigateAfterLayout() {
        super.navigateAfterLayout();
        // The task is posted through btn_entry1 whichever button was clicked, so btn_entry1 must
        // be in the layout even when another button was clicked.
        findCachedViewById(R.id.btn_entry1).post(new Runnable() {
            @Override
            public final void run() {
                View current = HomeTwoFrament.getCurrentView(HomeTwoFrament.this);
                // The checks run in button order and stop at the first match; since currentView
                // holds one view, at most one activity starts per run.
                if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry1))) {
                    // An empty Pair array starts the activity with no extras.
                    Pair[] params = new Pair[0];
                    // requireActivity throws IllegalStateException if the fragment has been
                    // detached before the task runs.
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, PersonalIncomeTaxActivity.class, params);
                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry2))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, RiQiActivity.class, params);

                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry3))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, CalcActivity.class, params);

                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry4))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, BizhiActivity.class, params);

                } else if (Intrinsics.areEqual(current, findCachedViewById(R.id.btn_entry5))) {
                    Pair[] params = new Pair[0];
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, DibanActivity.class, params);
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
     * A cache hit returns at once; on a miss it searches getView() and stores the result. With no
     * root view it returns null without storing anything, so an early call does not spoil later
     * lookups. An id missing from the layout is stored as null and searched again on each call.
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
        // Clearing the cache after the view is destroyed stops a recreated view from being
        // compared against buttons of the old layout.
        clearViewCache();
    }


}
