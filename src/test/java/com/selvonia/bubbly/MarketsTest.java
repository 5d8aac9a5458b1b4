/*
 * Opens LiveMCXNCDEXActivity and checks that each market button starts WebViewActivity on its
 * address. It also checks that the international price button leads to MarketPriceWebviewActivity
 * listing three web widgets, and that a finished page hides the spinner. Addresses are read from
 * the shadow WebView's last loaded URL, and page completion is simulated by calling the installed
 * WebViewClient's onPageFinished by hand.
 */
package com.selvonia.bubbly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.selvonia.bubbly.Configs.ApiConstantFile;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketsTest {

    @Test
    public void marketButtonsOpenTheirPages() {
        LiveMCXNCDEXActivity markets = Robolectric.buildActivity(LiveMCXNCDEXActivity.class).setup().get();
        assertTrue(((RelativeLayout) markets.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The nsefo row expects MCX2_URL, so this table and getUrl's "nsefo" case must change
        // together.
        Object[][] pages = {{R.id.mcxButton, ApiConstantFile.MCX_URL}, {R.id.ncdexButton, ApiConstantFile.NCDX_URL},
                {R.id.nsefoButton, ApiConstantFile.MCX2_URL}, {R.id.cryptoButton, ApiConstantFile.Crypto_URL}};
        for (Object[] page : pages) {
            markets.findViewById((Integer) page[0]).performClick();
            Intent next = shadowOf(markets).getNextStartedActivity();
            // The activity is built from the started intent, so the test follows the real
            // valueType extra rather than calling getUrl.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        markets.findViewById(R.id.backButton).performClick();
        assertTrue(markets.isFinishing());
    }

    @Test
    public void internationalPriceShowsThreeWidgetsAndHidesSpinnerWhenOneFinishes() {
        LiveMCXNCDEXActivity markets = Robolectric.buildActivity(LiveMCXNCDEXActivity.class).setup().get();
        markets.findViewById(R.id.internationalPriceButton).performClick();
        Intent next = shadowOf(markets).getNextStartedActivity();
        MarketPriceWebviewActivity prices = Robolectric.buildActivity(MarketPriceWebviewActivity.class, next).setup().get();

        RecyclerView rows = prices.findViewById(R.id.webViewRecyclerView);
        String[] urls = {ApiConstantFile.commodities_url, ApiConstantFile.indices_url, ApiConstantFile.currency_cross_rates_url};
        assertEquals(urls.length, rows.getAdapter().getItemCount());
        WebView webView = null;
        for (int i = 0; i < urls.length; i++) {
            // scrollToPosition plus 100 ms of looper time lets the RecyclerView bind row i;
            // findViewHolderForAdapterPosition returns null for a row that is not laid out.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            webView = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.webView);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
        }
        View spinner = prices.findViewById(R.id.progressDialog);
        // The activity has one spinner for all three rows, and it must still show after every row
        // has loaded its address.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Finishing only the third row's page is enough to hide the spinner.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, urls[2]);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void webPageHidesSpinnerWhenFinished() {
        // "mcx" is one of getUrl's keys; only the finish callback and the back button are checked
        // here.
        Intent intent = new Intent().putExtra("valueType", "mcx");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ApiConstantFile.MCX_URL);
        assertEquals(View.GONE, web.findViewById(R.id.progressDialog).getVisibility());
        web.findViewById(R.id.backButton).performClick();
        assertTrue(web.isFinishing());
    }
}
