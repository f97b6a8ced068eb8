/*
 * For each installed WhatsApp package, builds a content URI that names this app's provider
 * authority and the pack identifier, queries that package's whitelist provider and reads the
 * result column. isWhitelisted combines the two answers and checks installation first, so an app
 * that is absent is never queried. The public helpers can also be called one by one.
 */
package com.sollenia.chatsticker.stickerlibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.sollenia.chatsticker.Utils;

/**
 * Asks WhatsApp (consumer and business) whether it already holds a sticker pack of this app.
 */
public class WhitelistCheck {
    public static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    public static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    /**
     * Appended to a WhatsApp package name to form the provider authority, so that com.whatsapp
     * gives com.whatsapp.provider.sticker_whitelist_check.
     */
    private static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String AUTHORITY_QUERY_PARAM = "authority";
    private static final String IDENTIFIER_QUERY_PARAM = "identifier";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    /**
     * True only when at least one WhatsApp is installed and every installed one holds the pack.
     */
    public static boolean isWhitelisted(Context context, String identifier) {
        PackageManager packageManager = context.getPackageManager();
        boolean consumerInstalled = isWhatsAppConsumerAppInstalled(packageManager);
        boolean smbInstalled = isWhatsAppSmbAppInstalled(packageManager);
        if (!consumerInstalled && !smbInstalled) {
            return false;
        }
        // Worked cases: with only the consumer app installed and holding the pack, the result is
        // true. With both installed and the business app lacking it, the result is false, since
        // each installed app must answer yes.
        return (!consumerInstalled || isStickerPackWhitelistedInWhatsAppConsumer(context, identifier))
                && (!smbInstalled || isStickerPackWhitelistedInWhatsAppSmb(context, identifier));
    }

    public static boolean isWhatsAppConsumerAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isWhatsAppSmbAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // An app that is installed but disabled counts as not installed.
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStickerPackWhitelistedInWhatsAppConsumer(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME);
    }

    public static boolean isStickerPackWhitelistedInWhatsAppSmb(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME);
    }

    /**
     * Queries the app's whitelist provider; no provider (no answer) counts as not holding it.
     */
    private static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsappPackageName) {
        Uri queryUri = new Uri.Builder().scheme("content")
                .authority(whatsappPackageName + CONTENT_PROVIDER)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, Utils.CONTENT_PROVIDER_AUTHORITY)
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        // try-with-resources closes the cursor and skips the close when the query returned null.
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            // Only a first row whose result column holds 1 counts. An empty cursor gives false,
            // and a row without that column throws from getColumnIndexOrThrow.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
        }
    }
}
