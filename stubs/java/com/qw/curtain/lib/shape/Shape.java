// Stand-in for the Curtain guide library (com.qw:curtain), which no registry serves here.
// Own code written from this app's calls only.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * How a guide marks one target view.
 */
public interface Shape {
    void draw(Canvas canvas, Paint paint, RectF bounds);
}
