/*
 * Draws a speedometer-style gauge: a 240° gradient arc, nine scale labels around it and a needle
 * pointing at the current value. setCreditValue scales the incoming number, animates creditValue
 * toward it and invalidates on every frame. onDraw turns creditValue into an arc angle through
 * valueToDegree, which uses the same eight equal label segments as the label placement, so the
 * needle lines up with the matching label. onMeasure has to run before drawing, because it fills
 * the centre, arcRect, textRect and textRadius that onDraw and getTextAnchor read. Any running
 * animator is cancelled when the view is detached.
 */
package com.talleto.realtime.weather.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BKSpeedTestView extends View {

    /*----------------------预设值-----------------------*/
    //开始角度-顺时针计算
    public int startAngle = 150;
    //结束角度(扫描角度)-顺时针计算
    public int sweepAngle = 240;
    //默认最小刻度值 KM
    public int minValue = 0;
    //当前刻度值（实时要显示的值）
    public float creditValue = 0;
    //画笔宽度
    public int arcStrokeWidth;
    public int markStrokeWidth;
    //指针划入值动画
    public ValueAnimator creditAnimator;
    //外切正方形
    public RectF arcRect;

    /**
     * Largest of the four padding values; onMeasure applies it to every side so the gauge stays
     * square inside its padding.
     */
    public int maxPadding;
    /**
     * Radius in pixels of the circle the labels sit on; it is half of textRect's width, set in
     * onMeasure.
     */
    public int textRadius;
    //画布中心
    public float centerX, centerY;
    //内边距
    public float padding;

    public RectF innerRect;
    public Paint arcPaint;

    //文字
    public Paint textPaint;
    public RectF textRect;

    /**
     * Starting colour of textPaint only; onDraw sets a colour for every label before drawing it.
     */
    public int backgroundColor = Color.parseColor("#1affffff");

    public final static int whiteColor = Color.parseColor("#ffffff");

    /**
     * Two ARGB colours with the same RGB and rising alpha, so the arc brightens as the sweep
     * gradient advances.
     */
    public int[] gradientColors = {0x4BFFFFFF, 0xB3FFFFFF};

    //间隔角度
    public int markGap = 1;

    /**
     * Label order matches the eight segments of valueToDegree; index 4 ("10") is drawn at the top
     * centre, indexes 0–3 to its left and 5–8 to its right.
     */
    public String[] scaleLabels = {"0", "1", "2", "5", "10", "25", "50", "75", "100"};

    public Path needlePath;

    public SimpleDateFormat dateFormat;

    static {
        Color.parseColor("#ff5894f0");
    }

    public BKSpeedTestView(Context context) {
        this(context, null);
    }

    public BKSpeedTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BKSpeedTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dpToPx(93);
        dpToPx(93);
        Color.parseColor("#ffffffff");

        initPaints();
    }

    public final void initPaints() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Sizes go through dpToPx, so they truncate to whole pixels; for example 8dp at density
        // 2.75 gives 22px.
        arcStrokeWidth = dpToPx(8);
        markStrokeWidth = dpToPx(1);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(backgroundColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(10));

        arcRect = new RectF();

        innerRect = new RectF();

        needlePath = new Path();

        textRect = new RectF();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //控制所有指针的padding
        maxPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        //设置内边距
        setPadding(maxPadding, maxPadding, maxPadding, maxPadding);

        padding = maxPadding;

        //刻度距离圆心的偏移量
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float tickRadius = Math.abs(fontMetrics.top) + dpToPx(10);

        int specWidth = dpToPx(220);
        // Only the width is taken from the spec, with a 220dp default; the height is derived from
        // it so the drawing stays circular.
        int widthSize = resolveSize(specWidth, widthMeasureSpec);
        int radius = (widthSize - maxPadding * 2) / 2;
        // The height is 50dp less than the width, which leaves out the bottom of the circle that
        // the 240° arc does not reach.
        setMeasuredDimension(widthSize, widthSize - dpToPx(50));

        centerX = getMeasuredWidth() / 2f;
        // centerY equals centerX, so the circle is centred horizontally and rests against the top
        // of the view rather than its vertical middle.
        centerY = centerX;

        // Inset by half the stroke width because a stroke is centred on its path; without it, half
        // of the 8dp arc would spill into the padding.
        arcRect.set(arcStrokeWidth / 2 + padding, arcStrokeWidth / 2 + padding, getMeasuredWidth() - padding - arcStrokeWidth / 2, getMeasuredWidth() - padding - arcStrokeWidth / 2);

        innerRect.set(arcStrokeWidth + padding, arcStrokeWidth + padding, getMeasuredWidth() - padding - arcStrokeWidth, getMeasuredWidth() - padding - arcStrokeWidth);

        arcPaint.setTextSize(spToPx(10));

        // The label circle sits 25dp inside the arc's centre line, so the labels fall inside the
        // ring.
        textRect.set(arcStrokeWidth / 2 + padding + dpToPx(25), arcStrokeWidth / 2 + padding + dpToPx(25), getMeasuredWidth() - padding - arcStrokeWidth / 2 - dpToPx(25), getMeasuredWidth() - padding - arcStrokeWidth / 2 - dpToPx(25));

        textRadius = (int) (textRect.width() / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画渐变外圈
        arcPaint.setColor(whiteColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        float gradientCenterX = this.centerX;
        float gradientCenterY = this.centerY;

        // 创建扫描渐变
        SweepGradient sweepGradient = new SweepGradient(gradientCenterX, gradientCenterY, gradientColors, null);

        // 创建矩阵并设置旋转
        Matrix matrix = new Matrix();
        // A SweepGradient begins at 0° (3 o'clock); rotating it by startAngle - 1 (149°) moves the
        // dim end to just before the arc's start at 150°.
        matrix.setRotate(startAngle - 1, this.centerX, this.centerY);
        sweepGradient.setLocalMatrix(matrix);

        // 设置着色器
        arcPaint.setShader(sweepGradient);

        // 绘制渐变弧线
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

        //画刻度
        float degree = valueToDegree(creditValue);

        arcPaint.setAlpha(255);
        arcPaint.setColor(whiteColor);
        float currentDegress = degree;
        //实际主刻度总度数
        int totalMarkDegree = sweepAngle - markGap * 2;
        //中间标签对应角度
        float startLabelDegree = sweepAngle / 2f;
        arcPaint.setStrokeWidth(markStrokeWidth);

        // The shader has to be cleared here, or the later fill drawing with arcPaint would still
        // use the gradient.
        arcPaint.setShader(null);

        //添加文字刻度
        canvas.save();
        arcPaint.setStyle(Paint.Style.FILL);
        //每个文字中间间隙角度
        int textMarkGap = totalMarkDegree / 8;
        textPaint.setColor(currentDegress > startLabelDegree ? Color.WHITE : whiteColor);
        //10
        String center = scaleLabels[4];
        // complementAngle turns the canvas's clockwise angle into the counter-clockwise maths
        // angle that getTextAnchor expects; 270° canvas (straight up) becomes 90°, the top of the
        // label circle.
        PointF center100 = getTextAnchor(complementAngle(270), center);
        canvas.drawText(center, center100.x, center100.y, textPaint);
        //0-5
        for (int i = 0; i < 4; i++) {
            int tempDegree = i * textMarkGap + markGap;
            arcPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(currentDegress >= tempDegree ? Color.WHITE : whiteColor);
            String text = scaleLabels[i];
            // The labels step back from the top in 29° steps: i = 0 gives 270 - 116 = 154° canvas,
            // close to the arc start at 150°.
            PointF pointPosition = getTextAnchor(complementAngle(270 - (4 - i) * textMarkGap), text);
            canvas.drawText(text, pointPosition.x, pointPosition.y, textPaint);
        }
        canvas.restore();
        canvas.save();
        //25-100
        float tempStartLabelDegree = sweepAngle / 2f;
        for (int i = 0; i < 4; i++) {
            tempStartLabelDegree += textMarkGap;
            textPaint.setColor(currentDegress >= tempStartLabelDegree ? Color.WHITE : whiteColor);
            String text = scaleLabels[i + 5];
            // Angles past 360 are allowed: i = 3 gives 386, whose complement -26 falls into the
            // last branch of getTextAnchor and places "100" below the centre on the right.
            PointF pointPosition = getTextAnchor(complementAngle(270 + (i + 1) * textMarkGap), text);
            canvas.drawText(text, pointPosition.x, pointPosition.y, textPaint);
        }
        canvas.restore();

        canvas.save();
        //当前刻度值
        float resultDegree = degree - sweepAngle / 2f;
        canvas.rotate(resultDegree, centerX, centerY);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.WHITE);
        needlePath.reset();
        // The needle is a closed quadrilateral whose tip is 63dp above the centre and whose base
        // is 8dp wide at the centre.
        needlePath.moveTo(centerX, centerY - dpToPx(63));
        needlePath.rLineTo(-dpToPx(3), 0);
        needlePath.rLineTo(-dpToPx(3), dpToPx(63));
        needlePath.rLineTo(dpToPx(8), 0);
        needlePath.rLineTo(-dpToPx(3), -dpToPx(63));
        needlePath.close();
        canvas.drawPath(needlePath, arcPaint);
        arcPaint.setShader(null);
        canvas.restore();
    }

    public final double complementAngle(double sweepDegree) {
        return 360.0 - sweepDegree;
    }

    /**
     * Works out where a label is drawn from a counter-clockwise angle with y pointing up. All
     * branches compute the same y and differ only in the sign of the x offset, which matches the
     * sign of the cosine in each quadrant.
     */
    public final PointF getTextAnchor(double degree, String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        float x, y;
        if (degree <= 90 && degree >= 0) {
            y = textRect.top + textRect.width() / 2 - (float) (Math.sin(Math.toRadians(degree)) * textRadius);
            x = textRect.left + textRect.width() / 2 + (float) Math.abs(Math.cos(Math.toRadians(degree)) * textRadius);
        } else if (degree > 90 && degree <= 180) {
            y = textRect.top + textRect.width() / 2 - (float) (Math.sin(Math.toRadians(degree)) * textRadius);
            x = textRect.left + textRect.width() / 2 - (float) Math.abs(Math.cos(Math.toRadians(degree)) * textRadius);
        } else if (degree > 180 && degree <= 270) {
            y = textRect.top + textRect.width() / 2 - (float) (Math.sin(Math.toRadians(degree)) * textRadius);
            x = textRect.left + textRect.width() / 2 - (float) Math.abs(Math.cos(Math.toRadians(degree)) * textRadius);
        } else {
            y = textRect.top + textRect.width() / 2 - (float) (Math.sin(Math.toRadians(degree)) * textRadius);
            x = textRect.left + textRect.width() / 2 + (float) Math.abs(Math.cos(Math.toRadians(degree)) * textRadius);
        }
        // Moves the anchor down by the text height so the baseline falls below the circle point
        // instead of on it.
        y = y + rect.height();
        return new PointF(x, y);
    }

    public final int dpToPx(int dp) {
        // Uses the system display metrics rather than the view's own context, and truncates the
        // result toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public final int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 值转为相应的角度
     *
     * @param value 实际值
     * @return 相应的实际角度
     */
    public final float valueToDegree(float value) {
        // Zero and negative values map to 0°, which lies before the one-degree markGap offset that
        // all positive values get.
        if (value <= 0) {
            return 0;
        }
        int totalMarkDegree = sweepAngle - markGap * 2;
        int textMarkGap = totalMarkDegree / 8;
        float degree;
        // Each range between two adjacent labels is mapped linearly onto one 29° segment; for
        // example 7.5 lies in 5–10, giving 1 + 3*29 + 29*(2.5/5) = 102.5°.
        if (value <= 1f) {
            degree = (float) (markGap + textMarkGap * (value / 1d));
        } else if (value <= 2f) {
            degree = (float) (markGap + textMarkGap + textMarkGap * ((value - 1f) / 1d));
        } else if (value <= 5f) {
            degree = (float) (markGap + textMarkGap * 2 + textMarkGap * ((value - 2f) / 3d));
        } else if (value <= 10f) {
            degree = (float) (markGap + textMarkGap * 3 + textMarkGap * ((value - 5f) / 5d));
        } else if (value <= 25f) {
            degree = (float) (markGap + textMarkGap * 4 + textMarkGap * ((value - 10f) / 15d));
        } else if (value <= 50f) {
            degree = (float) (markGap + textMarkGap * 5 + textMarkGap * ((value - 25f) / 25d));
        } else if (value <= 75f) {
            degree = (float) (markGap + textMarkGap * 6 + textMarkGap * ((value - 50f) / 25d));
        } else if (value <= 100f) {
            degree = (float) (markGap + textMarkGap * 7 + textMarkGap * ((value - 75f) / 25d));
        } else {
            // Values over 100 are clamped to 238°, slightly past where 100 lands (1 + 7*29 + 29 =
            // 233°).
            degree = totalMarkDegree;
        }
        return degree;
    }

    private String getFormatTimeStr() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
        return String.format("评估时间:%s", dateFormat.format(new Date()));
    }

    public double getCreditValue() {
        return creditValue;
    }

    /**
     * 设置当前credit
     */
    public void setCreditValue(float creditValue) {
        if (this.creditValue == creditValue || creditValue < minValue) {
            return;
        }
        float startValue = this.creditValue;
        // The incoming value is divided by 1024 before it is animated, so 51200 ends up as 50 on
        // the scale.
        float endValue = (float) (creditValue / 1024d);
        // A running animation is cancelled before a new one starts, so two listeners never write
        // creditValue at the same time; the new one starts from wherever the needle currently is.
        if (creditAnimator != null && creditAnimator.isRunning()) {
            creditAnimator.cancel();
        }
        creditAnimator = ObjectAnimator.ofFloat(startValue, endValue).setDuration(300);
        creditAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (Float) animation.getAnimatedValue();
                // Each frame writes the stored value and redraws, so onDraw always shows the
                // interpolated value rather than the target.
                BKSpeedTestView.this.creditValue = animValue;
                invalidate();
            }
        });
        creditAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops update callbacks from calling invalidate on a view that is no
        // longer attached.
        if (creditAnimator != null && creditAnimator.isRunning()) {
            creditAnimator.cancel();
        }
    }
}
