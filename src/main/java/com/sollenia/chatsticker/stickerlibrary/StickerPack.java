package com.sollenia.chatsticker.stickerlibrary;

import java.util.List;

/**
 * A pack as StickerContentProvider finds it on disk: identifier = folder name, the tray file and
 * the sticker files.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String trayImageFile;
    private final List<Sticker> stickers;

    public StickerPack(String identifier, String name, String trayImageFile, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }
}
