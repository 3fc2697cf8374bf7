/*
 * Abstract base for dialogs built from a layout resource. It offers either a bottom-anchored,
 * full-width placement or a centered placement at nine tenths of the screen width. Both show
 * methods create a new CashBusMyDialog, show it, size its window and then call the subclass's
 * initView with the given object, so the views already exist when initView runs.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talbefen.zcvgkole.R;

public abstract class CashBusMainDialog {
    /**
     * Points to the most recently shown dialog, and dismiss() acts only on that one.
     */
    public CashBusMyDialog dialog;
    public Context context;
    private int layout;


    public CashBusMainDialog(Context context, int layout) {
        this.context = context;
        this.layout = layout;

    }

    public abstract void initView(Object obj);

    public void bottom_show() {
        bottom_show("");
    }

    public void bottom_show(Object obj) {
        dialog = new CashBusMyDialog(context, R.style.CashBusMyDialog, layout);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        initView(obj);
    }

    public void show(Object obj) {
        dialog = new CashBusMyDialog(context, R.style.CashBusMyDialog, layout);
        dialog.show();
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        int width;
        // A zero width falls back to 720, giving a 648-pixel dialog; a width of 1080 gives 972.
        if (windowWidth == 0) {
            width = 720;
        } else {
            width = windowWidth;
        }
        WindowManager.LayoutParams mAttributes = dialog.getWindow().getAttributes();
        mAttributes.width = width / 10 * 9;
        dialog.getWindow().setAttributes(mAttributes);
        initView(obj);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
