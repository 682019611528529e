/*
 * Shows a repeating finger-guide animation in a custom Toast and stops it when the system closes
 * its dialogs, for example when the user presses Home. start shows the first toast and registers
 * the receiver. showToast then reposts itself on the main-thread handler every 2800 ms, replacing
 * the previous toast each time, until dismiss or stop sets a flag. The receiver calls dismiss for
 * the recent-apps, home-key, lock and assist reasons. stop also drops the context, after which no
 * further toasts are shown and the receiver is not touched.
 */
package com.talrevo.base.ywall;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.base.yuts.XRomUtil;
import com.talrevo.luck.mergedep.R;

public class FingerGuidePaperCallback implements ServiceLisenter {
    /**
     * Bound to the main looper, so the repeat runnable and all toast work run on the UI thread
     * whatever thread constructs this object.
     */
    private Handler handler;
    private Toast toast;

    private Context context;
    private boolean stopped;

    private boolean dismissed;

    private MenuWatcherReceiver watcherReceiver;

    public FingerGuidePaperCallback(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public static void dismissCallback(FingerGuidePaperCallback back) {
        back.dismiss();
    }

    /**
     * Unregistering must come before the context is nulled, because unregisterReceiver does
     * nothing without a context and the receiver would stay registered.
     */
    @Override
    public void stop() {
        unregisterReceiver();
        stopped = true;
        if (toast != null) {
            toast.cancel();
        }
        context = null;
    }

    @Override
    public void start() {
        showToast();
        registerReceiver();
    }

    @SuppressLint("WrongConstant")
    public void showToast() {
        // This guard is what ends the repeat loop. The already posted runnable is not removed, so
        // it still fires once more and returns here.
        if (dismissed || stopped || context == null) return;
        // The next show is queued before this one is built. Because it runs every 2800 ms, which
        // is shorter than a long toast's display time, the guide looks continuous.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast();
            }
        }, 2800);

        // Cancelling the old toast first keeps only one guide on screen at a time.
        if (toast != null) {
            toast.cancel();
        }

        toast = new Toast(context);

        toast.setDuration(Toast.LENGTH_LONG);
        View view = LayoutInflater.from(context).inflate(R.layout.yb_layout_toast_finger_guide, null);


        View imageView = view.findViewById(R.id.lottie_finger_guide);


        // The layout must give lottie_finger_guide a LottieAnimationView whose parent is a
        // FrameLayout, otherwise these casts throw ClassCastException.
        ViewGroup.LayoutParams lp = ((ImageView) imageView).getLayoutParams();
        // Xiaomi devices on API 27 or 28 use the finger_rt assets anchored top-right, offset by
        // negative margins of 65 dp at the top and 15 dp at the right. Every other device uses the
        // finger_guide assets anchored at the bottom, with a negative bottom margin of 105 dp.
        if (XRomUtil.isXiaomi() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
            ((LottieAnimationView) imageView).setImageAssetsFolder("lottie/finger_rt/images");
            ((LottieAnimationView) imageView).setAnimation("lottie/finger_rt/data.json");
            toast.setGravity(Gravity.RIGHT | Gravity.TOP, 0, 0);
            ((FrameLayout.LayoutParams) lp).topMargin = -Dp.toPx(65f);
            ((FrameLayout.LayoutParams) lp).rightMargin = -Dp.toPx(15f);
        } else {
            ((LottieAnimationView) imageView).setImageAssetsFolder("lottie/finger_guide/images");
            ((LottieAnimationView) imageView).setAnimation("lottie/finger_guide/data.json");
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            ((FrameLayout.LayoutParams) lp).bottomMargin = -Dp.toPx(105f);
        }


        ((ImageView) imageView).requestLayout();
        ((LottieAnimationView) imageView).playAnimation();

        // A Toast built with its constructor has no view of its own, so the inflated guide must be
        // set before show.
        toast.setView(view);
        toast.show();
    }

    /**
     * Unlike stop, dismiss keeps the context, so the receiver can still be unregistered, and the
     * dismissed flag stops any further showToast calls.
     */
    public void dismiss() {
        dismissed = true;
        unregisterReceiver();
        if (toast != null) {
            toast.cancel();
        }
    }

    private void registerReceiver() {
        if (context != null) {
            // Each call makes a new receiver. The catch keeps a failed registration from breaking
            // start, and a later unregister of that receiver is caught the same way.
            watcherReceiver = new MenuWatcherReceiver(this);
            //注册一个广播用于监听系统对话框关闭（Home键、最近任务等）
            try {
                context.registerReceiver(watcherReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void unregisterReceiver() {
        if (context != null && watcherReceiver != null) {
            try {
                context.unregisterReceiver(watcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so that a second stop or dismiss skips unregistering.
            watcherReceiver = null;
        }
    }

    public class MenuWatcherReceiver extends BroadcastReceiver {
        private FingerGuidePaperCallback owner;

        public MenuWatcherReceiver(FingerGuidePaperCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) return;
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.isEmpty(reason)) return;
                // Only these four reasons break out of the switch and reach dismissCallback. Any
                // other reason, or a missing one, returns without changing anything.
                switch (reason) {
                    case "recentapps":

                        break;
                    case "homekey":

                        break;
                    case "lock":

                        break;
                    case "assist":

                        break;
                    default:
                        return;
                }

                dismissCallback(owner);
            }
        }
    }

}
