// Stand-in for the Curtain guide library (com.qw:curtain), which no registry serves here.
// Own code written from this app's calls only.
package com.qw.curtain.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qw.curtain.lib.flow.CurtainFlowInterface;
import com.qw.curtain.lib.shape.Shape;

import java.util.Map;
import java.util.TreeMap;

/**
 * Shows guide steps one after another, in id order, as an overlay on the host's window.
 */
public class CurtainFlow implements CurtainFlowInterface {
    private final TreeMap<Integer, Curtain> steps;
    private CallBack callBack;
    private Overlay overlay;
    private int currentId;

    CurtainFlow(TreeMap<Integer, Curtain> steps) {
        this.steps = steps;
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        showNext(Integer.MIN_VALUE);
    }

    @Override
    public <T extends View> T findViewInCurrentCurtain(int id) {
        return overlay == null ? null : overlay.findViewById(id);
    }

    @Override
    public void finish() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        showNext(currentId);
    }

    private void showNext(int afterId) {
        Map.Entry<Integer, Curtain> next = afterId == Integer.MIN_VALUE ? steps.firstEntry() : steps.higherEntry(afterId);
        Activity host = next == null ? null : next.getValue().host();
        if (host == null || host.isFinishing()) {
            if (callBack != null) {
                callBack.onFinish();
            }
            return;
        }
        currentId = next.getKey();
        overlay = new Overlay(host, next.getValue());
        ((ViewGroup) host.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callBack != null) {
            callBack.onProcess(currentId, this);
        }
    }

    /** Collects the steps. */
    public static class Builder {
        private final TreeMap<Integer, Curtain> steps = new TreeMap<>();

        public Builder with(int id, Curtain curtain) {
            steps.put(id, curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(steps);
        }
    }

    /** Told when a step shows and when the last one is closed. */
    public interface CallBack {
        void onProcess(int currentId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    /** Dims the window, marks the targets and holds the step's top view; it takes every touch. */
    @SuppressLint("ViewConstructor")
    static class Overlay extends FrameLayout {
        private final Curtain curtain;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] origin = new int[2];
        private final RectF rect = new RectF();

        Overlay(Context context, Curtain curtain) {
            super(context);
            this.curtain = curtain;
            setWillNotDraw(false);
            setClickable(true);
            setBackgroundColor(0x99000000);
            if (curtain.topViewId != 0) {
                LayoutInflater.from(context).inflate(curtain.topViewId, this, true);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationInWindow(origin);
            for (Map.Entry<View, Shape> e : curtain.shapes.entrySet()) {
                View target = e.getKey();
                if (!target.isShown()) {
                    continue;
                }
                target.getLocationInWindow(location);
                Integer pad = curtain.paddings.get(target);
                int p = pad == null ? 0 : pad;
                float left = location[0] - origin[0];
                float top = location[1] - origin[1];
                rect.set(left - p, top - p, left + target.getWidth() + p, top + target.getHeight() + p);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0x55FFFFFF);
                drawShape(canvas, e.getValue());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4f);
                paint.setColor(Color.WHITE);
                drawShape(canvas, e.getValue());
            }
        }

        private void drawShape(Canvas canvas, Shape shape) {
            if (shape != null) {
                shape.draw(canvas, paint, rect);
            } else {
                canvas.drawRect(rect, paint);
            }
        }
    }
}
