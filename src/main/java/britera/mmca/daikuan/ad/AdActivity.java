/*
 * A base for ad-bearing screens: showBanners asks AdService for one banner in each given
 * container, top first.
 */
package britera.mmca.daikuan.ad;

import android.view.ViewGroup;

import britera.mmca.daikuan.base.BaseActivity;

import adservice.AdService;

public abstract class AdActivity extends BaseActivity {

    protected void showBanners(ViewGroup top, ViewGroup bottom) {
        AdService.showBanner(this, top);
        AdService.showBanner(this, bottom);
    }
}
