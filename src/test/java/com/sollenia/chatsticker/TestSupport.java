package com.sollenia.chatsticker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.sollenia.chatsticker.api.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** The folder of the pack with this identifier. */
    public static File packFolder(String identifier) {
        return new File(app().getFilesDir(), "Unlimited Stickers/MyStickerPackFamily/" + identifier);
    }
}
