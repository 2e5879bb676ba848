/*
 * Hosts two record lists in a non-swipeable pager, with two image-button tabs, an add button and
 * an ad container. A tap is stored in clickedView before showAd() is called, and
 * navigateAfterLayout later acts on the stored view from a posted runnable. selectedTab holds the
 * record flag of the visible page and is passed on to AddRecordActivity. RefreshEvents from
 * EventBus switch the page and reload the matching list.
 */
package britera.mmca.daikuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.activity.AddRecordActivity;
import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.base.BaseFragment;
import britera.mmca.daikuan.entity.RefreshEvent;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import commercial.loan.calculator.lpr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.qtv_menu1)
    QMUIAlphaImageButton qtvMenu1;
    @BindView(R.id.qtv_menu2)
    QMUIAlphaImageButton qtvMenu2;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.fl)
    FrameLayout fl;
    private ArrayList<BaseFragment> fragments;
    /**
     * Holds the flag of the list on screen, not the page index: page 0 pairs with flag 1, and page
     * 1 with flag 0.
     */
    private int selectedTab;
    private Tab2SbuFrament firstTabFragment;
    private Tab2SbuFrament secondTabFragment;
    /**
     * The last tapped tab or add button, kept until navigateAfterLayout reads it; it is null until
     * the first tap.
     */
    private View clickedView;

    /**
     * Resets both icons to their normal images before setting the chosen one, so only one tab
     * looks selected; pos is the pager page, not the flag.
     */
    private void selectTab(QMUIAlphaImageButton button, Integer i, int pos) {
        qtvMenu1.setImageResource(R.mipmap.a_btn01_nor);
        qtvMenu2.setImageResource(R.mipmap.a_btn02_nor);
        button.setImageResource(i);
        viewPager.setCurrentItem(pos);
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // The first page lists flag 1 records and the second page flag 0. Keeping these references
        // lets the click and event handlers call loadData on them directly.
        firstTabFragment = Tab2SbuFrament.newInstance(1);
        secondTabFragment = Tab2SbuFrament.newInstance(0);
        fragments.add(firstTabFragment);
        fragments.add(secondTabFragment);

        // Uses the child fragment manager because the pages are nested in this fragment. Swiping
        // is off, so pages change only through selectTab.
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments));
        viewPager.setSwipeable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }


    @Override
    protected void initData() {
        super.initData();
        loadAd(fl);
        setupPager();
        // Starts on the first page, whose flag is 1. Registration comes last, after the
        // sub-fragment references that refresh uses have been created.
        selectedTab = 1;
        selectTab(qtvMenu1, R.mipmap.a_btn01_sel, 0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initData, so events stop reaching this fragment once its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void navigateAfterLayout() {
        super.navigateAfterLayout();
        // Posted to fl's message queue, so the handling runs after the current pass; if no tap was
        // recorded it does nothing. Switching tabs also reloads that tab's list from the database.
        fl.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView == null) return;
                switch (clickedView.getId()) {
                    case R.id.qtv_menu1:
                        selectTab(qtvMenu1, R.mipmap.a_btn01_sel, 0);
                        selectedTab = 1;
                        firstTabFragment.loadData(selectedTab);
                        break;
                    case R.id.qtv_menu2:
                        selectTab(qtvMenu2, R.mipmap.a_btn02_sel, 1);
                        selectedTab = 0;
                        secondTabFragment.loadData(selectedTab);
                        break;
                    case R.id.qib_add:
                        Intent intent = new Intent(context, AddRecordActivity.class);
                        // AddRecordActivity receives the visible page's flag, for example 0 when
                        // the second tab is showing.
                        intent.putExtra("flag", selectedTab);
                        startActivity(intent);
                        break;
                    default:

                        break;
                }
            }
        });
    }

    private class FragmentTabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentTabAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }


        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @OnClick({R.id.qtv_menu1, R.id.qtv_menu2, R.id.qib_add})
    public void onClick(View v) {
        // clickedView must be set before showAd() so that the handling sees this click.
        clickedView = v;
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (event == null) return;
        // Flag 0 selects the second page; any other flag, not only 1, selects the first page.
        if (event.flag == 0) {
            selectTab(qtvMenu2, R.mipmap.a_btn02_sel, 1);
            selectedTab = 0;
            secondTabFragment.loadData(selectedTab);

        } else {
            selectTab(qtvMenu1, R.mipmap.a_btn01_sel, 0);
            selectedTab = 1;
            firstTabFragment.loadData(selectedTab);
        }
    }
}
