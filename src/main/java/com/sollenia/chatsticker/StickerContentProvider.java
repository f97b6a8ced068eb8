/*
 * Answers WhatsApp's sticker queries by rescanning the pack folders on every call. query builds
 * MatrixCursors of pack metadata or sticker file names, and openAssetFile opens a file by the
 * folder and file names taken from the URI. The static MATCHER decides what is served: the static
 * block adds its fixed routes, and onCreate adds one stickers_asset route per tray and sticker
 * found at that time. Instance and the folder path are static and are set in onCreate.
 */
package com.sollenia.chatsticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.sollenia.chatsticker.stickerlibrary.Sticker;
import com.sollenia.chatsticker.stickerlibrary.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves WhatsApp the sticker packs kept in files/Unlimited Stickers/MyStickerPackFamily, one pack
 * per sub-folder: server packs "catId_catName", own packs "id_name_sollenia". Each file is served
 * only once its stickers_asset URI is registered in MATCHER (code 5 for a tray image, 4 for a
 * sticker).
 */
public class StickerContentProvider extends ContentProvider {
    public static final String authority = Utils.CONTENT_PROVIDER_AUTHORITY;
    /**
     * Static, so every call in the process shares the same routes.
     */
    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set in onCreate; null until the system creates the provider.
     */
    public static StickerContentProvider Instance;
    /**
     * Root of the pack folders; null before onCreate, and getStickerPackList cannot build its File
     * from it until then.
     */
    public static String MyStickerPackFamilyFolderPath;

    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    /**
     * Public, like the tray code, so routes can also be registered outside this class under the
     * same values that openAssetFile accepts.
     */
    public static final int STICKERS_ASSET_CODE = 4;
    public static final int STICKER_PACK_TRAY_ICON_CODE = 5;

    private static final String[] METADATA_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    static {
        // Fixed routes: the metadata of all packs, one pack's metadata by identifier, and one
        // pack's sticker list. Each * matches a single path segment.
        MATCHER.addURI(authority, "metadata", METADATA_CODE);
        MATCHER.addURI(authority, "metadata/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(authority, "stickers/*", STICKERS_CODE);
    }

    @Override
    public boolean onCreate() {
        Instance = this;
        MyStickerPackFamilyFolderPath = getContext().getFilesDir() + File.separator + "Unlimited Stickers"
                + File.separator + "MyStickerPackFamily";
        // WhatsApp may start this process through the provider alone, before any activity has
        // registered the stored packs' files.
        for (StickerPack stickerPack : getStickerPackList()) {
            // Example: folder 12_Love with tray file tray.png registers
            // stickers_asset/12_Love/tray.png under code 5.
            MATCHER.addURI(authority, "stickers_asset/" + stickerPack.identifier + "/" + stickerPack.trayImageFile,
                    STICKER_PACK_TRAY_ICON_CODE);
            for (Sticker sticker : stickerPack.getStickers()) {
                MATCHER.addURI(authority, "stickers_asset/" + stickerPack.identifier + "/" + sticker.imageFileName,
                        STICKERS_ASSET_CODE);
            }
        }
        return true;
    }

    /**
     * The packs on disk, one per sub-folder; the tray is the file whose name contains "tray".
     */
    public List<StickerPack> getStickerPackList() {
        List<StickerPack> packs = new ArrayList<>();
        // Only directories count as packs, so loose files in the family folder are ignored.
        // listFiles gives null when the folder does not exist yet, and the list is then empty.
        File[] folders = new File(MyStickerPackFamilyFolderPath).listFiles(File::isDirectory);
        if (folders == null) {
            return packs;
        }
        // listFiles returns no fixed order; sorting keeps the pack order the same from one scan to
        // the next.
        Arrays.sort(folders);
        for (File folder : folders) {
            String trayImageFile = null;
            List<Sticker> stickers = new ArrayList<>();
            File[] files = folder.listFiles(File::isFile);
            // Sorted so that stickers keep the same order between scans.
            Arrays.sort(files);
            for (File file : files) {
                // Any name containing tray is the tray; if several do, the last in sorted order
                // wins. Every other file becomes a sticker.
                if (file.getName().contains("tray")) {
                    trayImageFile = file.getName();
                } else {
                    stickers.add(new Sticker(file.getName()));
                }
            }
            // The identifier is the folder name, which openAssetFile later reads back as the
            // second URI segment to find the file.
            packs.add(new StickerPack(folder.getName(), packName(folder.getName()), trayImageFile, stickers));
        }
        return packs;
    }

    /** "12_Love" and "uuid_Love_sollenia" are both named "Love". */
    private static String packName(String identifier) {
        // A name without an underscore comes back whole: indexOf gives -1, so substring starts at
        // 0.
        String name = identifier.endsWith("_sollenia")
                ? identifier.substring(0, identifier.length() - "_sollenia".length()) : identifier;
        return name.substring(name.indexOf('_') + 1);
    }

    /**
     * Linear scan that rereads the disk each time; null when no folder has that name.
     */
    private StickerPack findPack(String identifier) {
        for (StickerPack stickerPack : getStickerPackList()) {
            if (stickerPack.identifier.equals(identifier)) {
                return stickerPack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return metadataCursor(uri, getStickerPackList());
            case METADATA_CODE_FOR_SINGLE_PACK: {
                StickerPack stickerPack = findPack(uri.getLastPathSegment());
                List<StickerPack> packs = new ArrayList<>();
                if (stickerPack != null) {
                    packs.add(stickerPack);
                }
                return metadataCursor(uri, packs);
            }
            case STICKERS_CODE: {
                MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
                StickerPack stickerPack = findPack(uri.getLastPathSegment());
                if (stickerPack != null) {
                    for (Sticker sticker : stickerPack.getStickers()) {
                        // The emoji column is always left empty.
                        cursor.addRow(new Object[]{sticker.imageFileName, ""});
                    }
                }
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            default:
                // Any unmatched URI ends here, and so do stickers_asset routes, because assets are
                // served only by openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor metadataCursor(Uri uri, List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
        // The app name is the publisher of every pack.
        String publisher = getContext().getString(R.string.app_name);
        for (StickerPack stickerPack : packs) {
            // Values follow METADATA_COLUMNS in order: empty links, image data version 1, and 0
            // for both the no-cache flag and the animated flag.
            cursor.addRow(new Object[]{stickerPack.identifier, stickerPack.name, publisher, stickerPack.trayImageFile,
                    "", "", "", "", "", "", "1", 0, 0});
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        int code = MATCHER.match(uri);
        List<String> segments = uri.getPathSegments();
        // A registered route and exactly three segments are both required: stickers_asset, folder
        // and file. A file added to a folder after onCreate is refused until its route is
        // registered.
        if ((code != STICKERS_ASSET_CODE && code != STICKER_PACK_TRAY_ICON_CODE) || segments.size() != 3) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        // For stickers_asset/12_Love/tray.png this opens MyStickerPackFamily/12_Love/tray.png
        // under the app's files directory.
        File file = new File(MyStickerPackFamilyFolderPath + File.separator + segments.get(1), segments.get(2));
        // Read-only descriptor starting at offset 0; UNKNOWN_LENGTH lets the reader take the file
        // to its end.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + ".metadata";
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + authority + ".metadata";
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + ".stickers";
            // Every sticker is reported as WEBP and every tray as PNG, whatever the file holds.
            case STICKERS_ASSET_CODE:
                return "image/webp";
            case STICKER_PACK_TRAY_ICON_CODE:
                return "image/png";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The provider is read-only: insert, delete and update all throw.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
