package com.sollenia.chatsticker.stickerutils;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker packs put together in this run of the app, found by identifier.
 */
public class StickerBook {
    private static final List<StickerPack> allStickerPacks = new ArrayList<>();

    public static void addStickerPackExisting(StickerPack stickerPack) {
        allStickerPacks.add(stickerPack);
    }

    /** Null when no pack has that identifier. */
    public static StickerPack getStickerPackById(String stickerPackId) {
        for (StickerPack stickerPack : allStickerPacks) {
            if (stickerPack.getIdentifier().equals(stickerPackId)) {
                return stickerPack;
            }
        }
        return null;
    }
}
