package com.talrevo.base.ydeve

import androidx.appcompat.app.AppCompatActivity

/** Base of the permission-guide overlays (AQActivity, AQVivoActivity). */
open class BQActivity : AppCompatActivity()
