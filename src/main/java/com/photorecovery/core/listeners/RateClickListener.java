/*
 * Formats the store_page string with this app's package name and opens it with a view intent, so
 * each build points at its own listing. If no app can handle the intent, startActivity throws
 * ActivityNotFoundException.
 */
package com.photorecovery.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

/**
 * Rate button: opens this app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.store_page, activity.getPackageName()))));
    }
}
