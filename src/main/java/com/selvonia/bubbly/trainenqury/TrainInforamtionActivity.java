/*
 * Menu screen that routes each tap to another screen. Live status opens LiveTrainStatusActivity
 * directly, and five other entries each open WebViewActivity with a "valueType" string extra. The
 * back button finishes the activity. onCreate must call initView before setListener, because
 * setListener attaches this activity as the click handler on the views that initView looks up. The
 * connectivity check at start only warns, and the buttons here do no check of their own.
 */
package com.selvonia.bubbly.trainenqury;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.selvonia.bubbly.R;
import com.selvonia.bubbly.WebViewActivity;

public class TrainInforamtionActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout backButton;
    LinearLayout trainBetweenStationButton, PNRButton, seatAvailableButton,
            trainRouteButton, trainFareButton, liveTrainStatusButton;

    /**
     * Shared by the web-view cases. Each case assigns a fresh Intent before starting it, so no
     * extra carries over from an earlier tap.
     */
    Intent goNext;

    private AdView mAdView;

    RelativeLayout relativeLayout;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_inforamtion);
        initView();
        setListener();

        // The screen stays usable offline, and every button still navigates.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternetConncetion), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Every id must exist in activity_train_inforamtion. Otherwise findViewById returns null, and
     * setListener fails when it calls setOnClickListener.
     */
    private void initView() {
        backButton = findViewById(R.id.backButton);
        liveTrainStatusButton = findViewById(R.id.liveTrainStatusButton);
        trainBetweenStationButton = findViewById(R.id.trainBetweenStationButton);
        PNRButton = findViewById(R.id.PNRButton);
        seatAvailableButton = findViewById(R.id.seatAvailableButton);
        trainRouteButton = findViewById(R.id.trainRouteButton);
        trainFareButton = findViewById(R.id.trainFareButton);
        relativeLayout = findViewById(R.id.relativeLayout);

    }

    private void setListener() {
        backButton.setOnClickListener(this);
        liveTrainStatusButton.setOnClickListener(this);
        trainBetweenStationButton.setOnClickListener(this);
        PNRButton.setOnClickListener(this);
        seatAvailableButton.setOnClickListener(this);
        trainRouteButton.setOnClickListener(this);
        trainFareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All seven listeners share this handler and are told apart by view id. An unknown id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.liveTrainStatusButton:
                // Passes no extra, unlike the cases below.
                Intent myIntent = new Intent(getApplication(), LiveTrainStatusActivity.class);
                startActivity(myIntent);
                break;

            case R.id.trainBetweenStationButton:
               goNext = new Intent(getApplication(),WebViewActivity.class);
                // The key and the value are plain string literals, so a spelling change in either
                // is not caught at compile time.
                goNext.putExtra("valueType","train_between_station");
                startActivity(goNext);
                break;

            case R.id.PNRButton:
                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType","PNR_Status");
                startActivity(goNext);
                break;

            case R.id.seatAvailableButton:
                goNext = new Intent(getApplication(), WebViewActivity.class);
                goNext.putExtra("valueType","Seat_Available");
                startActivity(goNext);
                break;

            case R.id.trainRouteButton:
                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType","Train_Route");
                startActivity(goNext);
                break;

            case R.id.trainFareButton:
                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType","Train_Fare");
                startActivity(goNext);
                break;
        }
    }
}
