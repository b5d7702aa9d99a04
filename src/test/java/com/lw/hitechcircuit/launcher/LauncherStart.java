package com.lw.hitechcircuit.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import weather.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part only. Runs the weather stand-in, starts the launcher and writes the
 * home screen to target/launcher.png and the apps page to target/launcher-apps.png.
 * Run: mvn -B test -Dtest=LauncherStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {

    @Test
    public void start() throws Exception {
        HttpServer server = WeatherServer.start(0, Paths.get("stubs/weather/cities.csv"));
        LauncherConstants.weatherUrl = WeatherServer.url(server);
        // The rings spin for ever: frames come only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View root = launcher.getWindow().getDecorView();
        shot(root, "target/launcher.png");
        Launcher.viewPager.setCurrentItem(1);
        idle();
        shot(root, "target/launcher-apps.png");
        server.stop(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void shot(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the dashboard's slide-in. Frames draw nothing here, so the drawing
        // time a frame would stamp is set by hand; the draw that ends the shared slide-in still
        // shows its first view at the start, so the picture is the draw after that one.
        root.draw(new Canvas(bitmap));
        idle();
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        bitmap.eraseColor(Color.TRANSPARENT);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
