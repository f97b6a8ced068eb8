package com.sollenia.chatsticker.retrofit;

import java.util.List;

/**
 * The stickers of one sticker family.
 */
public class StickerService {
    private List<Sticker> stickers;

    public List<Sticker> getStickers() {
        return stickers;
    }
}
