/*
 * Shows one sticker category and lets the user add it to WhatsApp. onCreate reads the category id,
 * name, icon URL and a "server" or "local" type from the launching intent. getStickerPack then
 * either fetches the sticker list through Retrofit or points the grid at a local pack folder,
 * giving a StickerAdapter the pack identifier, display name and folder. The add button builds an
 * ENABLE_STICKER_PACK intent for that identifier and opens a chooser or targets one WhatsApp app,
 * depending on which apps already whitelist the pack. onResume runs a background whitelist check
 * whose result swaps the add button with the "already added" text, and onPause cancels that check.
 */
package com.sollenia.chatsticker.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.StickerAdapter;
import com.sollenia.chatsticker.api.ApiUtils;
import com.sollenia.chatsticker.retrofit.Sticker;
import com.sollenia.chatsticker.retrofit.StickerService;
import com.sollenia.chatsticker.stickerlibrary.DownloadStickerPack;
import com.sollenia.chatsticker.stickerlibrary.StickerPack;
import com.sollenia.chatsticker.stickerlibrary.WhitelistCheck;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerPackViewActivity extends AppCompatActivity {

    /**
     * Extra keys for the intent sent to WhatsApp; createIntentToAddStickerPack only puts the id,
     * authority and name keys.
     */
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final String EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website";
    public static final String EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email";
    public static final String EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon";
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public static final String EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy";
    public static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    /**
     * Request code passed to startActivityForResult so onActivityResult can pick out the reply to
     * the add-pack intent.
     */
    public static final int ADD_PACK = 200;
    private static final String TAG = "StickerPackDetails";
    /**
     * Set in onCreate to the most recently created screen; nothing in this class resets it.
     */
    public static StickerPackViewActivity Instance;
    private List<Sticker> stickerList = new ArrayList<>();
    private RecyclerView rvSticker;
    private StickerAdapter adapter;
    public TextView stickerFamilyText, loadingText;
    private KProgressHUD pd;
    ImageView icon;
    public Button addedButton;
    String cat_id, cat_name, image;
    public RelativeLayout loadingDialog;
    private View alreadyAddedText;
    public ArrayList<StickerPack> stickerPackList;
    /**
     * Kept in a field so onPause can cancel the pending whitelist check.
     */
    public WhiteListCheckAsyncTask whiteListCheckAsyncTask;
    ImageView img_nav;
    public String type;
    /**
     * isFromAdapter makes onResume re-check a server pack once, after which it is reset. While
     * isDownloading is true, onBackPressed ignores Back. Nothing in this class sets either flag to
     * true.
     */
    public boolean isFromAdapter, isDownloading;
    DownloadStickerPack downloadStickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_view);

        // Publishes this screen through the static field before any view work.
        Instance = this;
        stickerFamilyText = findViewById(R.id.pack_name);
        img_nav = findViewById(R.id.img_nav);
        alreadyAddedText = findViewById(R.id.already_added_text);

        img_nav.setOnClickListener(view -> {
            finish();
        });

        loadingText = findViewById(R.id.loading_text);
        // Reads the font from MainActivity.Instance, so MainActivity must already have been
        // created.
        loadingText.setTypeface(MainActivity.Instance.pakijaFont);
        rvSticker = findViewById(R.id.my_sticker_rv);
        loadingDialog = findViewById(R.id.loading_dialog);
        // swallow taps so they don't reach views behind the loading overlay
        loadingDialog.setOnClickListener(view -> {

        });
        icon = findViewById(R.id.icon);
        // All four extras are expected. type is compared with equals in the button handler,
        // getStickerPack and onResume, so a missing type throws a NullPointerException.
        cat_id = getIntent().getStringExtra("cat_id");
        cat_name = getIntent().getStringExtra("cat_name");
        image = getIntent().getStringExtra("image");
        type = getIntent().getStringExtra("type");

        Glide.with(this).load(image).into(icon);

        stickerFamilyText.setText(cat_name);

        getStickerPack(cat_id);

        addedButton = findViewById(R.id.btn_add_sticker_to_Whatsapp);
        // Hidden until updateAddUI shows it after a whitelist check reports the pack as not yet
        // added.
        addedButton.setVisibility(View.GONE);

        addedButton.setOnClickListener(view -> {
            Log.e("Checking", cat_id + "_" + cat_name);

            // The identifier must match the folder name built in getStickerPack and the one
            // checked in onResume. For example, cat_id "12" and cat_name "Love" give "12_Love" for
            // server packs and "12_Love_sollenia" for local ones.
            if (type.equals("server")) {
                addStickerPackToWhatsApp(cat_id + "_" + cat_name, cat_name);
            } else if (type.equals("local")) {
                addStickerPackToWhatsApp(cat_id + "_" + cat_name + "_sollenia", cat_name);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While isDownloading is true the Back press is dropped, so the screen stays open until
        // the flag is cleared.
        if (isDownloading == false) {
            super.onBackPressed();
        }
    }

    /**
     * Deletes children before their directory, depth-first, because File.delete fails on a
     * non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Picks the launch target from the two whitelist results. If neither app has the pack, the
     * system chooser opens. If only the business app has it, the intent targets the consumer app,
     * and the reverse. If both already have it, nothing is launched. Any exception from the checks
     * shows the same error toast as a missing WhatsApp.
     */
    public void addStickerPackToWhatsApp(String identifier, String stickerPackName) {

        try {
            // Stops with a toast when neither the consumer nor the business WhatsApp app is
            // installed.
            if (!WhitelistCheck.isWhatsAppConsumerAppInstalled(getPackageManager()) && !WhitelistCheck.isWhatsAppSmbAppInstalled(getPackageManager())) {
                Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
                return;
            }

            boolean isWhitelistedFromConsumer = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(this, identifier);
            boolean isWhitelistedFromSmb = WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, identifier);
            if (!isWhitelistedFromConsumer && !isWhitelistedFromSmb) {

                launchIntentToAddPackToChooser(identifier, stickerPackName);
            } else if (!isWhitelistedFromConsumer) {
                launchIntentToAddPackToSpecificPackage(identifier, stickerPackName, WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME);
            } else if (!isWhitelistedFromSmb) {
                launchIntentToAddPackToSpecificPackage(identifier, stickerPackName, WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME);
            }
        } catch (Exception e) {
            Log.e(TAG, "error adding sticker pack to WhatsApp", e);
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel of ADD_PACK is handled. With data, a validation_error extra is logged.
        // With no data at all, a dialog suggests updating WhatsApp.
        if (requestCode == ADD_PACK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {

                        Log.e(TAG, "Validation failed:" + validationError);
                    }
                } else {
                    new StickerPackNotAddedMessageFragment().show(getSupportFragmentManager(), "sticker_pack_not_added");
                }
            }
        }
    }

    /**
     * setPackage sends the intent to a single WhatsApp app. If that app can't handle the action,
     * the ActivityNotFoundException is caught and shown as a toast.
     */
    private void launchIntentToAddPackToSpecificPackage(String identifier, String stickerPackName, String whatsappPackageName) {
        Intent intent = createIntentToAddStickerPack(identifier, stickerPackName);
        intent.setPackage(whatsappPackageName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The chooser lets the user pick among every installed app that handles the enable-pack
     * action.
     */
    private void launchIntentToAddPackToChooser(String identifier, String stickerPackName) {
        Intent intent = createIntentToAddStickerPack(identifier, stickerPackName);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.add_to_whatsapp)), ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    @NonNull
    private Intent createIntentToAddStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, Utils.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName);
        return intent;
    }


    /**
     * catID is not read; the request uses the cat_id field, which holds the same intent value.
     */
    private void getStickerPack(String catID) {
        if (type.equals("server")) {

            // On Android, Retrofit's enqueue runs the request off the main thread and delivers the
            // callbacks on the main thread.
            ApiUtils.getRetrofitApiService().getSticker(cat_id).enqueue(new Callback<StickerService>() {
                @Override
                public void onResponse(Call<StickerService> call, Response<StickerService> response) {
                    // A non-successful response is ignored without any message to the user.
                    if (response.isSuccessful()) {
                        stickerList = response.body().getStickers();
                        // The folder name is the server identifier, without the "_sollenia"
                        // suffix.
                        File mWhiteListedFile = new File(StickerContentProvider.MyStickerPackFamilyFolderPath + File.separator + cat_id + "_" + cat_name);


                        // Stickers are only shown when MainActivity reports a connection.
                        if (MainActivity.Instance.isInternetAvailable) {
                            // Passes the {identifier, display name} pair, for example {"12_Love",
                            // "Love"}.
                            LoadServerStickers(stickerList, new String[]{cat_id + "_" + cat_name, cat_name}, mWhiteListedFile);
                        }
                    }
                }

                @Override
                public void onFailure(Call<StickerService> call, Throwable t) {
                    Log.e("", "");
                    Toast.makeText(StickerPackViewActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else if (type.equals("local")) {
            rvSticker.setVisibility(View.VISIBLE);
            // Four columns per row, matching the server branch in LoadServerStickers.
            rvSticker.setLayoutManager(new GridLayoutManager(this, 4));
            File mWhiteListedFile = new File(StickerContentProvider.MyStickerPackFamilyFolderPath + File.separator + cat_id + "_" + cat_name + "_sollenia");
            LoadLocalStickers(new String[]{cat_id + "_" + cat_name + "_sollenia", cat_name}, mWhiteListedFile);
        }
    }

    /**
     * Downloads each sticker image through Glide on the background thread and turns each file into
     * a Uri. It then hands the list to createNewStickerPackAndOpenIt. The loop bound comes from
     * the constructor list, while the images come from the first execute argument, so both must be
     * the same list.
     */
    class DownloadStickerFrom extends AsyncTask<List<Sticker>, Void, List<Uri>> {
        private final Context context;
        private final List<Sticker> stickerLists;

        public DownloadStickerFrom(Context context, List<Sticker> stickerLists) {
            this.context = context;
            this.stickerLists = stickerLists;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Uri> doInBackground(List<Sticker>... stickerlists) {
            List<Uri> uris = new ArrayList<>();
            for (int x = 0; x < stickerLists.size(); x++) {
                try {
                    // Target.SIZE_ORIGINAL keeps each image at its own size. Failed downloads are only
                    // logged and skipped, so the result can be shorter than the input and its
                    // indexes may not line up with it.
                    uris.add(getFileURI(Glide.with(context).downloadOnly().load(stickerlists[0].get(x).getImage()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }

            return uris;
        }

        @Override
        protected void onPostExecute(List<Uri> uris) {

            // The first downloaded Uri doubles as the tray image.
            createNewStickerPackAndOpenIt(cat_name, "India Apps", uris.get(0), uris);
            super.onPostExecute(uris);
        }
    }

    private void createNewStickerPackAndOpenIt(String categoryName, String author, Uri trayImage, List<Uri> list) {

    }

    /**
     * No sticker list is passed for local packs; the adapter receives only the identifier/name
     * pair and the pack folder.
     */
    public void LoadLocalStickers(String[] strings, File file) {
        adapter = new StickerAdapter(this, null, strings, file);
        rvSticker.setAdapter(adapter);
    }

    public void LoadServerStickers(List<Sticker> stickerResult, String[] strings, File file) {
        // Posts to the main looper so the RecyclerView is only touched on the UI thread, whichever
        // thread calls this.
        final StickerPackViewActivity activity = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter = new StickerAdapter(activity, stickerResult, strings, file);
                rvSticker.setVisibility(View.VISIBLE);
                rvSticker.setLayoutManager(new GridLayoutManager(activity, 4));
                rvSticker.setAdapter(adapter);
            }
        });
    }

    public void onStickersDownloadComplete(String[] strings) {

    }

    private void shareToWhatsapp(List<String> files, String appName) {
        File image0 = new File(files.get(0));
        File image1 = new File(files.get(1));
        File image2 = new File(files.get(2));

        getFileURI(image0);
        getFileURI(image1);
        getFileURI(image2);
    }

    private void addStickerPackToWhatsApp(StickerPack stickerPack) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
    }

    private Uri getFileURI(File file) {
        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriFile = FileProvider.getUriForFile(StickerPackViewActivity.this, "com.sollenia.chatsticker.provider", file);
        } else {
            uriFile = Uri.fromFile(file);
        }
        return uriFile;
    }

    /**
     * The class is static and holds the screen only through a WeakReference, so a pending check
     * does not keep a finished screen in memory. If the screen has been collected, the check
     * returns false and skips the UI update.
     */
    public static class WhiteListCheckAsyncTask extends AsyncTask<String, Void, Boolean> {
        private final WeakReference<StickerPackViewActivity> stickerPackDetailsActivityWeakReference;

        public WhiteListCheckAsyncTask(StickerPackViewActivity stickerPackDetailsActivity) {
            this.stickerPackDetailsActivityWeakReference = new WeakReference<>(stickerPackDetailsActivity);
        }

        @Override
        protected final Boolean doInBackground(String... stickerPackIdentifier) {
            final StickerPackViewActivity stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get();
            if (stickerPackDetailsActivity == null) {
                return false;
            }
            // Only the first identifier passed to execute is checked.
            return WhitelistCheck.isWhitelisted(stickerPackDetailsActivity, stickerPackIdentifier[0]);
        }

        @Override
        protected void onPostExecute(Boolean isWhitelisted) {
            final StickerPackViewActivity stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get();
            if (stickerPackDetailsActivity != null) {
                stickerPackDetailsActivity.updateAddUI(isWhitelisted);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Local packs are re-checked on every resume. Server packs are re-checked only when
        // isFromAdapter is set, and it is cleared first so the check runs once. The two
        // identifiers differ by the "_sollenia" suffix.
        if (type.equals("local")) {

            whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
            whiteListCheckAsyncTask.execute(cat_id + "_" + cat_name + "_sollenia");
        } else if (isFromAdapter) {
            isFromAdapter = false;
            whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
            whiteListCheckAsyncTask.execute(cat_id + "_" + cat_name);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so a paused screen
        // gets no UI update from this check.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            whiteListCheckAsyncTask.cancel(true);
        }
    }

    /**
     * true shows the "already added" text in place of the add button; false does the reverse.
     */
    private void updateAddUI(Boolean isWhitelisted) {
        if (isWhitelisted) {
            // already in whitelist

            addedButton.setVisibility(View.GONE);
            alreadyAddedText.setVisibility(View.VISIBLE);
        } else {
            addedButton.setVisibility(View.VISIBLE);
            alreadyAddedText.setVisibility(View.GONE);
        }
    }

    /**
     * A public static nested fragment, so the framework can recreate it after a configuration
     * change. It is shown from onActivityResult when the add flow is cancelled with no data.
     */
    public static final class StickerPackNotAddedMessageFragment extends DialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                        dismiss();
                    })
                    .setNeutralButton(R.string.add_pack_fail_prompt_update_play_link, (dialogInterface, j) -> {
                        launchWhatsAppPlayStorePage();
                    })
                    .create();
        }

        /**
         * Chooses the store page by which WhatsApp apps are installed: both open the developer
         * page, one opens that app's page, and neither opens nothing.
         */
        private void launchWhatsAppPlayStorePage() {
            if (getActivity() != null) {
                PackageManager packageManager = getActivity().getPackageManager();
                final boolean waConsumerAppInstalled = WhitelistCheck.isPackageInstalled(WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
                final boolean waSmbAppInstalled = WhitelistCheck.isPackageInstalled(WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME, packageManager);

                if (waConsumerAppInstalled && waSmbAppInstalled) {
                    launchPlayStoreWithUri("https://play.google.com/store/apps/developer?id=WhatsApp+Inc.");
                } else if (waConsumerAppInstalled) {
                    launchPlayStoreWithUri("http://play.google.com/store/apps/details?id=" + WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME);
                } else if (waSmbAppInstalled) {
                    launchPlayStoreWithUri("http://play.google.com/store/apps/details?id=" + WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME);
                }
            }
        }

        private void launchPlayStoreWithUri(String uriString) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriString));
            // Limited to the Play Store package, so there is no browser fallback; without the
            // store, the toast below is shown.
            intent.setPackage("com.android.vending");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }
    }

}
