package com.sollenia.chatsticker.stickerutils;

import android.net.Uri;

/**
 * One sticker of a StickerPack, kept as the URI of its image.
 */
public class Sticker {
    private final Uri uri;

    public Sticker(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
