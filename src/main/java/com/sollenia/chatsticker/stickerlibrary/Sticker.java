package com.sollenia.chatsticker.stickerlibrary;

/**
 * One sticker file of a pack folder.
 */
public class Sticker {
    public String imageFileName;

    public Sticker(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
