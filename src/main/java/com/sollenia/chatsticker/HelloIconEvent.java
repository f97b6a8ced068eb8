/*
 * Icon handler for a sticker view that ignores press and drag and shows a short "Hello World!"
 * toast when the touch on the icon is released.
 */
package com.sollenia.chatsticker;

import android.view.MotionEvent;
import android.widget.Toast;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

public class HelloIconEvent implements StickerIconEvent {
    public HelloIconEvent() {
    }

    @Override public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Takes the context from the view it is given, so the handler keeps no reference of its
        // own.
        Toast.makeText(stickerView.getContext(), "Hello World!", Toast.LENGTH_SHORT).show();
    }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) {

    }
}
