/*
 * Walks the app one screen at a time. It resolves the package's launch intent, builds and shows
 * that activity, and saves a PNG of its window. It then advances the clock a second so posted
 * tasks run, and takes the activity that screen started as the next intent. The loop ends when a
 * screen starts nothing.
 */
package com.garrelio.nepaliquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (README): the host's part only. It launches the manifest's launcher activity in
 * Robolectric, saves a picture of each screen under target/screens, lets the splash's second pass
 * and follows the activity that each screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; ++screen) {
            // The class is read from the intent's component, so every intent in the walk must name
            // its class explicitly; a null component throws here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Draining the looper before the capture lets queued layout and posted work finish, so
            // the picture shows the settled screen.
            shadowOf(Looper.getMainLooper()).idle();
            // Files are numbered in visit order. For example, if the launcher activity is
            // MainActivity, the first file is 1-MainActivity.png.
            save(activity.getWindow().getDecorView(), new File("target/screens", screen + "-" + type.getSimpleName() + ".png"));
            // One second matches the wait that NavigationTest needs before the splash starts the
            // main screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void save(View view, File file) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates target/screens on the first save; later saves find it already there.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
