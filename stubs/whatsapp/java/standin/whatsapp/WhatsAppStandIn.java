/*
 * Stand-in for WhatsApp (com.whatsapp, com.whatsapp.w4b), another program that is not rebuilt
 * here. It has the two parts the app talks to: the whitelist-check provider, answering from the
 * packs this WhatsApp holds, and the receiver of the ENABLE_STICKER_PACK intent, which reads the
 * pack from the app's provider through the authority and id in the intent (metadata, stickers,
 * each file) and then holds it. Tests install it in Robolectric under a WhatsApp package name.
 */
package standin.whatsapp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WhatsAppStandIn {
    public static final String ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    public static final String WHITELIST_AUTHORITY_SUFFIX = ".provider.sticker_whitelist_check";
    private static final Map<String, Set<String>> HELD_PACKS = new ConcurrentHashMap<>();

    private WhatsAppStandIn() {
    }

    /** What the add screen hands back to the app: a result code and, on a refusal, the reason. */
    public static final class Result {
        public final int resultCode;
        public final Intent data;

        Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    private static Set<String> held(String whatsappPackage) {
        return HELD_PACKS.computeIfAbsent(whatsappPackage, k -> ConcurrentHashMap.newKeySet());
    }

    /**
     * The ENABLE_STICKER_PACK screen of the WhatsApp installed as whatsappPackage: reads the whole
     * pack from the app's provider and holds it when it has a tray and 3 to 30 readable stickers.
     */
    public static Result receive(Context context, String whatsappPackage, Intent intent) {
        String authority = intent.getStringExtra("sticker_pack_authority");
        String identifier = intent.getStringExtra("sticker_pack_id");
        ContentResolver resolver = context.getContentResolver();
        Uri base = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        String trayFile;
        try (Cursor metadata = resolver.query(base.buildUpon().appendPath("metadata").appendPath(identifier).build(),
                null, null, null, null)) {
            if (metadata == null || !metadata.moveToFirst()) {
                return refused("unknown sticker pack " + identifier);
            }
            trayFile = metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon"));
        }
        List<String> files = new ArrayList<>();
        try (Cursor stickers = resolver.query(base.buildUpon().appendPath("stickers").appendPath(identifier).build(),
                null, null, null, null)) {
            while (stickers != null && stickers.moveToNext()) {
                files.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        if (files.size() < 3 || files.size() > 30) {
            return refused("a sticker pack needs 3 to 30 stickers, this one has " + files.size());
        }
        files.add(trayFile);
        for (String file : files) {
            Uri asset = base.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(file).build();
            try (InputStream in = resolver.openInputStream(asset)) {
                if (in == null || in.read() < 0) {
                    return refused("empty file " + file);
                }
            } catch (IOException | RuntimeException e) {
                return refused("cannot read " + file + ": " + e.getMessage());
            }
        }
        held(whatsappPackage).add(authority + "/" + identifier);
        return new Result(Activity.RESULT_OK, null);
    }

    private static Result refused(String reason) {
        return new Result(Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", reason));
    }

    /**
     * content://<package>.provider.sticker_whitelist_check/is_whitelisted?authority=..&identifier=..
     * answers one row with "result" 1 when that WhatsApp holds the pack, else 0.
     */
    public static class WhitelistCheckProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (!"is_whitelisted".equals(uri.getLastPathSegment())) {
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            String whatsappPackage = uri.getAuthority().substring(0,
                    uri.getAuthority().length() - WHITELIST_AUTHORITY_SUFFIX.length());
            String pack = uri.getQueryParameter("authority") + "/" + uri.getQueryParameter("identifier");
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{held(whatsappPackage).contains(pack) ? 1 : 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
