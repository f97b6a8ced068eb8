/*
 * Drives MainActivity against the local backend started in setUp, with the first tutorial switched
 * off unless a test turns it on. Helpers build the screen and wait until its category rows are
 * laid out, reach a row's nested family list, and pop the next intent the activity started. Tests
 * check loading, the offline and failure paths, what each tap launches with which extras, the
 * drawer, back handling and the two-step tutorial. Network state is faked through the
 * ConnectivityManager shadow, and the backend address through a system property.
 */
package com.sollenia.chatsticker.activities;

import static com.sollenia.chatsticker.TestSupport.app;
import static com.sollenia.chatsticker.TestSupport.runFrames;
import static com.sollenia.chatsticker.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.imagesliderviewpager.slider.SliderView;
import com.sollenia.chatsticker.EditImageActivity;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // With tut_1 false the tutorial overlay stays hidden and does not sit over the views the
        // tests click.
        TestSupport.tutorial("tut_1", false);
    }

    /**
     * A null active network makes ConnectivityManager report no connection, while the backend can
     * still answer.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static MainActivity loadedHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.category_rv);
        // More than one child is required because the tests read rows 0 and 1.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        return activity;
    }

    private static RecyclerView familiesOf(MainActivity activity, int row) {
        RecyclerView rows = activity.findViewById(R.id.category_rv);
        return rows.getChildAt(row).findViewById(R.id.home_category_adapter);
    }

    private static Intent next(MainActivity activity) {
        // Returns null when nothing was started, and each call consumes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeLoadsCategoryRowsWithTheirFamiliesAndFourBanners() {
        MainActivity activity = loadedHome();
        RecyclerView rows = activity.findViewById(R.id.category_rv);

        assertEquals("Love", ((TextView) rows.getChildAt(0).findViewById(R.id.home_category_name)).getText().toString());
        assertEquals("Funny", ((TextView) rows.getChildAt(1).findViewById(R.id.home_category_name)).getText().toString());
        RecyclerView families = familiesOf(activity, 0);
        // The Love row shows two families, the second named Kisses; the adapter holds three
        // categories in all, more than the rows checked here.
        assertEquals(2, families.getChildCount());
        assertEquals("Kisses", ((TextView) families.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
        assertEquals(3, rows.getAdapter().getItemCount());
        SliderView slider = activity.findViewById(R.id.banner_slider1);
        assertEquals(4, slider.getAdapter().getCount());
        // The loading dialog has been dismissed once data arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An answer with fewer than four banners makes as many slides.
        activity.banners = activity.banners.subList(0, 2);
        // setupSlider rebuilds the slides from the banners field, so trimming it to two gives two
        // slides.
        activity.setupSlider();
        assertEquals(2, slider.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkTheCheckConnectionDialogShowsAgainOnOk() {
        offline();
        TestSupport.unreachableBackend();
        // Offline and pointed at a dead port, the screen shows the check-connection dialog within
        // a second of looper time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Check Your Internet Connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // OK dismisses the dialog and a new one is shown, compared by identity; no rows load
        // meanwhile.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = activity.findViewById(R.id.category_rv);
        assertNull(rows.getAdapter());
    }

    @Test
    public void anOfflineStartStillShowsTheCategoriesThatTheAdsFailureLoads() {
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.category_rv);
        // With only connectivity turned off the backend still answers, so rows load while the
        // connection dialog stays on screen.
        waitUntil(() -> rows.getAdapter() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedLoadShowsItsErrorInAToast() {
        TestSupport.unreachableBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the network up but the backend unreachable, the failure message names the host, the
        // loading dialog closes and no adapter is set.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.category_rv)).getAdapter());
    }

    @Test
    public void bannerSeeAllAndFamilyTapsOpenTheServerScreensWithTheirExtras() throws Exception {
        MainActivity activity = loadedHome();

        // The slider's positions past the fourth banner wrap: 5 is the second banner.
        SliderView slider = activity.findViewById(R.id.banner_slider1);
        // The slider keeps its click listener in a private field, so reflection calls it directly
        // instead of simulating a tap on a slide.
        Field listener = SliderView.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        ((SliderView.OnItemClickListener) listener.get(slider)).onItemClick(5);
        Intent banner = next(activity);
        assertEquals(SubCategoryActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("Funny", banner.getStringExtra("cat_name"));
        // Position 5 opens the Funny category, id 2, as a server list.
        assertEquals("2", banner.getStringExtra("cat_id"));
        assertEquals("server", banner.getStringExtra("type"));

        RecyclerView rows = activity.findViewById(R.id.category_rv);
        // See all on row 1 opens the same category with the same extras.
        rows.getChildAt(1).findViewById(R.id.home_see_all).performClick();
        Intent seeAll = next(activity);
        assertEquals(SubCategoryActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals("2", seeAll.getStringExtra("cat_id"));
        assertEquals("Funny", seeAll.getStringExtra("cat_name"));
        assertEquals("server", seeAll.getStringExtra("type"));

        // The second family in the Love row is Kisses, id 12, and its tray image URL is passed
        // along.
        familiesOf(activity, 0).getChildAt(1).findViewById(R.id.home_stickerfamily_icon).performClick();
        Intent family = next(activity);
        assertEquals(StickerPackViewActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("12", family.getStringExtra("cat_id"));
        assertEquals("Kisses", family.getStringExtra("cat_name"));
        assertTrue(family.getStringExtra("image").endsWith("/images/tray.png"));
        assertEquals("server", family.getStringExtra("type"));

        // Once offline, both taps start nothing and show a toast instead.
        offline();
        rows.getChildAt(0).findViewById(R.id.home_see_all).performClick();
        familiesOf(activity, 0).getChildAt(0).findViewById(R.id.home_stickerfamily_icon).performClick();
        assertNull(next(activity));
        assertEquals("Please Check Your Internet Connection!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerAndMenuEntriesOpenTheirScreensAndIntents() {
        MainActivity activity = loadedHome();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);

        activity.findViewById(R.id.img_nav).performClick();
        // runFrames advances the drawer animation, so isDrawerOpen reflects where it ends.
        runFrames(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.ll_home).performClick();
        runFrames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.ll_create_sticker).performClick();
        Intent create = next(activity);
        assertEquals(EditImageActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBooleanExtra("comingFromDrawer", false));
        // The create-sticker button outside the drawer starts the same editor with the same extra.
        activity.findViewById(R.id.create_sticker).performClick();
        assertTrue(next(activity).getBooleanExtra("comingFromDrawer", false));

        activity.findViewById(R.id.ll_mysticker).performClick();
        Intent mine = next(activity);
        assertEquals(SubCategoryActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("local", mine.getStringExtra("type"));
        // My stickers opens the category list in local mode with category id 22.
        assertEquals("22", mine.getStringExtra("cat_id"));

        // No store app: rate and more apps fall back to the web.
        shadowOf(app()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; this browser entry is what lets the web URL resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sollenia.chatsticker"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.ll_rate).performClick();
        assertEquals(web.getData(), next(activity).getData());
        // Checks are off again, so the market URI for more apps starts without a resolving
        // activity.
        shadowOf(app()).checkActivities(false);
        activity.findViewById(R.id.ll_more_apps).performClick();
        assertEquals("market://search?q=pub:Sample+Studio+Co", next(activity).getDataString());

        activity.findViewById(R.id.ll_refer).performClick();
        // Refer wraps an ACTION_SEND text share, carrying the app's store link, in a chooser.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.sollenia.chatsticker"));

        // Refresh shows the HUD again and reloads the rows.
        RecyclerView.Adapter<?> before = ((RecyclerView) activity.findViewById(R.id.category_rv)).getAdapter();
        activity.findViewById(R.id.img_refresh).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The refresh must set a new adapter instance, compared by identity with the one held
        // before.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.category_rv)).getAdapter() != before);

        // Back once only warns; a second press within two seconds exits.
        activity.onBackPressed();
        assertEquals("Press Again To Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A fresh screen is needed because the first one is already finishing.
        MainActivity other = loadedHome();
        other.findViewById(R.id.ll_exit).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void firstRunTutorialShowsTwoStepsAndIsStoredWhenDone() {
        // tut_1 true shows the two-step tutorial on this start.
        TestSupport.tutorial("tut_1", true);
        MainActivity activity = loadedHome();
        View content = activity.findViewById(android.R.id.content);

        View done = content.findViewById(R.id.done);
        assertNotNull(done);
        // The first done opens the drawer and swaps in the second step's view, while tut_1 is
        // still stored as true.
        done.performClick();
        runFrames(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        View second = content.findViewById(R.id.done);
        assertTrue(second != done);
        assertTrue(app().getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE).getBoolean("tut_1", true));

        second.performClick();
        runFrames(activity);
        // The second done removes the overlay, closes the drawer and stores tut_1 as false.
        assertNull(content.findViewById(R.id.done));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(app().getSharedPreferences("Unlimited Stickers", Context.MODE_PRIVATE).getBoolean("tut_1", true));
    }
}
