// Stands in for the ad service, which is not rebuilt here: banners and feeds leave their
// container as it is, and an interstitial reports that it was closed at once.
package adservice;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdService {

    private AdService() {
    }

    public static void showBanner(Activity activity, ViewGroup container) {
    }

    public static void showFeed(Activity activity, ViewGroup container) {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
