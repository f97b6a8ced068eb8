/*
 * Shows categories with a name in a custom font and an icon loaded by Glide. Tapping a row stores
 * that category's subcategories in the static AppClass.subCategories and starts
 * SubCategoryActivity. The only data passed in the intent is the category name under "category";
 * the subcategories go through the shared static field.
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
import com.sollenia.chatsticker.AppClass;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.activities.MainActivity;
import com.sollenia.chatsticker.activities.SubCategoryActivity;
import com.sollenia.chatsticker.models.Category;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static int ITEMS_PER_PAGE = 6;
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    // The NativeExpressAdView type.
    public static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final List<Category> list;
    private final AppCompatActivity activity;
    private Bitmap bitmap;

    public CategoryListAdapter(AppCompatActivity activity, List<Category> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.adapter_category, viewGroup, false);

        return new MyViewHolder(view);
    }

    /**
     * getItemViewType is not overridden, so it returns 0 for every row. Only the menu-item case
     * runs, and the cast below matches the MyViewHolder made in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                try {
                    Category menuItem = list.get(position);
                    MyViewHolder menuItemHolder = (MyViewHolder) holder;

                    menuItemHolder.tvName.setTypeface(MainActivity.Instance.pakijaFont);
                    menuItemHolder.tvName.setText(menuItem.getName());

                    // Glide loads the image asynchronously and ties the request to the activity's
                    // lifecycle.
                    Glide.with(activity).load(menuItem.getImage()).into(menuItemHolder.iv_icon);

                    menuItemHolder.itemView.setClickable(true);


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
     * Holds the name and icon views and acts as its own click listener, so one listener is
     * registered per created holder rather than per bind.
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

        @Override
        public void onClick(View view) {
            Intent i = new Intent(activity, SubCategoryActivity.class);
            // getAdapterPosition is read at tap time, so the click follows the row's current
            // position rather than the one it was bound at.
            Category category = list.get(getAdapterPosition());
            i.putExtra("category", category.getName());
            // Set before startActivity so the static field already holds this category's
            // subcategories when the next screen starts.
            AppClass.subCategories = category.getSubCategories();
            activity.startActivity(i);
        }


    }
}
