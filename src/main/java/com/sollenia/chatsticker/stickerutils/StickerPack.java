package com.sollenia.chatsticker.stickerutils;

import android.content.Context;
import android.net.Uri;

import com.sollenia.chatsticker.stickerlibrary.WhitelistCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack put together in the app from image URIs: its tray image and its stickers. The
 * publisher and web details are taken but not kept: nothing reads them.
 */
public class StickerPack {
    private final String identifier;
    public String name;
    private final Uri trayImageUri;
    private final Context context;
    private final List<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                       Context context) {
        this.identifier = identifier;
        this.name = name;
        this.trayImageUri = trayImageUri;
        this.context = context.getApplicationContext();
    }

    public void addSticker(Uri uri, Context context) {
        stickers.add(new Sticker(uri));
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public Uri getTrayImageUri() {
        return trayImageUri;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    /** Asks WhatsApp each time, so the answer follows what WhatsApp holds now. */
    public boolean getIsWhitelisted() {
        return WhitelistCheck.isWhitelisted(context, identifier);
    }
}
