/*
 * Stand-in for Anko Commons (org.jetbrains.anko:anko-commons, served by no registry reachable here):
 * the one call the screens make, starting an activity by its class.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}
