/*
 * Looks up the five views of a sticker pack row once, when the holder is built. An adapter binding
 * rows can then reuse these references instead of searching the layout each time.
 */
package com.sollenia.chatsticker.stickerutils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;

/**
 * The views of one sticker_packs_list_item row.
 */
public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView publisherView;
    public LinearLayout imageRowView;
    public ImageView addButton;
    public ImageView shareButton;

    /**
     * itemView should be inflated from sticker_packs_list_item; findViewById returns null for any
     * id the layout lacks, leaving that field null.
     */
    public StickerPackListItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        shareButton = itemView.findViewById(R.id.share_button);
    }
}
