/*
 * Lists categories vertically. Each row holds a horizontal RecyclerView of that category's sticker
 * families, driven by HomeStickersFamilyAdapter, plus a see-all button. The button opens
 * SubCategoryActivity in "server" mode for the row's category, but only when the device reports an
 * active network.
 */
package com.sollenia.chatsticker.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.activities.MainActivity;
import com.sollenia.chatsticker.activities.SubCategoryActivity;
import com.sollenia.chatsticker.retrofit.Category;

import java.util.List;

public class CategoryBaseAdapter extends RecyclerView.Adapter<CategoryBaseAdapter.ViewHolder> {

    private List<Category> list;
    private Context context;

    private LayoutInflater inflater = null;

    public CategoryBaseAdapter(Context context, List<Category> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.adapter_category, viewGroup, false);

        return new ViewHolder(view);


    }

    /**
     * Rows are recycled, so each bind gives the nested list a new layout manager and a new
     * HomeStickersFamilyAdapter for the category at this position. This replaces whatever an
     * earlier category left there.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewHolder.recyclerView.setAdapter(new HomeStickersFamilyAdapter(context, list.get(i)));

        // Reads the font from MainActivity.Instance, so MainActivity must already have set that
        // static field.
        viewHolder.CategoryName.setTypeface(MainActivity.Instance.pakijaFont);
        viewHolder.CategoryName.setText(list.get(i).getName());

        // The lambda captures the position i from this bind, and the extras match what
        // SubCategoryActivity reads in onCreate.
        viewHolder.SeeAll.setOnClickListener((view) -> {

            ConnectivityManager conMgr = (ConnectivityManager) MainActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when there is no default network. A non-null value
            // is taken as being online, without checking whether it is actually connected.
            if (netInfo != null) {
                Intent intent = new Intent(context, SubCategoryActivity.class);
                intent.putExtra("cat_name", list.get(i).getName());
                intent.putExtra("cat_id", list.get(i).getId());
                intent.putExtra("type", "server");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Please Check Your Internet Connection!!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView CategoryName;
        ImageButton SeeAll;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.CategoryName = itemView.findViewById(R.id.home_category_name);
            this.recyclerView = itemView.findViewById(R.id.home_category_adapter);
            this.SeeAll = itemView.findViewById(R.id.home_see_all);
        }
    }
}
