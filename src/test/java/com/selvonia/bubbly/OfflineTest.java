/*
 * Opens six screens with no active network and checks that each one shows the no-internet toast
 * during setup; the two list screens must then stay empty.
 */
package com.selvonia.bubbly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.selvonia.bubbly.Configs.TourismApiConstantFile;
import com.selvonia.bubbly.trainenqury.LiveTrainStatusActivity;
import com.selvonia.bubbly.trainenqury.TrainInforamtionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static <T extends Activity> T openOffline(Class<T> screen) {
        // Every screen gets the same intent, whose "photo1" extra carries a picture address as
        // TourismPlaceDescriptionActivity would send.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("photo1", TourismApiConstantFile.kasauli_pic1_url));
        // The network is cleared on the built but not yet created activity, so onCreate already
        // sees no connection.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clearing the toasts first makes the latest toast this screen's own.
        ShadowToast.reset();
        T activity = controller.setup().get();
        assertEquals(activity.getString(R.string.noInternetConncetion), ShadowToast.getTextOfLatestToast());
        return activity;
    }

    @Test
    public void screensWarnAndListsStayEmptyWithoutNetwork() {
        openOffline(MainActivity.class);
        // Offline, MainActivity must log nothing under "TAG", unlike the online run, where the
        // interstitial failure is logged there.
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        openOffline(DescriptionGalleryPicActivity.class);
        openOffline(TrainInforamtionActivity.class);
        openOffline(LiveTrainStatusActivity.class);
        assertEquals(0, ((RecyclerView) openOffline(TourismActivity.class)
                .findViewById(R.id.tourismRecyclerView)).getChildCount());
        // MarketPriceWebviewActivity must not set an adapter at all offline, while
        // TourismActivity's list only has to show no rows.
        assertNull(((RecyclerView) openOffline(MarketPriceWebviewActivity.class)
                .findViewById(R.id.webViewRecyclerView)).getAdapter());
    }
}
