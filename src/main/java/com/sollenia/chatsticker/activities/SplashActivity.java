/*
 * Shows a full-screen splash image, starts Fresco, and after 4.5 seconds checks the storage write
 * permission. Once the check succeeds or the system dialog returns, isPermissionGranted registers
 * the asset URI of every known pack's tray icon and sticker on StickerContentProvider.MATCHER. It
 * then opens MainActivity. Whether the permission was granted does not change that path.
 */
package com.sollenia.chatsticker.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sollenia.chatsticker.GlideApp;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.stickerlibrary.Sticker;
import com.sollenia.chatsticker.stickerlibrary.StickerPack;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splash);


        ImageView imageView = this.findViewById(R.id.splash);

        GlideApp
                .with(this)
                .load(R.drawable.home_page)
                .fitCenter()
                .into(imageView);

        // Fresco is started here, before MainActivity opens.
        Fresco.initialize(this);
        callMainActivity();
    }

    private void callMainActivity() {
        // The 4500 ms delay keeps the splash visible before the permission check and the move to
        // MainActivity.
        new Handler().postDelayed(() -> {
            // If the permission is already held, isPermissionGranted registers the asset URIs and
            // opens MainActivity at once.
            if (requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                isPermissionGranted(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }, 4500);
    }

    public void loadHomePage(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // Finishing first keeps the splash off the back stack, so Back from MainActivity does not
        // return here.
        finish();
        startActivity(intent);
    }

    /**
     * Returns the current grant state; when it is not granted it also shows the system prompt with
     * request code 52, whose answer arrives in onRequestPermissionsResult.
     */
    public boolean requestPermission(String permission) {
        boolean isGranted = ContextCompat.checkSelfPermission(this,
                permission) == PackageManager.PERMISSION_GRANTED;

        if (!isGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    52);
        }
        return isGranted;
    }

    /**
     * Skips registration when the provider has no pack list, but still opens MainActivity.
     */
    public void isPermissionGranted(
            boolean isGranted, String permission) {

        if (StickerContentProvider.Instance.getStickerPackList() != null) {
            for (StickerPack stickerPack : StickerContentProvider.Instance.getStickerPackList()) {

                StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset"
                        + "/" +
                        stickerPack.identifier + "/"
                        + stickerPack.trayImageFile, StickerContentProvider.STICKER_PACK_TRAY_ICON_CODE);

                for (Sticker sticker : stickerPack.getStickers()) {

                    StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset"
                            + "/" +
                            stickerPack.identifier + "/"
                            + sticker.imageFileName, StickerContentProvider.STICKERS_ASSET_CODE);

                }

            }
        }

        loadHomePage();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // 52 is the request code passed in requestPermission, so only that request's answer is
        // handled.
        switch (requestCode) {
            case 52: {
                // An interrupted request delivers empty arrays; it goes on as a denial.
                isPermissionGranted(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions.length > 0 ? permissions[0] : null);
            }
        }
    }

}
