/*
 * Shows the sticker families of a single Category as icon-and-name items. CategoryBaseAdapter uses
 * it for one horizontal row per category. Tapping an icon checks for an active network and then
 * opens StickerPackViewActivity in "server" mode for that family; with no network it shows a toast
 * instead. Item count and content come straight from the Category's family list, which the adapter
 * never changes.
 */
package com.sollenia.chatsticker.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.activities.MainActivity;
import com.sollenia.chatsticker.activities.StickerPackViewActivity;
import com.sollenia.chatsticker.retrofit.Category;

public class HomeStickersFamilyAdapter extends RecyclerView.Adapter<HomeStickersFamilyAdapter.HomeStickerFamilyViewHolder> {


    Category stickerFamilies;
    public Context context;

    HomeStickersFamilyAdapter(Context context, Category stickerFamilies) {
        this.stickerFamilies = stickerFamilies;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeStickerFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.home_stickerfamily_item, viewGroup, false);

        return new HomeStickerFamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeStickersFamilyAdapter.HomeStickerFamilyViewHolder viewHolder, int i) {

        viewHolder.imageView.setOnClickListener((view) -> {
            ConnectivityManager conMgr = (ConnectivityManager) MainActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

            // A null NetworkInfo means no default network, so the pack screen is not opened.
            if (netInfo != null) {
                Intent intent = new Intent(context, StickerPackViewActivity.class);
                // The family's own id and name travel as cat_id and cat_name, with its image value
                // under "image".
                intent.putExtra("cat_id", stickerFamilies.getStickerFamily().get(i).getId());
                intent.putExtra("cat_name", stickerFamilies.getStickerFamily().get(i).getName());
                intent.putExtra("image", stickerFamilies.getStickerFamily().get(i).getImage());
                intent.putExtra("type", "server");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Please Check Your Internet Connection!!!", Toast.LENGTH_LONG).show();
            }
        });


        // Loads the family image into the same view that carries the click listener, so the icon
        // itself is the tap target.
        Glide.with(context).load(stickerFamilies.getStickerFamily().get(i).getImage()).into(viewHolder.imageView);
        // Depends on MainActivity.Instance already having set pakijaFont.
        viewHolder.category_name.setTypeface(MainActivity.Instance.pakijaFont);
        viewHolder.category_name.setText(stickerFamilies.getStickerFamily().get(i).getName());
    }

    @Override
    public int getItemCount() {
        return stickerFamilies.getStickerFamily().size();
    }

    public class HomeStickerFamilyViewHolder extends RecyclerView.ViewHolder {

        TextView category_name;
        ImageView imageView;

        public HomeStickerFamilyViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.home_stickerfamily_icon);
            this.category_name = itemView.findViewById(R.id.category_name);

        }
    }
}
