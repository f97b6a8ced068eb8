/*
 * Stand-in for StickerView (com.xiaopo.flying:sticker), which is not served here: the view that
 * holds stickers. The app only hands it to icon events, which read its context.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerView extends FrameLayout {
    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
