/*
 * Application class that inherits the multidex setup and adds no startup work.
 */
package com.sollenia.chatsticker;

public class UnlimitedStickers extends MultiDexApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
