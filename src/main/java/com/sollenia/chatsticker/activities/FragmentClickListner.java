/*
 * Callback that reports a clicked view along with its position.
 */
package com.sollenia.chatsticker.activities;

import android.view.View;

public interface FragmentClickListner {

    void OnClicks(View view, int pos);
}
