/*
 * Loads a list of stickers from the backend with Retrofit and shows them in a grid, or shows an
 * empty-state message. Intent extras choose the request. "comingForMostUsed" sends a POST carrying
 * the device id for the most-used list. Otherwise "comingFromMain" picks the recent-stickers
 * endpoint, or else the category given by "cat_id". A progress HUD stays up until the response or
 * failure arrives, and "subCatName" becomes the toolbar title.
 */
package com.sollenia.chatsticker.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.FavoriteStickerAdapter;
import com.sollenia.chatsticker.api.ApiUtils;
import com.sollenia.chatsticker.models.Sticker;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerListActivity extends AppCompatActivity {
    private List<Sticker> stickerList = new ArrayList<>();
    private FavoriteStickerAdapter adapter;
    private RecyclerView rvSticker;
    private TextView emptyTextView;
    private KProgressHUD pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_list);

        // Most-used takes priority; cat_id is read only when that extra is absent or false.
        if (!getIntent().getBooleanExtra("comingForMostUsed", false)) {
            getCategory(getIntent().getStringExtra("cat_id"));
        } else {
            try {
                getMostUsed();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        setupAppbar();
    }

    /**
     * The category id is appended to the URL only when "comingFromMain" is false; the recent
     * endpoint ignores it.
     */
    private void getCategory(String catId) {
        String url;
        if (getIntent().getBooleanExtra("comingFromMain",false)){
            url = "http://appbackend.example/st-admin/api/recent/stickers";
        }else {
            url = "http://appbackend.example/st-admin/api/stickers/" + catId;
        }
        emptyTextView = findViewById(R.id.empty_text_view);
        // The HUD is kept in a field so whichever callback runs can dismiss it.
        pd = Utils.progressDialog(this,"","Please wait...");
        pd.show();

        ApiUtils.getSOService()
                .getStickers(url)
                .enqueue(new Callback<List<Sticker>>() {
                    @Override
                    public void onResponse(Call<List<Sticker>> call, Response<List<Sticker>> response) {
                        // A non-success response leaves the screen unchanged apart from closing
                        // the HUD.
                        if (response.isSuccessful()) {
                            stickerList = response.body();

                            rvSticker = findViewById(R.id.sticker_rv);
                            // An empty body hides the grid and shows the empty-state text instead.
                            if (stickerList.isEmpty()) {
                                rvSticker.setVisibility(View.GONE);
                                emptyTextView.setVisibility(View.VISIBLE);
                            } else {
                                rvSticker.setVisibility(View.VISIBLE);
                                emptyTextView.setVisibility(View.GONE);
                                adapter = new FavoriteStickerAdapter(StickerListActivity.this, stickerList);
                                rvSticker.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        }
                        // Reached on both success and error responses, so the HUD never stays open
                        // after a reply.
                        pd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<Sticker>> call, Throwable t) {
                        pd.dismiss();
                        // Network or parsing failures show the Throwable's message in a long
                        // toast.
                        Toast.makeText(StickerListActivity.this,t.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
    }


    private void setupAppbar() {
        ImageView imgNav = findViewById(R.id.img_nav);
        TextView txtNav = findViewById(R.id.txt_nav);

        imgNav.setImageResource(R.drawable.back_arrow);
        txtNav.setText(getIntent().getStringExtra("subCatName"));

        imgNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Posts a JSON body {"device_token": <device id>} and shows the returned list the same way
     * getCategory does.
     */
    private void getMostUsed() throws JSONException {
        emptyTextView = findViewById(R.id.empty_text_view);
        JSONObject mainObj = new JSONObject();
        mainObj.put("device_token", Utils.getDeviceId(this));
        pd = Utils.progressDialog(this,"","Please wait...");
        pd.show();

        ApiUtils.getSOService()
                .getMostUsed("http://appbackend.example/st-admin/api/most/used", Utils.getRequestBody(mainObj.toString()))
                .enqueue(new Callback<List<Sticker>>() {
                    @Override
                    public void onResponse(Call<List<Sticker>> call, Response<List<Sticker>> response) {
                        if (response.isSuccessful()) {
                            stickerList = response.body();

                            rvSticker = findViewById(R.id.sticker_rv);
                            if (stickerList.isEmpty()) {
                                rvSticker.setVisibility(View.GONE);
                                emptyTextView.setVisibility(View.VISIBLE);
                            } else {
                                rvSticker.setVisibility(View.VISIBLE);
                                emptyTextView.setVisibility(View.GONE);
                                // This path sets the four-column grid itself before attaching the
                                // adapter.
                                rvSticker.setLayoutManager(new GridLayoutManager(StickerListActivity.this, 4));
                                adapter = new FavoriteStickerAdapter(StickerListActivity.this, stickerList);
                                rvSticker.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        pd.dismiss();


                    }

                    @Override
                    public void onFailure(Call<List<Sticker>> call, Throwable t) {
                        pd.dismiss();
                        // Same failure handling as getCategory: close the HUD, then show the error
                        // text.
                        Toast.makeText(StickerListActivity.this,t.getMessage(),Toast.LENGTH_LONG).show();

                    }
                });
    }

}
