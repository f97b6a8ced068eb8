/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the full-screen ad.
 * It is never loaded: every load fails with "no fill", and show() has nothing to show. As with the
 * real service, a load asked for while another is still pending is dropped.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    /** No ad is ever fetched, so the unit does not matter. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (loading) {
            return;
        }
        loading = true;
        // The listener is read when the answer arrives: the caller may swap it in between.
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
