package com.sollenia.chatsticker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sollenia.chatsticker.activities.MainActivity;
import com.sollenia.chatsticker.api.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;
import standin.whatsapp.WhatsAppStandIn;

/** Shared steps of the tests: the backend stand-in, waiting for async work, WhatsApp, files. */
public final class TestSupport {
    private static BackendStandIn backend;

    private TestSupport() {
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in once per JVM and points every request of the app at it. */
    public static BackendStandIn backend() throws IOException {
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        System.setProperty(RetrofitClient.BACKEND_PROPERTY, backend.url());
        return backend;
    }

    /** Points the app at a port where nothing listens, so every request fails. */
    public static void unreachableBackend() {
        System.setProperty(RetrofitClient.BACKEND_PROPERTY, "http://127.0.0.1:9/");
    }

    /** Runs the main looper until the condition holds (network and decoding run on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The home screen, which the other screens read (its font, preferences and ad). */
    public static void home() {
        tutorial("tut_1", false);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Sets a tutorial's stored flag: true shows it. */
    public static void tutorial(String key, boolean show) {
        app().getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE).edit().putBoolean(key, show).commit();
    }

    /**
     * An own pack folder id_name_sollenia with a tray and the given number of stickers, stored as
     * when the app's process starts again with it on disk (the provider registers its files). The
     * tray is blue; sticker i is red with green 40 + 60 i, so a screen tells them apart.
     */
    public static File ownPack(String id, String name, int stickers) throws IOException {
        File folder = packFolder(id + "_" + name + "_sollenia");
        image(new File(folder, "tray_image.png"), 96, Bitmap.CompressFormat.PNG, Color.rgb(40, 90, 200));
        for (int i = 0; i < stickers; i++) {
            image(new File(folder, "s" + i + ".webp"), 512, Bitmap.CompressFormat.WEBP, Color.rgb(200, 40 + (60 * i) % 240, 90));
        }
        StickerContentProvider.Instance.onCreate();
        return folder;
    }

    /** Runs a second of frames, drawing the window each time so animations (the drawer) advance. */
    public static void runFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(new Canvas(frame));
        }
    }

    /** Installs the WhatsApp stand-in under the given package name, with its whitelist provider. */
    public static void installWhatsApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(info);
        Robolectric.buildContentProvider(WhatsAppStandIn.WhitelistCheckProvider.class)
                .create(packageName + WhatsAppStandIn.WHITELIST_AUTHORITY_SUFFIX);
    }

    /** A solid image file of the given size and format. */
    public static File image(File file, int size, Bitmap.CompressFormat format) throws IOException {
        return image(file, size, format, Color.rgb(200, 40, 90));
    }

    /** A solid image file of the given size, format and colour. */
    public static File image(File file, int size, Bitmap.CompressFormat format, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** A bitmap of random pixels, which WEBP cannot squeeze under 100 KB at full quality. */
    public static Bitmap noise(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(size);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /** The folder of the pack with this identifier. */
    public static File packFolder(String identifier) {
        return new File(app().getFilesDir(), "Unlimited Stickers/MyStickerPackFamily/" + identifier);
    }
}
