/*
 * Shows three market-data web pages, stacked in a one-column RecyclerView, each in its own
 * WebView. onCreate binds the views and the back button, then checks connectivity. When offline it
 * only shows a toast and leaves the list empty; when online, setWebViewInfo fills the URL list and
 * attaches the adapter. The adapter configures and loads one WebView per row at bind time, and
 * each row's page-finished callback hides the single progress bar the activity owns.
 */
package com.selvonia.bubbly;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvonia.bubbly.Configs.ApiConstantFile;
import com.selvonia.bubbly.PojoClass.WebViewPojoClass;

import java.util.ArrayList;

public class MarketPriceWebviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * relativeLayout is raised above its siblings in setInitView; backButton closes the screen
     * through onClick.
     */
    RelativeLayout backButton,relativeLayout;
    TextView screenTitleTextView;
    /**
     * Shared by all rows, so whichever page finishes loading first hides it for every row.
     */
    ProgressBar progressDialog;

    WebViewRecyclerViewAdapter webViewRecyclerViewAdapter;
    RecyclerView webViewRecyclerView;

    /**
     * Created empty in setInitView and filled only when online; the adapter keeps a reference to
     * this same list.
     */
    ArrayList<WebViewPojoClass> webViewPojoClassArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_price_webview);
        // setInitView must run before setListener and setWebViewInfo, because both use the views
        // and the list it assigns.
        setInitView();
        setListener();
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), (getResources().getString(R.string.noInternetConncetion)), Toast.LENGTH_SHORT).show();
        }else {
            setWebViewInfo();
        }
    }

    /**
     * Row order follows the order of the adds: commodities, indices, then currency cross rates.
     */
    private void setWebViewInfo() {


        webViewPojoClassArrayList.add(new WebViewPojoClass(ApiConstantFile.commodities_url));
        webViewPojoClassArrayList.add(new WebViewPojoClass(ApiConstantFile.indices_url));
        webViewPojoClassArrayList.add(new WebViewPojoClass(ApiConstantFile.currency_cross_rates_url));

        webViewRecyclerViewAdapter = new WebViewRecyclerViewAdapter(getApplication(),webViewPojoClassArrayList);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        webViewRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        webViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        webViewRecyclerView.setAdapter(webViewRecyclerViewAdapter);

    }

    private void setListener() {

        backButton.setOnClickListener(this);

    }

    private void setInitView() {

        screenTitleTextView = findViewById(R.id.screenTitleTextView);
        screenTitleTextView.setText("Live International Price");
        progressDialog = findViewById(R.id.progressDialog);
        backButton = findViewById(R.id.backButton);
        relativeLayout = findViewById(R.id.relativeLayout);
        // Moves this layout to the top of its parent's drawing order, so it is drawn over any
        // sibling that overlaps it.
        relativeLayout.bringToFront();

        webViewRecyclerView = findViewById(R.id.webViewRecyclerView);

        webViewPojoClassArrayList = new ArrayList<>();

    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so this returns false in that
     * case and also when a network exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.backButton) {
            finish();
        }
    }



    /**
     * Binds one URL per row. getItemCount is the size of the activity's list, so there are three
     * rows when online and none when offline.
     */
    private class WebViewRecyclerViewAdapter extends RecyclerView.Adapter<WebViewRecyclerViewAdapter.MyViewHolder> {

        Context context;
        ArrayList<WebViewPojoClass> webViewPojoClassArrayList;

        public WebViewRecyclerViewAdapter(Context context, ArrayList<WebViewPojoClass> webViewPojoClassArrayList) {
            this.context = context;
            this.webViewPojoClassArrayList = webViewPojoClassArrayList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_webview_page_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // This plain client is replaced further down by the anonymous one, and only the last
            // client set on a WebView receives callbacks.
            holder.webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = holder.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
            webSettings.setJavaScriptEnabled(true);
            holder.webView.setWebChromeClient(new WebChromeClient());
            // A wide viewport combined with overview mode zooms the page out to fit the row width.
            // Built-in zoom allows pinching, while the on-screen zoom buttons stay hidden.
            holder.webView.getSettings().setLoadWithOverviewMode(true);
            holder.webView.getSettings().setUseWideViewPort(true);
            holder.webView.getSettings().setBuiltInZoomControls(true);
            holder.webView.getSettings().setDisplayZoomControls(false);
            holder.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    progressDialog.setVisibility(View.GONE);
                }
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                }
            });
            // When a recycled holder is rebound, this reloads the URL for the new position.
            holder.webView.loadUrl(webViewPojoClassArrayList.get(position).getWeb_url());
        }

        @Override
        public int getItemCount() {
            return webViewPojoClassArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private WebView webView;
            public MyViewHolder(View view) {
                super(view);
                webView = view.findViewById(R.id.webView);
            }
        }
    }

}
