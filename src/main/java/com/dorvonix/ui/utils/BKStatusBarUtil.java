package com.dorvonix.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Pages drawn under a transparent status bar (through ImmersionBar): the top bar gets the status
 * bar's height.
 */
public class BKStatusBarUtil {

    public static void setPaddingSmart(Context context, View view) {
        ImmersionBar.setTitleBar((Activity) context, view);
    }

    /** Transparent status bar over the page; dark icons when dark is true. */
    public static void darkMode(Activity activity, boolean dark) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(dark).init();
    }
}
