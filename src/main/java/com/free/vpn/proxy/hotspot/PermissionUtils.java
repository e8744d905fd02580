/*
 * Checks storage-related runtime permissions. On Android 13 (API 33) and later,
 * hasStoragePermission requires every media permission; before that, it requires the legacy
 * external-storage permission. filterGrantedPermissions keeps the IntentParcel items that report
 * success and whose action is either empty or a granted permission.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    /**
     * Both entries must be granted for hasStoragePermission to return true on API 33 and later.
     */
    public static final String[] mediaPermissions;
    public PermissionListener listener = null;

    static {
        mediaPermissions =
                new String[]{"android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"};
    }

    public static boolean hasStoragePermission(Context context) {
        int mediaPermissionsLength = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] mediaPermissions = PermissionUtils.mediaPermissions;
            // without a context no media permission is checked
            if (context != null) {
                // Checks the entries in order and returns false at the first one that is denied.
                while (mediaPermissionsLength < mediaPermissions.length) {
                    if (ContextCompat.checkSelfPermission(context, mediaPermissions[mediaPermissionsLength]) != PackageManager.PERMISSION_GRANTED)
                        return false;
                    ++mediaPermissionsLength;
                }
            }
            return true;
        }
        // Below API 33 only READ_EXTERNAL_STORAGE decides the result, and the null-context
        // shortcut above does not apply.
        return ContextCompat.checkSelfPermission(context,
                "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public static ArrayList filterGrantedPermissions(Context context, List list) {
        ArrayList<IntentParcel> ret = new ArrayList<>();

        // The input list is left unchanged, and the kept items are returned in a new list in their
        // original order.
        for (Object element : list) {
            IntentParcel parcel = (IntentParcel) element;
            Object action = parcel;
            // Items whose success flag is false are dropped before any permission lookup.
            if (!(((IntentParcel) action).success))
                continue;
            String permission = ((IntentParcel) action).action;
            // TextUtils.isEmpty is true for null or "", so such actions count as granted and the
            // item is kept without checking any permission.
            boolean condition1 = android.text.TextUtils.isEmpty(permission);
            boolean condition2 = false;
            if (!(!condition1))
                condition2 = true;
            else if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
                condition2 = true;
            if (!condition2)
                continue;
            ret.add(parcel);
        }
        return ret;
    }
    
}
