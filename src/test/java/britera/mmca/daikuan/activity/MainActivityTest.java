/*
 * Launches MainActivity with native rendering on a 360 by 640 dp xhdpi screen. It checks the home
 * fragment's two pager pages and which entry buttons each holds, then writes the drawn window to
 * target/main-screen.png.
 */
package britera.mmca.daikuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import britera.mmca.daikuan.fragment.HomeFrament;

import commercial.loan.calculator.lpr.R;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher as Android does and saves its screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    @Test
    public void startsOnTheHomeTabWithBothPagesButtons() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home instanceof HomeFrament);
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertNotNull(pages.get(0).requireView().findViewById(R.id.btn_entry3));
        // btn_entry4 is not on the first page.
        assertNull(pages.get(0).requireView().findViewById(R.id.btn_entry4));
        assertNotNull(pages.get(1).requireView().findViewById(R.id.btn_entry5));

        View screen = activity.getWindow().getDecorView();
        // The configured 360 by 640 dp at xhdpi's density of 2 gives roughly 720 by 1280 pixels,
        // and NATIVE mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must exist or this throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
