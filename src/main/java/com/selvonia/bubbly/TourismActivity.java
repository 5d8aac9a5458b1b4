/*
 * Lists nine places in a one-column RecyclerView, each row with a thumbnail and a title, and opens
 * a detail screen when a row is tapped. onCreate binds the views and starts a banner ad in
 * initView, wires the back button, then fills the list only if a network connection is available.
 * When offline it shows a toast and the list stays empty. Each place's text comes from string
 * resources, and its image URLs and coordinates come from TourismApiConstantFile. Tapping a row
 * packs that place's title, description, address and five picture URLs into a bundle for
 * TourismPlaceDescriptionActivity.
 */
package com.selvonia.bubbly;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.selvonia.bubbly.Configs.TourismApiConstantFile;
import com.selvonia.bubbly.PojoClass.PhotoViewPojoClass;
import com.selvonia.bubbly.PojoClass.TourismPojoClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TourismActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * banner_container hosts the ad view; backButton finishes the activity through onClick.
     */
    RelativeLayout backButton,banner_container;
    RecyclerView.LayoutManager mLayoutManager;
    TourismRecyclerViewAdapter tourismRecyclerViewAdapter;
    RecyclerView tourismRecyclerView;

    /**
     * Built empty in initView and filled by tourismInfo; the adapter reads this same list.
     */
    ArrayList<TourismPojoClass> tourismPojoClassArrayList;

    /**
     * Created and loaded in initView, which onCreate calls before anything else, so the ad view
     * exists by the time onDestroy releases it.
     */
    private AdView adView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism);
        // initView must run first, because setListner and tourismInfo use the button, the recycler
        // and the list it assigns.
        initView();
        setListner();
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), (getResources().getString(R.string.noInternetConncetion)), Toast.LENGTH_SHORT).show();
        }else {
            tourismInfo();
        }
    }

    private void setListner() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Returns false both when there is no active network (getActiveNetworkInfo returns null) and
     * when the active network is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initView() {

        tourismRecyclerView = findViewById(R.id.tourismRecyclerView);
        backButton = findViewById(R.id.backButton);

        tourismPojoClassArrayList = new ArrayList<>();

        // The placement id is read from a string resource, and the banner is 50 dp tall.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_add_idText), AdSize.BANNER_HEIGHT_50);
        banner_container = findViewById(R.id.banner_container);
        banner_container.addView(adView);

        // The ad starts loading whether or not a network is available; the connectivity check in
        // onCreate guards only the place list.
        adView.loadAd();

    }


    private void tourismInfo() {

        // Each entry takes an id string, then title, description and address from resources, then
        // five picture URLs, then latitude and longitude. The adapter uses only the title,
        // description, address and pictures. The order of the adds is the display order.
        tourismPojoClassArrayList.add(new TourismPojoClass("01", getResources().getString(R.string.nadaSahibText), getResources().getString(R.string.nadaSahibDescriptionText), getResources().getString(R.string.nadaSahibAdressText), TourismApiConstantFile.nada_shb_pic1_url, TourismApiConstantFile.nada_shb_pic2_url, TourismApiConstantFile.nada_shb_pic3_url,TourismApiConstantFile.nada_shb_pic4_url,TourismApiConstantFile.nada_shb_pic5_url, TourismApiConstantFile.nada_shb_lat, TourismApiConstantFile.nada_shb_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("02", getResources().getString(R.string.rock_gardenText), getResources().getString(R.string.rock_gardenDescriptionText), getResources().getString(R.string.rock_gardenAdressText), TourismApiConstantFile.rock_garden_pic1_url, TourismApiConstantFile.rock_garden_pic2_url, TourismApiConstantFile.rock_garden_pic3_url,TourismApiConstantFile.rock_garden_pic4_url,TourismApiConstantFile.rock_garden_pic5_url, TourismApiConstantFile.rock_garden_lat, TourismApiConstantFile.rock_garden_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("03", getResources().getString(R.string.sukhnaLakeText), getResources().getString(R.string.sukhnaLakeDescriptionText), getResources().getString(R.string.sukhnaLakeAdressText), TourismApiConstantFile.sukhna_lake_pic1_url, TourismApiConstantFile.sukhna_lake_pic2_url, TourismApiConstantFile.sukhna_lake_pic3_url,TourismApiConstantFile.sukhna_lake_pic4_url,TourismApiConstantFile.sukhna_lake_pic5_url, TourismApiConstantFile.sukhna_lake_lat, TourismApiConstantFile.sukhna_lake_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("05", getResources().getString(R.string.rose_gardenText), getResources().getString(R.string.rose_gardenDescriptionText), getResources().getString(R.string.rose_gardenAdressText), TourismApiConstantFile.rose_garden_pic1_url, TourismApiConstantFile.rose_garden_pic2_url, TourismApiConstantFile.rose_garden_pic3_url,TourismApiConstantFile.rose_garden_pic4_url,TourismApiConstantFile.rose_garden_pic5_url, TourismApiConstantFile.rose_garden_lat, TourismApiConstantFile.rose_garden_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("06", getResources().getString(R.string.shanti_kunjText), getResources().getString(R.string.shanti_kunjDescriptionText), getResources().getString(R.string.shanti_kunjAdressText), TourismApiConstantFile.shanti_nukunj_pic1_url, TourismApiConstantFile.shanti_nukunj_pic2_url, TourismApiConstantFile.shanti_nukunj_pic3_url,TourismApiConstantFile.shanti_nukunj_pic4_url,TourismApiConstantFile.shanti_nukunj_pic5_url, TourismApiConstantFile.shanti_nukunj_lat, TourismApiConstantFile.shanti_nukunj_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("07", getResources().getString(R.string.kasauliText), getResources().getString(R.string.kasauliDescriptionText), getResources().getString(R.string.kasauliAdressText), TourismApiConstantFile.kasauli_pic1_url, TourismApiConstantFile.kasauli_pic2_url, TourismApiConstantFile.kasauli_pic3_url,TourismApiConstantFile.kasauli_pic4_url,TourismApiConstantFile.kasauli_pic5_url, TourismApiConstantFile.kasauli_lat, TourismApiConstantFile.kasauli_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("08", getResources().getString(R.string.ChhatbirZooText), getResources().getString(R.string.ChhatbirZooDescriptionText), getResources().getString(R.string.ChhatbirZooAdressText), TourismApiConstantFile.ChhatbirZoo_pic1_url, TourismApiConstantFile.ChhatbirZoo_pic2_url, TourismApiConstantFile.ChhatbirZoo_pic3_url,TourismApiConstantFile.ChhatbirZoo_pic4_url,TourismApiConstantFile.ChhatbirZoo_pic5_url, TourismApiConstantFile.ChhatbirZoo_lat, TourismApiConstantFile.ChhatbirZoo_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("09", getResources().getString(R.string.ShimlaText), getResources().getString(R.string.ShimlaDescriptionText), getResources().getString(R.string.ShimlaAdressText), TourismApiConstantFile.Shimla_pic1_url, TourismApiConstantFile.Shimla_pic2_url, TourismApiConstantFile.Shimla_pic3_url,TourismApiConstantFile.Shimla_pic4_url,TourismApiConstantFile.Shimla_pic5_url, TourismApiConstantFile.Shimla_lat, TourismApiConstantFile.Shimla_long));
        tourismPojoClassArrayList.add(new TourismPojoClass("10", getResources().getString(R.string.PinjoreText), getResources().getString(R.string.PinjoreDescriptionText), getResources().getString(R.string.PinjoreAdressText), TourismApiConstantFile.Pinjore_pic1_url, TourismApiConstantFile.Pinjore_pic2_url, TourismApiConstantFile.Pinjore_pic3_url,TourismApiConstantFile.Pinjore_pic4_url,TourismApiConstantFile.Pinjore_pic5_url, TourismApiConstantFile.Pinjore_lat, TourismApiConstantFile.Pinjore_long));


        tourismRecyclerViewAdapter = new TourismRecyclerViewAdapter(getApplication(),tourismPojoClassArrayList);
        mLayoutManager = new LinearLayoutManager(getApplication());
        // A span count of 1 gives a single vertical column.
        tourismRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        tourismRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tourismRecyclerView.setAdapter(tourismRecyclerViewAdapter);

    }



    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id is ignored.
        int i = v.getId();
        if (i == R.id.backButton) {
            finish();
        }
    }


    /**
     * getItemCount is the list size, so there are nine rows when online and zero when offline.
     */
    private class TourismRecyclerViewAdapter extends RecyclerView.Adapter<TourismRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<TourismPojoClass> tourismPojoClassArrayList;
        /**
         * A single list is reused for every tap. It is cleared and refilled with one item before
         * each launch, so the detail screen receives exactly one entry.
         */
        ArrayList<PhotoViewPojoClass> photoViewPojoClassArrayList = new ArrayList<>();

        public TourismRecyclerViewAdapter(Context context,ArrayList<TourismPojoClass> tourismPojoClassArrayList) {
            this.context = context;
            this.tourismPojoClassArrayList = tourismPojoClassArrayList;

        }

        @NonNull
        @Override
        public MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tourism_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolderClass holder, final int position) {

            // Only the first picture URL serves as the row thumbnail, and Picasso loads it into
            // the ImageView asynchronously.
            Picasso.with(context).load(tourismPojoClassArrayList.get(position).getPic1()).into(holder.imageView);

            holder.titleTextView.setText(tourismPojoClassArrayList.get(position).getTitle());

            // The listener captures the position at bind time and reads that index from the list
            // again when the row is tapped.
            holder.tourismRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing first keeps entries from earlier taps out of the list sent with
                    // this launch.
                    photoViewPojoClassArrayList.clear();
                    String placeName = tourismPojoClassArrayList.get(position).getTitle();
                    // Each field is logged at error level, tagged with its own name, before it is
                    // packed.
                    Log.e("placeName",placeName);

                    String description = tourismPojoClassArrayList.get(position).getDescription();
                    Log.e("description",description);

                    String address = tourismPojoClassArrayList.get(position).getAddress();
                    Log.e("address",address);

                    String pic1 = tourismPojoClassArrayList.get(position).getPic1();
                    Log.e("pic1",pic1);
                    String pic2 = tourismPojoClassArrayList.get(position).getPic2();
                    Log.e("pic2",pic2);

                    String pic3 = tourismPojoClassArrayList.get(position).getPic3();
                    Log.e("pic3",pic3);

                    String pic4 = tourismPojoClassArrayList.get(position).getPic4();
                    Log.e("pic4",pic4);

                    String pic5 = tourismPojoClassArrayList.get(position).getPic5();
                    Log.e("pic5",pic5);


                    // The coordinates are not carried over; the detail item holds only the three
                    // text fields and the five picture URLs.
                    photoViewPojoClassArrayList.add(new PhotoViewPojoClass(placeName, description, address, pic1,pic2,pic3,pic4,pic5));

                    Intent intent = new Intent(getApplication(),TourismPlaceDescriptionActivity.class);
                    Bundle args = new Bundle();
                    // The receiver must read the bundle from the extra "BUNDLE" and then the list
                    // under "photoViewPojoClassArrayList" within it. putSerializable needs the
                    // list and its items to be serializable.
                    args.putSerializable("photoViewPojoClassArrayList",photoViewPojoClassArrayList);
                    intent.putExtra("BUNDLE",args);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return tourismPojoClassArrayList.size();
        }

        /**
         * Holds the tappable row container, its thumbnail and its title, each looked up once per
         * inflated row and reused on every rebind.
         */
        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            RelativeLayout tourismRelativeLayout;
            ImageView imageView;
            TextView titleTextView;
            public MyViewHolderClass(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageView);
                titleTextView = view.findViewById(R.id.titleTextView);
                tourismRelativeLayout = view.findViewById(R.id.tourismRelativeLayout);
            }
        }
    }


}
