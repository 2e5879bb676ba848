/*
 * Drives the article screen against a local HTTP server, or against a port with nothing listening.
 * The first test holds the server's reply on a latch so the loading dialog can be seen. It then
 * releases the reply and checks that the HTML handed to the WebView has been trimmed to the
 * article body and rewritten. The second test checks the failure toast and that the dialog is
 * dismissed.
 */
package britera.mmca.daikuan.activity;

import static britera.mmca.daikuan.MainLooper.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import britera.mmca.daikuan.entity.ArticleModel;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The article screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Starts the screen the way a caller would, with an ArticleModel that carries only the url in
     * the "model" extra.
     */
    private static ArticleDetailActivity start(String url) {
        ArticleModel model = new ArticleModel();
        model.url = url;
        return Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("model", model)).setup().get();
    }


    @Test
    public void showsTheArticleBodyCleanedUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><body><h1>标题</h1><div class=\"single-content\"><p>正文</p>"
                + "<img src=\"a.png\" style=\"width:20px\"><a href=\"/x\">链接</a><img src=\"b.png\" width=\"30\">"
                + "<div class=\"reply-read\">回复可见</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        // The handler waits on this latch, so the screen stays in its loading state until the test
        // has checked the dialog.
        CountDownLatch shown = new CountDownLatch(1);
        server.createContext("/", exchange -> {
            try {
                shown.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ArticleDetailActivity activity = start("http://127.0.0.1:" + server.getAddress().getPort() + "/post.html");
            ArrayList<View> loading = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(loading, "加载中...", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(loading.isEmpty());
            shown.countDown();
            ShadowWebView web = shadowOf(activity.webView);
            // await keeps running the main looper until the WebView has received
            // loadDataWithBaseURL, then the HTML it was given is parsed.
            Element body = Jsoup.parseBodyFragment(await(web::getLastLoadDataWithBaseURL).data).body();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("正文", body.selectFirst("p").text());
            // Only the single-content block is kept, so the heading outside it is gone. Both
            // images now have width 100%, the style and href attributes and the reply-read block
            // are removed, and the link text remains.
            assertNull(body.selectFirst("h1"));
            assertEquals(2, body.select("img[width=100%]").size());
            assertTrue(body.select("img[style], a[href], .reply-read").isEmpty());
            assertEquals("链接", body.selectFirst("a").text());
        } finally {
            // The latch is released again in case an assertion failed before the first countDown,
            // so the server's handler thread is not left waiting.
            shown.countDown();
            server.stop(0);
        }
    }

    @Test
    public void showsAMessageWhenNothingAnswers() throws Exception {
        int port;
        // Binds a free loopback port and closes it at once, which leaves a port where nothing is
        // listening.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        start("http://127.0.0.1:" + port + "/post.html");
        assertEquals("加载失败，请重试！", await(ShadowToast::getTextOfLatestToast));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
