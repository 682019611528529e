package app.permission;

import java.util.List;

/**
 * The answer to a PermissionRequester request: granted; denied (can be asked again); or neither
 * (denied for good: only the app's settings can grant it).
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean denied;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.denied = !granted && shouldShowRationale;
    }

    /** Several answers as one: granted when all are, denied when one refused can be asked again. */
    public PermissionResult(List<PermissionResult> results) {
        StringBuilder names = new StringBuilder();
        boolean all = true;
        boolean again = false;
        for (PermissionResult r : results) {
            names.append(names.length() == 0 ? "" : ", ").append(r.name);
            all &= r.granted;
            again |= r.denied;
        }
        this.name = names.toString();
        this.granted = all;
        this.denied = !all && again;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean isDenied() {
        return denied;
    }
}
