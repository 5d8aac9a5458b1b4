package com.rampo.updatechecker;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for com.rampo updatechecker's UpdateChecker, which no registry serves. It would read the
 * app's store page for a newer version; that store can't be reached here, so start() never finds
 * an update and only logs that it checked.
 */
public class UpdateChecker {

    private final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Log.i("UpdateChecker", "No update found for " + activity.getPackageName());
    }
}
