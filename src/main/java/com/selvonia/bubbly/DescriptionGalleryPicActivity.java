/*
 * Shows one picture, loaded with Picasso from the URL-like string in the "photo1" intent extra,
 * and closes on the back button. A toast warns when no connected network is found, though the
 * image load is requested before that check either way.
 */
package com.selvonia.bubbly;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class DescriptionGalleryPicActivity extends AppCompatActivity implements View.OnClickListener{
    RelativeLayout backButton;
    ImageView oneImageView,twoImageView,threeImageView,fourImageView;
    String photo1 = "";
    String photo2 = "";
    String photo3 = "";
    String photo4 = "";
    String photo5 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_gallery_pic);
        initView();
        setListener();

        // Only warns; it neither blocks the screen nor retries the load.
        if(!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternetConncetion), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, so the check is false rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    private void initView(){
        backButton = findViewById(R.id.backButton);
        oneImageView = findViewById(R.id.oneImageView);

        // Returns null when the extra is absent, replacing the empty-string default.
        photo1 = getIntent().getStringExtra("photo1");

        // Picasso loads asynchronously with the application context and fills the image view when
        // done.
        Picasso.with(getApplication()).load(photo1).into(oneImageView);

    }
    private void setListener(){
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each matched id simply closes the screen.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.cancelButton:
                finish();
                break;
        }
    }
}
