/*
 * Shows the user's local images in a four-column grid and turns the chosen ones into a new sticker
 * pack saved under the app's private files directory. onStart sets the pack family folder that
 * showPreviewDialog writes into, and shows a one-time tutorial overlay. The tick button allows the
 * dialog only when 3 to 30 images are selected. On confirm, each selected image is scaled,
 * compressed to WebP and saved, with the first one also saved as the pack's PNG tray icon. Each
 * saved file's path is registered on StickerContentProvider.MATCHER so the provider can match it.
 */
package com.sollenia.chatsticker.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.MyStickerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import outlander.showcaseview.ShowcaseViewBuilder;

public class MyStickers extends AppCompatActivity {
    private List<String> stickerList = new ArrayList<>();
    private MyStickerAdapter adapter;
    private RecyclerView rvSticker;
    private TextView emptyTextView;
    /**
     * Absolute file paths of the chosen images; order matters because the first entry also becomes
     * the tray icon.
     */
    public List<String> selectedImages = new ArrayList<>();
    public File LocalMyStickerFamilyPath;
    public ImageView img_refresh;
    ImageView imgNav;
    TextView txtNav;
    ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stickers);
        setupAppbar();
        setupAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on every start, so it is set before the user can reach showPreviewDialog, which
        // creates folders under it.
        LocalMyStickerFamilyPath = new File(getFilesDir() + File.separator + "Unlimited Stickers" + File.separator + "MyStickerPackFamily" + File.separator);

        // A missing "tut_2" key reads as true, so the tutorial shows until the user taps its done
        // button.
        if (MainActivity.Instance.sharedpreferences.getBoolean("tut_2", true)) {
            showcaseViewBuilder = ShowcaseViewBuilder.init(this)
                    .setTargetView(txtNav)
                    .setBackgroundOverlayColor(Color.parseColor("#B3000000"))
                    .setRingColor(0xCC8E8E8E)
                    .setShowcaseShape(1)
                    .setRingWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, getResources().getDisplayMetrics()))
                    .addCustomView(R.layout.tut_mysticker_list, Gravity.CENTER_VERTICAL);
            showcaseViewBuilder.setClickListenerOnView(R.id.done, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showcaseViewBuilder.hide();

                    // Saving false here is the only thing in this class that stops the overlay
                    // from appearing on later starts.
                    SharedPreferences.Editor pref = MainActivity.Instance.sharedpreferences.edit();
                    pref.putBoolean("tut_2", false);
                    pref.apply();
                }
            });
            showcaseViewBuilder.show();
        }

    }

    /**
     * Asks for a pack name and, on confirm, builds the pack folder from selectedImages, then
     * closes both the dialog and this activity.
     */
    public void showPreviewDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.add_sticker_pack_dialog, null);
        alertDialogBuilder.setView(dialogView);

        final TextView pack_name_edt = dialogView.findViewById(R.id.et_pack_name);
        LinearLayout dialog_add_sticker = dialogView.findViewById(R.id.btn_add_to_whatsapp);

        final AlertDialog dialog_preview = alertDialogBuilder.create();
        dialog_preview.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
        dialog_preview.show();



        dialog_add_sticker.setOnClickListener(view -> {
            if (pack_name_edt.getText().toString().isEmpty()) {
                Toast.makeText(MyStickers.this, "Please enter pack name", Toast.LENGTH_LONG).show();
            } else {
                // The family folder is created here on first use, because onStart only builds its
                // path.
                if (!LocalMyStickerFamilyPath.exists()) {
                    LocalMyStickerFamilyPath.mkdir();
                }
                File LocalMyStickerPath;
                // The random UUID prefix keeps two packs with the same typed name in separate
                // folders. The folder is named uuid_name_sollenia.
                String uuid = UUID.randomUUID().toString();
                LocalMyStickerPath = new File(LocalMyStickerFamilyPath + File.separator + uuid + "_"+pack_name_edt.getText()+"_sollenia"+File.separator);
                if (!LocalMyStickerPath.exists()) {
                    LocalMyStickerPath.mkdir();
                }

                // Each pass decodes the full image once and reuses that bitmap for both the tray
                // icon and the sticker file.
                for (String s : selectedImages) {
                    File file = new File(s);
                    Bitmap mBitmap = BitmapFactory.decodeFile(s);

                    // Only the first selected path gets the extra 96x96 PNG named tray_image.png.
                    if (selectedImages.indexOf(s) == 0) {
                        makeSmallestBitmapCompatible(mBitmap, LocalMyStickerPath, "tray_image.png", Bitmap.CompressFormat.PNG, 96, 96);
                        StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset" + "/" + LocalMyStickerPath.getName() + "/" + "tray_image.png", StickerContentProvider.STICKER_PACK_TRAY_ICON_CODE);
                    }
                    // Drops the last four characters of the file name, so "cat.png" becomes "cat"
                    // and is saved as "cat.webp".
                    String imgName = file.getName().substring(0, file.getName().length() - 4);
                    makeSmallestBitmapCompatible(mBitmap, LocalMyStickerPath, imgName + ".webp", Bitmap.CompressFormat.WEBP, 512, 512);
                    StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset" + "/" + LocalMyStickerPath.getName() + "/" + imgName + ".webp", StickerContentProvider.STICKERS_ASSET_CODE);

                }

                dialog_preview.dismiss();
                // The ad check runs one second later on the main thread and uses MainActivity's
                // interstitial, since this activity is finished right after.
                new Handler().postDelayed(() -> runOnUiThread(() -> {
                    // Show the interstitial ad if one is ready.
                    if (MainActivity.Instance.mInterstitialAd.isLoaded()) {
                        MainActivity.Instance.mInterstitialAd.show();
                    }
                }), 1000);
                finish();
            }

        });


    }

    /**
     * Scales src to width x height and writes it to dir/fileName, lowering the compression quality
     * until the encoded bytes drop below 100,000. Output and parent folders are created if needed.
     */
    public static void makeSmallestBitmapCompatible(Bitmap src, File dir, String fileName, Bitmap.CompressFormat formate, int width, int height) {

        if (!dir.exists()) {
            dir.mkdirs();
        }
        File destination = new File(dir, fileName);
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destination);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Filtering is on, so downscaling a large photo to 512x512 is smoothed rather than sampled
        // from single pixels.
        Bitmap resized = Bitmap.createScaledBitmap(src, width, height, true);
        // Starting at 100000 makes the loop condition true at first, so at least one encode at
        // quality 100 always runs.
        int outSizing = 100000;
        int nowQuality = 100;
        // Lower the quality step by step until the output is under 100 KB
        while ((outSizing / 1000) >= 100) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            resized.compress(formate, nowQuality, byteArrayOutputStream);
            outSizing = byteArrayOutputStream.toByteArray().length;
            // Each pass tries 10 less: 100, then 90, then 80. The loop stops once a result is
            // under 100 KB.
            nowQuality = nowQuality - 10;
            Log.w("IMAGE SIZE IS NOW", outSizing + "");
        }
        try {
            // Only the last encoded buffer is written, which is the first one that came in under
            // the limit.
            out.write(byteArrayOutputStream.toByteArray());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the toolbar as a back arrow, a "My Stickers" title and a tick button that opens the
     * pack-name dialog.
     */
    private void setupAppbar() {
        imgNav = findViewById(R.id.img_nav);
        ImageView img_refresh = findViewById(R.id.img_refresh);
        txtNav = findViewById(R.id.txt_nav);

        imgNav.setImageResource(R.drawable.back_arrow);
        img_refresh.setImageResource(R.drawable.tick);
        txtNav.setText("My Stickers");


        imgNav.setOnClickListener(v -> finish());

        img_refresh.setOnClickListener(view -> {

        });
        this.img_refresh = findViewById(R.id.img_refresh);
        this.img_refresh.setVisibility(View.VISIBLE);
        // This listener replaces the empty one set above, because both are set on the same
        // R.id.img_refresh view.
        this.img_refresh.setOnClickListener(view -> {
            // Selection must hold 3 to 30 images; for example, 2 or 31 shows a toast, and 3
            // through 30 opens the dialog.
            if ((selectedImages != null && selectedImages.size() < 3)) {
                Toast.makeText(MyStickers.this, "Please Select Minimum 3 Stickers", Toast.LENGTH_LONG).show();
            } else if ((selectedImages != null && selectedImages.size() > 30)) {
                Toast.makeText(MyStickers.this, "Please Select Maximum 30 Stickers", Toast.LENGTH_LONG).show();
            } else {
                showPreviewDialog();
            }
        });
    }

    /**
     * Loads image paths from Utils.getImages and shows the empty-state text instead of the grid
     * when there are none.
     */
    private void setupAdapter() {
        stickerList = Utils.getImages(this);

        rvSticker = findViewById(R.id.my_sticker_rv);
        emptyTextView = findViewById(R.id.empty_text_view);

        if (stickerList.isEmpty()) {
            rvSticker.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            rvSticker.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            adapter = new MyStickerAdapter(this, stickerList);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 4);
            rvSticker.setLayoutManager(mLayoutManager);
            rvSticker.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

}
