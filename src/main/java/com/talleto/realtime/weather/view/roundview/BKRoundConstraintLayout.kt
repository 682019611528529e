/*
 * A ConstraintLayout whose rounded background is handled by a RoundDrawableHelper built from the
 * view's own attributes. Measuring can force a square shape, and each layout pass either sets the
 * corner radius from the new height or asks the helper to refresh the background.
 */
package com.talleto.realtime.weather.view.roundview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.round.RoundDrawableHelper

@SuppressLint("DrawAllocation")
/**RoundConstraintLayout 圆角处理
 *
 */
 class BKRoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Built during construction from attrs; onMeasure and onLayout query its flags on every pass.
     */
    val delegate: RoundDrawableHelper = RoundDrawableHelper(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The square branch measures with the given specs first, then sets both sides
        // to the larger one. Example: 120x80 becomes 120x120.
        if (delegate.isWidthHeightEqual()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val max = measuredWidth.coerceAtLeast(measuredHeight)
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // This check runs after super.onLayout so that height is final; integer division means a
        // height of 80 or 81 both give radius 40, which makes the ends fully round.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.updateBackground()
        }
    }
}
