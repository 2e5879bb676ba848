/*
 * Robolectric tests of the settings tab in MainActivity and of the feedback and privacy screens it
 * opens. A local PolicyServer runs on a free port for the whole class, and its /m/ base URL goes
 * into the policy.baseUrl system property before any test builds an activity. Each test reaches
 * the tab through mine(), which builds a new MainActivity, so a second call stands for a fresh
 * start that sees only what the app stored. open() clicks a row, checks which activity was started
 * and builds that activity from the same intent, so its extras arrive.
 */
package britera.mmca.daikuan.fragment;

import static britera.mmca.daikuan.MainLooper.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import britera.mmca.daikuan.activity.FeedbackActivity;
import britera.mmca.daikuan.activity.MainActivity;
import britera.mmca.daikuan.activity.PrivacyActivity;
import britera.mmca.daikuan.entity.ApiConfig;

import commercial.loan.calculator.lpr.R;

import com.sun.net.httpserver.HttpServer;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import policyservice.PolicyServer;

/** The 我的 tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private static HttpServer policyService;

    @BeforeClass
    public static void startPolicyService() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back from the bound
        // address.
        policyService = PolicyServer.start(0);
        System.setProperty("policy.baseUrl", "http://127.0.0.1:" + policyService.getAddress().getPort() + "/m/");
    }

    @AfterClass
    public static void stopPolicyService() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        policyService.stop(0);
    }

    private static SettingFragment mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Index 1 is taken to be the fragment shown for tab_mine; any other fragment there fails
        // the cast with ClassCastException.
        return (SettingFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    private static <A extends Activity> A open(SettingFragment page, int button, Class<A> type) {
        page.requireView().findViewById(button).performClick();
        // Runs the work the click posted to the main thread, so the start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next recorded start off the shadow's queue; if the click started nothing this
        // is null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    private static int icon(SettingFragment page) {
        // Compares resource ids instead of pixels: the shadow records which mipmap the drawable
        // was made from.
        return shadowOf(page.qib_user_notice.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalizedSwitchFlipsAndIsReadBackOnANewStart() {
        SettingFragment page = mine();
        assertEquals("我的", page.topBar.getTitleView().getText().toString());
        assertEquals(Color.WHITE, ReflectionHelpers.<ColorStateList>getField(page.topBar.getTitleView(), "mTextColor").getDefaultColor());
        assertEquals("粤ICP备00000000号-1", page.tvProvider.getText().toString());
        assertEquals(View.VISIBLE, page.qib_user_notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(page));

        page.qib_user_notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_set_notice_close, icon(page));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new activity and fragment still show the closed icon, so the choice outlived the first
        // fragment.
        page = mine();
        assertEquals(R.mipmap.icon_set_notice_close, icon(page));
        page.qib_user_notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_set_notice_open, icon(page));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(mine()));
    }

    @Test
    public void feedbackNeedsTextAndSendsItByMail() {
        FeedbackActivity feedback = open(mine(), R.id.qib_advice, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty field stops the submit, so nothing is started.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("利率不对");
        feedback.findViewById(R.id.btn_submit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("利率不对", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyAndUserAgreementShowThePagesTheServiceNames() throws Exception {
        SettingFragment page = mine();
        String pages = ApiConfig.baseUrl + "page/11/";
        // type 0 clicks the privacy row and type 1 the user agreement row; each page is expected
        // at page/11/<type>.html under ApiConfig.baseUrl.
        for (int type = 0; type < 2; type++) {
            PrivacyActivity privacy = open(page, type == 0 ? R.id.qib_private : R.id.qib_user, PrivacyActivity.class);
            assertEquals(pages + type + ".html", await(() -> shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl()));
        }

        // No row opens type 2, so the intent is built by hand; PolicyServer lists no entry of type
        // 2 and answers with code 1 and the same text the toast is expected to show.
        Intent unknown = new Intent(page.requireActivity(), PrivacyActivity.class).putExtra("type", 2);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, unknown).setup().get();
        assertEquals("没有该渠道的协议", await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
