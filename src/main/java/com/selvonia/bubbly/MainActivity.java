/*
 * Builds a home screen of tiles plus a left navigation drawer, and routes every tap through one
 * shared click handler to other screens, a web view screen with a category extra, a plain-text
 * share, or an exit dialog. onCreate starts an update check, binds views in initView, loads the
 * banner and interstitial ads only when a connected network is reported, and then wires listeners
 * in setListener. setListener must follow initView because it dereferences the fields that
 * initView fills. Drawer entries mark themselves by showing their own line view and hiding the
 * other seven, and most of them delay their action by 150 ms on a main-thread Handler. The back
 * key and both exit entries all open the same exit dialog.
 */
package com.selvonia.bubbly;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.rampo.updatechecker.UpdateChecker;
import com.selvonia.bubbly.trainenqury.TrainInforamtionActivity;

/********** This is main Activity.It shows all the navigation feature and the home menu of the application**************/

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reused for each web view launch and overwritten every time; only the intent being built at
     * that moment matters.
     */
    Intent goNext;
    private DrawerLayout drawer;
    /**
     * The LineView layouts are selection indicators beside the drawer entries; only their
     * visibility is changed, and no listener is set on them.
     */
    private RelativeLayout crossButton, toggleButton, searchNavigationButton,
            tourismNavigationButton, liveStreamNavigationButton, liveMcxNcdexNavigationButton,
            cryptoNavigationButton, shareNavigationButton, aboutNavigationButton,
            exitNavigationButton, searchLineViewNavigationButton, tourismLineViewNavigationButton,
            liveStreamLineViewNavigationButton, liveMcxNcdexLineViewNavigationButton,
            cryptoLineViewNavigationButton, shareLineViewNavigationButton, aboutLineViewNavigationButton,
            exitLineViewNavigationButton;
    private LinearLayout trainEnquiryButton;
    private LinearLayout searchPlaceButton;
    private LinearLayout tourismButton;
    private LinearLayout mcxButton;
    private LinearLayout punjabiSharyariesButton;
    private LinearLayout whatsAppButton;
    private LinearLayout cryptoButton;
    private LinearLayout shareButton;
    private LinearLayout aboutButton;
    private LinearLayout exitButton;
    /**
     * Stays null when onCreate finds no connection, because only InterstitialFacebookBanner
     * assigns it; onDestroy relies on that null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the banner AdView, which initView adds in code rather than declaring it in the layout.
     */
    RelativeLayout banner_container;
    /**
     * Created in initView whatever the network state, so onDestroy can release it without a null
     * check.
     */
    private AdView adView;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper after the current click handler returns.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because every findViewById call there
        // searches this content view.
        setContentView(R.layout.activity_main);
        UpdateChecker checker = new UpdateChecker(this);
        // Runs the update-check library with this activity as its context, before any view is
        // bound.
        checker.start();
        initView();
        //CHECK WEATHER INTERNET IS AVAILABLE OR NOT
        if (!isNetworkAvailable()) {
            // When offline, no ad is requested at all, and nothing here retries if the network
            // comes back later.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternetConncetion), Toast.LENGTH_SHORT).show();
        } else {
            //FOR FACEBOOK BANNER ADD VIEW
            AddFacebookBanner();
            //FOR FACEBOOK FULL SCREEN
            InterstitialFacebookBanner();
        }
        // Runs in both branches, so the screen works with or without ads.
        setListener();
    }

    /**
     * The banner view is already attached to banner_container by initView, so only its listener
     * and load request are set here. Every callback is empty, so load errors and clicks are
     * ignored silently.
     */
    private void AddFacebookBanner() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // The request is asynchronous; the banner fills in when the ad arrives and stays empty on
        // failure.
        adView.loadAd();
    }

    /************* Method for loading and showing the full screen ad ***************/
    private void InterstitialFacebookBanner() {
        // The placement id comes from a string resource; this is the only place the field is
        // assigned.
        interstitialAd = new InterstitialAd(this, getResources().
                getString(R.string.facebook_full_banneridText));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The ad is shown as soon as loading finishes, whenever that happens, with no user
            // action involved.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
        // Starts the asynchronous load; display happens later in onAdLoaded above, not here.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity itself is torn down.
        adView.destroy();
        // Offline, onCreate never creates the interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Called last, after both ad objects have been released.
        super.onDestroy();
    }

    /**
     * Asks the connectivity service for the active network only; no other networks are checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network at all (null) and when one exists but is
        // not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /************* Method for intilize the view ***************/
    private void initView() {
        //FACEBOOK BANNER ADD VIEW
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_add_idText), AdSize.BANNER_HEIGHT_50);
        // The banner is built with the 50 dp banner size and a placement id from resources, then
        // placed in this container.
        banner_container = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        banner_container.addView(adView);
        //CROSS BUTTON
        crossButton = findViewById(R.id.crossButton);
        //DRAWER LAYOUT
        drawer = findViewById(R.id.drawer);
        //RELATIVE LAYOUT
        // Toggle button
        toggleButton = findViewById(R.id.toggleButton);
        //NAVIGATION DRAWER BUTTON
        searchNavigationButton = findViewById(R.id.searchNavigationButton);
        tourismNavigationButton = findViewById(R.id.tourismNavigationButton);
        liveStreamNavigationButton = findViewById(R.id.liveStreamNavigationButton);
        liveMcxNcdexNavigationButton = findViewById(R.id.liveMcxNcdexNavigationButton);
        cryptoNavigationButton = findViewById(R.id.cryptoNavigationButton);
        shareNavigationButton = findViewById(R.id.shareNavigationButton);
        aboutNavigationButton = findViewById(R.id.aboutNavigationButton);
        exitNavigationButton = findViewById(R.id.exitNavigationButton);
        // Each LineView field pairs with the drawer entry of the same prefix; onClick shows one of
        // them and hides the rest.
        searchLineViewNavigationButton = findViewById(R.id.searchLineViewNavigationButton);
        tourismLineViewNavigationButton = findViewById(R.id.tourismLineViewNavigationButton);
        liveStreamLineViewNavigationButton = findViewById(R.id.liveStreamLineViewNavigationButton);
        liveMcxNcdexLineViewNavigationButton = findViewById(R.id.liveMcxNcdexLineViewNavigationButton);
        cryptoLineViewNavigationButton = findViewById(R.id.cryptoLineViewNavigationButton);
        shareLineViewNavigationButton = findViewById(R.id.shareLineViewNavigationButton);
        aboutLineViewNavigationButton = findViewById(R.id.aboutLineViewNavigationButton);
        exitLineViewNavigationButton = findViewById(R.id.exitLineViewNavigationButton);
        searchNavigationButton = findViewById(R.id.searchNavigationButton);
        tourismNavigationButton = findViewById(R.id.tourismNavigationButton);
        liveStreamNavigationButton = findViewById(R.id.liveStreamNavigationButton);
        liveMcxNcdexNavigationButton = findViewById(R.id.liveMcxNcdexNavigationButton);
        cryptoNavigationButton = findViewById(R.id.cryptoNavigationButton);
        shareNavigationButton = findViewById(R.id.shareNavigationButton);
        aboutNavigationButton = findViewById(R.id.aboutNavigationButton);
        exitNavigationButton = findViewById(R.id.exitNavigationButton);
        //LINEAR LAYOUT
        trainEnquiryButton = findViewById(R.id.trainEnquiryButton);
        // Home grid tiles; these sit on the main screen, not in the drawer.
        searchPlaceButton = findViewById(R.id.searchPlaceButton);
        tourismButton = findViewById(R.id.tourismButton);
        mcxButton = findViewById(R.id.mcxButton);
        punjabiSharyariesButton = findViewById(R.id.punjabiSharyariesButton);
        whatsAppButton = findViewById(R.id.whatsAppButton);
        cryptoButton = findViewById(R.id.cryptoButton);
        shareButton = findViewById(R.id.shareButton);
        aboutButton = findViewById(R.id.aboutButton);
        exitButton = findViewById(R.id.exitButton);
    }

    /************* Method for intilize the listener on view ***************/
    private void setListener() {
        //SET VISIBILITY OF THE LINE VIEW
        searchLineViewNavigationButton.setVisibility(View.GONE);
        // Together with the line above and those below, all eight indicators start hidden, so no
        // drawer entry looks selected until one is tapped.
        tourismLineViewNavigationButton.setVisibility(View.GONE);
        liveStreamLineViewNavigationButton.setVisibility(View.GONE);
        liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
        cryptoLineViewNavigationButton.setVisibility(View.GONE);
        shareLineViewNavigationButton.setVisibility(View.GONE);
        aboutLineViewNavigationButton.setVisibility(View.GONE);
        exitLineViewNavigationButton.setVisibility(View.GONE);
        //SET ONCLICK LISTENER ON VIEW
        searchNavigationButton.setOnClickListener(this);
        // Every clickable view shares this activity as its listener, so onClick tells them apart
        // only by view id.
        tourismNavigationButton.setOnClickListener(this);
        liveStreamNavigationButton.setOnClickListener(this);
        liveMcxNcdexNavigationButton.setOnClickListener(this);
        cryptoNavigationButton.setOnClickListener(this);
        shareNavigationButton.setOnClickListener(this);
        aboutNavigationButton.setOnClickListener(this);
        exitNavigationButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        trainEnquiryButton.setOnClickListener(this);
        searchPlaceButton.setOnClickListener(this);
        tourismButton.setOnClickListener(this);
        mcxButton.setOnClickListener(this);
        punjabiSharyariesButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        cryptoButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's resource id; any id without a case falls to default and
        // is ignored.
        switch (v.getId()) {
            case R.id.toggleButton:
                // Opens the left drawer; the cross button below closes it again.
                openDrawer();
                break;
            case R.id.crossButton:
                closeDrawer();
                break;
            // This entry only moves the indicator; it starts nothing and leaves the drawer open.
            case R.id.searchNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.VISIBLE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                break;
            // Drawer entries first show their own indicator and hide the other seven, so exactly
            // one stays visible.
            case R.id.tourismNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.VISIBLE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                closeDrawer();
                // If the tap happens at time t, the drawer starts closing at t and the new screen
                // starts at about t + 150 ms, after the close animation has begun.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplication(), TourismActivity.class));
                    }
                }, 150);
                closeDrawer();
                break;
            // This entry's indicator is liveStream, yet it launches TrainInforamtionActivity, the
            // same screen as the train enquiry tile.
            case R.id.liveStreamNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.VISIBLE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                closeDrawer();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplication(), TrainInforamtionActivity.class));
                    }
                }, 150);
                closeDrawer();
                break;
            case R.id.liveMcxNcdexNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.VISIBLE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                // closeDrawer comes after the post here, but the order does not matter: the
                // runnable cannot run until this handler returns, so the drawer still starts
                // closing first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplication(), LiveMCXNCDEXActivity.class));
                    }
                }, 150);
                closeDrawer();
                break;
            case R.id.cryptoNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.VISIBLE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                // Unlike most entries, crypto launches at once with no delay and without closing
                // the drawer.
                goNext = new Intent(getApplication(), WebViewActivity.class);
                // The "valueType" key carries the category for every web view launch in this
                // class; only the value differs.
                goNext.putExtra("valueType", "crypto");
                startActivity(goNext);
                break;
            case R.id.shareNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.VISIBLE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                // The share intent is sent after the delay, from the runnable, once the drawer has
                // started closing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareInfo();
                    }
                }, 150);
                closeDrawer();
                break;
            case R.id.aboutNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.VISIBLE);
                exitLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplication(), AboutUSActivity.class));
                    }
                }, 150);
                closeDrawer();
                break;
            case R.id.exitNavigationButton:
                searchLineViewNavigationButton.setVisibility(View.GONE);
                tourismLineViewNavigationButton.setVisibility(View.GONE);
                liveStreamLineViewNavigationButton.setVisibility(View.GONE);
                liveMcxNcdexLineViewNavigationButton.setVisibility(View.GONE);
                cryptoLineViewNavigationButton.setVisibility(View.GONE);
                shareLineViewNavigationButton.setVisibility(View.GONE);
                aboutLineViewNavigationButton.setVisibility(View.GONE);
                exitLineViewNavigationButton.setVisibility(View.VISIBLE);
                // The exit entry shows the dialog after the delay and does not close the drawer,
                // so the drawer stays open behind the dialog.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BackPressMethod();
                    }
                }, 150);
                break;
            case R.id.trainEnquiryButton:
                // Most home tiles launch immediately, because there is no drawer animation to wait
                // for.
                startActivity(new Intent(getApplication(), TrainInforamtionActivity.class));
                break;
            case R.id.searchPlaceButton:
                goNext = new Intent(getApplication(), WebViewActivity.class);
                // Values are passed exactly as written, including their case and any spaces, as
                // with "WhatsApp Status" below.
                goNext.putExtra("valueType", "kids_education");
                startActivity(goNext);
                break;
            case R.id.tourismButton:
                // This is the only home tile that uses the delay and closeDrawer; closing drawers
                // that are already closed leaves them closed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplication(), TourismActivity.class));
                    }
                }, 150);
                closeDrawer();
                break;
            case R.id.mcxButton:
                startActivity(new Intent(getApplication(), LiveMCXNCDEXActivity.class));
                break;
            case R.id.punjabiSharyariesButton:
                goNext = new Intent(getApplication(), WebViewActivity.class);
                goNext.putExtra("valueType", "Shayari");
                startActivity(goNext);
                break;
            case R.id.whatsAppButton:
                goNext = new Intent(getApplication(), WebViewActivity.class);
                goNext.putExtra("valueType", "WhatsApp Status");
                startActivity(goNext);
                break;
            case R.id.cryptoButton:
                goNext = new Intent(getApplication(), WebViewActivity.class);
                goNext.putExtra("valueType", "crypto");
                startActivity(goNext);
                break;
            case R.id.shareButton:
                // Called directly here, while the drawer entry calls it through the delayed
                // runnable.
                ShareInfo();
                break;
            case R.id.aboutButton:
                startActivity(new Intent(getApplication(), AboutUSActivity.class));
                break;
            case R.id.exitButton:
                // Opens the same dialog as the back key and the drawer exit entry.
                BackPressMethod();
                break;
            default:
                break;
        }
    }

    /************Method for share Information about the Bubbly application*********/
    private void ShareInfo() {
        // The package name is read at runtime, so the shared store listing text matches whatever
        // application id the build uses.
        final String appId = getApplication().getPackageName();
        Intent i = new Intent();
        // A plain ACTION_SEND with no chooser wrapper, so the system picks or asks for the
        // receiving app itself.
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Check out the Bubbly Android App at: https://play.google.com/store/apps/details?id=" + appId);
        i.setType("text/plain");
        startActivity(i);
    }

    public void closeDrawer() {
        // Closes every open drawer in the layout, not only the left one.
        drawer.closeDrawers();
    }

    public void openDrawer() {
        // Needs a drawer child with left gravity in the layout; DrawerLayout throws if none
        // exists.
        drawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key never finishes the activity directly; it always
        // opens the exit dialog.
        BackPressMethod();
    }

    /**
     * Each call inflates a new dialog, so repeated back presses can stack several dialogs. The
     * buttons are looked up in the inflated view, not in the activity layout.
     */
    private void BackPressMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = LayoutInflater.from(this).inflate(R.layout.custom_back_press_item, null);
        builder.setView(dialog);
        // show() both displays the dialog and returns it; the reference is kept final so the
        // cancel listener can dismiss it.
        final AlertDialog ad = builder.show();
        // These ids must exist in custom_back_press_item; findViewById returns null otherwise, and
        // the setOnClickListener calls would then fail.
        RelativeLayout OKButton = dialog.findViewById(R.id.okButton);
        RelativeLayout cancelButton = dialog.findViewById(R.id.cancelButton);
        RelativeLayout rateButton = dialog.findViewById(R.id.rateButton);
        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user to the home screen before this activity finishes.
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
                finish();
                // Ends the process right after finish is requested, so lifecycle callbacks such as
                // onDestroy may never run.
                System.exit(0);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the market: scheme with this package name, which is handled by an installed
                // store app; the dialog stays open behind it.
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rateApp);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the activity keeps running unchanged.
                ad.dismiss();
            }
        });
    }
}
