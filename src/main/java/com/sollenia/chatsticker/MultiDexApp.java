/*
 * Application base that turns on multidex; onCreate only calls the parent.
 */
package com.sollenia.chatsticker;

import androidx.multidex.MultiDexApplication;

public class MultiDexApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
