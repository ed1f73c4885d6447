/*
 * Robolectric tests of the home screen: its views and the permission request at start-up, the
 * cards and buttons and the intents they start, back-press handling of the drawer and exit dialog,
 * and the permission result. Each test gets a freshly set-up MainActivity and its shadow, which
 * records started activities and permission requests.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MyApplication;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.RestoredScannerActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ads.Permissions;

public class HomeTest extends AppTest {
    MainActivity activity;
    ShadowActivity shadow;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    @Test
    public void startShowsHomeAndAsksForStorage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.navHeader);
        for (int id : new int[]{R.id.cvScan, R.id.cvRestored, R.id.fl_share, R.id.fl_rate, R.id.fl_more})
            assertTrue(activity.findViewById(id).isShown());
        // The permission request is made during set-up, without any click.
        assertArrayEquals(Permissions.requiredPermissions, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void cardsOpenTheScanners() {
        activity.scanCard.performClick();
        // getNextStartedActivity hands out intents in start order, so each click is checked
        // against its own start.
        assertEquals(ScannerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.restoredCard.performClick();
        assertEquals(RestoredScannerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStorePage() {
        activity.shareButton.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        // createChooser puts the send intent under the chooser's EXTRA_INTENT, so the test unwraps
        // it before checking it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the text is fixed, so the store address before it can change without
        // breaking the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void rateOpensTheStorePage() {
        activity.rateButton.performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void moreOpensThePublishersApps() {
        activity.moreButton.performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected publisher name comes from the same string resource the listener formats.
        assertTrue(intent.getDataString().endsWith("developer?id=" + activity.getString(R.string.publisher_name)));
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must only close the drawer and must not open the exit dialog.
        activity.onBackPressed();
        // Nothing draws frames here: draw some, so that the drawer's close animation runs.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.exitDialog.isShowing());

        // With the drawer closed, back shows the exit dialog; stay dismisses it and keeps the
        // activity open.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.stay).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Exit dismisses the dialog and finishes the activity.
        activity.exitDialog.findViewById(R.id.exit).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionResultAsksAgainOnlyWhenTheFirstWasGranted() {
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // With everything denied, the test expects no new request and no toast, so the last
        // recorded request is still the same object.
        activity.onRequestPermissionsResult(0, Permissions.requiredPermissions, new int[]{denied, denied, denied});
        assertEquals(first, shadow.getLastRequestedPermission());
        assertNull(ShadowToast.getLatestToast());

        // The app now really holds READ_EXTERNAL_STORAGE, and the first result entry is granted
        // while the other two stay denied.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, Permissions.requiredPermissions, new int[]{granted, denied, denied});
        assertEquals("Permission must be required for this app", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Permissions.requiredPermissions, shadow.getLastRequestedPermission().requestedPermissions);
        // Identity is compared, not content: the new request asks for the same permissions, so
        // only a different object proves it was made again.
        assertTrue(first != shadow.getLastRequestedPermission());
    }
}
