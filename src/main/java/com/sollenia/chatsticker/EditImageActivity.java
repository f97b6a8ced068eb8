/*
 * Gets one bitmap into the screen by one of two routes: the system picker, whose answer arrives in
 * onActivityResult, or Glide loading the url extra. Both routes end in showImage, which stores the
 * bitmap in the field and displays it. The save button calls saveSticker, which refuses while that
 * field is still null, so a tap during loading only shows a toast. A successful save writes the
 * file, records its absolute path and closes the screen.
 */
package com.sollenia.chatsticker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes a sticker from one image: a picture the user picks ("comingFromDrawer") or a backend
 * sticker ("url", "sticker_id"). Save writes it with MakeSmallestBitmap and records its path with
 * Utils.saveImagePath, so MyStickers lists it.
 */
public class EditImageActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's answer to onActivityResult; results with any other code
     * return there after the super call.
     */
    public static final int PICK_IMAGE = 101;
    ImageView editImage;
    Bitmap bitmap;
    /**
     * Set only on the url route; for a picked image it stays null, and the file name then has no
     * id part.
     */
    String stickerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        editImage = findViewById(R.id.edit_image);
        findViewById(R.id.btn_save).setOnClickListener(view -> saveSticker());

        if (getIntent().getBooleanExtra("comingFromDrawer", false)) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // The chosen picture arrives later in onActivityResult; until then bitmap stays null
            // and save only asks the user to wait.
            startActivityForResult(Intent.createChooser(pick, "Select Picture"), PICK_IMAGE);
        } else {
            stickerId = getIntent().getStringExtra("sticker_id");
            // CustomTarget hands over the decoded bitmap instead of binding it to a view, so
            // showImage can keep it for saving.
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("url")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    showImage(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        // No picture picked: leave without saving.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // BitmapFactory.decodeStream returns null for data it cannot decode; bitmap then stays
            // null and save keeps showing the wait toast.
            showImage(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    void showImage(Bitmap image) {
        bitmap = image;
        editImage.setImageBitmap(image);
    }

    void saveSticker() {
        if (bitmap == null) {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same folder that MyStickers lists, under the app's internal files directory.
        File dir = new File(getFilesDir() + File.separator + "Unlimited Stickers" + File.separator + "MyStickers");
        // WEBP data under a three-letter extension: MyStickers cuts four characters off the name.
        String name = "sticker_" + (stickerId != null ? stickerId + "_" : "") + System.currentTimeMillis() + ".wbp";
        // With sticker id 42 and a clock of 1700000000000 ms the file is
        // sticker_42_1700000000000.wbp; without an id it is sticker_1700000000000.wbp.
        new MakeSmallestBitmap(bitmap, dir, name).DoJob();
        // The path is recorded after the write call, so the list gets the file just made; finish
        // then returns to the caller.
        Utils.saveImagePath(this, new File(dir, name).getAbsolutePath());
        finish();
    }
}
