/*
 * Opens the ruler screen under Robolectric, toggles the camera preview twice and drags the ruler
 * cursor, then checks the preview's visibility and the ruler's reading.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.ui.activity.CycleRulerActivity;
import com.dorvonix.ui.view.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RulerTest {

    @Test
    public void cameraToggleAndMillimetreCursor() {
        CycleRulerActivity screen = Robolectric.buildActivity(CycleRulerActivity.class).setup().get();
        SurfaceView surface = screen.findViewById(R.id.surface);
        // surfaceCreated is called directly with the preview's holder, as the system would call it
        // when the surface appears.
        screen.surfaceCreated(surface.getHolder());

        screen.findViewById(R.id.camera_swicth).performClick();
        // Each press of the switch flips the preview between hidden and shown.
        assertEquals(View.INVISIBLE, surface.getVisibility());
        screen.findViewById(R.id.camera_swicth).performClick();
        assertEquals(View.VISIBLE, surface.getVisibility());

        // The ruler under the preview: dragging its cursor 37 ticks reads 37 mm.
        RulerView ruler = (RulerView) ((ViewGroup) surface.getParent()).getChildAt(0);
        ruler.maxX = 1000 * ruler.tickStep; // what its first draw sets; Robolectric's surface gives no canvas
        // All events share one timestamp; only their action and x differ.
        long t = SystemClock.uptimeMillis();
        // The drag starts at the cursor's current x, so the down event lands on it.
        float x = ruler.lineX;
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0));
        // The move is exactly 37 tick steps from the start, and the up event ends at the same
        // point.
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 37 * ruler.tickStep, 10f, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 37 * ruler.tickStep, 10f, 0));
        assertEquals(37, ruler.kedu);
    }
}
