/*
 * Draws a horizontal millimetre ruler on a SurfaceView, with a draggable vertical cursor and a
 * circular readout that shows the cursor position as centimetres and leftover millimetres. init
 * turns dp and mm sizes into pixels using the display metrics and registers the view as its own
 * surface callback. surfaceCreated draws the first frame on a new thread. Touches then pass
 * through startDrag, dragTo and endDrag, which move lineX and update kedu, and each of those
 * redraws through drawRuler. drawRuler also records maxX, the right limit for dragging.
 */
package com.dorvonix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * 尺子
 */
public class RulerView extends SurfaceView implements SurfaceHolder.Callback {

    //内外圆半径
    public float outerRadius;
    public float innerRadius;
    public float smallRadius;
    //外圆描边
    public float strokeWidth;
    //游标字体大小
    public float cmTextSize;
    public float mmTextSize;
    //刻度与下方文字之间距
    public float tickHeight;
    //刻度之间间隔
    public float tickStep;
    //独立量长度变量
    public float tickScale;
    //刻度尺上数字文字大小
    public float textSize;
    //刻度尺起始x坐标
    public float startX;
    //刻度线条画笔
    public Paint tickPaint;
    //当前刻度游标
    public Paint linePaint;
    //数字画笔
    public Paint textPaint;
    //刻度
    public int kedu;
    //顶部游标x坐标
    public float lineX;

    /**
     * x of the last tick drawn, set by drawRuler and used by dragTo as the upper bound for lineX.
     */
    public float maxX;

    public SurfaceHolder holder;
    /**
     * Full display size, not the view's own size; tick layout and the readout's centre are both
     * based on it.
     */
    public int screenWidth;
    public int screenHeight;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * kedu counts whole millimetre ticks from startX to the cursor.
     */
    public int getKedu() {
        return kedu;
    }

    /**
     * Changes only the readout value and redraws; lineX stays where it is.
     */
    public void setKedu(int kedu) {
        this.kedu = kedu;
        drawRuler();
    }

    public float getLineX() {
        return lineX;
    }

    /**
     * No clamping here, and kedu is not recomputed from the new position.
     */
    public void setLineX(float lineX) {
        this.lineX = lineX;
        drawRuler();
    }

    /**
     * Previous pointer x during a drag; set to -1 by endDrag.
     */
    public float lastTouchX;
    public float touchDelta;
    public boolean dragging = false;

    /**
     * A drag starts only when the touch lands within startX * 2 of the cursor. With textSize at 20
     * dp, startX is 10 dp, so the window is 20 dp on either side.
     */
    public final void startDrag(float x, float y) {
        touchDelta = Math.abs(x - lineX);
        if (touchDelta <= startX * 2) {
            lastTouchX = x;
            dragging = true;
        }
    }

    public final void dragTo(float x, float y) {
        if (dragging) {
            // Moving by the finger's change, not to the finger's x, keeps the cursor's offset from
            // the touch point.
            lineX += (x - lastTouchX);
            if (lineX < startX) {
                lineX = startX;
            } else if (lineX > maxX) {
                lineX = maxX;
            }
            lastTouchX = x;
            // kedu snaps to the nearest tick, but lineX itself does not. With tickStep 15.75 px
            // and lineX - startX = 40 px, 40 / 15.75 ≈ 2.54, which rounds to 3.
            kedu = Math.round((lineX - startX) / tickStep);
            drawRuler();
        }
    }

