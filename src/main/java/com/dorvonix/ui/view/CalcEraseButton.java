/*
 * A text view that works as an erase key: a touch calls the listener at once, and a hold of 750 ms
 * vibrates once and then calls it again every 100 ms until the finger lifts or the gesture is
 * cancelled. Both delayed tasks run on one Handler and check the shared pressed flag. ACTION_UP
 * and ACTION_CANCEL clear that flag and remove the queued callbacks.
 */
package com.dorvonix.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CalcEraseButton extends AppCompatTextView {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so both
     * runnables run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Set on down and cleared on up or cancel; both runnables read it, so a task that runs after
     * release does nothing.
     */
    public boolean pressed;

    // Vibrates once when the hold reaches the long-press delay
    private final Runnable hapticRunnable = () -> {
        if (pressed) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    };

    // Keeps erasing every 100 ms while the button is held down
    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run calls the listener and posts itself again, so a hold fires at 0, 750, 850,
            // 950 ms and so on.
            if (eraseListener != null && pressed) {
                eraseListener.onEraseStart();
                handler.postDelayed(repeatRunnable, 100);
            }
        }
    };
    @Nullable
    public EraseListener eraseListener;

    public CalcEraseButton(Context context) {
        this(context, null);
    }

    public CalcEraseButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalcEraseButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEraseListener(@Nullable EraseListener eraseListener) {
        this.eraseListener = eraseListener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Up and cancel both end the hold and are consumed, whatever super returned.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (eraseListener != null) {
                // The repeat is posted only while a listener exists; if the listener is cleared
                // mid-hold, a queued repeat stops itself on its null check.
                handler.removeCallbacks(repeatRunnable);
            }
            handler.removeCallbacks(hapticRunnable);
            pressed = false;
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            if (eraseListener != null) {
                handler.postDelayed(repeatRunnable, 750);
                handler.postDelayed(hapticRunnable, 750);
                // The first erase happens at touch-down, before any delayed repeat.
                eraseListener.onEraseStart();
            }
            // Consuming down keeps the rest of the gesture coming to this view, even with no
            // listener.
            return true;
        }

        // Other actions, such as MOVE, return whatever super decided.
        return result;
    }

    public interface EraseListener {
        void onEraseStart();
    }
}
