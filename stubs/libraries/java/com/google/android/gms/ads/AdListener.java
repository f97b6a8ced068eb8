/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the ad event callbacks.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
