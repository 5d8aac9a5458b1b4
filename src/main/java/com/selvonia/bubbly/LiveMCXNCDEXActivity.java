/*
 * Presents a menu of market buttons; each tap stores a type string in valueType and starts a web
 * view screen that receives it as the "valueType" extra. A Facebook Audience Network banner is
 * created, added to banner_container and loaded during onCreate, then destroyed in onDestroy.
 */
package com.selvonia.bubbly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class LiveMCXNCDEXActivity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout mcxButton,internationalPriceButton,ncdexButton,nsefoButton,cryptoButton;
    private RelativeLayout backButton;
    /**
     * Holds the last chosen type and is overwritten on every tap.
     */
    String valueType = "";
    Intent goNext;
    private AdView adView;

    RelativeLayout banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_mcxncdex);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // adView is always set by initView during onCreate, so it exists here; it is destroyed
        // before the activity tears down.
        adView.destroy();
        super.onDestroy();
    }

    private void initView(){
        mcxButton = findViewById(R.id.mcxButton);
        internationalPriceButton = findViewById(R.id.internationalPriceButton);
        ncdexButton = findViewById(R.id.ncdexButton);
        nsefoButton = findViewById(R.id.nsefoButton);
        cryptoButton = findViewById(R.id.cryptoButton);
        backButton = findViewById(R.id.backButton);

        // facebook ad

        adView = new AdView(this, getResources().getString(R.string.facebook_banner_add_idText), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        banner_container = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        banner_container.addView(adView);
        // Loading starts only after the view is attached to its container.
        adView.loadAd();



    }
    private void setListener(){
        mcxButton.setOnClickListener(this);
        internationalPriceButton.setOnClickListener(this);
        ncdexButton.setOnClickListener(this);
        nsefoButton.setOnClickListener(this);
        cryptoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.mcxButton:
                // Every branch builds a fresh intent into goNext, so no extra from an earlier tap
                // carries over.
                valueType = "mcx";

                // Started from this activity, so the application context in the intent needs no
                // new-task flag.
                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType",valueType);
                startActivity(goNext);

                break;

            case R.id.cryptoButton:
                valueType = "crypto";

                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType",valueType);
                startActivity(goNext);

                break;

            case R.id.ncdexButton:

                valueType = "ncdex";

                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType",valueType);
                startActivity(goNext);
                break;

            case R.id.nsefoButton:
                valueType = "nsefo";

                goNext = new Intent(getApplication(),WebViewActivity.class);
                goNext.putExtra("valueType",valueType);
                startActivity(goNext);
                break;

            case R.id.internationalPriceButton:
                // The only branch that opens MarketPriceWebviewActivity instead of
                // WebViewActivity, sending "mcxTwo".
                valueType = "mcxTwo";

                goNext = new Intent(getApplication(),MarketPriceWebviewActivity.class);
                goNext.putExtra("valueType",valueType);
                startActivity(goNext);
                break;
            case R.id.backButton:
                // Finishes this screen without starting another.
                finish();
                break;
        }
    }
}
