package com.talrevo.base.mode

/** Ad type; temperature is the type code of the placement list (luckTypeId) and of analytics ad_type. */
enum class LuckTypeId(val temperature: Int) {
    SPLASH(55), INSERT(56), NATIVE(57), REWARD(58), OTHER(0)
}
