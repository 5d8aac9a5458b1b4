/*
 * Screen that inflates the trains-between-stations layout and looks up two auto-complete station
 * fields and two buttons. onCreate must set the content view before initView, because the lookups
 * search that layout.
 */
package com.selvonia.bubbly.trainenqury;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import com.selvonia.bubbly.R;

public class TrainsBetweenStationActivity extends AppCompatActivity{

    /**
     * Set once in initView and kept for the lifetime of the activity.
     */
    AutoCompleteTextView sourceStationAutoCompleteTextView, destinationStationAutoCompleteTextView;
    RelativeLayout backButton, selectDateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trains_between_station);
        initView();
    }

    /**
     * Each id must exist in activity_trains_between_station. Otherwise findViewById returns null
     * for that field.
     */
    private void initView() {
        sourceStationAutoCompleteTextView = findViewById(R.id.sourceStationAutoCompleteTextView);
        destinationStationAutoCompleteTextView = findViewById(R.id.destinationStationAutoCompleteTextView);
        backButton = findViewById(R.id.backButton);
        selectDateButton = findViewById(R.id.selectDateButton);
    }
}
