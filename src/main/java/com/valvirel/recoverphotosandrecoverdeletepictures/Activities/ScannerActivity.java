/*
 * Scans with a ScanTask started with "all" and shows the found MediaItems in a grid through
 * ScanGridAdapter. The user can restore the selected items with a RestoreTask. Both tasks receive
 * the same ScanHandler, created on the main thread, so results arrive in handleMessage on the UI
 * thread. There, 1000 replaces the contents of the shared items list and fades out the scan
 * animation, 3000 shows progress against Permissions.count, and 2000 clears every selection flag
 * in the adapter.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.photorecovery.core.adapters.ScanGridAdapter;
import com.photorecovery.core.listeners.ScanAnimationListener;
import com.photorecovery.core.models.MediaItem;
import com.photorecovery.core.tasks.RestoreTask;
import com.photorecovery.core.tasks.ScanTask;
import app.ads.AdManager;
import app.ads.Permissions;

import com.valvirel.recoverphotosandrecoverdeletepictures.R;

import java.util.ArrayList;
import java.util.Random;

public class ScannerActivity extends AppCompatActivity {

    public ArrayList<MediaItem> items = new ArrayList<>();
    public ImageView scanAnimView;
    public TextView itemsText;
    public ScanHandler handler;
    public GridView gridView;
    public ScanGridAdapter adapter;
    public static Toolbar toolbar;
    public Animation scanAnimation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An interstitial is shown with a 1 in 2 chance: nextInt(2) is 0 or 1, and only 1 triggers
        // it.
        if (new Random().nextInt(2) == 1) {
            AdManager.getInstance(this).showInterstitial();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        handler = new ScanHandler();
        gridView = findViewById(R.id.gvGallery);
        // The adapter is built over the items list, and handleMessage changes that same list in
        // place.
        adapter = new ScanGridAdapter(ScannerActivity.this, items);
        gridView.setAdapter(adapter);
        itemsText = findViewById(R.id.tvItems);
        scanAnimView = findViewById(R.id.iv_start_scan_anim);
        this.scanAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        scanAnimView.startAnimation(scanAnimation);
        // The listener is attached after the animation has started, and ScanAnimationListener
        // receives this activity.
        scanAnimation.setAnimationListener(new ScanAnimationListener(this));
        try {
            new ScanTask(this, handler).execute("all");
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.restore_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_restore) {
            // The selected items are captured at this moment. The handler lets the task report
            // back, and its 2000 case resets the selection afterwards.
            new RestoreTask(this, adapter.getSelectedItems(), handler).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class ScanHandler extends Handler {

        /**
         * Sets the view GONE after the fade, so it no longer takes layout space. fillAfter alone
         * would only keep it transparent.
         */
        public class HideAnimationListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("Scanner", "Animation started...");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("Scanner", "Animation repeated...");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("Scanner", "Animation ended...................");
                scanAnimView.setVisibility(View.GONE);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Scan finished: show the results and fade out the scan animation
                case 1000: {
                    // Fades from opaque to transparent over 500 ms, and fillAfter holds the end
                    // state until the listener hides the view.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setAnimationListener(new HideAnimationListener());
                    items.clear();
                    items.addAll((ArrayList<MediaItem>) msg.obj);
                    adapter.notifyDataSetChanged();
                    itemsText.setVisibility(View.GONE);
                    // Stops the running scan animation so the fade can start on the same view.
                    scanAnimView.clearAnimation();
                    scanAnimView.startAnimation(alphaAnimation);
                    Log.d("Scanner", "Tv scannerd gone");
                    break;
                }

                // Restore finished: clear the selection
                case 2000: {
                    // The null check guards the adapter's list. Each selected flag is reset so the
                    // grid redraws with no items marked.
                    if (adapter.itemList != null) {
                        for (int i = 0; i < adapter.itemList.size(); i++) {
                            if (adapter.itemList.get(i).selected)
                                adapter.itemList.get(i).selected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    Log.d("Scanner", "set All images unselected");
                    break;
                }

                // Progress: number of files found so far
                case 3000: {
                    Log.d("Scanner", "item found 3000");
                    // Example: an obj of 12 with Permissions.count 40 shows "12/40 files found".
                    itemsText.setText(msg.obj.toString() + "/" + Permissions.count + " files found");
                    break;
                }
            }
        }
    }

}
