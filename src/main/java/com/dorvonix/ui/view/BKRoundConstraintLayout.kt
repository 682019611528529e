/*
 * A ConstraintLayout whose rounded background is handled by a RoundDrawableHelper built from the
 * same XML attributes. Measuring can force a square. After every layout pass the helper gets
 * either a corner radius of half the height or a plain background refresh, so the corners follow
 * the size settled by layout.
 */
package com.dorvonix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.round.RoundDrawableHelper

class BKRoundConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val delegate: RoundDrawableHelper

    init {
        delegate = RoundDrawableHelper(this, context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Measures with the given specs first, then both sides take the larger one: 120x80 is
        // remeasured as 120x120.
        if (delegate.isWidthHeightEqual()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val newSize = Math.max(measuredWidth, measuredHeight)
            val newMeasureSpec = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY)
            super.onMeasure(newMeasureSpec, newMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isRadiusHalfHeight()) {
            // Half the laid-out height: an 80-pixel-high view gets radius 40, giving fully round
            // ends.
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.updateBackground()
        }
    }
}
