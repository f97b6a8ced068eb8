/*
 * Binds a list of StickerPack objects into rows. Each row shows the title, a fixed publisher text,
 * up to maxNumberOfStickersInARow preview images, a share button that zips the pack through
 * DataArchiver, and an add button. The add button shows whether the pack is whitelisted; otherwise
 * it forwards taps to the OnAddButtonClickedListener given at construction. The row limit starts
 * at 0, so no previews appear until setMaxNumberOfStickersInARow is called with a positive value.
 */
package com.sollenia.chatsticker.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.stickerutils.DataArchiver;
import com.sollenia.chatsticker.stickerutils.StickerPack;
import com.sollenia.chatsticker.stickerutils.StickerPackListItemViewHolder;

import java.util.List;

public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListItemViewHolder> {

    private int maxNumberOfStickersInARow;
    @NonNull
    private final OnAddButtonClickedListener onAddButtonClickedListener;
    @NonNull
    private List<StickerPack> stickerPacks;

    /**
     * Package-private; the list is kept by reference, so changes to it appear only after a notify
     * call.
     */
    StickerPackListAdapter(@NonNull List<StickerPack> stickerPacks, @NonNull OnAddButtonClickedListener onAddButtonClickedListener) {

        this.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }

    @Override
    @NonNull
    public StickerPackListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_packs_list_item, viewGroup, false);
        return new StickerPackListItemViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerPackListItemViewHolder holder, final int position) {

        final StickerPack pack = stickerPacks.get(position);

        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText("by Sticker Studio");
        holder.titleView.setText(pack.name);
        // Rows are recycled, so previews left from the pack last bound to this holder are removed
        // first.
        holder.imageRowView.removeAllViews();
        // While maxNumberOfStickersInARow is still 0, nothing is added; a pack with fewer stickers
        // than the limit shows all of them.
        int numberOfStickersToAdd = Math.min(maxNumberOfStickersInARow, pack.getStickers().size());
        for (int i = 0; i < numberOfStickersToAdd; i++) {
            SimpleDraweeView stickerView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_item_image, holder.imageRowView, false);
            stickerView.setImageURI(pack.getSticker(i).getUri());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickerView.getLayoutParams();
            // Spreads the leftover row width over the gaps between previews. For example, a 1000
            // px row, 5 per row and 150 px images give (1000 - 750) / 4 = 62, minus the existing
            // margins. Before the row is measured its width is 0, so the result is negative and no
            // extra margin is applied. With one per row there is no gap, and the divisor stays 1.
            int rightPadding = (holder.imageRowView.getMeasuredWidth() -
                    maxNumberOfStickersInARow * holder.imageRowView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)) /
                            Math.max(maxNumberOfStickersInARow - 1, 1) - layoutParams.leftMargin - layoutParams.rightMargin;
            // The last preview keeps only its layout margins.
            if (i != numberOfStickersToAdd - 1 && rightPadding > 0) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + rightPadding, layoutParams.bottomMargin);
                stickerView.setLayoutParams(layoutParams);
            }
            holder.imageRowView.addView(stickerView);
        }

        setAddButtonAppearance(holder.addButton, pack);

        // The listener captures this position's pack and context and is replaced on every bind.
        holder.shareButton.setOnClickListener(new
                                                       View.OnClickListener()
                                                       {
                                                           public void onClick(View v)
                                                           {
                                                                DataArchiver.createZipFileFromStickerPack(pack, context);
                                                           }
                                                       });
    }


    /**
     * Both branches set the icon, the listener and the background, because a recycled button may
     * still carry the other branch's state. In the else branch, setOnClickListener also makes the
     * button clickable again after the whitelisted branch turned that off.
     * selectableItemBackground is resolved from the theme to give the standard touch feedback
     * drawable.
     */
    private void setAddButtonAppearance(ImageView addButton, @NonNull final StickerPack pack) {
        if (pack.getIsWhitelisted()) {
            addButton.setImageResource(R.drawable.sticker_3rdparty_added);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            addButton.setBackgroundDrawable(null);
        } else {
            addButton.setImageResource(android.R.drawable.stat_sys_download);
            addButton.setOnClickListener(
                    view -> onAddButtonClickedListener.onAddButtonClicked(pack)
            );
            TypedValue outValue = new TypedValue();
            addButton.getContext()
                    .getTheme()
                    .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    public void setMaxNumberOfStickersInARow(int maxNumberOfStickersInARow) {
        // Only a changed value rebinds all rows, since each row's preview count and spacing depend
        // on it.
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host to handle the add button of a pack that is not whitelisted.
     */
    public interface OnAddButtonClickedListener {
        void onAddButtonClicked(StickerPack stickerPack);
    }
}
