/*
 * Covers smaller screens and helpers, one test each: the help and list screens, the two MyShape
 * path builders, bitmap saving, Utils storage and request bodies, the message dialog,
 * HelloIconEvent and the Picasso loader. Each test builds what it needs itself and reads results
 * back through views, paths, files or Robolectric shadows.
 */
package com.sollenia.chatsticker;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.sollenia.chatsticker.activities.BaseActivity;
import com.sollenia.chatsticker.activities.HowToUse;
import com.sollenia.chatsticker.activities.StickerShareActivity;
import com.sollenia.chatsticker.activities.WhatsAppStickerPackListActivity;
import com.sollenia.chatsticker.bannerview.PicassoImageLoadingService;
import com.sollenia.chatsticker.tools.MyShape;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ScreensAndPartsTest {

    @Test
    public void howToUseShowsBothImagesAndTheOtherScreensOpen() {
        HowToUse howToUse = Robolectric.buildActivity(HowToUse.class).setup().get();
        assertNotNull(((ImageView) howToUse.findViewById(R.id.how_to_use_image_1)).getDrawable());
        assertNotNull(((ImageView) howToUse.findViewById(R.id.how_to_use_image_2)).getDrawable());
        // These two screens are only checked to start and set a content view.
        assertNotNull(Robolectric.buildActivity(StickerShareActivity.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(WhatsAppStickerPackListActivity.class).setup().get().findViewById(android.R.id.content));
    }

    @Test
    public void bothMyShapesBuildTheBowShape() {
        RectF bounds = new RectF();
        MyShape shape = new MyShape();
        // For shape(100, 100, 100) the path spans x 25 to 175 and y 0 to 200, a 150 by 200 box
        // centred on x 100; the crop module's MyShape must give the same box.
        shape.shape(100, 100, 100);
        shape.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(25, 0, 175, 200), bounds);

        com.telredor.cropmodule.tools.MyShape crop = new com.telredor.cropmodule.tools.MyShape();
        crop.shape(100, 100, 100);
        crop.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(25, 0, 175, 200), bounds);
    }

    @Test
    public void hexagonPatternJoinsItsCornersWithFullLines() {
        // Pattern 36 on a 200 px square: the hexagon (600), lines from corner 0 to corners 2 and 4
        // and to the far side (200), and the line from corner 2 to corner 4.
        MyShape shape = new MyShape();
        shape.shpesOfComplex(36, 200, 200);
        PathMeasure measure = new PathMeasure(shape.getPath(), false);
        float length = 0;
        // A do-while is needed because PathMeasure starts on the first contour and nextContour
        // moves on, so each separate line's length is added once.
        do {
            length += measure.getLength();
        } while (measure.nextContour());
        // Each corner-to-corner line is 100√3 ≈ 173.2, so the total is 600 + 519.6 + 200 ≈ 1319.6,
        // within 1 px.
        assertEquals(600 + 3 * 100 * Math.sqrt(3) + 200, length, 1);
    }

    @Test
    public void makeSmallestBitmapWritesAWebpThatDecodes() {
        File dir = new File(app().getFilesDir(), "made");
        // Random pixels give the encoder content it cannot shrink much; the seeded Random makes
        // every run the same.
        Bitmap bitmap = TestSupport.noise(64);
        // The folder under filesDir is not made here, so DoJob has to create it.
        new MakeSmallestBitmap(bitmap, dir, "one.wbp").DoJob();
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = BitmapFactory.decodeFile(new File(dir, "one.wbp").getPath(), options);
        assertEquals("image/webp", options.outMimeType);
        assertEquals(64, decoded.getWidth());
    }

    @Test
    public void utilsKeepsImagePathsInOrderAndSendsJsonAsIs() throws Exception {
        // Each test starts from a fresh application, so the stored list is empty.
        assertTrue(Utils.getImages(app()).isEmpty());
        Utils.saveImagePath(app(), "/a.png");
        Utils.saveImagePath(app(), "/b.png");
        // Repeating a path adds it again: the list keeps both order and duplicates.
        Utils.saveImagePath(app(), "/a.png");
        assertEquals(java.util.List.of("/a.png", "/b.png", "/a.png"), Utils.getImages(app()));

        okhttp3.RequestBody body = Utils.getRequestBody("{\"device_token\":\"x\"}");
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        // Writing the body into an okio Buffer reads back exactly the bytes it will send.
        body.writeTo(buffer);
        assertEquals("{\"device_token\":\"x\"}", buffer.readUtf8());
    }

    @Test
    public void messageDialogShowsItsTitleAndMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(HowToUse.class).setup().get();
        DialogFragment dialog = BaseActivity.MessageDialogFragment.newInstance(R.string.app_name, "Saved!");
        dialog.show(activity.getSupportFragmentManager(), "message");
        // Idling the looper runs the fragment transaction, so the dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        // The dialog is a framework AlertDialog, which both the cast and the shadow lookup need.
        android.app.AlertDialog shown = (android.app.AlertDialog) dialog.getDialog();
        assertEquals("Saved!", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // The title comes from R.string.app_name, which resolves to this text.
        assertEquals("Unlimited Stickers", org.robolectric.Shadows.shadowOf(shown).getTitle().toString());
    }

    @Test
    public void helloIconEventToastsOnlyWhenTheTouchEnds() {
        StickerView view = new StickerView(app());
        long now = SystemClock.uptimeMillis();
        HelloIconEvent event = new HelloIconEvent();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; down and
        // move alone must show no toast.
        event.onActionDown(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        event.onActionMove(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertEquals(0, ShadowToast.shownToastCount());
        event.onActionUp(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("Hello World!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picassoImageLoadingServiceLoadsIntoTheView() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(HowToUse.class).setup().get();
        PicassoImageLoadingService service = new PicassoImageLoadingService(activity);
        ImageView fromUrl = new ImageView(activity);
        ImageView fromResource = new ImageView(activity);
        fromUrl.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        fromResource.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        // The same service loads by URL from the local backend and by drawable id; both finish
        // asynchronously, hence the wait below.
        service.loadImage(TestSupport.backend().url() + "images/sticker2.png", fromUrl);
        service.loadImage(R.drawable.tick, fromResource);
        waitUntil(() -> fromUrl.getDrawable() != null && fromResource.getDrawable() != null);
    }
}
