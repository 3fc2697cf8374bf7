/*
 * Extends WebView only to pass each scroll-position change on to one optional ScrollInterface. The
 * listener gets the new and old left and top offsets after the platform's own handling has run.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll changes to a ScrollInterface.
 */
public class CashBusMyWebview extends WebView {
    private ScrollInterface scrollInterface;

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    public CashBusMyWebview(Context context) {
        super(context);
    }

    public CashBusMyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashBusMyWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves exactly as in a plain WebView.
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
