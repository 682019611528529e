/*
 * Keeps a process-wide stack of Activity instances behind a lazily created singleton, so other
 * code can look up, finish or clear activities without holding references to them. Callers
 * register each activity with addActivity, and the most recently added one is the top of the
 * stack. The removal methods take an activity off the stack before calling finish on it, so only
 * activities that are still tracked get finished.
 */
package com.talleto.realtime.weather.util

import android.app.Activity
import android.util.Log
import java.util.Stack
import kotlin.LazyThreadSafetyMode

/**
 * 功能描述：管理 Activity 工具类
 */
class XIActivityUtil private constructor() {

    var mActivityStack: Stack<Activity>? = Stack()

    companion object {

        @JvmStatic
        val INSTANCE: XIActivityUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XIActivityUtil()
        }

    }

    /**
     * 添加 Activity 到堆栈
     */
    fun addActivity(activity: Activity) {
        mActivityStack!!.add(activity)
    }

    /**
     * 根据class获取指定的Activity实例
     */
    fun getActivity(cls: Class<*>): Activity? {
        if (mActivityStack != null)
            for (activity in mActivityStack!!) {
                // The check compares the exact runtime class, so subclasses do not match.
                // Iteration starts at the bottom, so the oldest matching instance is returned.
                if (activity.javaClass == cls) {
                    return activity
                }
            }
        return null
    }

    /**
     * 结束指定的 Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivityStack!!.contains(activity)) {
                mActivityStack!!.remove(activity)
                activity.finish()
            }
        }
    }

    /**
     * 从堆栈中弹出所有 Activity
     */
    fun popAllActivity() {
        popAllActivityExceptOne(null)
    }

    /**
     * 从堆栈中弹出所有 Activity
     */
    fun popAllActivityExceptOne(cls: Class<*>?) {
        // Walks a copy from the top down, so removing entries does not disturb the iteration.
        for (activity in mActivityStack!!.reversed()) {
            // A non-null cls spares every activity of exactly that class, while null finishes them
            // all.
            if (cls != null && activity.javaClass == cls) continue
            Log.i("FloatWindownService",activity.localClassName)
            destoryActivity(activity)
        }
    }

    /**
     * 获取当前栈顶的 Activity
     */
    fun currentActivity(): Activity? {
        var activity: Activity? = null
        if (mActivityStack != null && !mActivityStack!!.empty())
            activity = mActivityStack!!.lastElement()
        return activity
    }

    /**
     * 销毁指定 Activity
     */
    fun destoryActivity(activity: Activity?) {
        if (activity == null) return
        if (mActivityStack!!.contains(activity)) {
            mActivityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定类型的 Activity
     */
    fun finishActivity(clazz: Class<*>) {
        for (activity in mActivityStack!!) {
            if (activity.javaClass == clazz) {
                // Only the oldest instance of the class is finished. The break also stops
                // iteration right after the stack has changed, before the fail-fast iterator would
                // throw ConcurrentModificationException.
                finishActivity(activity)
                break
            }
        }
    }

}
