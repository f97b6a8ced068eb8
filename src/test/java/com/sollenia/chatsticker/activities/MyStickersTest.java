/*
 * Robolectric tests of the screen that turns a user's saved images into their own sticker pack.
 * Each test seeds saved PNGs under the app's files directory and registers their paths through
 * Utils.saveImagePath. It then builds the activity through its full lifecycle and drives it by
 * clicking grid cells and the img_refresh button. The main path runs from the selection-count
 * checks, through the pack-name dialog, to the pack folder written on disk. It ends with
 * WhatsAppStandIn reading that folder back through StickerContentProvider.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.TestSupport;
import com.sollenia.chatsticker.Utils;
import com.sollenia.chatsticker.adapters.MyStickerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.whatsapp.WhatsAppStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyStickersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.home();
        // tut_2 is stored as false so the tutorial is not shown; myStickersTutorialShowsUntilDone
        // sets it back to true after this runs.
        TestSupport.tutorial("tut_2", false);
    }

    /**
     * Writes count PNG files named img0.png, img1.png and so on into files/saved, creating the
     * folder on first use. Each absolute path is recorded with Utils.saveImagePath, which is where
     * the activity finds them; with count 4 the grid later holds four items.
     */
    private static void savedImages(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            File file = new File(app().getFilesDir(), "saved/img" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless and ignores the quality argument, so the file holds the noise
                // bitmap exactly.
                TestSupport.noise(600).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Utils.saveImagePath(app(), file.getAbsolutePath());
        }
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so this only reaches a cell
     * while every cell of the small grid is on screen.
     */
    private static void tap(RecyclerView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.iv_icon).performClick();
    }

    @Test
    public void withNothingSavedShowsTheEmptyText() {
        // setup() takes the activity through create, start and resume, so the saved list has
        // already been read when the visibilities are checked.
        MyStickers activity = Robolectric.buildActivity(MyStickers.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_sticker_rv).getVisibility());
    }

    @Test
    public void threeSelectedStickersAndANameMakeAPackFolderForWhatsApp() throws Exception {
        savedImages(4);
        MyStickers activity = Robolectric.buildActivity(MyStickers.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.my_sticker_rv);
        assertEquals(4, grid.getAdapter().getItemCount());

        // Taps on 0, 3, 3 and 1 select 0 and 3, deselect 3 and select 1, leaving two selected, so
        // the first img_refresh click is refused with the minimum toast. Tapping 2 then brings the
        // count to three, and the second click opens the dialog.
        tap(grid, 0);
        tap(grid, 3);
        tap(grid, 3);
        tap(grid, 1);
        activity.findViewById(R.id.img_refresh).performClick();
        assertEquals("Please Select Minimum 3 Stickers", ShadowToast.getTextOfLatestToast());
        tap(grid, 2);
        activity.findViewById(R.id.img_refresh).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking add with an empty name only toasts and keeps the dialog open; once a name is
        // set, the same button writes the pack and finishes the activity.
        dialog.findViewById(R.id.btn_add_to_whatsapp).performClick();
        assertEquals("Please enter pack name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pack_name)).setText("Cats");
        dialog.findViewById(R.id.btn_add_to_whatsapp).performClick();
        assertTrue(activity.isFinishing());

        // Exactly one folder is expected, with a name ending in _Cats_sollenia. It holds a 96 by
        // 96 tray_image.png and one WebP per selected sticker, each 512 wide and under 100,000
        // bytes; 4 files means three stickers plus the tray.
        File[] packs = new File(StickerContentProvider.MyStickerPackFamilyFolderPath).listFiles();
        assertEquals(1, packs.length);
        File pack = packs[0];
        assertTrue(pack.getName().endsWith("_Cats_sollenia"));
        Bitmap tray = BitmapFactory.decodeFile(new File(pack, "tray_image.png").getPath());
        assertEquals(96, tray.getWidth());
        assertEquals(96, tray.getHeight());
        for (String name : new String[]{"img0.webp", "img1.webp", "img2.webp"}) {
            File sticker = new File(pack, name);
            assertTrue(sticker.length() < 100 * 1000);
            assertEquals(512, BitmapFactory.decodeFile(sticker.getPath()).getWidth());
            // The provider's matcher returns 4 for each sticker path, so the new folder is
            // reachable as sticker assets straight away.
            assertEquals(4, StickerContentProvider.MATCHER.match(Uri.parse("content://" + StickerContentProvider.authority
                    + "/stickers_asset/" + pack.getName() + "/" + name)));
        }
        assertEquals(4, pack.list().length);

        // WhatsApp reads the new pack whole through the provider.
        TestSupport.installWhatsApp("com.whatsapp");
        Intent add = new Intent(WhatsAppStandIn.ACTION_ENABLE_STICKER_PACK).putExtra("sticker_pack_id", pack.getName())
                .putExtra("sticker_pack_authority", StickerContentProvider.authority);
        // RESULT_OK from receive, given the folder name as sticker_pack_id and the provider
        // authority, is the end-to-end check that the written pack is accepted.
        assertEquals(Activity.RESULT_OK, WhatsAppStandIn.receive(app(), "com.whatsapp", add).resultCode);
    }

    @Test
    public void aRecycledCellShowsAndTogglesTheSelectionOfItsOwnSticker() throws Exception {
        savedImages(2);
        MyStickers activity = Robolectric.buildActivity(MyStickers.class).setup().get();
        MyStickerAdapter adapter = (MyStickerAdapter) ((RecyclerView) activity.findViewById(R.id.my_sticker_rv)).getAdapter();
        // The holder is built outside the grid so that one holder can be bound to position 0 and
        // then rebound to 1, as a scroll would do.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.iv_icon).performClick();

        // Scrolled: the same holder now shows the second sticker.
        adapter.onBindViewHolder(holder, 1);
        // After rebinding, the highlight is white: the selection made on sticker 0 does not follow
        // the holder. The next click selects sticker 1, giving two selections in all.
        assertEquals(Color.WHITE, ((ColorDrawable) holder.itemView.findViewById(R.id.hightlight).getBackground()).getColor());
        holder.itemView.findViewById(R.id.iv_icon).performClick();
        assertEquals(2, activity.selectedImages.size());
    }

    @Test
    public void moreThanThirtyStickersAreRefused() throws Exception {
        savedImages(1);
        MyStickers activity = Robolectric.buildActivity(MyStickers.class).setup().get();
        // The 31 entries are not files at all; the click is refused on their count alone, one over
        // the limit of 30.
        for (int i = 0; i < 31; i++) {
            activity.selectedImages.add("image" + i);
        }
        activity.findViewById(R.id.img_refresh).performClick();
        assertEquals("Please Select Maximum 30 Stickers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myStickersTutorialShowsUntilDone() {
        TestSupport.tutorial("tut_2", true);
        MyStickers activity = Robolectric.buildActivity(MyStickers.class).setup().get();
        View done = activity.findViewById(R.id.done);
        assertNotNull(done);
        done.performClick();
        assertNull(activity.findViewById(R.id.done));
        // getBoolean defaults to true, so this only passes if tapping done stored false for tut_2
        // in the Unlimited Stickers preferences.
        assertFalse(app().getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE).getBoolean("tut_2", true));
    }
}
