/*
 * A screen that only inflates its layout and holds no logic of its own.
 */
package com.sollenia.chatsticker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollenia.chatsticker.R;

public class WhatsAppStickerPackListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_sticker_pack_list);
    }
}
