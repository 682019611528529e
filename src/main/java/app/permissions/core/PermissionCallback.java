package app.permissions.core;

import java.util.List;

/** The answer to a PermissionUtils request. */
public interface PermissionCallback {
    /** [permissions] were granted; [all] tells whether every asked permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** [permissions] were refused; [never] tells whether one of them can no longer be asked. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
