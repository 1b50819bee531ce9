package com.cyrimex.ovulation.utilites;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions and asks for the ones that are not granted yet.
 */
public class PermissionUtilities {
    public static final String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;

    /**
     * Returns true when the permission is granted; otherwise asks for it with the given request
     * code and returns false.
     */
    public static boolean isPermissionGranted(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
