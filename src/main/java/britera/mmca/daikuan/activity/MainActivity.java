/*
 * The home screen's tab bar. Each tab's click calls selectTab, which colours the chosen tab and
 * hides every other page already made. In the same transaction it adds or shows the chosen page in
 * R.id.main_container. pages and tabs share indexes 0 to 2.
 */
package britera.mmca.daikuan.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import britera.mmca.daikuan.base.BaseActivity;
import britera.mmca.daikuan.fragment.HomeFrament;
import britera.mmca.daikuan.fragment.SettingFragment;
import britera.mmca.daikuan.fragment.Tab2Frament;

import commercial.loan.calculator.lpr.R;

/**
 * The launcher: three tabs, 首页 (HomeFrament), 记录 (Tab2Frament) and 我的 (SettingFragment). Each
 * page is made when its tab is first chosen and kept while the others are shown.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] pages = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_records), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(view -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // The chosen tab takes the accent colour and the rest turn grey.
            tabs[i].setTextColor(i == index ? 0xFF5B63AC : 0xFF888888);
            if (pages[i] != null && i != index) {
                transaction.hide(pages[i]);
            }
        }
        if (pages[index] == null) {
            // Index 0 makes a HomeFrament, 1 a Tab2Frament, and any other index a SettingFragment.
            pages[index] = index == 0 ? new HomeFrament() : index == 1 ? new Tab2Frament() : new SettingFragment();
            transaction.add(R.id.main_container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitNow carries out the hide, add and show before returning, rather than at a later
        // turn of the main thread.
        transaction.commitNow();
    }
}
