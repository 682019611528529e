package app.permissions.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks and requests permissions. POST_NOTIFICATIONS is read as "the app's notifications are on".
 */
public final class PermissionUtils {
    private static final String TAG = "app.permissions.core.PermissionUtils";

    private final FragmentActivity activity;
    private final Set<String> asked = new LinkedHashSet<>();

    private PermissionUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils((FragmentActivity) activity);
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (!hasPermission(context, p)) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String[][] groups) {
        for (String[] group : groups) {
            if (!hasPermissions(context, group)) return false;
        }
        return true;
    }

    public PermissionUtils permissions(String[][] groups) {
        for (String[] group : groups) asked.addAll(Arrays.asList(group));
        return this;
    }

    public PermissionUtils permission(String permission) {
        asked.add(permission);
        return this;
    }

    /** Asks for what is not granted yet and answers through [callback] (at once when all are granted). */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            if (!hasPermission(activity, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(asked), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(asked);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that runs one request and hands the result on. */
    public static class RequestFragment extends Fragment {
        List<String> asked = new ArrayList<>();
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                remove();
                return;
            }
            requestPermissions(asked.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            finish();
        }

        private void finish() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : asked) {
                if (hasPermission(requireContext(), p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    if (!shouldShowRequestPermissionRationale(p)) never = true;
                }
            }
            PermissionCallback cb = callback;
            remove();
            if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) cb.onDenied(denied, never);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
