/*
 * Maps ad type names to numeric codes, and returns -1 for any name it does not recognise.
 */
package com.talrevo.luck.ts

class Config {
    companion object{
        fun getType(type:String): Int {
            return when (type) {
                "Splash" -> 1
                "Native" -> 3
                "Interstitial" -> 4
                "RewardedVideo" -> 5
                "Banner" -> 6
                else -> -1
            }
        }
    }
}
