/*
 * Shows stickers as name-and-image rows, with images loaded from each sticker's image value by
 * Glide. Tapping a row opens EditImageActivity with that sticker's image value and id. The list is
 * held by reference, and the adapter never changes it.
 */
package com.sollenia.chatsticker.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollenia.chatsticker.EditImageActivity;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.models.Sticker;

import java.util.List;

public class FavoriteStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static int ITEMS_PER_PAGE = 6;
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    // The NativeExpressAdView type.
    public static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final List<Sticker> list;
    private final AppCompatActivity activity;
    private Bitmap bitmap;

    public FavoriteStickerAdapter(AppCompatActivity activity, List<Sticker> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.sticker_adapter_layout, viewGroup, false);

        return new MyViewHolder(view);
    }

    /**
     * getItemViewType is not overridden and returns 0 for every row, so only the first case binds
     * data. That keeps the cast to MyViewHolder in line with onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                try {
                    Sticker menuItem = list.get(position);
                    MyViewHolder menuItemHolder = (MyViewHolder) holder;
                    menuItemHolder.tvName.setText(menuItem.getName());

                    Glide.with(activity).load(menuItem.getImage()).into(menuItemHolder.iv_icon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // fall through
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Looks up the name and image views once per holder and registers itself as the row's click
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_icon;
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                this.tvName = itemView.findViewById(R.id.tv_category_name);
                this.iv_icon = itemView.findViewById(R.id.iv_icon);
                itemView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the sticker by the holder's current adapter position at tap time. It passes the
         * image value under "url" and the id under "sticker_id".
         */
        @Override
        public void onClick(View view) {
            Intent i = new Intent(activity, EditImageActivity.class);
            i.putExtra("url", list.get(getAdapterPosition()).getImage());
            i.putExtra("sticker_id", list.get(getAdapterPosition()).getId());
            activity.startActivity(i);

        }
    }
}
