package com.talleto.realtime.weather.config

import app.weather.data.store.config.PreferenceStore

/** The user's consent to the privacy and user agreements, given on the splash's dialog. */
object BKAppConfig {
    fun isAgree(): Boolean = PreferenceStore.getBoolean("is_agree")

    fun setAgree(agree: Boolean) = PreferenceStore.put("is_agree", agree)
}
