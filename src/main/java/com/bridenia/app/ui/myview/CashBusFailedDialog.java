/*
 * Shows a modal message dialog that only its button can close, sized to nine tenths of the screen
 * width. Each show() builds a new Dialog from the message given to the constructor.
 */
package com.bridenia.app.ui.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talbefen.zcvgkole.R;

public class CashBusFailedDialog {

    private Context mContext;

    private String msg;
    private TextView mMsg;

    public CashBusFailedDialog(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
    }

    public void show() {
        Dialog mDialog = new Dialog(mContext, R.style.CashBusMyDialog);
        View mView = View.inflate(mContext, R.layout.cashbusdialog_failed, null);
        // Back presses and outside taps do not close it, leaving the "got it" button as the only
        // way out.
        mDialog.setCancelable(false);
        mDialog.setContentView(mView);

        Window mDialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams mAttributes = mDialogWindow.getAttributes();
        int windowWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int width;

        // A width of 0 falls back to 720 pixels. Integer division truncates before scaling, so
        // 1080 gives 108 * 9 = 972, and 1085 also gives 972.
        if (windowWidth == 0) {
            width = 720;
        } else {
            width = windowWidth;
        }

        mAttributes.width = width / 10 * 9;
        mAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(mAttributes);
        mMsg = mView.findViewById(R.id.id_text);
        mMsg.setText(msg);

        Button idGotIt = mView.findViewById(R.id.id_got_it);
        idGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
