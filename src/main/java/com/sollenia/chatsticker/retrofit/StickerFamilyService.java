package com.sollenia.chatsticker.retrofit;

import java.util.List;

/**
 * The sticker families of one category.
 */
public class StickerFamilyService {
    private List<StickerFamily> stickerFamilies;

    public List<StickerFamily> getStickerFamilies() {
        return stickerFamilies;
    }
}
