/*
 * Shows in a grid the media found by a ScanTask started with "restored", and lets the user delete
 * the items selected in the adapter. The task is given a RestoredScanHandler created on the main
 * thread, so its messages reach handleMessage on the UI thread. There, 1000 refills the items list
 * the adapter reads, 3000 updates the count text and 2000 redraws the grid. Confirming a delete
 * restarts the activity, so a fresh scan reflects the removed files.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.photorecovery.core.adapters.RestoredGridAdapter;
import com.photorecovery.core.models.MediaItem;
import com.photorecovery.core.tasks.ScanTask;
import app.ads.AdManager;

import com.valvirel.recoverphotosandrecoverdeletepictures.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class RestoredScannerActivity extends AppCompatActivity {
    /**
     * This is the same list instance the adapter was built with. handleMessage refills it in place
     * rather than replacing it, so the adapter keeps seeing the data.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    public ImageView scanAnimView;
    public TextView itemsText;
    public RestoredScanHandler handler;
    public GridView gridView;
    public RestoredGridAdapter adapter;
    public static Toolbar toolbar;

    /**
     * After the normal back handling, an interstitial is shown with a 1 in 3 chance: nextInt(3)
     * returns 0, 1 or 2, and only 2 triggers it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (new Random().nextInt(3) == 2) {
            AdManager.getInstance(this).showInterstitial();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created on the main thread, so it is bound to the main looper and handleMessage may
        // touch views directly.
        handler = new RestoredScanHandler();
        gridView = findViewById(R.id.gvGallery);
        adapter = new RestoredGridAdapter(RestoredScannerActivity.this, items);
        gridView.setAdapter(adapter);
        itemsText = findViewById(R.id.tvItems);
        scanAnimView = findViewById(R.id.iv_start_scan_anim);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        // The scan animation plays until message 1000 clears it and starts the fade-out.
        scanAnimView.startAnimation(animation);
        try {
            // The string tells ScanTask what to look for. Results reach this screen through the
            // handler passed alongside it.
            new ScanTask(this, handler).execute("restored");
        } catch (Exception e) {
        }

        AdManager.getInstance(this).loadAdMobBanner(R.id.adView, R.id.banner_container, getWindow().getDecorView().getRootView());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item first asks for confirmation. Every other menu item falls through to the
        // default handling.
        if (item.getItemId() == R.id.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Delete selected items?");
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only dismisses the dialog
                }
            });

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The selection is read when Yes is tapped, not when the menu item was chosen.
                    ArrayList<MediaItem> selectedItems = adapter.getSelectedItems();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        File file = new File(selectedItems.get(i).path);
                        // The media scanner is told only about files whose deletion succeeded, so
                        // it can drop them from the media index. A failed delete sends nothing.
                        if (file.delete())
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                    .fromFile(file)));
                    }
                    // Restart the activity to rescan the folder
                    Intent intent = getIntent();
                    // Calling finish and then startActivity with the same intent relaunches the
                    // screen. That reruns onCreate and therefore a new scan without the deleted
                    // files.
                    finish();
                    startActivity(intent);
                }
            });
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RestoredScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Scan finished: show the results and fade out the scan animation
                case 1000: {
                    // Fades from opaque to transparent over 500 ms. fillAfter keeps the view
                    // transparent after the fade until the listener sets it GONE.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setAnimationListener(new RestoredHideAnimationListener());
                    items.clear();
                    items.addAll((ArrayList<MediaItem>) msg.obj);
                    adapter.notifyDataSetChanged();
                    itemsText.setVisibility(View.GONE);
                    // Stops the running scan animation so the fade can replace it on the same
                    // view.
                    scanAnimView.clearAnimation();
                    scanAnimView.startAnimation(alphaAnimation);
                    break;
                }

                case 2000: {
                    adapter.notifyDataSetChanged();
                    break;
                }

                // Progress: number of files found so far
                case 3000: {
                    // Example: an obj of 42 gives "42 files found". Any object works, since
                    // toString is used.
                    itemsText.setText(msg.obj.toString() + " files found");
                }
            }
        }

        /**
         * Sets the view GONE once the fade ends, which removes it from layout. fillAfter alone
         * would only leave an invisible view in place.
         */
        public class RestoredHideAnimationListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scanAnimView.setVisibility(View.GONE);
            }
        }
    }
}
