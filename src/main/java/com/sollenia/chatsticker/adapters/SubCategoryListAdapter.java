/*
 * Displays sticker families as cards in a RecyclerView, each showing the family name, up to four
 * preview stickers loaded with Glide, and a "+N" count of the rest. Tapping a card starts
 * StickerPackViewActivity with the family's id, name and image plus the constructor's type string.
 * Every position reports the menu item view type, so onCreateViewHolder always builds a
 * MyViewHolder and onBindViewHolder fills it from the list entry at that position.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.activities.StickerPackViewActivity;
import com.sollenia.chatsticker.retrofit.StickerFamily;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final AppCompatActivity activity;
    private final List<StickerFamily> list;
    public static final int MENU_ITEM_VIEW_TYPE = 0;

    public static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    static int ITEMS_PER_PAGE = 6;
    private Bitmap bitmap;
    String type;

    /**
     * Stores the hosting activity for Glide requests and for starting the pack screen; type is
     * forwarded unchanged as the "type" extra.
     */
    public SubCategoryListAdapter(AppCompatActivity activity, List<StickerFamily> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }


    /**
     * Holds one card's views, looked up once here and reused whenever the row is rebound to
     * another position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView StickerFamilyName, OtherText;
        ImageView Sticker1, Sticker2, Sticker3, Sticker4;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            try {
                StickerFamilyName = view.findViewById(R.id.sticker_family_name);
                OtherText = view.findViewById(R.id.other_text);
                Sticker1 = view.findViewById(R.id.sticker_1);
                Sticker2 = view.findViewById(R.id.sticker_2);
                Sticker3 = view.findViewById(R.id.sticker_3);
                Sticker4 = view.findViewById(R.id.sticker_4);
                cardView = view.findViewById(R.id.card_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because the RecyclerView attaches the view itself;
        // viewType is ignored and every row gets this layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_adapter_category, parent, false);

        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // getItemViewType always returns MENU_ITEM_VIEW_TYPE, so only the first case runs.
        switch (getItemViewType(position)) {

            case MENU_ITEM_VIEW_TYPE:
                try {
                    MyViewHolder myHolder = (MyViewHolder) holder;
                    // The listener captures the bound position and reads the list only when
                    // tapped, so it sends the extras of whatever entry sits at that index at click
                    // time.
                    myHolder.cardView.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, StickerPackViewActivity.class);
                        intent.putExtra("cat_id", list.get(position).getId());
                        intent.putExtra("cat_name", list.get(position).getName());
                        intent.putExtra("image", list.get(position).getImage());
                        intent.putExtra("type", type);
                        activity.startActivity(intent);
                    });
                    // Each preview slot loads only when the family has that many stickers; with
                    // two stickers, slots 1 and 2 load and slots 3 and 4 are left untouched.
                    if (list.get(position).getStickers().size() >= 1)
                        Glide.with(activity)
                                .load(list.get(position).getStickers().get(0).getImage())
                                .into(myHolder.Sticker1);
                    if (list.get(position).getStickers().size() >= 2)
                        Glide.with(activity)
                                .load(list.get(position).getStickers().get(1).getImage())
                                .into(myHolder.Sticker2);
                    if (list.get(position).getStickers().size() >= 3)
                        Glide.with(activity)
                                .load(list.get(position).getStickers().get(2).getImage())
                                .into(myHolder.Sticker3);
                    if (list.get(position).getStickers().size() >= 4)
                        Glide.with(activity)
                                .load(list.get(position).getStickers().get(3).getImage())
                                .into(myHolder.Sticker4);
                    myHolder.StickerFamilyName.setText(list.get(position).getName());
                    // Counts stickers beyond the four previews: seven stickers give "+3", while
                    // four or fewer give "+0".
                    if (list.get(position).getStickers().size() > 4)
                        myHolder.OtherText.setText("+" + (list.get(position).getStickers().size() - 4));
                    else myHolder.OtherText.setText("+0");
                    myHolder.itemView.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public int getItemCount() {

        // One row per list entry; an empty list shows no rows.
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }

}
