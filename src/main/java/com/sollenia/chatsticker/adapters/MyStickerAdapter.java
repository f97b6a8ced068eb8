/*
 * Shows a grid of sticker image paths and lets the user toggle each one into the selectedImages
 * set of the owning MyStickers activity. That set is shared state: the adapter reads it on each
 * bind and changes it on each tap. A second path builds a new three-sticker pack.
 * showPreviewDialog previews the first three paths and asks for a name, and shareToWhatsapp turns
 * the paths into URIs. createNewStickerPackAndOpenIt then registers the pack in StickerBook under
 * a random id, and addStickerPackToWhatsApp sends an intent for an external app to handle. The
 * activity is cast to MyStickers on every bind.
 */
package com.sollenia.chatsticker.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.activities.MyStickers;
import com.sollenia.chatsticker.stickerutils.StickerBook;
import com.sollenia.chatsticker.stickerutils.StickerPack;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MyStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static int ITEMS_PER_PAGE = 6;
    /**
     * RecyclerView's default getItemViewType returns 0 and is not overridden here, so every
     * position binds as MENU_ITEM_VIEW_TYPE.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final AppCompatActivity activity;
    private final List<String> list;
    private StickerPack stickerPack;
    /**
     * Intent extra keys; addStickerPackToWhatsApp sets only the id, authority and name keys.
     */
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final String EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website";
    public static final String EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email";
    public static final String EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy";
    public static final String EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon";
    public static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    private static final String TAG = "StickerPackDetails";
    /**
     * Request code passed to startActivityForResult, so the activity can match the result of the
     * add-pack intent in its onActivityResult.
     */
    public static final int ADD_PACK = 200;

    private Bitmap bitmap;


    /**
     * The list is kept by reference, not copied, and the activity must be a MyStickers, whose
     * selectedImages this adapter reads and changes.
     */
    public MyStickerAdapter(AppCompatActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_adapter_layout, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                // Any exception in the bind, including a failed cast of the holder or the
                // activity, is printed and the rest of the bind is skipped.
                try {
                    final String imgPath = list.get(position);
                    final MyViewHolder viewHolder = (MyViewHolder) holder;
                    // A recycled holder takes the selection of the sticker it now shows.
                    viewHolder.isHighlighted = ((MyStickers)activity).selectedImages.contains(imgPath);
                    viewHolder.highlight.setBackgroundColor(Color.parseColor(viewHolder.isHighlighted ? "#FF112233" : "#FFFFFF"));

                    // Tapping a sticker toggles its selection
                    viewHolder.iv_icon.setOnClickListener(view -> {
                        // The holder's flag, not the set, picks the branch; the bind step above
                        // keeps the two in step for the path this holder currently shows.
                        if(!viewHolder.isHighlighted){
                            viewHolder.highlight.setBackgroundColor(Color.parseColor("#FF112233"));
                            ((MyStickers)activity).selectedImages.add(list.get(position));
                        } else {
                            viewHolder.highlight.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            ((MyStickers)activity).selectedImages.remove(list.get(position));
                        }

                        // Flipped after the set is updated, so the next tap takes the other
                        // branch.
                        viewHolder.isHighlighted = !viewHolder.isHighlighted;
                    });


                    // Glide loads asynchronously; a new request into the same ImageView replaces
                    // one still pending from the holder's earlier position.
                    Glide.with(activity).load(imgPath).into(viewHolder.iv_icon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Selection state lives on the holder in isHighlighted. onBindViewHolder sets the flag from
     * selectedImages.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout cv_category;
        public LinearLayout highlight;
        private ImageView iv_icon;
        public boolean isHighlighted;


        public MyViewHolder(final View itemView) {
            super(itemView);
            try {

                iv_icon = itemView.findViewById(R.id.iv_icon);
                cv_category = itemView.findViewById(R.id.cv_category);
                highlight = itemView.findViewById(R.id.hightlight);

                // The holder is the whole item's click listener, but its onClick is empty, so only
                // the icon listener set in onBindViewHolder reacts to taps.
                itemView.setOnClickListener(this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View view) {

        }
    }



    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Needs at least three entries in stickerUris, because indices 0 to 2 are loaded into the
     * three previews. The dialog is shown before the button listener is attached. An empty name
     * only produces a toast. Any other name closes the dialog and passes the entered text on to
     * shareToWhatsapp.
     */
    private void showPreviewDialog(Context context, String stickerName, List<String> stickerUris ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.add_sticker_pack_dialog, null);
        builder.setView(dialogView);

        ImageView first = dialogView.findViewById(R.id.sticker_image_one);
        ImageView second = dialogView.findViewById(R.id.sticker_image_two);
        ImageView third = dialogView.findViewById(R.id.sticker_image_three);
        TextView packName = dialogView.findViewById(R.id.et_pack_name);

        Glide.with(context).load(stickerUris.get(0)).into(first);
        Glide.with(context).load(stickerUris.get(1)).into(second);
        Glide.with(context).load(stickerUris.get(2)).into(third);

        LinearLayout addStickerPackToWhatsapp = dialogView.findViewById(R.id.btn_add_to_whatsapp);


        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
        dialog.show();

        addStickerPackToWhatsapp.setOnClickListener(view -> {
            if(packName.getText().toString().isEmpty()) Toast.makeText(activity, "Please enter pack name", Toast.LENGTH_LONG).show();
            else {
                dialog.dismiss();
                shareToWhatsapp(stickerUris, packName.getText().toString());
            }
        });
    }

    /**
     * Only the first three paths are used. On API 24 and up each must lie under the FileProvider's
     * configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private void shareToWhatsapp(List<String> stickerUri, String packName) {

        File f1 = new File(stickerUri.get(0));
        File f2 = new File(stickerUri.get(1));
        File f3 = new File(stickerUri.get(2));

        // The publisher value is fixed here rather than taken from input.
        createNewStickerPackAndOpenIt(packName, "stickerStudioLimited",getFileURI(f1), getFileURI(f2), getFileURI(f3));
    }

    /**
     * The first sticker URI also serves as the tray image, and the four other string fields are
     * empty. The pack is registered in StickerBook first and then read back by id. The three
     * stickers are added to that stored instance, which stays in the stickerPack field, before the
     * intent is sent.
     */
    private void createNewStickerPackAndOpenIt(String packName, String publisher, Uri stickerUri1, Uri uri2, Uri uri3) {
        String id = UUID.randomUUID().toString();
        StickerPack pack = new StickerPack(
                id,
                packName,
                publisher,
                stickerUri1,
                "",
                "",
                "",
                "",
                activity
        );
        StickerBook.addStickerPackExisting(pack);
        stickerPack = StickerBook.getStickerPackById(id);
        stickerPack.addSticker(stickerUri1, activity);
        stickerPack.addSticker(uri2, activity);
        stickerPack.addSticker(uri3, activity);

        addStickerPackToWhatsApp(stickerPack);
    }

    /**
     * Sends the enable-sticker-pack action with the pack id, the content provider authority from
     * Utils and the pack name. ActivityNotFoundException means no installed app handles the
     * action, and it is reported with a toast instead of ending the app.
     */
    private void addStickerPackToWhatsApp(StickerPack stickerPack) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        Log.w("IS IT A NEW IDENTIFIER?", stickerPack.getIdentifier());
        intent.putExtra(EXTRA_STICKER_PACK_ID, stickerPack.getIdentifier());
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, Utils.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPack.getName());

        try {
            activity.startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }



    private Uri getFileURI(File file){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity,
                "com.sollenia.chatsticker.provider", file) : Uri.fromFile(file);
    }
}
