package com.talleto.realtime.weather.ui.home

import androidx.appcompat.app.AppCompatActivity

/** Base of the full-screen overlay screens (BKAActivity): a plain AppCompatActivity. */
open class BKBAActivity : AppCompatActivity()
