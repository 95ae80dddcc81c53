package com.tencent.radio;

import static org.junit.Assume.assumeTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.radio.main.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app from its manifest, takes each step a user takes to
 * MainActivity, prints what each screen shows and saves a screenshot of MainActivity.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot=/tmp/main.png
 * Its name is outside surefire's default test names, so it runs only when named; without
 * start.screenshot it is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screenshot = System.getProperty("start.screenshot");
        assumeTrue("give -Dstart.screenshot=<png path>", screenshot != null && !screenshot.isEmpty());
        try (StartChain chain = new StartChain(System.out)) {
            MainActivity main = chain.toMain();
            // The discovery tab first shows the recommend tab the app builds itself, then the
            // channels the backend stand-in sends.
            boolean loaded = StartChain.waitUntil(() -> StartChain.channels(main).size() > 1, 30);
            System.out.println("   shows: " + StartChain.texts(main));
            System.out.println("   tabs: " + StartChain.tabTitles(main));
            System.out.println("   discovery channels: " + StartChain.channels(main)
                    + (loaded ? "" : " (no channels from the backend within 30 s)"));
            View window = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("   screenshot: " + screenshot + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
