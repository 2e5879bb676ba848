/*
 * Builds the home screen: a banner ad in the frame layout above a two-page pager holding
 * HomeOneFrament and HomeTwoFrament. Swiping is turned off, so the page changes only through the
 * two bottom image buttons, whose clicks go to onClick and then to selectTab. selectTab keeps each
 * button icon in step with the shown page. initView sets up the banner, then the pager, then
 * selects the first tab.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.base.BaseFragment;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import commercial.loan.calculator.lpr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFrament extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    /**
     * Page order in this list is the pager index: 0 is HomeOneFrament and 1 is HomeTwoFrament,
     * matching the index that onClick passes.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.qtv_menu1)
    QMUIAlphaImageButton qtvMenu1;
    @BindView(R.id.qtv_menu2)
    QMUIAlphaImageButton qtvMenu2;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    /**
     * 指定底部tab
     */
    private void selectTab(QMUIAlphaImageButton tv, Integer id, int index) {
        // Both icons go back to their normal image first, so after the next line exactly one shows
        // its selected image.
        qtvMenu1.setImageResource(R.mipmap.a_btn01_nor);
        qtvMenu2.setImageResource(R.mipmap.a_btn02_nor);

        tv.setImageResource(id);
        viewPager.setCurrentItem(index);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(frameLayout);
        initPager();
        selectTab(qtvMenu1, R.mipmap.a_btn01_sel, 0);
    }


    @OnClick({R.id.qtv_menu1, R.id.qtv_menu2})
    public void onClick(View view) {
        QMUIAlphaImageButton tv = null;
        // These defaults never reach selectTab: both cases overwrite them and any other id returns
        // early.
        Integer id = R.mipmap.a_btn01_nor;
        int index = 0;
        switch (view.getId()) {
            case R.id.qtv_menu1:
                tv = qtvMenu1;
                id = R.mipmap.a_btn01_sel;
                index = 0;
                break;
            case R.id.qtv_menu2:
                tv = qtvMenu2;
                id = R.mipmap.a_btn02_sel;
                index = 1;
                break;
            default:
                return;
        }
        selectTab(tv, id, index);
    }

    /**
     * 初始化界面
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeOneFrament());
        fragments.add(new HomeTwoFrament());
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With swiping off, the page cannot change without selectTab, so the icons cannot fall out
        // of step with the page.
        viewPager.setSwipeable(false);
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public HomePagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.pages = fragmentList;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }


}
