/*
 * Stand-in for the vivo ad SDK (mobilead), which no registry serves (README: Stand-ins).
 * Only what the tree calls; every load ends in onAdFailed (no fill) and nothing is shown.
 */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

public class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg='" + msg + "'}";
    }

    /** The stand-in's only load result: no ad, reported later on the main thread as the SDK does. */
    public static void noFill(NoFillTarget target) {
        new Handler(Looper.getMainLooper()).post(() -> target.onNoFill(new VivoAdError(40218, "No fill, the stand-in has no ad network")));
    }

    public interface NoFillTarget {
        void onNoFill(VivoAdError error);
    }
}
