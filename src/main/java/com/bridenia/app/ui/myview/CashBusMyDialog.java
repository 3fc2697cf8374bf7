/*
 * A Dialog with a fixed theme that sets its layout in onCreate, so the layout's views can be found
 * only after show() first runs.
 */
package com.bridenia.app.ui.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CashBusMyDialog extends Dialog {
    private int layout;

    public CashBusMyDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
