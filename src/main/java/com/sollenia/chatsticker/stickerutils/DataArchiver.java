package com.sollenia.chatsticker.stickerutils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a sticker pack's files into one zip, for sharing.
 */
public class DataArchiver {

    /**
     * Writes the tray image and every sticker into cache/<identifier>.zip, each entry under its
     * file name. Returns the zip, or null when a file could not be read or written.
     */
    public static File createZipFileFromStickerPack(StickerPack stickerPack, Context context) {
        File zipFile = new File(context.getCacheDir(), stickerPack.getIdentifier() + ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            addEntry(zip, stickerPack.getTrayImageUri(), context);
            for (Sticker sticker : stickerPack.getStickers()) {
                addEntry(zip, sticker.getUri(), context);
            }
        } catch (IOException e) {
            Log.e("DataArchiver", "could not zip sticker pack " + stickerPack.getIdentifier(), e);
            return null;
        }
        return zipFile;
    }

    private static void addEntry(ZipOutputStream zip, Uri uri, Context context) throws IOException {
        zip.putNextEntry(new ZipEntry(uri.getLastPathSegment()));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                zip.write(buffer, 0, read);
            }
        }
        zip.closeEntry();
    }
}
