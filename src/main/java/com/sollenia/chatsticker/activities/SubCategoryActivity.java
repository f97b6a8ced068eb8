/*
 * Shows the sticker families of one category, loaded either from the server or from folders in the
 * app's internal storage, depending on the "type" extra. onCreate reads the extras and sets up
 * screen parts that depend on the type. For "local" that is the create button and a first-run
 * tutorial; otherwise it is a banner ad. onCreate also shows a progress dialog. onStart then loads
 * the list, and each of its load paths dismisses that dialog. setcategoryList puts a loaded list
 * into the RecyclerView, or shows the empty text instead.
 */
package com.sollenia.chatsticker.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.SubCategoryListAdapter;
import com.sollenia.chatsticker.api.ApiUtils;
import com.sollenia.chatsticker.retrofit.RetrofitApiService;
import com.sollenia.chatsticker.retrofit.Sticker;
import com.sollenia.chatsticker.retrofit.StickerFamily;
import com.sollenia.chatsticker.retrofit.StickerFamilyService;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import outlander.showcaseview.ShowcaseViewBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryActivity extends AppCompatActivity {

    private RecyclerView rvCategory;
    private LinearLayout btn_create_new_sticker_family;
    private SubCategoryListAdapter adapter;
    AdView adView;
    RetrofitApiService mService;
    List<StickerFamily> subCategoryList = new ArrayList<>();
    private KProgressHUD pd;
    private TextView emptyTextView;

    /**
     * Filled from the intent extras in onCreate. onStart loads anything only when type is "local"
     * or "server".
     */
    private String cat_id = "";
    private String cat_name = "";
    private String type = "";
    ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);


        emptyTextView = findViewById(R.id.empty_text_view);

        cat_id = getIntent().getStringExtra("cat_id");
        cat_name = getIntent().getStringExtra("cat_name");
        type = getIntent().getStringExtra("type");


        btn_create_new_sticker_family = findViewById(R.id.btn_create_new_sticker_family);
        btn_create_new_sticker_family.setOnClickListener((view) -> {
            startActivity(new Intent(this, MyStickers.class));
        });
        // Local lists offer a button to MyStickers for building a new family and may show the
        // tutorial over it. Server lists show a banner ad instead.
        if (type.equals("local")) {
            btn_create_new_sticker_family.setVisibility(View.VISIBLE);

            // The flag defaults to true, so the tutorial appears on every visit until the user
            // taps its done view, which hides it and stores false.
            if (MainActivity.Instance.sharedpreferences.getBoolean("tut_3", true)) {

                showcaseViewBuilder = ShowcaseViewBuilder.init(this)
                        .setTargetView(btn_create_new_sticker_family)
                        .setBackgroundOverlayColor(Color.parseColor("#B3000000"))
                        .setRingColor(Color.parseColor("#CC8E8E8E"))
                        .setShowcaseShape(1)
                        .setRingWidth ( (int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP, 0, getResources ().getDisplayMetrics () ) )
                        .addCustomView( R.layout.tut_mysticker_family , Gravity.CENTER_VERTICAL );

                showcaseViewBuilder.setClickListenerOnView(R.id.done, view -> {
                    showcaseViewBuilder.hide();
                    SharedPreferences.Editor sharedpreferencesEdit = MainActivity.Instance.sharedpreferences.edit();
                    sharedpreferencesEdit.putBoolean("tut_3", false);
                    sharedpreferencesEdit.apply();
                });
                showcaseViewBuilder.show();

            }

        } else {
            btn_create_new_sticker_family.setVisibility(View.GONE);
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }


        mService = ApiUtils.getRetrofitApiService();
        // Shown only here but dismissed in onStart. It covers the first load, and later onStart
        // calls just dismiss it again.
        pd = Utils.progressDialog(this, "", "Please wait...");
        pd.show();

        setupAppbar();
    }

    /**
     * Runs each time the activity becomes visible, so the list is reloaded on every return, for
     * example after coming back from MyStickers.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (type.equals("server")) {
            mService.getStickerFamily(cat_id).enqueue(new Callback<StickerFamilyService>() {
                @Override
                public void onResponse(Call<StickerFamilyService> call, Response<StickerFamilyService> response) {
                    // A non-2xx status has no body; the list stays as it was.
                    if (response.isSuccessful()) setcategoryList(response.body().getStickerFamilies());
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<StickerFamilyService> call, Throwable t) {
                    // On a network or parsing failure, the Retrofit error message is shown and the
                    // current list is left as it was.
                    pd.dismiss();
                    Toast.makeText(SubCategoryActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else if (type.equals("local")) {
            setcategoryList(getLocalStickerPackFamily());
            pd.dismiss();
        }

    }

    /**
     * Builds one StickerFamily for each qualifying folder under the app's files directory, with
     * one Sticker per file inside that folder. The directory is created when absent, so a first
     * visit returns an empty list.
     */
    public List<StickerFamily> getLocalStickerPackFamily() {
        List<StickerFamily> localData = new ArrayList<>();
        File directory = new File(getFilesDir() + File.separator + "Unlimited Stickers" + File.separator + "MyStickerPackFamily" + File.separator);
        if (!directory.exists()) directory.mkdir(); // make directory
        // listFiles gives null when the path can't be listed. A missing or empty folder falls to
        // the else branch and returns an empty list.
        if( directory.listFiles() != null && directory.listFiles().length > 0 ) {

            for (File file : directory.listFiles()) {

                //each sticker family folder name has three parts: id_name_...
                String data[] = file.getName().split("_");

                // Only names with exactly three parts are read: "12_Cats_x" gives id "12" and name
                // "Cats". "12_Big_Cats_x" splits into four parts and is skipped.
                if (data.length == 3) {

                    StickerFamily family = new StickerFamily();
                    family.setId(data[0]);
                    family.setName(data[1]);

                    List<Sticker> stickerList = new ArrayList<>();
                    for (File stickerFile : file.listFiles()) {

                        Sticker sticker = new Sticker();
                        // Drops the last four characters, which fit a three-letter extension:
                        // "smile.png" becomes "smile".
                        sticker.setName(stickerFile.getName().substring(0, stickerFile.getName().length() - 4));
                        sticker.setImage(stickerFile.getAbsolutePath());

                        stickerList.add(sticker);

                        // A file whose name contains "tray" becomes the family image and is also
                        // kept in the sticker list. If several files match, the last one listed
                        // wins.
                        if (stickerFile.getName().contains("tray")) {
                            family.setImage(stickerFile.getAbsolutePath());
                        }

                    }

                    family.setStickers(stickerList);

                    localData.add(family);
                }


            }
        } else {
            // Only this branch sets the message. setcategoryList then shows the view because the
            // list is empty.
            emptyTextView.setText("No Sticker Family");
        }

        return localData;
    }


    /**
     * Replaces the held list and switches between the RecyclerView and the empty text. It builds a
     * fresh adapter on each call, so no earlier data carries over.
     */
    private void setcategoryList(List<StickerFamily> subCategoryList) {

        rvCategory = findViewById(R.id.sub_category_rv);
        this.subCategoryList = subCategoryList;

        // An empty list returns before any adapter is made, so a previously attached adapter stays
        // on the now-hidden RecyclerView.
        if (this.subCategoryList.isEmpty()) {
            rvCategory.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            return;
        } else {
            rvCategory.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }

        // type is passed on so the adapter knows whether the rows come from the server or from
        // local folders.
        adapter = new SubCategoryListAdapter(this, this.subCategoryList, type);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * The title comes from the cat_name extra, and the back arrow simply finishes this activity.
     */
    private void setupAppbar() {
        ImageView imgNav = findViewById(R.id.img_nav);
        TextView txtNav = findViewById(R.id.txt_nav);
        imgNav.setImageResource(R.drawable.back_arrow);
        txtNav.setText(cat_name);
        imgNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
