/*
 * Holds the permission names the app requests together, plus a shared static counter.
 */
package app.ads;

import android.Manifest;

public class Permissions {
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET};

    public static int count = 0;
}
