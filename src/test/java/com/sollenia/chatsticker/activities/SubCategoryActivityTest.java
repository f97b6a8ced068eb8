/*
 * Robolectric tests of the screen that lists sticker families for a category, fed either from the
 * backend (type server) or from the user's own pack folders (type local). Each family shows as a
 * card with a name, preview images and a +N count. Clicking a card opens StickerPackViewActivity
 * with the family's id, name, type and tray image. Local mode also shows a create button leading
 * to MyStickers and rereads the folders when the user comes back, and a tutorial keyed tut_3
 * covers it until dismissed.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.ownPack;
import static com.sollenia.chatsticker.TestSupport.packFolder;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.home();
    }

    /**
     * Sets the same three extras as the pack screen and returns the controller so tests can replay
     * later lifecycle steps.
     */
    private static ActivityController<SubCategoryActivity> open(String catId, String catName, String type) {
        Intent intent = new Intent(app(), SubCategoryActivity.class)
                .putExtra("cat_id", catId).putExtra("cat_name", catName).putExtra("type", type);
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void serverFamiliesShowAsCardsWithPreviewsAndCountAndOpenTheirPack() {
        SubCategoryActivity activity = open("1", "Love", "server").get();
        RecyclerView list = activity.findViewById(R.id.sub_category_rv);
        // Category 1 has two families. The wait is on laid-out children, not the adapter count,
        // because getChildAt below needs the cards on screen.
        waitUntil(() -> list.getChildCount() == 2);

        View hearts = list.getChildAt(0);
        assertEquals("Hearts", text(hearts, R.id.sticker_family_name));
        // Hearts shows +3 and the second family +0, values from the test backend; the fourth
        // preview loads asynchronously, hence the wait.
        assertEquals("+3", text(hearts, R.id.other_text));
        assertEquals("+0", text(list.getChildAt(1), R.id.other_text));
        waitUntil(() -> ((ImageView) hearts.findViewById(R.id.sticker_4)).getDrawable() != null);
        assertEquals("Love", ((TextView) activity.findViewById(R.id.txt_nav)).getText().toString());
        // The create button belongs to local mode and stays hidden for server families.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_create_new_sticker_family).getVisibility());
        // The banner ad stand-in never fills: the ad view stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());

        hearts.findViewById(R.id.card_view).performClick();
        Intent pack = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackViewActivity.class.getName(), pack.getComponent().getClassName());
        // The card passes its own family id and name, keeps type server, and sends the tray image
        // URL.
        assertEquals("11", pack.getStringExtra("cat_id"));
        assertEquals("Hearts", pack.getStringExtra("cat_name"));
        assertEquals("server", pack.getStringExtra("type"));
        assertTrue(pack.getStringExtra("image").endsWith("/images/tray.png"));
    }

    @Test
    public void aServerErrorOrAFailedRequestClosesTheDialog() {
        // The backend knows no category 99 and answers 404.
        open("99", "None", "server");
        // With a 404 nothing is listed; the test only requires the progress dialog to close.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        TestSupport.unreachableBackend();
        open("1", "Love", "server");
        // With no backend, the error shows in a toast naming the host address, and the dialog is
        // closed as well.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void localFamiliesListOwnPackFoldersAndReloadOnReturn() throws Exception {
        // tut_3 is off so the tutorial does not cover the empty screen.
        TestSupport.tutorial("tut_3", false);
        ActivityController<SubCategoryActivity> controller = open("22", "My Sticker Family", "local");
        SubCategoryActivity activity = controller.get();
        TextView empty = activity.findViewById(R.id.empty_text_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Sticker Family", empty.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_create_new_sticker_family).getVisibility());

        activity.findViewById(R.id.btn_create_new_sticker_family).performClick();
        assertEquals(MyStickers.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back from MyStickers with a pack of three stickers (four files); a folder not named
        // id_name_x is skipped.
        File pack = ownPack("a1b2", "Cats", 3);
        assertTrue(packFolder("junk").mkdirs());
        // Pause, stop, restart, start and resume replay a return from another activity; the list
        // must then be rebuilt from disk, with the empty text hidden again.
        controller.pause().stop().restart().start().resume();

        RecyclerView list = activity.findViewById(R.id.sub_category_rv);
        waitUntil(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Cats", text(card, R.id.sticker_family_name));
        // A local family of three stickers shows +0.
        assertEquals("+0", text(card, R.id.other_text));
        waitUntil(() -> ((ImageView) card.findViewById(R.id.sticker_4)).getDrawable() != null);

        card.findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // For a local card the id is the folder prefix a1b2, and image is the absolute path of
        // tray_image.png in the pack folder rather than a URL.
        assertEquals("a1b2", open.getStringExtra("cat_id"));
        assertEquals("Cats", open.getStringExtra("cat_name"));
        assertEquals("local", open.getStringExtra("type"));
        assertEquals(new File(pack, "tray_image.png").getAbsolutePath(), open.getStringExtra("image"));
    }

    @Test
    public void localFamiliesTutorialShowsUntilDone() {
        TestSupport.tutorial("tut_3", true);
        SubCategoryActivity activity = open("22", "My Sticker Family", "local").get();
        View done = activity.findViewById(R.id.done);
        assertNotNull(done);

        done.performClick();
        assertNull(activity.findViewById(R.id.done));
        // With a default of true, this passes only when tapping done stored false for tut_3.
        assertFalse(app().getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE).getBoolean("tut_3", true));
    }
}
