package com.sollenia.chatsticker.stickerlibrary;

/**
 * The download of a sticker pack. StickerPackViewActivity keeps a field of this type; the download
 * itself runs in StickerAdapter.
 */
public class DownloadStickerPack {
}
