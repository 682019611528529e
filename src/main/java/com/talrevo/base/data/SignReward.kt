/*
 * Pairs an integer reward value with an integer reward type code.
 */
package com.talrevo.base.data

data class SignReward(
    val rewardInt: Int,  //值大小
    val rewardType: Int  //类型

)
