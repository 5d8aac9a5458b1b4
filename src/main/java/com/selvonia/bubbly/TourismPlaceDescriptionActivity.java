/*
 * Reads the tapped place from the launching intent, fills three text views, and loads five picture
 * addresses into five image views with Picasso. onCreate must run initView before setValue,
 * because setValue writes into the views that initView looks up. Each picture view keeps its
 * address as its tag, and onClick forwards that tag to the gallery screen as the "photo1" extra.
 */
package com.selvonia.bubbly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvonia.bubbly.PojoClass.PhotoViewPojoClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the place tapped in TourismActivity: name, description, address and its five pictures.
 * Tapping a picture opens it alone in DescriptionGalleryPicActivity.
 */
public class TourismPlaceDescriptionActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout backButton;
    TextView nameTextView, descriptionTextView, addressTextView;
    /**
     * Index i holds the view for picture i+1 and pairs with pics[i] from getPics, so both must
     * stay five long.
     */
    ImageView[] picImageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_place_description);
        initView();
        setValue();
    }

    private void initView() {
        backButton = findViewById(R.id.backButton);
        nameTextView = findViewById(R.id.nameTextView);
        descriptionTextView = findViewById(R.id.descriptionTextView);
        addressTextView = findViewById(R.id.addressTextView);
        picImageViews = new ImageView[]{findViewById(R.id.pic1ImageView),
                findViewById(R.id.pic2ImageView), findViewById(R.id.pic3ImageView),
                findViewById(R.id.pic4ImageView), findViewById(R.id.pic5ImageView)};
        backButton.setOnClickListener(this);
    }

    private void setValue() {
        // TourismActivity sends a one-element list, the tapped place, inside the "BUNDLE" extra.
        Bundle args = getIntent().getBundleExtra("BUNDLE");
        ArrayList<PhotoViewPojoClass> photoViewPojoClassArrayList =
                (ArrayList<PhotoViewPojoClass>) args.getSerializable("photoViewPojoClassArrayList");
        PhotoViewPojoClass place = photoViewPojoClassArrayList.get(0);

        nameTextView.setText(place.getName());
        descriptionTextView.setText(place.getDescription());
        addressTextView.setText(place.getAddress());
        String[] pics = place.getPics();
        for (int i = 0; i < picImageViews.length; i++) {
            // Picasso loads asynchronously, so a picture appears after onCreate returns. The tag
            // and listener are set at once, so a tap works even before the picture shows.
            Picasso.with(getApplication()).load(pics[i]).into(picImageViews[i]);
            // The tag keeps the picture's address for the click below.
            picImageViews[i].setTag(pics[i]);
            picImageViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the five picture views get this listener, so any other id
        // reaching the else branch is a picture.
        if (v.getId() == R.id.backButton) {
            finish();
        } else {
            Intent intent = new Intent(getApplication(), DescriptionGalleryPicActivity.class);
            intent.putExtra("photo1", (String) v.getTag());
            startActivity(intent);
        }
    }
}
