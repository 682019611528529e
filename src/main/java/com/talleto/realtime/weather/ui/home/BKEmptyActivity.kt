/*
 * Opens the system Settings screen and finishes at once, so this activity shows no screen of its
 * own.
 */
package com.talleto.realtime.weather.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

class BKEmptyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(Settings.ACTION_SETTINGS)
        startActivity(intent)
        finish()
    }
}
