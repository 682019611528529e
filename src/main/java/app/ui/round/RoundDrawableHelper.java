/*
 * Turns styled XML attributes into rounded, stroked background drawables for a view, plus a
 * pressed text color when the view is a TextView. The constructor only fills the public fields
 * from the RoundTextView styleable. Nothing is drawn until updateBackground runs; both setters
 * call it. updateBackground picks a gradient or solid fill through applyGradientBackground or
 * applySolidBackground, wraps it in a RippleDrawable or a StateListDrawable, and sets the result
 * on targetView. Integer.MAX_VALUE marks a pressed color as unset, and zero marks a gradient color
 * as unset. normalDrawable, pressedDrawable and cornerRadii are reused and overwritten on every
 * rebuild.
 */
package app.ui.round;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorvonix.ui.R;

public class RoundDrawableHelper {

    /**
     * The view whose background, and whose text colors if it is a TextView, updateBackground
     * replaces.
     */
    public View targetView;
    /**
     * Supplies the display density for dpToPx.
     */
    public Context context;
    /**
     * 背景颜色
     */
    public int backgroundColor;
    /**
     * 背景颜色
     */
    public int backgroundStartColor;
    /**
     * 背景颜色
     */
    public int backgroundEndColor;
    /**
     * 背景颜色
     */
    public int backgroundPressColor;
    /**
     * 背景颜色
     */
    public int backgroundPressStartColor;
    /**
     * 背景颜色
     */
    public int backgroundPressEndColor;
    /**
     * 按下的文字颜色
     */
    public int textPressColor;
    /**
     * 圆角大小
     */
    public int cornerRadius;
    /**
     * 边框宽度
     */
    public int strokeWidth;
    /**
     * 边框颜色
     */
    public int strokeColor;
    /**
     * 边框按下颜色
     */
    public int strokePressColor;
    /**
     * 边框虚线宽度
     */
    public int strokeDashWidth;
    /**
     * 边框虚线间隔
     */
    public int strokeDashGap;
    /**
     * 半径是否为高度一半
     */
    public boolean isRadiusHalfHeight;
    /**
     * 是否高宽想等
     */
    public boolean isWidthHeightEqual;
    /**
     * shape, 左上角圆角
     */
    public int cornerRadiusTL;
    /**
     * shape, 右上角圆角
     */
    public int cornerRadiusTR;
    /**
     * shape, 左下角圆角
     */
    public int cornerRadiusBL;
    /**
     * shape, 右下角圆角
     */
    public int cornerRadiusBR;
    /**
     * 是否开启涟漪效果
     */
    public boolean isRippleEnable;

    /**
     * Drawable for the normal state. Both apply methods reconfigure this same instance on every
     * updateBackground call.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    /**
     * Drawable for the pressed state. It is filled and registered only when some pressed fill or
     * pressed stroke color is set, and it is never used on the ripple path with a solid fill.
     */
    public GradientDrawable pressedDrawable = new GradientDrawable();

    /**
     * Scratch array in the order GradientDrawable.setCornerRadii expects: an x and y radius pair
     * for top-left, top-right, bottom-right, then bottom-left.
     */
    public float[] cornerRadii = new float[8];

    /**
     * Both fields are assigned before the attributes are read, because dpToPx and updateBackground
     * rely on context and targetView later. No drawable is built here.
     */
    public RoundDrawableHelper(View target, Context context, AttributeSet attrs) {
        targetView = target;
        this.context = context;
        readAttributes(context, attrs);
    }

    //  读取配置属性
    public final void readAttributes(Context context, AttributeSet attrs) {
        // An attribute absent from attrs leaves its field at the default given in the call. The
        // TypedArray is recycled once every value has been copied out.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);

        // Zero, meaning transparent, is also the default for both gradient colors.
        // updateBackground treats either gradient color being zero as no gradient, so an explicit
        // transparent start or end color also selects the solid fill.
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0x00000000);

        backgroundStartColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundStartColor, 0x00000000);
        backgroundEndColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundEndColor, 0x00000000);

        // Integer.MAX_VALUE is the marker updateBackground checks to see that no pressed color was
        // given. The same default is used for the pressed fill, the pressed gradient ends, the
        // pressed stroke and the pressed text color.
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor,
                Integer.MAX_VALUE);

        backgroundPressStartColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressStartColor,
                Integer.MAX_VALUE);

        backgroundPressEndColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressEndColor,
                Integer.MAX_VALUE);

        // Uniform radius in pixels, applied only when all four per-corner radii are zero.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);

        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);

        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, 0x00000000);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);

        // Dash width and gap go straight to setStroke. With the default dash width of zero, the
        // border is drawn as a continuous line.
        strokeDashGap = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeDashGap, 0);
        strokeDashWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeDashWidth, 0);

        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);

        // These two flags are only stored and returned by their getters; nothing in
        // updateBackground reads them.
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);

        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);

        // Ripple is on by default, so from API 21 onward the ripple branch of updateBackground is
        // taken unless the attribute is false.
        isRippleEnable = ta.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);

        ta.recycle();
    }


    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(int backgroundColor) {
        // Only the solid color changes. This has no visible effect while both gradient colors are
        // non-zero, because updateBackground then takes the gradient branch.
        this.backgroundColor = backgroundColor;
        updateBackground();
    }

    /**
     * 设置背景圆角，单位(dp)
     */
    public void setCornerRadius(int cornerRadius) {
        // The argument is in dp and is stored in pixels: 8 at density 2.0 gives 8*2 + 0.5 = 16.5,
        // stored as 16.
        this.cornerRadius = dpToPx(cornerRadius);
        updateBackground();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    /**
     * dp--->px
     */
    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    //  渐变色背景
    public final void applyGradientBackground(GradientDrawable gradientDrawable, int backgroundStartColor,
                                         int backgroundEndColor, int strokeColor) {
        //从开始颜色到结束颜色的一个线性渐变
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Draws a left-to-right gradient with exactly two stops. Only the colors are parameters;
        // corners and stroke come from the fields, so the same code serves both the normal and the
        // pressed drawable.
        gradientDrawable.setColors(new int[] { backgroundStartColor, backgroundEndColor });
        // Any positive corner overrides cornerRadius, and corners left at zero stay square. For
        // example, top-left 8 with the rest 0 fills cornerRadii as 8,8,0,0,0,0,0,0.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadii[1] = cornerRadiusTL;
            cornerRadii[2] = cornerRadii[3] = cornerRadiusTR;
            cornerRadii[4] = cornerRadii[5] = cornerRadiusBR;
            cornerRadii[6] = cornerRadii[7] = cornerRadiusBL;
            gradientDrawable.setCornerRadii(cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    //  Solid颜色背景
    public final void applySolidBackground(GradientDrawable gradientDrawable, int solidColor,
            int strokeColor) {
        // Uses the same corner and stroke handling as applyGradientBackground, but with a single
        // fill color.
        gradientDrawable.setColor(solidColor);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadii[1] = cornerRadiusTL;
            cornerRadii[2] = cornerRadii[3] = cornerRadiusTR;
            cornerRadii[4] = cornerRadii[5] = cornerRadiusBR;
            cornerRadii[6] = cornerRadii[7] = cornerRadiusBL;
            gradientDrawable.setCornerRadii(cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    /**
     * 更新背景
     */
    @SuppressLint("ObsoleteSdkInt")
    public void updateBackground() {
        // bg is filled and set on every path except ripple with a solid fill, which installs a
        // RippleDrawable instead.
        final StateListDrawable bg = new StateListDrawable();
        // Four cases: ripple with a gradient, ripple with a solid fill, and the same two without
        // ripple. The gradient is chosen only when both the start and the end color are non-zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isRippleEnable) {
            if (backgroundStartColor != 0x00000000 && backgroundEndColor != 0x00000000) {
                applyGradientBackground(normalDrawable, backgroundStartColor, backgroundEndColor,
                        strokeColor);
                bg.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);
                // The pressed entry is added when both pressed gradient colors are set, or when
                // the pressed stroke color is set. A single pressed gradient color without its
                // partner is ignored.
                if (backgroundPressStartColor != Integer.MAX_VALUE && backgroundPressEndColor != Integer.MAX_VALUE
                        || strokePressColor != Integer.MAX_VALUE) {
                    // unset pressed colors fall back to the normal ones
                    boolean pressFill = backgroundPressStartColor != Integer.MAX_VALUE && backgroundPressEndColor != Integer.MAX_VALUE;
                    // For example, with only strokePressColor set, pressedDrawable repeats the
                    // normal gradient and only the border color changes.
                    applyGradientBackground(pressedDrawable, pressFill ? backgroundPressStartColor : backgroundStartColor,
                            pressFill ? backgroundPressEndColor : backgroundEndColor,
                            strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
                    bg.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                }
                targetView.setBackground(bg);
            } else {
                applySolidBackground(normalDrawable, backgroundColor, strokeColor);
                // The ripple color is backgroundPressColor while pressed, focused or activated,
                // and backgroundColor otherwise. With a null mask, the ripple is bounded by
                // normalDrawable as its content. strokePressColor plays no part on this path.
                RippleDrawable rippleDrawable = new RippleDrawable(
                        createColorStateList(backgroundColor, backgroundPressColor),
                        normalDrawable, null
                );
                targetView.setBackground(rippleDrawable);
            }
        } else { // version < 21 or ripple disabled
            // Without ripple, the gradient handling matches the ripple case. The background is set
            // once, after both branches.
            if (backgroundStartColor != 0x00000000 && backgroundEndColor != 0x00000000) {
                applyGradientBackground(normalDrawable, backgroundStartColor, backgroundEndColor,
                        strokeColor);
                bg.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);
                if (backgroundPressStartColor != Integer.MAX_VALUE && backgroundPressEndColor != Integer.MAX_VALUE
                        || strokePressColor != Integer.MAX_VALUE) {
                    // unset pressed colors fall back to the normal ones
                    boolean pressFill = backgroundPressStartColor != Integer.MAX_VALUE && backgroundPressEndColor != Integer.MAX_VALUE;
                    applyGradientBackground(pressedDrawable, pressFill ? backgroundPressStartColor : backgroundStartColor,
                            pressFill ? backgroundPressEndColor : backgroundEndColor,
                            strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
                    bg.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                }
            } else {
                applySolidBackground(normalDrawable, backgroundColor, strokeColor);
                bg.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);
                // The pressed solid entry is added when either the pressed fill or the pressed
                // stroke color is set. For example, only strokePressColor set gives a pressed
                // drawable with backgroundColor fill and the pressed border.
                if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                    // unset pressed colors fall back to the normal ones
                    int pressColor = backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor;
                    int pressStrokeColor = strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor;
                    applySolidBackground(pressedDrawable, pressColor, pressStrokeColor);
                    bg.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                }
            }
            // View.setBackground exists from API 16, so older releases use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                targetView.setBackground(bg);
            } else {
                targetView.setBackgroundDrawable(bg);
            }
        }
        // Runs on every path after the background is set. The view's current default text color is
        // kept for the normal state, and textPressColor is used while pressed.
        if (targetView instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            ColorStateList _ColorStateList = ((TextView) targetView).getTextColors();
            // The normal color comes first, so getDefaultColor on a list built here returns it
            // again, and repeated updateBackground calls keep the same normal text color.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{{-android.R.attr.state_pressed},
                            {android.R.attr.state_pressed}},
                    new int[]{_ColorStateList.getDefaultColor(), textPressColor});
            ((TextView) targetView).setTextColor(colorStateList);
        }
    }

    /**
     * Entries are matched in order. Pressed, focused and activated all map to the pressed color,
     * and the empty final set catches every other state with the normal color.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final ColorStateList createColorStateList(int normal, int pressed) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_activated},
                        new int[]{}
                },
                new int[]{
                        pressed,
                        pressed,
                        pressed,
                        normal
                }
        );
    }

}
