package app.permissions.core;

import android.Manifest;

/** Permission groups the app asks for together. */
public final class PermissionGroup {
    private PermissionGroup() {
    }

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static final class Notification {
        /** Posting notifications; PermissionUtils reads it as "notifications are enabled". */
        public static final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
    }
}
