package com.sollenia.chatsticker;

/**
 * The app as the tests run it. Android creates the app's content providers when its process
 * starts, before Application.onCreate; Robolectric creates them only on first use, so this does it
 * at the start, as SplashActivity and the pack screens expect.
 */
public class TestUnlimitedStickers extends UnlimitedStickers {
    @Override
    public void onCreate() {
        getContentResolver().acquireContentProviderClient(StickerContentProvider.authority).close();
        super.onCreate();
    }
}
