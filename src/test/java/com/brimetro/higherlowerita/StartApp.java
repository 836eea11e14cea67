/*
 * Runs the app headless once and saves a picture of its screen. The paused choreographer makes
 * idleFor the only thing that moves time, so the picture shows the state after exactly that much
 * main-looper time, with no real waiting.
 */
package com.brimetro.higherlowerita;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The README's start: launches MainActivity1 under Robolectric, the host here, lets it run for
 * -Dseconds (3 by default) and saves what the screen shows as target/screen.png. Not in the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Long.getLong reads the system property and falls back to 3 when it is missing or not a
        // number, so -Dseconds=5 runs for five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working folder; if target does not exist, opening the stream
        // throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start button: " + activity.startButton.getText() + "; screen saved as " + png.getAbsolutePath());
    }
}
