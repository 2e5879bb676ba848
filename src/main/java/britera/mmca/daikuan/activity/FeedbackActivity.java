/*
 * A feedback screen whose submit button refuses empty text and otherwise hands the text to a mail
 * app as the body of a message titled 意见反馈.
 */
package britera.mmca.daikuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import britera.mmca.daikuan.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Feedback text, sent through the phone's mail app.
 */
public class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String text = etContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                showMessage(topbar, "请输入反馈内容");
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI offers the message only to mail apps and
            // leaves the recipient for the user to fill in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        });
    }
}
