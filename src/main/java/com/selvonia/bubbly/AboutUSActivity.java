/*
 * Shows the installed app's version name and closes when the back button is tapped.
 */
package com.selvonia.bubbly;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutUSActivity extends AppCompatActivity implements View.OnClickListener{

    TextView versionTextView;
    RelativeLayout backButton;
    String version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
        // Must follow initView, because it writes into versionTextView.
        setValue();
    }

    private void initView() {
        versionTextView = findViewById(R.id.versionTextView);
        backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backButton :
                finish();
                break;
        }
    }

    private void setValue() {
        try {
            // Asks the package manager for this app's own package with no extra flags.
            version = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionTextView.setText("version : " +version);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the stack trace is printed and the text view keeps its layout
            // default.
            e.printStackTrace();
        }
    }
}
