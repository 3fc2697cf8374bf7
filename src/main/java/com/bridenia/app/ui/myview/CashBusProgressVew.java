/*
 * Draws a circular progress ring: a full grey track, with an arc over it whose length follows
 * progress as a percentage. The ring has a fixed 75 dp radius centered in the view, and
 * setProgress stores the value and triggers a redraw.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talbefen.zcvgkole.R;

import unnamed.DensityUtils;

public class CashBusProgressVew extends View {
    public float radius = DensityUtils.dp(75.0F);
    public float progress = 0;
    /**
     * Holds a color resource id, not a color value. onDraw resolves it with getColor, so setColor
     * must also be given a resource id.
     */
    public int color = R.color.main;

    public RectF arcRectF = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CashBusProgressVew(Context context) {
        super(context, null);
        paint.setTextSize(DensityUtils.dp(13.0F));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public CashBusProgressVew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setTextSize(DensityUtils.dp(13.0F));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public CashBusProgressVew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DensityUtils.dp(13.0F));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division halves the size before conversion, so a view 301 pixels wide centers at
        // 150.
        float x = getWidth() / 2;
        float y = getHeight() / 2;

        paint.setColor(getResources().getColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtils.dp(4.0F));

        arcRectF.set(x - radius, y - radius, x + radius, y + radius);

        trackPaint.setColor(getResources().getColor(R.color.c9396A0));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(DensityUtils.dp(4.0F));
        canvas.drawArc(arcRectF, -90, 360, false, trackPaint);

        // Starts at -90 degrees, the top, and sweeps a negative angle, so the arc grows
        // counterclockwise; for example, progress 25 sweeps -90 degrees and ends at the left side.
        canvas.drawArc(arcRectF, -90, -(progress / 100) * 360, false, paint);
    }

    public float getProgress() {
        return progress;
    }


    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
