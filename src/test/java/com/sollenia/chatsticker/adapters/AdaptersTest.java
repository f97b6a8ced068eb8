/*
 * Robolectric tests that call three list adapters directly instead of through a running screen:
 * StickerAdapter's makeSmallestBitmapCompatible, CategoryListAdapter's binding and click, and
 * StickerPackListAdapter's binding, add button and share button. Before each test, setUp runs
 * TestSupport.backend() and TestSupport.home(). Each test then builds a real activity for a
 * context and checks the results in files on disk, the next started intent, static state in
 * AppClass and StickerBook, or the bound holder's views.
 */
package com.sollenia.chatsticker.adapters;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollenia.chatsticker.AppClass;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.TestSupport;
import com.sollenia.chatsticker.activities.HowToUse;
import com.sollenia.chatsticker.activities.StickerPackViewActivity;
import com.sollenia.chatsticker.activities.SubCategoryActivity;
import com.sollenia.chatsticker.models.Category;
import com.sollenia.chatsticker.stickerutils.DataArchiver;
import com.sollenia.chatsticker.stickerutils.StickerBook;
import com.sollenia.chatsticker.stickerutils.StickerPack;
import com.sollenia.chatsticker.stickerutils.StickerPackListItemViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.home();
    }

    /**
     * Creates a holder with view type 0 and a throwaway FrameLayout as parent, then binds it to
     * one position. This skips RecyclerView layout, so a test can read the holder's views straight
     * after binding.
     */
    private static <H extends RecyclerView.ViewHolder> H bound(RecyclerView.Adapter<H> adapter, int position) {
        H holder = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void stickersAreSqueezedUnder100KbAndNamesOutsideThePackFolderAreRefused() throws Exception {
        TestSupport.ownPack("7a7a", "Noise", 3);
        // The extras carry the same id and name as the pack made just above, with type "local".
        StickerPackViewActivity activity = Robolectric.buildActivity(StickerPackViewActivity.class,
                new Intent(app(), StickerPackViewActivity.class).putExtra("cat_id", "7a7a")
                        .putExtra("cat_name", "Noise").putExtra("type", "local")).setup().get();
        File folder = new File(app().getFilesDir(), "squeeze/pack");
        StickerAdapter adapter = new StickerAdapter(activity, null, new String[]{"7a7a_Noise_sollenia", "Noise"}, folder);

        adapter.makeSmallestBitmapCompatible(TestSupport.noise(700), folder, "loud.webp");
        File sticker = new File(folder, "loud.webp");
        // The limit is 100 * 1000 = 100,000 bytes, not 102,400. The decoded file must also be
        // exactly 512 by 512 whatever the input size.
        assertTrue(sticker.length() < 100 * 1000);
        Bitmap decoded = BitmapFactory.decodeFile(sticker.getPath());
        assertEquals(512, decoded.getWidth());
        assertEquals(512, decoded.getHeight());

        // If "../x.webp" were resolved against folder, it would land in folder's parent, squeeze/.
        // The check below looks for the file there.
        adapter.makeSmallestBitmapCompatible(TestSupport.noise(32), folder, "../x.webp");
        assertFalse(new File(folder.getParentFile(), "x.webp").exists());
    }

    @Test
    public void categoryListShowsNamesAndHandsSubCategoriesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(HowToUse.class).setup().get();
        // The first category has one subcategory and an image. The second has neither image nor
        // subcategories, so the adapter gets one entry of each shape.
        Category[] categories = new Gson().fromJson("[{\"name\":\"Love\",\"image\":\"x\",\"subCategories\":[{\"name\":\"Hearts\"}]},"
                + "{\"name\":\"Funny\",\"subCategories\":[]}]", Category[].class);
        CategoryListAdapter adapter = new CategoryListAdapter(activity, List.of(categories));

        CategoryListAdapter.MyViewHolder holder = (CategoryListAdapter.MyViewHolder) bound(adapter, 0);
        assertEquals("Love", ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_category_name)).getText().toString());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Without measure and layout, the RecyclerView creates no child views and getChildAt(0)
        // would be null. The click needs the row as laid out inside a real list.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Love", open.getStringExtra("category"));
        // Clicking the row also leaves the clicked category's subcategories in the static
        // AppClass.subCategories, which the next screen is expected to read.
        assertEquals("Hearts", AppClass.subCategories.get(0).getName());
    }

    @Test
    public void stickerPackListShowsPacksFoundInTheStickerBookAndZipsThemForSharing() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(HowToUse.class).setup().get();
        File tray = image(new File(app().getCacheDir(), "t/tray.png"), 96, Bitmap.CompressFormat.PNG);
        StickerPack pack = new StickerPack("p1", "Cats", "me", Uri.fromFile(tray), "", "", "", "", activity);
        // Registers the pack in StickerBook. Looking it up by id gives back the same instance, and
        // an unknown id gives null.
        StickerBook.addStickerPackExisting(pack);
        StickerPack found = StickerBook.getStickerPackById("p1");
        assertSame(pack, found);
        assertNull(StickerBook.getStickerPackById("p2"));
        // Adds three stickers, so a row cap of 2 or 1 below actually cuts the row short.
        for (int i = 0; i < 3; i++) {
            found.addSticker(Uri.fromFile(image(new File(app().getCacheDir(), "t/s" + i + ".webp"), 64,
                    Bitmap.CompressFormat.WEBP)), activity);
        }

        List<StickerPack> clicked = new ArrayList<>();
        StickerPackListAdapter adapter = new StickerPackListAdapter(List.of(found), clicked::add);
        // With three stickers and a cap of 2, the bound row holds 2 images. After the cap changes
        // to 1, a freshly bound holder holds 1, so the cap is read at bind time.
        adapter.setMaxNumberOfStickersInARow(2);
        StickerPackListItemViewHolder holder = bound(adapter, 0);
        assertEquals("Cats", holder.titleView.getText().toString());
        assertEquals(2, holder.imageRowView.getChildCount());
        adapter.setMaxNumberOfStickersInARow(1);
        assertEquals(1, bound(adapter, 0).imageRowView.getChildCount());
        holder.addButton.performClick();
        assertEquals(List.of(found), clicked);

        // Sharing writes cacheDir/p1.zip, named after the pack id. The expected entries are the
        // tray first, then the stickers in the order they were added, each under its bare file
        // name.
        holder.shareButton.performClick();
        try (ZipFile zip = new ZipFile(new File(app().getCacheDir(), "p1.zip"))) {
            List<String> names = new ArrayList<>();
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
            assertEquals(List.of("tray.png", "s0.webp", "s1.webp", "s2.webp"), names);
            // getSize is the uncompressed size, so the tray goes into the archive with exactly as
            // many bytes as the source file.
            assertEquals(tray.length(), zip.getEntry("tray.png").getSize());
        }
        assertTrue(((ImageView) holder.addButton).getDrawable() != null);
    }
}
