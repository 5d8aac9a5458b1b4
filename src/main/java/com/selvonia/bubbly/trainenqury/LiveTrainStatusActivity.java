/*
 * Screen that takes a train number and a picked date, sends one GET request to a live-status web
 * API and fills a result panel from the JSON reply. onCreate must call initView before
 * setListener, because initView creates the request queue and finds the views that the listeners
 * and callbacks use. The date reaches the find button as text: the picker calls onDateSet, which
 * calls showDate, which stores it in date. The find button sends nothing until the network is up
 * and both the number and that text are non-empty. Volley runs both response callbacks on the main
 * thread, so they switch the spinner and panel directly.
 */
package com.selvonia.bubbly.trainenqury;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.selvonia.bubbly.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTrainStatusActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    RelativeLayout backButton, dateSelectButton , findButton;
    EditText trainNumberEditText;
    ProgressBar progressDialog;
    TextView trainNameTextView,trainNumberTextView, trainPositionTextView, currentStationTextView, startedDateTextView;
     /**
      * Stays empty until a date is picked, and the find branch checks isEmpty to require a pick.
      */
     String date = "";
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    /**
     * Reused twice: getCurrentDate fills these with today and a zero-based month to seed the
     * picker, and showDate then overwrites them with the picked date and a one-based month.
     */
    int Year, Month, Day;
    /**
     * Created in initView. onDestroy calls stop on it, so initView must have run first.
     */
    RequestQueue queue = null;
    LinearLayout linearLayout;
    private AdView adView;
    RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_train_status);
        initView();
        setListener();

        // This is only a warning: the screen still opens, and the find button checks the network
        // again before each request.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternetConncetion), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, and stopping the queue shuts down Volley's cache and network
        // dispatcher threads.
        adView.destroy();
        queue.stop();
        super.onDestroy();
    }

    /**
     * Returns true only if there is an active network and it reports itself connected. A null
     * active network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void setListener() {
        backButton.setOnClickListener(this);
        dateSelectButton.setOnClickListener(this);
        findButton.setOnClickListener(this);
    }

    private void initView() {
        // The queue is built on the application context rather than on the activity.
        queue = Volley.newRequestQueue(getApplication());
        backButton = findViewById(R.id.backButton);
        dateSelectButton = findViewById(R.id.dateSelectButton);
        findButton = findViewById(R.id.findButton);
        trainNumberEditText = findViewById(R.id.trainNumberEditText);
        progressDialog = findViewById(R.id.progressDialog);
        trainNameTextView = findViewById(R.id.trainNameTextView);
        trainNumberTextView = findViewById(R.id.trainNumberTextView);
        trainPositionTextView = findViewById(R.id.trainPositionTextView);
        currentStationTextView = findViewById(R.id.currentStationTextView);
        startedDateTextView = findViewById(R.id.startedDateTextView);

        linearLayout = findViewById(R.id.linearLayout);
        // The result panel starts hidden and is shown only when a response arrives.
        linearLayout.setVisibility(View.GONE);

        // A 50dp-high banner whose placement id comes from a string resource. It is added into
        // relativeLayout, and bringToFront lifts that layout above its siblings in drawing order.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_add_idText), AdSize.BANNER_HEIGHT_50);

        relativeLayout = findViewById(R.id.relativeLayout);
        relativeLayout.bringToFront();
        relativeLayout.addView(adView);
        adView.loadAd();


    }

    @Override
    public void onClick(View v) {
        // All three click listeners land here and are told apart by view id.
        switch (v.getId()) {

            case R.id.backButton:
                finish();
                break;

            case R.id.dateSelectButton:
                getCurrentDate();
                break;

            // The checks run in order: connectivity, then a non-empty train number, then a picked
            // date. The request is sent only when all three pass. The number is not trimmed, so a
            // single space counts as entered.
            case R.id.findButton:
                if (!isNetworkAvailable()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternetConncetion), Toast.LENGTH_SHORT).show();
                }
                else if (trainNumberEditText.getText().toString().isEmpty()){
                    trainNumberEditText.setError("Enter a train number");

                }
                else if (date.isEmpty()){
                    Toast.makeText(this, "Select a Date", Toast.LENGTH_SHORT).show();
                }
                else{
                    LiveTrainStatusInfo(trainNumberEditText.getText().toString(),date);
                }

                break;
        }
    }

    /**
     * Shows the spinner, then builds the URL as base + number + "/date/" + date + "/apikey/" + key
     * + "/". For example, train 12555 gives ".../train/12555/date/<date>/apikey/<key>/". Both
     * callbacks hide the spinner again.
     */
    private void LiveTrainStatusInfo(String train_id, String selectDate) {

        progressDialog.setVisibility(View.VISIBLE);
        String URL  = RailwayApiContatntFile.live_train_status_url + train_id+"/date/"+selectDate+"/apikey/"+RailwayApiContatntFile.railway_api_key+"/";

        // logged without the api key
        Log.e("LiveStatusUrl",RailwayApiContatntFile.live_train_status_url + train_id+"/date/"+selectDate);

        // Volley calls exactly one of the two listeners below for this request.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                URL,

                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("response", response);

                            // The spinner is hidden and the panel shown before parsing starts. If
                            // parsing throws, the panel is hidden again and the user is told.
                            progressDialog.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.VISIBLE);

                            // A missing key, or a JSON null for train, current_station, lat or
                            // lng, throws JSONException. That skips every setText below.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject train = jsonObject.getJSONObject("train");
                            String name  = train.getString("name");
                            Log.e("name",name);

                            String number = train.getString("number");
                            Log.e("number",number);

                            String train_position  =  jsonObject.getString("position");
                            Log.e("train_position",train_position);

                            JSONObject current_station = jsonObject.getJSONObject("current_station");
                            String current_station_name  = current_station.getString("name");
                            Log.e("current_station",current_station_name);

                            String code  = current_station.getString("code");
                            Log.e("code",code);

                            // getDouble throws if the value cannot be read as a number, and that
                            // also aborts the fill.
                            Double lng = current_station.getDouble("lng");
                            Log.e("lng", String.valueOf(lng));

                            Double lat = current_station.getDouble("lat");
                            Log.e("lat", String.valueOf(lat));

                            String startDate  = jsonObject.getString("start_date");
                            Log.e("startDate", String.valueOf(startDate));

                            // the api sends "null" as text for missing values

                            if(name.equals("null")){
                                trainNameTextView.setText("--");
                            }else {
                                trainNameTextView.setText(name);
                            }
                            if(train_position.equals("null")){
                                trainPositionTextView.setText("--");
                            }else {
                                trainPositionTextView.setText(train_position);
                            }

                            if(current_station_name.equals("null")){
                                currentStationTextView.setText("--");
                            }else {

                                // The station is shown as name(code), so name X with code ABC
                                // shows X(ABC). Only the name is compared with "null", and the
                                // code is put in as received.
                                currentStationTextView.setText(current_station_name+"("+code+")");
                            }


                            if(startDate.equals("null")){
                                startedDateTextView.setText("--");
                            }else {

                                startedDateTextView.setText(startDate);
                            }


                            if(number.equals("null")){
                                trainNumberTextView.setText("--");
                            }else {

                                trainNumberTextView.setText(number);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The spinner was already hidden above, so this branch only has to
                            // hide the panel again.
                            linearLayout.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Live status not available", Toast.LENGTH_SHORT).show();
                        }


                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed request hides the spinner and the panel, so no earlier train's
                        // status stays on screen, and tells the user.
                        progressDialog.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Live status not available", Toast.LENGTH_SHORT).show();

                    }

                }) {

        };

        // Adding the request starts it in the background. The method returns at once with the
        // spinner showing.
        queue.add(stringRequest);
    }

    /**
     * Opens the picker preset to today. The chosen date comes back through onDateSet, not as a
     * return value. Calendar.MONTH counts from 0, and it is passed to the picker unchanged.
     */
    private void getCurrentDate()
    {
        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = DatePickerDialog.newInstance(this, Year, Month, Day);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.allAppColor));


        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 because the picker reports months from 0, so April arrives as 3 and is stored as
        // 4.
        showDate(year, monthOfYear + 1, dayOfMonth);
    }

    protected void showDate(int year, int monthOfYear, int dayOfMonth) {
        Day = dayOfMonth;
        Month = monthOfYear;
        Year = year;
        // No zero padding is added: day 5 of month 4 gives "5-4-" followed by the year, not
        // "05-04-". This text goes straight into the request path.
        date = Day + "-" + Month + "-" + Year;
    }

}
