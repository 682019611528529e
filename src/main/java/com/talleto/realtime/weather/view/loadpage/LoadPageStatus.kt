package com.talleto.realtime.weather.view.loadpage

/**
 * 加载的状态
 */
enum class LoadPageStatus {
    /**
     * 加载中
     */
    Loading,
    /**
     * 加载失败
     */
    Fail,
    /**
     * 空数据
     */
    Empty,
    /**
     * 没有网络
     */
    NoNet
}
