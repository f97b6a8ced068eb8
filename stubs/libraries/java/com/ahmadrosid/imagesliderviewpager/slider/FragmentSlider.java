/*
 * Stand-in for the image slider library (com.ahmadrosid.imagesliderviewpager): one slide, showing
 * its image (loaded with Glide).
 */
package com.ahmadrosid.imagesliderviewpager.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class FragmentSlider extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_CAT_ID = "cat_id";
    private static final String ARG_POSITION = "position";

    public static FragmentSlider newInstance(String image, String catId, int position) {
        FragmentSlider fragment = new FragmentSlider();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, image);
        args.putString(ARG_CAT_ID, catId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(requireArguments().getString(ARG_IMAGE)).into(imageView);
        return imageView;
    }
}
