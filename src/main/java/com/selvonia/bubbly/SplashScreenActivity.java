/*
 * Shows the splash image and the app's version name, then after about two seconds opens
 * MainActivity and finishes itself, so Back does not return here. The wait runs on a separate
 * thread, which leaves the UI thread free to draw the splash.
 */
package com.selvonia.bubbly;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreenActivity extends AppCompatActivity {

    ImageView splashScreenImageView;

    TextView versionTextView;

    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        initView();


        setValue();

        // The finally block runs after the sleep even if it is interrupted, so navigation happens
        // either way. startActivity and finish are called from this background thread.
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (Exception e) {
                    System.out.println(e);
                } finally {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        timer.start();
    }

    private void initView() {

        versionTextView = findViewById(R.id.versionTextView);
        versionTextView.bringToFront();

        splashScreenImageView = findViewById(R.id.splashScreenImageView);
        splashScreenImageView.bringToFront();

    }

    /**
     * Reads this package's own PackageInfo to show its versionName as "version : " followed by the
     * name. On NameNotFoundException the stack trace is printed and the text view keeps whatever
     * text the layout gave it.
     */
    private void setValue() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            versionTextView.setText("version : "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
