/*
 * Home screen with a toolbar, a navigation drawer, two cards and three floating buttons; each
 * click is handed to a listener object that receives this activity. onCreate builds these in
 * order, then asks for the permissions in Permissions.requiredPermissions and builds a
 * non-cancelable exit dialog with its own banner ad. onBackPressed relies on both the drawer and
 * that dialog existing. Permission results come back under request code 0, and the app asks again
 * while any of the first three is still missing.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures.Activities;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.photorecovery.core.listeners.ExitClickListener;
import com.photorecovery.core.listeners.ExitStayClickListener;
import com.photorecovery.core.listeners.MoreClickListener;
import com.photorecovery.core.listeners.RateClickListener;
import com.photorecovery.core.listeners.ScanCardClickListener;
import com.photorecovery.core.listeners.RestoredCardClickListener;
import com.photorecovery.core.listeners.ShareClickListener;
import app.ads.AdManager;
import app.ads.Permissions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int initialValue = 0;
    public Toolbar toolbar;
    public View navHeader;
    public CardView scanCard, restoredCard;
    public FloatingActionButton shareButton, moreButton, rateButton;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public Dialog exitDialog;

    /**
     * Back first closes an open drawer. Only when the drawer is already closed does it show the
     * exit dialog instead of finishing, so leaving the screen goes through that dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            this.exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. The two strings are the
        // accessibility descriptions for opening and closing it.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the icon match the drawer's current open or closed state. The listener
        // added just before keeps it in step as the drawer slides.
        drawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navHeader = navigationView.getHeaderView(0);

        scanCard = findViewById(R.id.cvScan);
        restoredCard = findViewById(R.id.cvRestored);
        shareButton = findViewById(R.id.fl_share);
        rateButton = findViewById(R.id.fl_rate);
        moreButton = findViewById(R.id.fl_more);

        // Each listener receives this activity. What a click does is decided inside those listener
        // classes, not here.
        scanCard.setOnClickListener(new ScanCardClickListener(this));
        restoredCard.setOnClickListener(new RestoredCardClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));

        // Runtime permission checks only exist from API 23 (M). If any of the first three entries
        // is not granted, the whole array is requested at once under request code 0, which
        // onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (checkSelfPermission(Permissions.requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Permissions.requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Permissions.requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(Permissions.requiredPermissions, 0);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent so the layout can become the dialog's content view. The attach
        // flag has no effect when the root is null.
        View layout = LayoutInflater.from(this).inflate(R.layout.exit_view, null, true);

        // The medium banner is looked up inside the detached exit layout rather than the activity
        // window, because that layout is not part of the window.
        AdManager.getInstance(this).loadAdMobBanner(R.id.adView_exit, R.id.banner_container_medium, layout);


        Button exitButton = layout.findViewById(R.id.exit);
        Button stayButton = layout.findViewById(R.id.stay);

        builder.setView(layout);

        // Not cancelable, so Back and taps outside do not close it. Only the stay and exit buttons
        // act on it.
        builder.setCancelable(false);

        stayButton.setOnClickListener(new ExitStayClickListener(this));

        exitButton.setOnClickListener(new ExitClickListener(this));

        // Built here in onCreate, before any Back press can reach onBackPressed, so exitDialog is
        // set when that method shows it.
        this.exitDialog = builder.create();

        // The page banner is searched from the window's root view, which contains activity_main
        // once setContentView has run.
        AdManager.getInstance(this).loadAdMobBanner(R.id.adView, R.id.banner_container, getWindow().getDecorView().getRootView());
    }

    /**
     * Acts only on request code 0. Example: the first permission is granted but the second is
     * denied, which shows the toast and requests all of them again. If the first is denied, or
     * grantResults is empty, nothing is requested again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0)
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        if (checkSelfPermission(Permissions.requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Permissions.requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Permissions.requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "Permission must be required for this app", Toast.LENGTH_SHORT).show();
                            requestPermissions(Permissions.requiredPermissions, 0);
                        }
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returning false tells NavigationView not to mark the tapped drawer item as selected. No item
     * triggers any action here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
