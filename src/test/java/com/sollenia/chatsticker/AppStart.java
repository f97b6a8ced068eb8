/*
 * Runs the app's start-up screens end to end and reports them on standard output. Control passes
 * from SplashActivity, through its permission callback, to the MainActivity intent it starts.
 * TestSupport supplies the backend address, the waiting loop and the frame pump, so the backend
 * call comes first, before any screen makes a request.
 */
package com.sollenia.chatsticker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.imagesliderviewpager.slider.SliderView;
import com.sollenia.chatsticker.activities.MainActivity;
import com.sollenia.chatsticker.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start of the app in its host, Robolectric (see the README): starts the backend stand-in,
 * launches SplashActivity, waits its 4.5 s, answers the storage prompt, opens MainActivity, waits
 * for the categories and prints what the screen shows; a PNG of it goes to target/home.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + TestSupport.backend().url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by 4.5 s lets the splash screen's delayed steps run
        // without real waiting.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        System.out.println("Splash asks for " + shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Granting on the shadow application first keeps later permission checks consistent with
        // the result delivered below.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric shows no prompt, so the answer is delivered by calling the callback
        // directly; the splash screen then starts its next activity.
        splash.onRequestPermissionsResult(52, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Building MainActivity from the intent the splash screen started keeps any extras it
        // attached.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rows = home.findViewById(R.id.category_rv);
        // Categories arrive asynchronously, so this waits, up to 20 s, until the adapter is set
        // and at least one row is laid out.
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        TestSupport.runFrames(home);

        SliderView slider = home.findViewById(R.id.banner_slider1);
        System.out.println("Home screen: " + rows.getAdapter().getItemCount() + " categories, "
                + slider.getAdapter().getCount() + " banners");
        // Only rows attached as children are listed, which can be fewer than the item count
        // printed above; the same holds for each row's families.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            StringBuilder line = new StringBuilder("  " + ((TextView) row.findViewById(R.id.home_category_name)).getText() + ":");
            RecyclerView families = row.findViewById(R.id.home_category_adapter);
            for (int j = 0; j < families.getChildCount(); j++) {
                line.append(" [").append(((TextView) families.getChildAt(j).findViewById(R.id.category_name)).getText()).append("]");
            }
            System.out.println(line);
        }

        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
