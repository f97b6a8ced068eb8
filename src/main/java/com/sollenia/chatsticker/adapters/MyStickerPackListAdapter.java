/*
 * Declares an empty public class with no members of its own.
 */
package com.sollenia.chatsticker.adapters;

public class MyStickerPackListAdapter {
}
