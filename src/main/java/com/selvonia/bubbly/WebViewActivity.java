/*
 * Sets up a WebView with JavaScript, pop-ups and autoplay enabled, then loads the address that
 * getUrl maps from the caller's "valueType" extra. A tapped link loads into the same view. The
 * spinner hides after the first page finishes, and nothing in this class shows it again, so later
 * pages load without it. The back button only finishes the activity.
 */
package com.selvonia.bubbly;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvonia.bubbly.Configs.ApiConstantFile;
import com.selvonia.bubbly.trainenqury.RailwayApiContatntFile;

/**
 * Shows one web page in a WebView. The "valueType" extra that the caller sends picks the page.
 */
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout backButton;
    ProgressBar progressDialog;
    WebView webView;
    /**
     * onCreate overwrites this with the extra, so the "" start value is never used for a lookup.
     */
    String valueType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
        backButton.setOnClickListener(this);
        // The caller must send "valueType": a missing extra yields null, and switching on a null
        // String in getUrl throws NullPointerException.
        valueType = getIntent().getStringExtra("valueType");
        webView.loadUrl(getUrl(valueType));
    }

    private void initView() {
        backButton = findViewById(R.id.backButton);
        progressDialog = findViewById(R.id.progressDialog);
        webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // setMediaPlaybackRequiresUserGesture exists only from API 17 (JELLY_BEAN_MR1), so the
        // check keeps the call off older devices; passing false lets media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new WebChromeClient());
        // Overview mode with a wide viewport fits a page's full width on screen. Zoom stays
        // pinch-only because the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Followed links stay in this WebView, and the spinner hides once a page has finished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page for each "valueType" sent by MainActivity, LiveMCXNCDEXActivity and
     * TrainInforamtionActivity. No constant names NSE F&O, so "nsefo" opens the live rates page.
     */
    private String getUrl(String valueType) {
        // Matching is exact and case-sensitive, so "Crypto" or "MCX" fall through to the default.
        switch (valueType) {
            case "crypto":
                return ApiConstantFile.Crypto_URL;
            case "kids_education":
                return ApiConstantFile.kids_education_url;
            case "Shayari":
                return ApiConstantFile.shayari_url;
            case "WhatsApp Status":
                return ApiConstantFile.whatsapp_status_url;
            case "mcx":
                return ApiConstantFile.MCX_URL;
            case "ncdex":
                return ApiConstantFile.NCDX_URL;
            case "nsefo":
                return ApiConstantFile.MCX2_URL;
            case "train_between_station":
                return RailwayApiContatntFile.train_bw_station_url;
            case "PNR_Status":
                return RailwayApiContatntFile.PNR_Status_URL;
            case "Seat_Available":
                return RailwayApiContatntFile.seat_avail_url;
            case "Train_Route":
                return RailwayApiContatntFile.trin_route_url;
            case "Train_Fare":
                return RailwayApiContatntFile.fair_url;
            // An unknown value loads an empty page instead of failing; a misspelt key such as
            // "Train_Fares" ends here.
            default:
                return "about:blank";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so no other view reaches this method.
        if (v.getId() == R.id.backButton) {
            finish();
        }
    }
}
