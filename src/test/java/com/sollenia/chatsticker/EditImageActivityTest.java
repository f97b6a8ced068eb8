/*
 * Checks both ways EditImageActivity gets an image, from a system picker or from a sticker URL,
 * and that saving writes it once and records its path. Each test opens the activity through open()
 * and ends through savedBy(), which holds the shared expectations.
 */
package com.sollenia.chatsticker;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.image;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {

    private static EditImageActivity open(Intent extras) {
        return Robolectric.buildActivity(EditImageActivity.class,
                new Intent(app(), EditImageActivity.class).putExtras(extras)).setup().get();
    }

    /**
     * Clicking save must both finish the activity and leave exactly one path in the list Utils
     * keeps; that path is returned.
     */
    private static String savedBy(EditImageActivity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
        List<String> images = Utils.getImages(app());
        assertEquals(1, images.size());
        return images.get(0);
    }

    @Test
    public void fromTheDrawerThePickedImageIsSavedAsASticker() throws Exception {
        EditImageActivity activity = open(new Intent().putExtra("comingFromDrawer", true));
        // Opening from the drawer starts a chooser at once, with the picker request inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picked = image(new File(app().getCacheDir(), "photo.png"), 300, Bitmap.CompressFormat.PNG);
        // Hands the activity a file URI, as the picker would return it.
        activity.onActivityResult(EditImageActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(((ImageView) activity.findViewById(R.id.edit_image)).getDrawable() != null);

        String path = savedBy(activity);
        // The name ends in .wbp, while the decoded MIME type shows the content is WEBP; the 300 px
        // width shows no resizing.
        assertTrue(path.endsWith(".wbp"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals("image/webp", options.outMimeType);
        assertEquals(300, options.outWidth);
    }

    @Test
    public void aPickerThatReturnsNothingLeavesWithoutSaving() {
        EditImageActivity activity = open(new Intent().putExtra("comingFromDrawer", true));
        // A cancelled picker with no data finishes the activity without storing anything.
        activity.onActivityResult(EditImageActivity.PICK_IMAGE, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertTrue(Utils.getImages(app()).isEmpty());
    }

    @Test
    public void fromAStickerListTheStickersImageIsSaved() throws Exception {
        String url = TestSupport.backend().url() + "images/sticker1.png";
        EditImageActivity activity = open(new Intent().putExtra("url", url).putExtra("sticker_id", "111"));
        // The sticker loads off the main thread, so the bitmap field is polled.
        waitUntil(() -> activity.bitmap != null);

        String path = savedBy(activity);
        // The saved name starts with the sticker id, and 256 is the width expected from the served
        // image.
        assertTrue(new File(path).getName().startsWith("sticker_111_"));
        assertEquals(256, BitmapFactory.decodeFile(path).getWidth());
    }
}
