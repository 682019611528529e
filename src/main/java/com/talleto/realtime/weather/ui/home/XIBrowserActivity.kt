/*
 * Starts the launch intent of one fixed browser package when the package manager returns one, then
 * finishes at once, showing no layout of its own.
 */
package com.talleto.realtime.weather.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class XIBrowserActivity: AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var menuIntent = packageManager.getLaunchIntentForPackage("com.heytap.browser")
        // the browser may not be installed on this device
        if (menuIntent != null) {
            startActivity(menuIntent);
        }
        // Runs whether or not a launch happened.
        finish()

    }
}
