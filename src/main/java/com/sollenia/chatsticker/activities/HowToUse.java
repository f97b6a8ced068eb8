/*
 * Screen showing two how-to-use images, set into their ImageViews from drawables once the layout
 * is inflated.
 */
package com.sollenia.chatsticker.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollenia.chatsticker.R;

public class HowToUse extends AppCompatActivity {

    ImageView how_to_use_image_1;
    ImageView how_to_use_image_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        // Both lookups must follow setContentView, or they return null and the setImageResource
        // calls below throw.
        how_to_use_image_1 = findViewById(R.id.how_to_use_image_1);
        how_to_use_image_2 = findViewById(R.id.how_to_use_image_2);
        how_to_use_image_1.setImageResource(R.drawable.how_to_use_1);
        how_to_use_image_2.setImageResource(R.drawable.how_to_use_2);
    }
}
