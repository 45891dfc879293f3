package telrafen.strategy.warfield;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.littleengine.GameView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app as its host would, at 720x1280, through the steps given in -Dsteps
 * (tap:X,Y drag:X1,Y1,X2,Y2 back wait:SECONDS restart), printing the screen after each, and saves
 * the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class Start {
    public static ActivityController<WarfieldActivity> app;

    /** Creates the activity through its lifecycle; Robolectric decodes no media, so every source gets a length here. */
    public static WarfieldActivity open() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = Robolectric.buildActivity(WarfieldActivity.class).setup();
        return app.get();
    }

    public static void restart() {
        app.pause().stop().destroy();
        open();
    }

    /** The host's part of the loop: 30 frames a second, each drawing the window. */
    public static void waitFor(float seconds) {
        for (int i = 0; i < seconds * 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            draw();
        }
    }

    static Bitmap frame;

    static Bitmap draw() {
        if (frame == null)
            frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        app.get().getWindow().getDecorView().draw(new Canvas(frame));
        return frame;
    }

    static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        app.get().getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
    }

    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        waitFor(0.05f);
    }

    public static void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
        waitFor(0.05f);
    }

    public static String screen() {
        return GameView.instance.screen.getClass().getSimpleName();
    }

    @Test
    public void run() throws Exception {
        open();
        System.out.println(screen());
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty())
                continue;
            String[] a = step.split("[:,]");
            switch (a[0]) {
                case "tap": tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
                case "drag": drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
                case "back": app.get().onBackPressed(); break;
                case "wait": waitFor(Float.parseFloat(a[1])); break;
                case "restart": restart(); break;
                default: throw new IllegalArgumentException(step);
            }
            System.out.println(step + " -> " + screen());
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
