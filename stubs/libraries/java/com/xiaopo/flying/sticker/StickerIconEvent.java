/*
 * Stand-in for StickerView (com.xiaopo.flying:sticker), which is not served here: the callbacks of
 * a touch on one of the sticker's icons.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
