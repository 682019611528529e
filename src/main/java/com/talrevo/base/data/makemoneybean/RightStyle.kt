/*
 * Groups string constants: Chinese display labels, such as user agreement and privacy policy, and
 * two widget-style keys.
 */
package com.talrevo.base.data.makemoneybean

object RightStyle {
    const val VERSION_TEXT = "version"
    const val USER_PROTOCOL = "用户协议"
    const val PRIVACY_PROTOCOL = "隐私政策"
    const val PERSONAL_PUSH="个性化推送开关"

    const val RIGHT_ARROW = "right_arrow"
    const val SWITCH_BUTTON = "switch_btn"

    const val APP_VERSION_NAME="版本更新"

    const val  HELP_AND_FEEDBACK="帮助与反馈"
}
