/*
 * Robolectric tests of the launch screen. It shows a splash image and asks for storage after a
 * fixed delay unless storage is already granted. In either case it then registers the pack folders
 * on disk with StickerContentProvider, starts MainActivity and finishes. The provider's matcher is
 * the probe: a sticker path gives -1 until the packs are registered.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.image;
import static com.sollenia.chatsticker.TestSupport.packFolder;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Matches a stickers_asset URI for pack and file against the provider's table; -1 is
     * UriMatcher.NO_MATCH, and in these tests sticker files give 4 and the tray gives 5.
     */
    private static int match(String pack, String file) {
        return StickerContentProvider.MATCHER.match(Uri.parse("content://" + StickerContentProvider.authority
                + "/stickers_asset/" + pack + "/" + file));
    }

    @Test
    public void showsSplashThenAsksForStorageAndOnTheAnswerRegistersPacksAndOpensHome() throws Exception {
        File pack = packFolder("7_Cats");
        image(new File(pack, "tray.png"), 96, Bitmap.CompressFormat.PNG);
        image(new File(pack, "cat.webp"), 512, Bitmap.CompressFormat.WEBP);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView splash = activity.findViewById(R.id.splash);
        // The splash image loads off the main thread, so the test waits for a drawable before
        // moving the clock.
        waitUntil(() -> splash.getDrawable() != null);

        // The request falls between 4400 and 4500 ms of idled main-looper time. None has been made
        // at 4400; one with request code 52 exists 100 ms later, while the pack is still
        // unregistered.
        ShadowLooper.idleMainLooper(4400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(52, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(-1, match("7_Cats", "cat.webp"));

        // Even a denied answer registers the packs and moves on to MainActivity.
        activity.onRequestPermissionsResult(52, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(5, match("7_Cats", "tray.png"));
        assertEquals(4, match("7_Cats", "cat.webp"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withStorageAlreadyGrantedRegistersPacksAndOpensHomeWithoutAsking() throws Exception {
        image(new File(packFolder("8_Dogs"), "dog.webp"), 512, Bitmap.CompressFormat.WEBP);
        // With the permission granted beforehand, 4500 ms brings registration and MainActivity
        // without any request being made.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(4, match("8_Dogs", "dog.webp"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
