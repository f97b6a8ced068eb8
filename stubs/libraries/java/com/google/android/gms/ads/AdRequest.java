/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad request. It
 * carries nothing, since the stand-in never fills a request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code the stand-in reports for every load: the service had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
