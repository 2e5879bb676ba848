package britera.mmca.daikuan.ad;

import android.view.ViewGroup;

import britera.mmca.daikuan.base.BaseFragment;

import adservice.AdService;

public abstract class AdFragment extends BaseFragment {

    /**
     * Shows an interstitial ad; navigateAfterLayout() runs once it is closed.
     */
    protected void showAd() {
        AdService.showInterstitial(requireActivity(), this::navigateAfterLayout);
    }

    /**
     * What a click goes on to once its ad is closed.
     */
    protected void navigateAfterLayout() {
    }

    protected void showBannerAd(ViewGroup container) {
        AdService.showBanner(requireActivity(), container);
    }

    protected void loadAd(ViewGroup container) {
        AdService.showFeed(requireActivity(), container);
    }
}
