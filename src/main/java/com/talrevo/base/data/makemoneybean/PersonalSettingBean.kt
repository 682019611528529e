/*
 * Pairs an Int itemType and an Android Drawable icon with two String fields.
 */
package com.talrevo.base.data.makemoneybean

import android.graphics.drawable.Drawable

data class PersonalSettingBean(
    val itemType: Int,
    val iconDrawable: Drawable,
    val settingName: String,
    val rightUIStyle: String
)
