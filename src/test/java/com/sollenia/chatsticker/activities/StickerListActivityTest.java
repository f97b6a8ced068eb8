/*
 * Robolectric tests of the sticker grid screen, which fills itself from the backend in one of
 * three modes picked by intent extras. The modes are recent stickers (comingFromMain), one
 * category (cat_id) or the device's most used (comingForMostUsed). Each open waits for the
 * request's progress dialog to close. It then checks the grid's items and names, the empty text,
 * or the error toast when the backend cannot be reached.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.EditImageActivity;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /**
     * Always adds subCatName, merges in the mode extras, runs the full lifecycle and blocks until
     * the latest dialog stops showing. It relies on the activity having shown a dialog, since
     * getLatestDialog would otherwise give null.
     */
    private static StickerListActivity open(Intent extras) {
        Intent intent = new Intent(app(), StickerListActivity.class).putExtras(extras).putExtra("subCatName", "Stickers");
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class, intent).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String name(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv_category_name)).getText().toString();
    }

    @Test
    public void recentStickersShowInAFourColumnGridAndATapOpensTheEditor() {
        StickerListActivity activity = open(new Intent().putExtra("comingFromMain", true));
        RecyclerView grid = activity.findViewById(R.id.sticker_rv);

        // Eight recent items in four columns, the first named face_lol. Clicking that cell opens
        // EditImageActivity with sticker_id 213 and the URL of sticker12.webp, all values the test
        // backend serves.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("face_lol", name(grid, 0));
        grid.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("213", edit.getStringExtra("sticker_id"));
        assertTrue(edit.getStringExtra("url").endsWith("/images/sticker12.webp"));
    }

    @Test
    public void aCategorysStickersOrAnEmptyText() {
        // Category 2 has three stickers and category 3 has none, which hides the grid and shows
        // the empty text.
        RecyclerView grid = open(new Intent().putExtra("cat_id", "2")).findViewById(R.id.sticker_rv);
        assertEquals(3, grid.getAdapter().getItemCount());

        StickerListActivity empty = open(new Intent().putExtra("cat_id", "3"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_text_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.sticker_rv).getVisibility());
    }

    @Test
    public void mostUsedPostsThisDevicesTokenAndListsItsStickersByUse() {
        // ANDROID_ID is set before each open because it decides whose list comes back: device-a
        // gets three names in use order, device-new gets none.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        RecyclerView grid = open(new Intent().putExtra("comingForMostUsed", true)).findViewById(R.id.sticker_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("face_grin", name(grid, 0));
        assertEquals("kiss_one", name(grid, 1));
        assertEquals("heart_gem", name(grid, 2));

        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-new");
        StickerListActivity none = open(new Intent().putExtra("comingForMostUsed", true));
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_text_view).getVisibility());
    }

    @Test
    public void aFailedRequestShowsItsErrorInAToast() {
        TestSupport.unreachableBackend();
        open(new Intent().putExtra("comingFromMain", true));
        // The toast carries the request's error text, which names the unreachable host address.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }
}
