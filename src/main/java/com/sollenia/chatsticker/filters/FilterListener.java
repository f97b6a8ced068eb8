/*
 * Callback through which an implementer receives a chosen PhotoFilter.
 */
package com.sollenia.chatsticker.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
