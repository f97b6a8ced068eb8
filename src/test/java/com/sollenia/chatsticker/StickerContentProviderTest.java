/*
 * Queries StickerContentProvider through the app's ContentResolver as WhatsApp would, covering the
 * pack list, one pack's metadata, its sticker list, file reads and the enable-pack round trip
 * through WhatsAppStandIn. setUp starts the backend and runs the home screen once, whose state the
 * other screens read. Rejections for unregistered files and unknown paths are checked separately.
 */
package com.sollenia.chatsticker;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.installWhatsApp;
import static com.sollenia.chatsticker.TestSupport.packFolder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sollenia.chatsticker.activities.StickerPackViewActivityTest;
import com.sollenia.chatsticker.stickerlibrary.WhitelistCheck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.whatsapp.WhatsAppStandIn;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.home();
        resolver = app().getContentResolver();
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + StickerContentProvider.authority + "/" + path);
    }

    /**
     * Reads one named column from every remaining row and closes the cursor, so a cursor passed
     * here cannot be used again.
     */
    private List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void servesDownloadedAndOwnPacksWhichWhatsAppReadsEndToEnd() throws Exception {
        StickerPackViewActivityTest.downloaded("21", "Faces");
        // Own packs get the _sollenia suffix on their identifier; ownPack also re-runs the
        // provider's onCreate so their files are registered.
        TestSupport.ownPack("9f9f", "Dogs", 3);

        Cursor all = resolver.query(uri("metadata"), null, null, null, null);
        // The metadata cursor has 13 columns, and the downloaded pack is listed before the own
        // pack.
        assertEquals(13, all.getColumnCount());
        assertEquals(List.of("21_Faces", "9f9f_Dogs_sollenia"), column(all, "sticker_pack_identifier"));
        try (Cursor one = resolver.query(uri("metadata/9f9f_Dogs_sollenia"), null, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("Dogs", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray_image.png", one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals("Unlimited Stickers", one.getString(one.getColumnIndexOrThrow("sticker_pack_publisher")));
        }
        assertEquals(List.of("face_grin.webp", "face_lol.webp", "face_wink.webp"),
                column(resolver.query(uri("stickers/21_Faces"), null, null, null, null), "sticker_file_name"));

        File tray = new File(packFolder("21_Faces"), "tray.png");
        try (InputStream in = resolver.openInputStream(uri("stickers_asset/21_Faces/tray.png"))) {
            // The bytes served for the asset URI must equal the tray file on disk.
            assertArrayEquals(Files.readAllBytes(tray.toPath()), in.readAllBytes());
        }

        installWhatsApp("com.whatsapp");
        for (String id : new String[]{"21_Faces", "9f9f_Dogs_sollenia"}) {
            Intent add = new Intent(WhatsAppStandIn.ACTION_ENABLE_STICKER_PACK)
                    .putExtra("sticker_pack_id", id)
                    .putExtra("sticker_pack_authority", StickerContentProvider.authority)
                    .putExtra("sticker_pack_name", "name");
            // Each pack is not whitelisted before the enable intent and is whitelisted after
            // WhatsAppStandIn returns RESULT_OK.
            assertFalse(WhitelistCheck.isWhitelisted(app(), id));
            assertEquals(Activity.RESULT_OK, WhatsAppStandIn.receive(app(), "com.whatsapp", add).resultCode);
            assertTrue(WhitelistCheck.isWhitelisted(app(), id));
        }
    }

    @Test
    public void unregisteredFilesAndUnknownUrisFail() throws Exception {
        // This file sits in a pack folder, but the provider's onCreate is not run again, so it is
        // never registered and reading it throws FileNotFoundException.
        File stray = new File(packFolder("5_Stray"), "x.webp");
        stray.getParentFile().mkdirs();
        Files.write(stray.toPath(), new byte[]{1, 2, 3});
        try {
            resolver.openInputStream(uri("stickers_asset/5_Stray/x.webp"));
            fail("an unregistered file was served");
        } catch (FileNotFoundException expected) {
        }
        try {
            // A path the provider does not match throws IllegalArgumentException rather than
            // returning null.
            resolver.query(uri("packs"), null, null, null, null);
            fail("an unknown URI was answered");
        } catch (IllegalArgumentException expected) {
        }
        // The metadata of a pack that is not there is empty.
        try (Cursor none = resolver.query(uri("metadata/none"), null, null, null, null)) {
            assertFalse(none.moveToFirst());
        }
    }
}
