/*
 * A screen that loads the privacy policy or user agreement. initViews builds the policy-service
 * query from ApiConfig and the channel id, and loadPolicy fetches and parses the reply with Gson
 * on a background thread. The page URL in the reply is then opened in the ProgressWebView.
 * Failures and non-zero reply codes show a toast instead.
 */
package britera.mmca.daikuan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.entity.ApiConfig;
import britera.mmca.daikuan.entity.ChannelIdConfig;
import britera.mmca.daikuan.entity.PolicyInfoModel;
import britera.mmca.daikuan.view.ProgressWebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The privacy policy (type 0) or user agreement (type 1) page that the policy service names.
 */
public class PrivacyActivity extends AdActivity {

    private ProgressWebView webView;

    /**
     * type 0 picks the privacy-policy title and any other value the user-agreement title; the type
     * is also sent to the service.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        webView = findViewById(R.id.webView);
        loadPolicy(ApiConfig.baseUrl + ApiConfig.getPolicyInfo + "?channelId=" + ChannelIdConfig.getValue() + "&type=" + type);
    }

    /**
     * Asks the policy service off the main thread; the outcome comes back through webView.post.
     */
    private void loadPolicy(String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                PolicyInfoModel model;
                // The reader is closed before the connection is disconnected, and disconnect runs
                // even when reading or parsing throws.
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    model = new Gson().fromJson(reader, PolicyInfoModel.class);
                } finally {
                    connection.disconnect();
                }
                // post moves the outcome onto the main thread, where the WebView and toasts have
                // to be used.
                webView.post(() -> {
                    // Code 0 means the service returned a page. Any other code shows the service's
                    // message, or a default one when that message is empty.
                    if (model.getCode() == 0) {
                        webView.loadUrl(model.getObj().getPageUrl());
                    } else {
                        showMessage(webView, TextUtils.isEmpty(model.getMsg()) ? "加载失败，请重试！" : model.getMsg());
                    }
                });
            } catch (IOException | JsonParseException e) {
                webView.post(() -> showMessage(webView, "加载失败，请重试！"));
            }
        }).start();
    }
}
