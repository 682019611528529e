package app.permission;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import u416.u414.u401_2;
import u416.u414.u414;
import u416.u414.u415_2;
import u416.u414.u41b.u417_2;
import u416.u414.u41f.u413;

public class PermissionRequester {

    /**
     * Also serves as the fragment tag for findFragment and getOrAddFragment, so renaming this
     * class changes the tag and an already added fragment is no longer found.
     */
    public static final String logTag = PermissionRequester.class.getSimpleName();
    /**
     * Placeholder item for request and checkGranted; the apply callback in requestWithTrigger
     * ignores the item it receives.
     */
    public static final Object sentinel = new Object();

    @VisibleForTesting
    public Provider<RxPermissionsFragment> fragmentProvider;

    /**
     * Constructor
     *
     * @param activity The target activity
     */
    public PermissionRequester(@NonNull FragmentActivity activity) {
        // Only the provider is built here; the fragment is looked up or added on the first get().
        fragmentProvider = createFragmentProvider(activity.getSupportFragmentManager());
    }

    /**
     * Lazily resolves the permission fragment on first access.
     */
    @NonNull
    public final Provider<RxPermissionsFragment> createFragmentProvider(@NonNull final FragmentManager fragmentManager) {
        return new Provider<RxPermissionsFragment>() {
            public RxPermissionsFragment fragment;

            @Override
            public synchronized RxPermissionsFragment get() {
                if (fragment == null) {
                    fragment = getOrAddFragment(fragmentManager);
                }
                return fragment;
            }
        };
    }

    /**
     * Reuses a fragment already registered under logTag and adds one only when none exists.
     */
    public final RxPermissionsFragment getOrAddFragment(@NonNull FragmentManager fragmentManager) {
        RxPermissionsFragment rxPermissionsFragment = findFragment(fragmentManager);
        boolean isNewInstance = rxPermissionsFragment == null;
        if (isNewInstance) {
            rxPermissionsFragment = new RxPermissionsFragment();
            // commitNow adds the fragment before this method returns, so a findFragment call right
            // afterwards sees it.
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, logTag)
                    .commitNow();
        }
        return rxPermissionsFragment;
    }

    public final RxPermissionsFragment findFragment(@NonNull FragmentManager fragmentManager) {
        return (RxPermissionsFragment) fragmentManager.findFragmentByTag(logTag);
    }

    public <T> u401_2<T, PermissionResult> createTransformer(final String... permissions) {
        return new u401_2<T, PermissionResult>() {
            @Override
            public u415_2<PermissionResult> Г(u414<T> o) {
                // The upstream source is the trigger, so each upstream item starts a new request
                // for the same permissions.
                return PermissionRequester.this.requestWithTrigger(o, permissions)
                        .И(permissions.length)
                        .Т(new u417_2<List<PermissionResult>, u415_2<PermissionResult>>() {
                            @Override
                            public u415_2<PermissionResult> apply(List<PermissionResult> permissions) {
                                // An empty batch is not wrapped; only a non-empty list becomes a
                                // combined PermissionResult.
                                if (permissions.isEmpty()) {
                                    return u414.С();
                                }
                                return u414.Ш(new PermissionResult(permissions));
                            }
                        });
            }
        };
    }


    public u414<PermissionResult> request(final String... permissions) {
        // Uses the sentinel as the single trigger item.
        return u414.Ш(sentinel).О(createTransformer(permissions));
    }


    /**
     * @param trigger When trigger will emit an item, permissions will be requested.
     */
    public final u414<PermissionResult> requestWithTrigger(u414<?> trigger, final String... permissions) {
        // Null or empty input is rejected before the fragment is touched.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // The item that reaches apply is ignored; requestPermissionsInternal runs afresh for each
        // one.
        return this.combineTrigger(trigger, checkGranted(permissions))
                .Т(new u417_2<Object, u414<PermissionResult>>() {
                    @Override
                    public u414<PermissionResult> apply(Object object) {
                        return requestPermissionsInternal(permissions);
                    }
                });
    }


    public final u414<?> checkGranted(String... permissions) {
        // Returns at the first permission whose fragment check fails; the sentinel is used only
        // when every check passes.
        for (String p : permissions) {
            if (!fragmentProvider.get().Г(p)) {
                return u414.С();
            }
        }
        return u414.Ш(sentinel);
    }

    public final u414<?> combineTrigger(u414<?> trigger, u414<?> pending) {
        // With no trigger, the pending source is dropped and only the sentinel is used.
        if (trigger == null) {
            return u414.Ш(sentinel);
        }

        return u414.Ъ(trigger, pending);
    }

    /**
     * Below M, isGranted is true for every permission, so the fragment request below is never
     * reached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final u414<PermissionResult> requestPermissionsInternal(final String... permissions) {

        // Holds one entry per permission, in input order.
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            // Handle permission
            fragmentProvider.get().Ж("Requesting permission " + permission);

            // Order matters: granted first, then rationale, then a pending subject; a permission
            // takes only the first branch that applies.
            if (isGranted(permission)) {
                // Already granted, or not Android M
                list.add(u414.Ш(new PermissionResult(permission, true, false)));
                continue;
            }

            // Reports a denial without asking the system again.
            if (shouldShowRationale(permission)) {
                list.add(u414.Ш(new PermissionResult(permission, false, false)));
                continue;
            }

            // Reuse the subject already registered for this permission, or register a new one
            u413<PermissionResult> subject = fragmentProvider.get().Д(permission);
            // A permission with a registered subject joins that subject and is not added to
            // unrequestedPermissions, so no second system request is made for it.
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = u413.а();
                fragmentProvider.get().И(permission, subject);
            }
            ((List) list).add(subject);
        }

        // Skipped when every permission was resolved locally or already had a subject.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            // Runs after the loop has registered a subject for each of these names.
            requestPermissionsFromFragment(unrequestedPermissionsArray);
        }
        return u414.П(u414.Ч(list));
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsFromFragment(String[] permissions) {
        fragmentProvider.get().Ж("requestPermissionsFromFragment " + TextUtils.join(", ", permissions));
        fragmentProvider.get().requestPermissions(permissions);
    }


    /**
     * Below API 23 every permission counts as granted.
     */
    public boolean isGranted(String permission) {
        return !isAtLeastMarshmallow() || fragmentProvider.get().Е(permission);
    }

    public boolean shouldShowRationale(String permission) {
        // Below API 23 rationale is never reported.
        return isAtLeastMarshmallow() && fragmentProvider.get().Ё(permission);
    }

    @FunctionalInterface
    public interface Provider<V> {
        V get();
    }

    public boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
