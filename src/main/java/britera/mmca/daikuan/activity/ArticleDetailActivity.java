/*
 * Shows one article in a web view. The ArticleModel arrives as the serializable "model" extra.
 * loadArticle downloads its url with Jsoup on a background thread, rewrites the page in memory and
 * extracts the HTML of the single-content blocks. It hands that back to the main thread through
 * topBar.post, which hides the loading indicator and then fills the web view or shows an error.
 */
package britera.mmca.daikuan.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.entity.ArticleModel;
import britera.mmca.daikuan.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra must be present, because its url field is read at once.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void loadArticle(final String url){
        showLoading("加载中...");
        // The network fetch runs off the main thread, and every view update from this thread goes
        // through topBar.post.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    Elements pelements = document.getElementsByClass("single-content");
                    Elements elements = document.getElementsByTag("img");
                    // Every image in the page loses its inline style and is set to full width with
                    // automatic height, so it fits the web view.
                    for (Element element : elements) {
                        element.removeAttr("style");
                        element.attr("width","100%");
                        element.attr("height","auto");
                    }
                    Elements elements2 = document.getElementsByTag("a");
                    for (Element element : elements2) {
                        // Removing href keeps the link text but makes it not tappable.
                        element.removeAttr("href");
                    }
                    // reply-read blocks are removed before the HTML is read, so they are left out
                    // of the extracted content even when they sit inside single-content.
                    Elements elements3 = document.getElementsByClass("reply-read");
                    if (elements3 != null) {
                        elements3.remove();
                    }
                    // The edits above change the whole document, and pelements holds nodes of that
                    // same tree, so html() returns the rewritten markup of all matched blocks
                    // joined.
                    final String html = pelements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths in the markup
                            // are not resolved against the article's site.
                            webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showMessage(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();

    }

}
