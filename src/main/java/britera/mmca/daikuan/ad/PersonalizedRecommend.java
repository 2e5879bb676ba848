/*
 * A stored on/off setting. Both methods go through prefs, which opens the private "settings"
 * preferences from the App instance, so App.onCreate must have run first.
 */
package britera.mmca.daikuan.ad;

import android.content.Context;
import android.content.SharedPreferences;

import britera.mmca.daikuan.App;

/**
 * The user's personalized-recommendation switch; on until turned off.
 */
public class PersonalizedRecommend {
    private static final String KEY = "personalized_recommend";

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
