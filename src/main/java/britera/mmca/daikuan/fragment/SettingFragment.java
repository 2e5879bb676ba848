/*
 * Builds the settings screen: initData fills the title bar, the personalized-recommendation toggle
 * icon, the record text and a feed ad slot, and viewClick handles taps on four rows. The toggle's
 * icon follows PersonalizedRecommend.isEnabled(). It is read once at setup and then flipped
 * together with the stored setting on each tap.
 */
package britera.mmca.daikuan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.activity.FeedbackActivity;
import britera.mmca.daikuan.activity.PrivacyActivity;
import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.ad.PersonalizedRecommend;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    /**
     * Shown in tvProvider when non-empty; an empty string or null hides that row instead.
     */
    private String icpRecord = "粤ICP备00000000号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initData() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);

        // The icon is chosen from the stored setting, so the toggle matches it when the screen
        // opens.
        if (PersonalizedRecommend.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle row is visible only when R.string.channel equals one of these two values.
        // Every other channel hides it, though its icon was still set above.
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(icpRecord)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpRecord);
        }
        // flFeed is the container handed to the parent class's ad loading, after the other views
        // are configured.
        loadAd(flFeed);
    }


    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                // PrivacyActivity receives 0 here and 1 for the row below; this second argument is
                // the only thing that tells the two rows apart.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // Flips the stored setting and the icon together so they stay in step; the toast
                // names the new state (已关闭 closed, 已开启 opened).
                if (PersonalizedRecommend.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedRecommend.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedRecommend.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
