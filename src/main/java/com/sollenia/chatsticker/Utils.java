/*
 * Static helpers for progress UI, the device identity, OkHttp JSON request bodies and a
 * Hawk-stored list of saved image paths kept under the key imageList. Both list helpers initialise
 * Hawk themselves, so either one can be called first.
 */
package com.sollenia.chatsticker;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {
public static final String CONTENT_PROVIDER_AUTHORITY = "com.sollenia.chatsticker.stickercontentprovider";

    /**
     * Shows the dialog at once and returns it so the caller can dismiss it later; because it is
     * cancellable, the user can also close it.
     */
    public static KProgressHUD progressDialog(Context context, @Nullable String title, String msg) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static RequestBody getRequestBody(String data) {

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

    }

    public static void saveImagePath(Context ctx, String imagePath) {
        Hawk.init(ctx).build();
        // Appends to the stored list and rewrites all of it, so saving the same path twice stores
        // it twice.
        if (Hawk.get("imageList") != null) {
            List<String> list = Hawk.get("imageList");
            list.add(imagePath);
            Hawk.put("imageList", list);
        } else {
            List<String> list = new ArrayList<String>();
            list.add(imagePath);
            Hawk.put("imageList", list);
        }
    }

    public static List<String> getImages(Context ctx) {
        Hawk.init(ctx).build();
        List<String> list = new ArrayList<String>();
        // When nothing has been stored yet, returns a new empty list instead of null.
        if (Hawk.get("imageList") != null) {
            list = Hawk.get("imageList");
        } else return list;

        return list;
    }

}
