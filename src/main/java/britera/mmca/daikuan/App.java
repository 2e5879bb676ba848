package britera.mmca.daikuan;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * The running application, for code that has no context of its own.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
