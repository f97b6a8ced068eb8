/*
 * Home screen that shows sticker categories in a list, banner slides in a pager, and a navigation
 * drawer of actions. Startup runs InitializeAds, then initViews, then a connectivity check; once a
 * network is present it shows a progress HUD and requests an interstitial ad. The category fetch
 * runs from that ad's callbacks, either when the ad fails to load or when the user closes it, and
 * its response fills the list and slider and may start a two-step tutorial. After the first close,
 * the ad listener is swapped for one that only requests the next ad.
 */
package com.sollenia.chatsticker.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.imagesliderviewpager.slider.FragmentSlider;
import com.ahmadrosid.imagesliderviewpager.slider.SliderPagerAdapter;
import com.ahmadrosid.imagesliderviewpager.slider.SliderView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sollenia.chatsticker.EditImageActivity;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.CategoryBaseAdapter;
import com.sollenia.chatsticker.api.ApiUtils;
import com.sollenia.chatsticker.retrofit.Banner;
import com.sollenia.chatsticker.retrofit.Category;
import com.sollenia.chatsticker.retrofit.CategoryService;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import outlander.showcaseview.ShowcaseViewBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rvCategory;
    List<Category> categoryList = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    KProgressHUD pd;
    CategoryBaseAdapter adapter;
    AdView adView;
    DrawerLayout drawerLayout;
    ImageView img_nav;
    ImageView create_sticker;
    private ImageView img_refresh;
    private TextView ll_exit;
    private TextView ll_moreapps;
    private TextView ll_refer;
    private TextView ll_rate;
    private TextView ll_home;
    private CardView card_mostly;
    private CardView card_recent;
    private TextView ll_create_sticker;
    TextView ll_mysticker;
    public Typeface pakijaFont;
    SliderView slider;
    private SliderPagerAdapter mAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Overwritten with the current activity on every onCreate.
     */
    public static MainActivity Instance;
    /**
     * True for two seconds after a back press; a second press inside that window leaves the
     * screen.
     */
    public boolean watingTime;
    ShowcaseViewBuilder showcaseViewBuilder;
    public boolean isInternetAvailable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Holds the "tut_1" flag that decides whether the tutorial runs after categories load.
        sharedpreferences = getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE);
        Fresco.initialize(MainActivity.this);

        Instance = this;
        pakijaFont = Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "PajarakanStuds.otf"));

        // Order matters: InitializeAds must create mInterstitialAd before the connectivity check
        // calls loadAd, and initViews must bind the drawer, slider and tutorial targets before any
        // category response arrives.
        InitializeAds();
        initViews();
        setCategoryList();

    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Becomes the interstitial's listener after the first close; it only requests the next ad, so
     * it neither shows ads on load nor fetches categories.
     */
    AdListener adListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            loadAd();
        }
    };
    public InterstitialAd mInterstitialAd;

    /**
     * Loads the banner ad and builds the interstitial whose first listener drives the category
     * fetch; the closing loadAd call starts the first interstitial request.
     */
    public void InitializeAds() {
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The interstitial is shown as soon as it loads, so the category fetch waits until
                // the user closes it.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed ad still triggers the fetch, so categories appear even when no ad is
                // available.
                LoadData();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LoadData();
                // The listener is swapped before the next request, so later closes do not fetch
                // the categories again.
                mInterstitialAd.setAdListener(adListener);
                loadAd();
            }
        });
        loadAd();
    }

    /**
     * Fetches categories and banners asynchronously; the callbacks run on the main thread, where
     * the views are touched directly.
     */
    public void LoadData() {
        ApiUtils.getRetrofitApiService().getCategories().enqueue(new Callback<CategoryService>() {

            @Override
            public void onResponse(Call<CategoryService> call, Response<CategoryService> response) {
                if (response.isSuccessful()) {
                    // Both lists are replaced by the response's lists, and a fresh layout manager
                    // and adapter are built on every successful response.
                    categoryList = response.body().getCategories();
                    banners = response.body().getBanners();
                    rvCategory = findViewById(R.id.category_rv);
                    LinearLayoutManager layoutmanager = new LinearLayoutManager(MainActivity.this);
                    rvCategory.setLayoutManager(layoutmanager);
                    adapter = new CategoryBaseAdapter(MainActivity.this, categoryList);
                    rvCategory.setAdapter(adapter);
                    // The slider is built from the banners assigned just above.
                    setupSlider();
                }
                // pd is null when the app started offline, yet the ad's failure still loads data.
                if (pd != null) pd.dismiss();

                // The flag defaults to true, so the tutorial runs on first launch; it runs whether
                // or not the response succeeded.
                if (sharedpreferences.getBoolean("tut_1", true)) {
                    showcaseViewBuilder = ShowcaseViewBuilder
                            .init(MainActivity.this)
                            .setTargetView(create_sticker)
                            .setBackgroundOverlayColor(Color.parseColor("#B3000000"))
                            .setRingColor(0xcc8e8e8e)
                            .setRingWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()))
                            .addCustomView(R.layout.tut_desc, Gravity.TOP);
                    showcaseViewBuilder.show();

                    // Tapping done in the first step opens the drawer so the second step can point
                    // at the My Sticker entry inside it.
                    showcaseViewBuilder.setClickListenerOnView(R.id.done, view -> {
                        showcaseViewBuilder.hide();

                        drawerLayout.openDrawer(GravityCompat.START);
                        // The 500 ms delay gives the drawer time to open before the second
                        // showcase measures its target view.
                        new Handler().postDelayed(() -> runOnUiThread(() -> {
                            showcaseViewBuilder = ShowcaseViewBuilder
                                    .init(MainActivity.this)
                                    .setTargetView(ll_mysticker)
                                    .setBackgroundOverlayColor(Color.parseColor("#B3000000"))
                                    .setRingColor(0xcc8e8e8e)
                                    .setShowcaseShape(1)
                                    .setRingWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()))
                                    .addCustomView(R.layout.tut_mysticker, Gravity.FILL_HORIZONTAL);

                            showcaseViewBuilder.setClickListenerOnView(R.id.done, view1 -> {
                                showcaseViewBuilder.hide();
                                // The flag is cleared only when the second step is dismissed, so
                                // leaving earlier makes the tutorial run again on the next load.
                                SharedPreferences.Editor ed = sharedpreferences.edit();
                                ed.putBoolean("tut_1", false);
                                ed.apply();
                                drawerLayout.closeDrawer(GravityCompat.START);
                            });
                            showcaseViewBuilder.show();
                        }), 500);
                    });
                }
            }

            @Override
            public void onFailure(Call<CategoryService> call, Throwable t) {

                // The error toast appears only when the progress HUD was created.
                if (pd != null) {
                    pd.dismiss();
                    Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }


    /**
     * Each call starts a new interstitial request; whichever listener is attached at that moment
     * handles its outcome.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    private void setCategoryList() {
        try {
            getCategory();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        img_nav = findViewById(R.id.img_nav);
        create_sticker = findViewById(R.id.create_sticker);
        img_refresh = findViewById(R.id.img_refresh);
        ll_exit = findViewById(R.id.ll_exit);
        ll_moreapps = findViewById(R.id.ll_more_apps);
        ll_refer = findViewById(R.id.ll_refer);
        ll_rate = findViewById(R.id.ll_rate);
        img_refresh.setVisibility(View.VISIBLE);
        ll_home = findViewById(R.id.ll_home);
        ll_create_sticker = findViewById(R.id.ll_create_sticker);
        ll_mysticker = findViewById(R.id.ll_mysticker);
        slider = findViewById(R.id.banner_slider1);
        slider.setOnItemClickListener(position -> {
            // At most four slides exist, so larger positions wrap into 0 to 3; for example
            // position 6 becomes 2.
            if (position > 3)
                position %= 4;
            Intent i = new Intent(MainActivity.this, SubCategoryActivity.class);
            // Slides open server-sourced subcategories, unlike the drawer's My Sticker entry,
            // which passes type "local".
            i.putExtra("cat_name", banners.get(position).getName());
            i.putExtra("cat_id", banners.get(position).getCatId());
            i.putExtra("type", "server");
            startActivity(i);
        });

        // With clipping off, pages can draw into the 100-pixel right padding.
        slider.setClipToPadding(false);
        slider.setPadding(0, 0, 100, 0);


        img_nav.setOnClickListener(this);
        // Set visible above but hidden here, so the refresh button starts out hidden.
        img_refresh.setVisibility(View.GONE);
        img_refresh.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        ll_create_sticker.setOnClickListener(this);
        ll_mysticker.setOnClickListener(this);
        create_sticker.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        ll_moreapps.setOnClickListener(this);
        ll_refer.setOnClickListener(this);
        ll_rate.setOnClickListener(this);


    }


    /**
     * Builds one slide for each of the first four banners, or fewer when fewer came.
     */
    final void setupSlider() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < Math.min(4, banners.size()); i++)
            list.add(FragmentSlider.newInstance(banners.get(i).getImage(), banners.get(i).getCatId(), i));

        mAdapter = new SliderPagerAdapter(getSupportFragmentManager(), list);
        slider.setAdapter(mAdapter);
    }

    /**
     * A null active network means no connection; the dialog's OK button runs the check again, so
     * the dialog keeps returning until a network is present.
     */
    public void CheckInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Check Your Internet Connection")
                    .setPositiveButton("OK", (dialog, which) -> CheckInternetConnection()).show();
        } else {
            runOnUiThread(() -> {
                pd = Utils.progressDialog(MainActivity.this, "", "Please wait...");
                pd.show();
                // This request's success or failure is what leads to LoadData through the
                // interstitial listener.
                loadAd();
            });
        }
    }

    /**
     * Declares JSONException, which is why setCategoryList and the refresh handler wrap the call
     * in try/catch.
     */
    private void getCategory() throws JSONException {
        CheckInternetConnection();
    }

    /**
     * Dispatches on view id; the drawer entries close the drawer before acting.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_nav) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (v.getId() == R.id.ll_home) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (v.getId() == R.id.ll_create_sticker) {
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, EditImageActivity.class);
            intent.putExtra("comingFromDrawer", true);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_mysticker) {
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, SubCategoryActivity.class);
            intent.putExtra("cat_name", "My Sticker Family");
            intent.putExtra("cat_id", "22");
            intent.putExtra("type", "local");
            startActivity(intent);
        } else if (v.getId() == R.id.create_sticker) {
            Intent intent = new Intent(this, EditImageActivity.class);
            intent.putExtra("comingFromDrawer", true);
            startActivity(intent);
        } else if (v.getId() == R.id.img_refresh) {
            try {
                // The current list is emptied before the connectivity check and ad request run
                // again.
                categoryList.clear();
                getCategory();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.ll_exit) {
            drawerLayout.closeDrawer(GravityCompat.START);
            finish();
        } else if (v.getId() == R.id.ll_rate) {
            drawerLayout.closeDrawer(GravityCompat.START);
            final String appPackageName = this.getPackageName(); // getPackageName() from Context or Activity object
            try {
                // Opens the store app's page for this package; when no app handles market links,
                // the web page is opened instead.
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (v.getId() == R.id.ll_more_apps) {
            drawerLayout.closeDrawer(GravityCompat.START);
            try {
                // Same fallback as rating: store app search first, then the web developer page.
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio+Co")));
            } catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio+Co&hl=en")));
            }
        } else if (v.getId() == R.id.ll_refer) {
            // Shares a plain-text invitation through the system chooser.
            Intent refer = new Intent(Intent.ACTION_SEND);
            refer.setType("text/plain");
            refer.putExtra(Intent.EXTRA_SUBJECT, "Unlimited Sticker");
            refer.putExtra(Intent.EXTRA_TEXT,
                    "Let me refer a you great app called Unlimited Sticker, here is the link " + "https://play.google.com/store/apps/details?id=com.sollenia.chatsticker");
            startActivity(Intent.createChooser(refer, "Share App"));
        }
    }

    /**
     * Requires a second back press within two seconds to leave; for example, presses at 0 s and
     * 1.5 s exit, while presses at 0 s and 2.5 s only show the toast twice. Up navigation from
     * BaseActivity also passes through here.
     */
    @Override
    public void onBackPressed() {
        if (watingTime) {
            super.onBackPressed();
        } else
            Toast.makeText(this, "Press Again To Exit.", Toast.LENGTH_SHORT).show();
        // Every press sets the flag and schedules its own reset, so a reset posted by an earlier
        // press can clear the window sooner than two seconds after a later press.
        watingTime = true;
        new Handler().postDelayed(() -> watingTime = false, 2000);
    }
}
