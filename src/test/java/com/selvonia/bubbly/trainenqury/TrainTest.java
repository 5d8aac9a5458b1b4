/*
 * Tests the train enquiry screens with Robolectric. Each of five menu buttons must open a web view
 * at a fixed URL, and the live status button must open the live status screen. The live status
 * tests pick a date and search against a local LiveTrainStatusServer built from a timetable file.
 * Its address goes into the static RailwayApiContatntFile.live_train_status_url, which all tests
 * share. setUp reassigns it every time, undoing the redirects the failure tests make. A search
 * needs a date, so pickDate must run before find.
 */
package com.selvonia.bubbly.trainenqury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.selvonia.bubbly.R;
import com.selvonia.bubbly.WebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import railwayapi.LiveTrainStatusServer;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    private LiveTrainStatusServer server;
    private LiveTrainStatusActivity status;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. The timetable path is resolved from the
        // working directory.
        server = new LiveTrainStatusServer(0, Paths.get("stubs/railwayapi/timetable.txt"));
        RailwayApiContatntFile.live_train_status_url = server.getBaseUrl();
        status = Robolectric.buildActivity(LiveTrainStatusActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // stop(0) frees the port at once, ready for the next test's server.
        server.stop();
    }

    @Test
    public void menuOpensWebPagesAndLiveStatus() {
        TrainInforamtionActivity menu = Robolectric.buildActivity(TrainInforamtionActivity.class).setup().get();
        // Each row pairs a button id with the URL its web view must load. The ids are boxed into
        // Object.
        Object[][] pages = {{R.id.trainBetweenStationButton, RailwayApiContatntFile.train_bw_station_url},
                {R.id.PNRButton, RailwayApiContatntFile.PNR_Status_URL},
                {R.id.seatAvailableButton, RailwayApiContatntFile.seat_avail_url},
                {R.id.trainRouteButton, RailwayApiContatntFile.trin_route_url},
                {R.id.trainFareButton, RailwayApiContatntFile.fair_url}};
        for (Object[] page : pages) {
            menu.findViewById((Integer) page[0]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        menu.findViewById(R.id.liveTrainStatusButton).performClick();
        // Only the class of the started activity is checked here.
        assertEquals(LiveTrainStatusActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.backButton).performClick();
        assertTrue(menu.isFinishing());
    }

    private void pickDate(int year, int month, int day) {
        status.findViewById(R.id.dateSelectButton).performClick();
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) status.getFragmentManager().findFragmentByTag("DatePickerDialog");
        // The month is zero-based: 2018, 2, 5 gives 5 March 2018, the start date the status screen
        // later shows.
        picker.onDayOfMonthSelected(year, month, day);
        // Selecting a day alone does not reach the activity; pressing OK delivers the date.
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finds, then waits for Volley's answer, which the main looper delivers. */
    private void find(String number) throws InterruptedException {
        ((EditText) status.findViewById(R.id.trainNumberEditText)).setText(number);
        status.findViewById(R.id.findButton).performClick();
        // Waits at most 100 rounds of 50 ms, about five real seconds. The real sleep gives
        // Volley's network thread time to answer.
        for (int i = 0; i < 100 && status.findViewById(R.id.progressDialog).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails on a timeout, and also requires GONE rather than INVISIBLE.
        assertEquals(View.GONE, status.findViewById(R.id.progressDialog).getVisibility());
    }

    private String text(int id) {
        return ((TextView) status.findViewById(id)).getText().toString();
    }

    @Test
    public void knownTrainShowsWhereItStands() throws Exception {
        assertTrue(((RelativeLayout) status.findViewById(R.id.relativeLayout)).getChildAt(0) instanceof AdView);
        pickDate(2018, 2, 5);
        // The server measures time from the start date to now, which is far past the last stop's
        // time. So it reports the last station, Kalka, and the last stop's time of day, 11:45.
        find("12011");
        assertEquals(View.VISIBLE, status.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("Kalka Shatabdi", text(R.id.trainNameTextView));
        assertEquals("12011", text(R.id.trainNumberTextView));
        assertEquals("Train has reached destination Kalka at 11:45", text(R.id.trainPositionTextView));
        // The station is shown as name(code).
        assertEquals("Kalka(KLK)", text(R.id.currentStationTextView));
        assertEquals("5 Mar 2018", text(R.id.startedDateTextView));
    }

    @Test
    public void unknownTrainShowsDashes() throws Exception {
        pickDate(2018, 2, 5);
        // 99999 is not in the timetable, so the server answers with null values and lat and lng as
        // 0. Each field must then read "--".
        find("99999");
        for (int id : new int[]{R.id.trainNameTextView, R.id.trainNumberTextView, R.id.trainPositionTextView,
                R.id.currentStationTextView, R.id.startedDateTextView}) {
            assertEquals("--", text(id));
        }
    }

    @Test
    public void findRefusesEmptyNumberMissingDateAndNoNetwork() {
        View findButton = status.findViewById(R.id.findButton);
        // An empty number is refused with an error on the field.
        findButton.performClick();
        assertEquals("Enter a train number", ((EditText) status.findViewById(R.id.trainNumberEditText)).getError());

        ((EditText) status.findViewById(R.id.trainNumberEditText)).setText("12011");
        // setUp built a fresh activity, so no date is picked yet.
        findButton.performClick();
        assertEquals("Select a Date", ShadowToast.getTextOfLatestToast());

        // With no active network, the search stops before a request and the spinner is never
        // shown.
        shadowOf((ConnectivityManager) status.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        findButton.performClick();
        assertEquals(status.getString(R.string.noInternetConncetion), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, status.findViewById(R.id.progressDialog).getVisibility());
    }

    @Test
    public void failedRequestHidesSpinnerAndEarlierStatus() throws Exception {
        pickDate(2018, 2, 5);
        find("12011");
        // The path now starts with "unknown/", so it splits into six parts and the server answers
        // 404. The earlier panel must then be hidden.
        RailwayApiContatntFile.live_train_status_url = server.getBaseUrl() + "unknown/";
        find("12011");
        assertEquals(View.GONE, status.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("Live status not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorBodyHidesPanelAndTells() throws Exception {
        // Answers 200 on any path, with an error code only inside the body. The screen must treat
        // this as a failure too.
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            byte[] body = "{\"response_code\":404}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        // Its context is "/", so every path the app builds reaches it.
        RailwayApiContatntFile.live_train_status_url = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
        pickDate(2018, 2, 5);
        find("12011");
        // The answer has already arrived, since find waited for the spinner to hide.
        api.stop(0);
        assertEquals(View.GONE, status.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("Live status not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trainsBetweenStationsBindsItsViews() {
        Intent open = new Intent().setClassName("com.selvonia.bubbly", TrainsBetweenStationActivity.class.getName());
        // The activity must be declared in the manifest so the explicit intent resolves.
        assertNotNull(status.getPackageManager().resolveActivity(open, 0));
        TrainsBetweenStationActivity between = Robolectric.buildActivity(TrainsBetweenStationActivity.class, open).setup().get();
        // Each public field must be bound to the view with the matching id.
        assertEquals(R.id.sourceStationAutoCompleteTextView, between.sourceStationAutoCompleteTextView.getId());
        assertEquals(R.id.destinationStationAutoCompleteTextView, between.destinationStationAutoCompleteTextView.getId());
        assertEquals(R.id.backButton, between.backButton.getId());
        assertEquals(R.id.selectDateButton, between.selectDateButton.getId());
    }
}
