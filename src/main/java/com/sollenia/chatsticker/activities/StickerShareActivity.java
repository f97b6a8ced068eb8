/*
 * Screen that only inflates the activity_sticker_share layout in onCreate; it reads no intent
 * extras and sets no listeners.
 */
package com.sollenia.chatsticker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollenia.chatsticker.R;

public class StickerShareActivity extends AppCompatActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sticker_share);
        }

}
