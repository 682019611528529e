package com.talrevo.base.mode

/**
 * isPass defaults to 0. To skip it, stayTime must be passed by name.
 */
class GamePass(// 关卡ID
    var gameLevel: Int, // 是否通关
    var isPass: Int = 0, // 停留时间
    var stayTime: String)
