package com.talrevo.base.ybase;

import android.app.Application;

/** Holds the Application for the SDK. */
public class YBastApp {
    public static Application yApp;

    public static void initApp(Application app) {
        yApp = app;
    }
}
