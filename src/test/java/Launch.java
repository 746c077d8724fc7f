/*
 * Runs MainActivity under Robolectric with native graphics, so views really draw. It builds and
 * resumes the activity, lets time pass for the clock to tick, and runs pending main-looper work so
 * the posted hand rotations apply. It then renders the window's decor view into a bitmap and
 * writes that as a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenrodor.beautifulclock.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: Robolectric does the host's part and launches MainActivity, the clock
 * ticks, and the screen is saved as target/main.png. Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Real time passes so that a tick from another thread can post its rotations before the
        // looper is idled.
        Thread.sleep(1100);
        // Runs the Runnables queued by runOnUiThread, which wait on the paused main looper until
        // now.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
