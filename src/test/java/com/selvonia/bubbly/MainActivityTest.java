/*
 * Builds MainActivity with Robolectric before each test, clicks its buttons and drawer items, and
 * reads from the shadow activity the intent each click starts. Each test checks one path: the
 * drawer's open and close state and item markers, the web pages and screens the buttons start, the
 * share and rate intents, the exit dialog, and the ad and update-check logs. Clicks go through
 * click, which advances the main looper before reading the started intent.
 */
package com.selvonia.bubbly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.selvonia.bubbly.Configs.ApiConstantFile;
import com.selvonia.bubbly.trainenqury.TrainInforamtionActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ITEMS[i] pairs with MARKERS[i], so the two arrays must keep the same order and length.
     */
    private static final int[] ITEMS = {R.id.searchNavigationButton, R.id.tourismNavigationButton,
            R.id.liveStreamNavigationButton, R.id.liveMcxNcdexNavigationButton, R.id.cryptoNavigationButton,
            R.id.shareNavigationButton, R.id.aboutNavigationButton, R.id.exitNavigationButton};
    private static final int[] MARKERS = {R.id.searchLineViewNavigationButton, R.id.tourismLineViewNavigationButton,
            R.id.liveStreamLineViewNavigationButton, R.id.liveMcxNcdexLineViewNavigationButton,
            R.id.cryptoLineViewNavigationButton, R.id.shareLineViewNavigationButton,
            R.id.aboutLineViewNavigationButton, R.id.exitLineViewNavigationButton};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view and lets the 150 ms delay of the drawer items pass. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getNextStartedActivity removes the intent it returns, so each call sees only intents
        // started since the last call; null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll is called by hand because nothing draws the view here, so the drawer's
        // slide would not otherwise be stepped to its end.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensClosesAndMarksOnlyTheTappedItem() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.toggleButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        for (int i = 0; i < ITEMS.length; i++) {
            Intent next = click(ITEMS[i]);
            for (int j = 0; j < MARKERS.length; j++) {
                // Exactly one marker must be visible after each click: the one at the tapped
                // item's index.
                assertEquals(i == j, activity.findViewById(MARKERS[j]).getVisibility() == View.VISIBLE);
            }
            // The search item starts nothing and leaves the drawer open; the other items are
            // checked only for their marker.
            if (i == 0) {
                assertNull(next);
                settle(drawer);
                assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            }
        }

        activity.findViewById(R.id.crossButton).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void topicButtonsOpenTheirWebPages() {
        // Each row is a view id and the address WebViewActivity must load from that button's
        // intent; the crypto button and the crypto drawer item share one address.
        Object[][] pages = {{R.id.searchPlaceButton, ApiConstantFile.kids_education_url},
                {R.id.punjabiSharyariesButton, ApiConstantFile.shayari_url},
                {R.id.whatsAppButton, ApiConstantFile.whatsapp_status_url},
                {R.id.cryptoButton, ApiConstantFile.Crypto_URL},
                {R.id.cryptoNavigationButton, ApiConstantFile.Crypto_URL}};
        for (Object[] page : pages) {
            Intent next = click((Integer) page[0]);
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            WebView webView = web.findViewById(R.id.webView);
            assertEquals(page[1], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirScreens() {
        // The drawer's live stream item is expected to open TrainInforamtionActivity, the same
        // screen as the train enquiry button.
        Object[][] screens = {{R.id.tourismButton, TourismActivity.class},
                {R.id.tourismNavigationButton, TourismActivity.class},
                {R.id.mcxButton, LiveMCXNCDEXActivity.class},
                {R.id.liveMcxNcdexNavigationButton, LiveMCXNCDEXActivity.class},
                {R.id.trainEnquiryButton, TrainInforamtionActivity.class},
                {R.id.liveStreamNavigationButton, TrainInforamtionActivity.class},
                {R.id.aboutButton, AboutUSActivity.class},
                {R.id.aboutNavigationButton, AboutUSActivity.class}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[1]).getName(), click((Integer) screen[0]).getComponent().getClassName());
        }
    }

    @Test
    public void shareSendsTheStoreLinkOfThisPackage() {
        for (int id : new int[]{R.id.shareButton, R.id.shareNavigationButton}) {
            Intent share = click(id);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // Only the end of the text is checked, so any lead-in before the store link passes.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                    .endsWith("https://play.google.com/store/apps/details?id=com.selvonia.bubbly"));
        }
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
        assertEquals("version : 1.0", ((TextView) about.findViewById(R.id.versionTextView)).getText().toString());
        about.findViewById(R.id.backButton).performClick();
        assertTrue(about.isFinishing());
    }

    private AlertDialog exitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogRatesCancelsAndEnds() {
        // The exit button and the exit drawer item must each show the dialog, and Cancel must
        // dismiss it.
        click(R.id.exitButton);
        exitDialog().findViewById(R.id.cancelButton).performClick();
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        click(R.id.exitNavigationButton);
        exitDialog().findViewById(R.id.rateButton).performClick();
        // Rate must start an intent whose data is the market URI for this package.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.selvonia.bubbly", rate.getDataString());

        activity.onBackPressed();
        AlertDialog dialog = exitDialog();
        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test JVM, so this security manager turns it into a
        // SecurityException carrying the status. checkPermission is emptied so other checks,
        // including restoring the old manager, are allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            // The exception leaves the click handler at the exit call, so for the checks below to
            // pass, the handler must start the home intent and finish the activity before exiting.
            dialog.findViewById(R.id.okButton).performClick();
        } catch (SecurityException expected) {
            exit = expected.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals("exit 0", exit);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadThroughTheStandInAndUpdateCheckStarts() {
        RelativeLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Only the first log under "TAG" is checked, and it must be the interstitial's no-fill
        // failure; the update check must log exactly once.
        assertEquals("Interstitial ad failed to load: No fill", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("UpdateChecker").size());
    }
}
