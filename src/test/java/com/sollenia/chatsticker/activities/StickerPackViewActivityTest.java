/*
 * Robolectric tests of the pack screen, which shows either a server pack or a local one built by
 * the user, chosen by the type extra. A server pack is downloaded into a folder named
 * catId_catName. After loading, the screen runs whiteListCheckAsyncTask and shows either the add
 * button or the already-added text. The add button sends an ENABLE_STICKER_PACK intent through a
 * chooser, straight to one app, or only shows a toast, depending on which WhatsApp apps are
 * installed and which lack the pack. WhatsAppStandIn.receive then reads the pack through
 * StickerContentProvider, and a later resume or result updates the screen.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.installWhatsApp;
import static com.sollenia.chatsticker.TestSupport.ownPack;
import static com.sollenia.chatsticker.TestSupport.packFolder;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.whatsapp.WhatsAppStandIn;

@RunWith(RobolectricTestRunner.class)
public class StickerPackViewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.home();
    }

    /**
     * Puts the three extras the screen reads and runs create, start and resume; callers get the
     * controller so they can drive later lifecycle steps.
     */
    static ActivityController<StickerPackViewActivity> open(String catId, String catName, String type) {
        Intent intent = new Intent(app(), StickerPackViewActivity.class)
                .putExtra("cat_id", catId).putExtra("cat_name", catName).putExtra("type", type);
        return Robolectric.buildActivity(StickerPackViewActivity.class, intent).setup();
    }

    /** Opens a server pack and waits until its download and whitelist check are done. */
    public static StickerPackViewActivity downloaded(String catId, String catName) {
        StickerPackViewActivity activity = open(catId, catName, "server").get();
        RecyclerView grid = activity.findViewById(R.id.my_sticker_rv);
        // Waits for all of these: adapter set, isDownloading false, loading_dialog hidden, and the
        // whitelist task created and FINISHED. That way the assertions that follow see the screen
        // after both the download and the check.
        waitUntil(() -> grid.getAdapter() != null && !activity.isDownloading
                && activity.findViewById(R.id.loading_dialog).getVisibility() == View.GONE
                && activity.whiteListCheckAsyncTask != null
                && activity.whiteListCheckAsyncTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return activity;
    }

    /**
     * Same probe as on the splash screen: -1 for an unknown path, 4 for a sticker file, 5 for the
     * tray in these tests.
     */
    private static int match(String pack, String file) {
        return StickerContentProvider.MATCHER.match(Uri.parse("content://" + StickerContentProvider.authority
                + "/stickers_asset/" + pack + "/" + file));
    }

    /**
     * True only when the add button is visible and the already-added text is gone; checking just
     * one of the two views would not tell the states apart.
     */
    private static boolean addButtonShown(StickerPackViewActivity activity) {
        return activity.addedButton.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.already_added_text).getVisibility() == View.GONE;
    }

    @Test
    public void serverPackDownloadsIntoItsFolderKeepsTheTrayApartAndShowsTheGrid() {
        StickerPackViewActivity activity = downloaded("12", "Kisses");

        RecyclerView grid = activity.findViewById(R.id.my_sticker_rv);
        // The grid has three items but the folder four files: the tray is saved beside the
        // stickers as tray.png and left out of the grid. The loading text ends at 100%.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Loading 100%", ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
        File folder = packFolder("12_Kisses");
        String[] files = folder.list();
        Arrays.sort(files);
        assertEquals(Arrays.asList("kiss_one.webp", "kiss_two.webp", "kiss_wave.webp", "tray.png"), Arrays.asList(files));
        // Reading only the bounds takes size and MIME type from the file itself, so these checks
        // test the real encoding rather than the file name.
        BitmapFactory.Options png = bounds(new File(folder, "kiss_one.webp"));
        assertEquals(512, png.outWidth);
        assertEquals("image/webp", png.outMimeType);
        assertEquals("image/png", bounds(new File(folder, "tray.png")).outMimeType);
        assertEquals("image/webp", bounds(new File(folder, "kiss_wave.webp")).outMimeType);
        // After the download, the provider already knows the folder: the tray matches 5 and a
        // sticker matches 4.
        assertEquals(5, match("12_Kisses", "tray.png"));
        assertEquals(4, match("12_Kisses", "kiss_wave.webp"));
        // No WhatsApp holds it: the add button shows.
        assertTrue(addButtonShown(activity));
    }

    private static BitmapFactory.Options bounds(File file) {
        // inJustDecodeBounds makes decodeFile return null and fill only outWidth, outHeight and
        // outMimeType, so no pixels are allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    @Test
    public void backIsIgnoredWhileDownloading() {
        StickerPackViewActivity activity = downloaded("21", "Faces");
        // isDownloading is set by hand to exercise both branches of onBackPressed: true keeps the
        // activity, false lets it finish.
        activity.isDownloading = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.isDownloading = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingAPackThroughWhatsAppThenShowsAlreadyAdded() {
        StickerPackViewActivity activity = downloaded("11", "Hearts");

        // No WhatsApp installed: only a toast.
        activity.addedButton.performClick();
        // With no WhatsApp installed, the click only toasts error_adding_sticker_pack and starts
        // nothing.
        assertEquals(app().getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Neither WhatsApp has it: a chooser with the ENABLE_STICKER_PACK intent.
        installWhatsApp("com.whatsapp");
        activity.addedButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent add = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(WhatsAppStandIn.ACTION_ENABLE_STICKER_PACK, add.getAction());
        // The pack id is the folder name catId_catName, while the pack name is the plain cat_name.
        assertEquals("11_Hearts", add.getStringExtra(StickerPackViewActivity.EXTRA_STICKER_PACK_ID));
        assertEquals(StickerContentProvider.authority, add.getStringExtra(StickerPackViewActivity.EXTRA_STICKER_PACK_AUTHORITY));
        assertEquals("Hearts", add.getStringExtra(StickerPackViewActivity.EXTRA_STICKER_PACK_NAME));

        // WhatsApp reads the pack through the provider and takes it; the server screen checks once
        // more when it is told to.
        WhatsAppStandIn.Result result = WhatsAppStandIn.receive(app(), "com.whatsapp", add);
        assertEquals(Activity.RESULT_OK, result.resultCode);
        // Setting isFromAdapter before the direct onResume call is what starts a new whitelist
        // task. The wait then covers that new task, whose answer hides the button.
        activity.isFromAdapter = true;
        activity.onResume();
        waitUntil(() -> activity.whiteListCheckAsyncTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertEquals(View.GONE, activity.addedButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.already_added_text).getVisibility());

        // With the business app too, which lacks it, the intent goes to that app alone.
        installWhatsApp("com.whatsapp.w4b");
        activity.addedButton.performClick();
        Intent specific = shadowOf(activity).getNextStartedActivity();
        // With the business app installed and lacking the pack, the intent is addressed to
        // com.whatsapp.w4b by package, with no chooser.
        assertEquals("com.whatsapp.w4b", specific.getPackage());
        assertEquals("11_Hearts", specific.getStringExtra(StickerPackViewActivity.EXTRA_STICKER_PACK_ID));
    }

    @Test
    public void aCancelWithNoDataOffersToUpdateWhatsApp() throws Exception {
        ownPack("e5f6", "Birds", 3);
        StickerPackViewActivity activity = open("e5f6", "Birds", "local").get();
        // A cancel with null data is answered with the update-WhatsApp prompt. idleMainLooper lets
        // the dialog fragment be committed and shown before it is looked up by its tag.
        activity.onActivityResult(StickerPackViewActivity.ADD_PACK, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added");
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(app().getString(R.string.add_pack_fail_prompt_update_whatsapp), message.getText().toString());
    }

    @Test
    public void localPackShowsItsStickersAndRechecksWhatsAppOnEveryResume() throws Exception {
        // ownPack writes a local pack with three stickers for id c3d4 and name Dogs; the grid
        // lists those three and not the tray.
        ownPack("c3d4", "Dogs", 3);
        ActivityController<StickerPackViewActivity> controller = open("c3d4", "Dogs", "local");
        StickerPackViewActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.my_sticker_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The cells show the pack's stickers, each once, and never the tray (told apart by colour).
        waitUntil(() -> grid.getChildCount() == 3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.iv_icon);
            waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
            int pixel = ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
            // Each cell's top-left pixel tells what it shows: red below 128 marks the tray, and
            // otherwise green is read as 40 plus 60 times the sticker index. For example, green
            // 100 gives (100 - 40) / 60 = 1, so "s1".
            shown.add(Color.red(pixel) < 128 ? "tray" : "s" + Math.round((Color.green(pixel) - 40) / 60f));
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("s0", "s1", "s2"), shown);
        waitUntil(() -> activity.whiteListCheckAsyncTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertTrue(addButtonShown(activity));

        // The first click comes before WhatsApp is installed and only toasts; the second, after
        // install, yields the chooser whose inner intent is read here.
        activity.addedButton.performClick();
        installWhatsApp("com.whatsapp");
        activity.addedButton.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The local pack id is c3d4_Dogs_sollenia, unlike the plain catId_catName of a server
        // pack.
        assertEquals("c3d4_Dogs_sollenia", add.getStringExtra(StickerPackViewActivity.EXTRA_STICKER_PACK_ID));
        assertEquals(Activity.RESULT_OK, WhatsAppStandIn.receive(app(), "com.whatsapp", add).resultCode);

        // A plain pause and resume is enough for a local pack to rerun the whitelist check, with
        // no isFromAdapter flag set.
        controller.pause().resume();
        waitUntil(() -> activity.whiteListCheckAsyncTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.already_added_text).getVisibility());
        assertEquals(View.GONE, activity.addedButton.getVisibility());
    }
}
