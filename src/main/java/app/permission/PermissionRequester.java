/*
 * Requests Android runtime permissions through a headless RxPermissionsFragment and reports the
 * outcome as RxJava streams. The fragment is found by tag, or added on first use, through the lazy
 * fragmentProvider, and every check and request goes through it. request and createTransformer
 * feed a trigger into requestWithTrigger, which runs requestPermissionsInternal for each trigger
 * emission. The per-permission results are then buffered into one PermissionResult per request.
 */
package app.permission;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class PermissionRequester {

    /**
     * Also serves as the fragment tag, so findFragment returns a fragment that any earlier
     * requester added to the same FragmentManager.
     */
    public static final String logTag = PermissionRequester.class.getSimpleName();
    /**
     * Placeholder item emitted to start a request; no code here reads its value.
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
        // Only builds the provider; no fragment transaction runs until the first get.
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
                // The fragment is cached after the first lookup, and get is synchronized so
                // concurrent first calls add at most one fragment through this provider.
                if (fragment == null) {
                    fragment = getOrAddFragment(fragmentManager);
                }
                return fragment;
            }
        };
    }

    public final RxPermissionsFragment getOrAddFragment(@NonNull FragmentManager fragmentManager) {
        RxPermissionsFragment rxPermissionsFragment = findFragment(fragmentManager);
        boolean isNewInstance = rxPermissionsFragment == null;
        if (isNewInstance) {
            rxPermissionsFragment = new RxPermissionsFragment();
            // commitNow attaches the fragment synchronously, so it is usable at once and a later
            // findFragment by logTag sees it.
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

    public <T> ObservableTransformer<T, PermissionResult> createTransformer(final String... permissions) {
        return new ObservableTransformer<T, PermissionResult>() {
            @Override
            public ObservableSource<PermissionResult> apply(Observable<T> o) {
                // buffer(permissions.length) gathers the per-permission results of one pass, for
                // example three results for three permissions, into one list that is wrapped as a
                // single PermissionResult.
                return PermissionRequester.this.requestWithTrigger(o, permissions)
                        .buffer(permissions.length)
                        .flatMap(new Function<List<PermissionResult>, ObservableSource<PermissionResult>>() {
                            @Override
                            public ObservableSource<PermissionResult> apply(List<PermissionResult> permissions) {
                                if (permissions.isEmpty()) {
                                    return Observable.empty();
                                }
                                return Observable.just(new PermissionResult(permissions));
                            }
                        });
            }
        };
    }


    public Observable<PermissionResult> request(final String... permissions) {
        // The single sentinel is the trigger; checkGranted may add a second emission through
        // combineTrigger.
        return Observable.just(sentinel).compose(createTransformer(permissions));
    }


    /**
     * @param trigger When trigger will emit an item, permissions will be requested.
     */
    public final Observable<PermissionResult> requestWithTrigger(Observable<?> trigger, final String... permissions) {
        // An empty request is rejected here, before checkGranted runs, because buffer needs a
        // positive count.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Each item from the merged trigger and pending streams starts a full request pass.
        return this.combineTrigger(trigger, checkGranted(permissions))
                .flatMap(new Function<Object, Observable<PermissionResult>>() {
                    @Override
                    public Observable<PermissionResult> apply(Object object) {
                        return requestPermissionsInternal(permissions);
                    }
                });
    }


    /**
     * Emits one sentinel only when the fragment's containsByPermission holds for every permission;
     * a single miss yields an empty stream.
     */
    public final Observable<?> checkGranted(String... permissions) {
        for (String p : permissions) {
            if (!fragmentProvider.get().containsByPermission(p)) {
                return Observable.empty();
            }
        }
        return Observable.just(sentinel);
    }

    public final Observable<?> combineTrigger(Observable<?> trigger, Observable<?> pending) {
        // With no trigger, the pending stream is dropped and the request runs exactly once.
        if (trigger == null) {
            return Observable.just(sentinel);
        }

        return Observable.merge(trigger, pending);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final Observable<PermissionResult> requestPermissionsInternal(final String... permissions) {

        // Holds one observable per permission in input order; only permissions without a
        // registered subject go into unrequestedPermissions.
        List<Observable<PermissionResult>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            // Handle permission
            fragmentProvider.get().log("Requesting permission " + permission);

            // Below API 23, isGranted is always true, so every permission resolves here as
            // granted.
            if (isGranted(permission)) {
                // Already granted, or not Android M
                list.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }

            // A revoked permission resolves at once as not granted, without asking the fragment.
            if (shouldShowRationale(permission)) {
                list.add(Observable.just(new PermissionResult(permission, false, false)));
                continue;
            }

            // Reuse the subject already registered for this permission, or register a new one
            PublishSubject<PermissionResult> subject = fragmentProvider.get().getSubjectByPermission(permission);
            // A subject already registered with the fragment is shared, and that permission is not
            // requested again.
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = PublishSubject.create();
                fragmentProvider.get().setSubjectForPermission(permission, subject);
            }
            ((List) list).add(subject);
        }

        // One fragment call covers all new permissions; it is skipped when every permission was
        // resolved or reused a subject.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            requestPermissionsFromFragment(unrequestedPermissionsArray);
        }
        // concat keeps input order, so a subject that is still waiting holds back the results
        // after it. Example: A granted, B revoked and C new give just(A), just(B) and subject C,
        // and only C is requested.
        return Observable.concat(Observable.fromIterable(list));
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsFromFragment(String[] permissions) {
        fragmentProvider.get().log("requestPermissionsFromFragment " + TextUtils.join(", ", permissions));
        fragmentProvider.get().requestPermissions(permissions);
    }


    public boolean isGranted(String permission) {
        // True below API 23, where permissions are granted at install; otherwise the fragment
        // decides.
        return !isAtLeastMarshmallow() || fragmentProvider.get().isGranted(permission);
    }

    public boolean shouldShowRationale(String permission) {
        // Always false below API 23.
        return isAtLeastMarshmallow() && fragmentProvider.get().isRevoked(permission);
    }

    @FunctionalInterface
    public interface Provider<V> {
        V get();
    }

    public boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
