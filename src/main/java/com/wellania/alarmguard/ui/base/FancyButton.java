/*
 * Draws a button's text and its right compound drawable as one block centred horizontally.
 * onLayout measures the text and adds the right drawable's width, the drawable padding and a fixed
 * 50 to get totalWidth. It then sets the right padding to the rest of the width. onDraw shifts the
 * canvas by half the spare width before the normal drawing.
 */
package com.wellania.alarmguard.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FancyButton extends AppCompatButton {
    public final Drawable[] compoundDrawables = getCompoundDrawables();
    public float totalWidth;
    public float textWidth;

    public FancyButton(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public FancyButton(Context context, AttributeSet set) {
        super(context, set);
    }

    public FancyButton(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.translate((getWidth() - totalWidth) / 2, 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int t, int r, int b) {
        super.onLayout(changed, left, t, r, b);
        TextPaint paint = getPaint();
        String text = getText().toString();
        textWidth = paint.measureText(text);
        int drawableWidth = 0;

        // 获取 drawableWidth
        if (compoundDrawables != null) {
            // Index 2 is the right drawable in getCompoundDrawables' left, top, right, bottom
            // order; the array is captured once when the field is initialized.
            Drawable right = compoundDrawables[2];
            if (right != null) {
                drawableWidth = right.getIntrinsicWidth();
            }
        }
        float drawablePadding = getCompoundDrawablePadding();
        // For example, a 120 px text, a 24 px drawable and 6 px padding give a totalWidth of 200;
        // on a 300 px button the right padding is 100 and onDraw shifts by 50.
        totalWidth = textWidth + 50 + drawableWidth + drawablePadding;
        int elementWidth = (int) (getWidth() - totalWidth);
        setPadding(0, 0, elementWidth, 0);
    }
}
