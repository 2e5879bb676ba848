package britera.mmca.daikuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

/**
 * Runs the main looper until what a background thread posts back gives a result.
 */
public final class MainLooper {

    public static <T> T await(Supplier<T> result) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() != null) {
                return result.get();
            }
        }
        throw new AssertionError("timed out");
    }
}