    public final void endDrag(float x, float y) {
        dragging = false;
        lastTouchX = -1;
        drawRuler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                endDrag(event.getX(), event.getY());
                break;
        }
        // Every event is consumed so that MOVE and UP keep arriving after DOWN.
        return true;
    }

    public final void init(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                displayMetrics);
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                displayMetrics);
        smallRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                displayMetrics);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                displayMetrics);
        cmTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f,
                displayMetrics);
        mmTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                displayMetrics);

        // One physical millimetre in pixels, so tick spacing follows the screen's real density.
        tickStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f,
                displayMetrics);
        tickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                displayMetrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                displayMetrics);
        // Half the label text size is left as a margin, so the "0" label centred on the first tick
        // is not cut off.
        startX = textSize / 2;


        screenWidth = displayMetrics.widthPixels;

        screenHeight = displayMetrics.heightPixels;


        holder = this.getHolder();
        holder.addCallback(this);

        tickPaint = new Paint();
        tickPaint.setColor(0xff1EB8F8);//刻度线和刻度文字的颜色

        linePaint = new Paint();
        linePaint.setColor(0xff1EB8F8); //当前线的颜色
        linePaint.setStrokeWidth(4);
        //设置画笔
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);//去锯齿
        textPaint.setColor(0xff1EB8F8);


        lineX = startX;
        kedu = 0;

    }

    /**
     * Splits kedu into centimetre and millimetre digits, so 37 shows "3" in the large circle and
     * "7" in the small circle on its right edge.
     */
    public final void drawCursor(Canvas canvas) {
        String cm = String.valueOf(kedu / 10);
        String mm = String.valueOf(kedu % 10);
        Paint cmpaint = new Paint();
        cmpaint.setAntiAlias(true);
        cmpaint.setColor(0xff1EB8F8);
        cmpaint.setTextSize(cmTextSize);
        float cwidth = cmpaint.measureText(cm);
        Rect crect = new Rect();
        cmpaint.getTextBounds(cm, 0, cm.length(), crect);

        Paint mmpaint = new Paint();
        mmpaint.setAntiAlias(true);
        mmpaint.setColor(0xff666666);
        mmpaint.setTextSize(mmTextSize);
        float mwidth = mmpaint.measureText(mm);
        Rect mrect = new Rect();
        mmpaint.getTextBounds(mm, 0, mm.length(), mrect);

        // The cursor line runs the full screen height across the ruler.
        canvas.drawLine(lineX, 0, lineX, screenHeight, linePaint);
        Paint cyclepaint = new Paint();
        cyclepaint.setColor(0xffffffff);
        cyclepaint.setAntiAlias(true);
        cyclepaint.setStyle(Paint.Style.FILL);

        Paint strokpaint = new Paint();
        strokpaint.setAntiAlias(true);
        strokpaint.setColor(0xff999999);
        strokpaint.setStyle(Paint.Style.STROKE);
        strokpaint.setStrokeWidth(strokeWidth);
        // The fills go down before the strokes so the rings stay visible; the small circle sits at
        // outerRadius to the right of centre.
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, outerRadius, cyclepaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, innerRadius, cyclepaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, outerRadius, strokpaint);
        // The inner ring uses a darker colour, and the colour is reset before the small circle's
        // stroke.
        strokpaint.setColor(0xff666666);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, innerRadius, strokpaint);
        strokpaint.setColor(0xff999999);
        canvas.drawCircle(screenWidth / 2 + outerRadius, screenHeight / 2, smallRadius, cyclepaint);
        canvas.drawCircle(screenWidth / 2 + outerRadius, screenHeight / 2, smallRadius, strokpaint);
        // Adding half the glyph bounds height to the centre y puts the text's visual middle near
        // the circle centre.
        canvas.drawText(cm, screenWidth / 2 - cwidth / 2, screenHeight / 2 + crect.height() / 2, cmpaint);
        canvas.drawText(mm, outerRadius + screenWidth / 2 - mwidth / 2, screenHeight / 2 + mrect.height() / 2, mmpaint);
    }

    /**
     * Locks the surface, clears it, draws the ticks, draws the cursor and readout, then posts the
     * frame.
     */
    public final void drawRuler() {
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            canvas.drawColor(0xffffffff);//背景颜色
            float mx = startX;
            int index = 0;
            // Stops before mx reaches screenWidth - startX, leaving a right margin as wide as the
            // left one.
            while (screenWidth - startX - mx > 0) {
                tickScale = 0.5f;
                // index is one per millimetre. Even multiples of 5, such as 0, 10 and 20, get a
                // full tick and a label of index / 10 centimetres; 5, 15 and the like get 0.75;
                // all others get 0.5.
                if (index % 5 == 0) {
                    if ((index & 1) == 0) {
                        tickScale = 1f;
                        String sno = String.valueOf(index / 10);
                        Rect rect = new Rect();
                        float tw = textPaint.measureText(sno);
                        textPaint.getTextBounds(sno, 0, sno.length(), rect);
                        // The label sits below the longest tick: tickHeight plus half the text
                        // size plus the glyph height.
                        canvas.drawText(sno, mx - tw / 2, tickHeight + textSize / 2 + rect.height(), textPaint);
                    } else {
                        tickScale = 0.75f;
                    }
                }
                RectF rect = new RectF();
                // Each tick is a 2 px wide bar centred on mx.
                rect.left = mx - 1;
                rect.top = 0;
                rect.right = mx + 1;
                rect.bottom = tickHeight * tickScale;
                canvas.drawRect(rect, tickPaint);
                mx += tickStep;
                index++;
            }
            // Undoes the last step so that maxX is the x of the final tick drawn.
            maxX = mx - tickStep;
            drawCursor(canvas);
        } catch (Exception e) {
            return;
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }

        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first frame is drawn on a new thread; later redraws come from touch handling on the
        // UI thread.
        new Thread() {
            @Override
            public void run() {
                drawRuler();
            }
        }.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }


}
