/*
 * Asks the user to type a graphic captcha fetched for a phone number and hands the typed text to a
 * caller-supplied callback. show() builds the dialog, binds its views and requests the first
 * image; reqCaptcha fills ivCaptcha with a Base64-decoded bitmap, and tapping the image requests a
 * new one. The class itself is the click listener for confirm, cancel and the image, and it tells
 * them apart by view id.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusCaptchaEntity;

import unnamed.CashBusApiService;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusGraphicCaptchaDialog implements View.OnClickListener {
    private Context context;
    private Button btnConfirm;
    private Button btnCancel;
    private EditText etCaptcha;
    private ImageView ivCaptcha;
    private String phone;

    /**
     * Set through setOnClick. It must be set before confirm is tapped, because onClick
     * dereferences it without a check.
     */
    private OnClick onClick;

    public interface OnClick {
        public void confirm(String captcha);
    }

    /**
     * Replaced by a new instance on each show().
     */
    private CashBusMyDialog dialog;

    public CashBusGraphicCaptchaDialog(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    /**
     * Needs show() to have run first, because the response writes into ivCaptcha.
     */
    private void reqCaptcha() {
        CashBusApiService.getInstance()
                .getCaptcha(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<CashBusCaptchaEntity>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(CashBusCaptchaEntity registerCodeEntity) {
                        // Only code "100200" updates the image. Any other code leaves the previous
                        // image in place, and errors are handled only by RxObserver's onError.
                        if (registerCodeEntity.getCode().equals("100200")) {
                            String src = registerCodeEntity.getData().getSrc();
                            // The image text is split on commas and the second segment is
                            // Base64-decoded, so a src with no comma throws here.
                            String[] split = src.split(",");
                            byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            ivCaptcha.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The typed text is trimmed and passed on before the dialog closes, so the
                // callback runs while the dialog is still showing.
                onClick.confirm(etCaptcha.getText().toString().trim());
                dialog.dismiss();
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_captcha:
                reqCaptcha();
                break;
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void show() {
        dialog = new CashBusMyDialog(context, R.style.CashBusMyDialog, R.layout.cashbusdialog_graphic_captcha);
        dialog.setCancelable(false);
        // show() runs CashBusMyDialog.onCreate, which sets the layout, so the findViewById calls
        // below only work after this line.
        dialog.show();
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        int width;
        if (windowWidth == 0) {
            width = 720;
        } else {
            width = windowWidth;
        }
        WindowManager.LayoutParams mAttributes = dialog.getWindow().getAttributes();
        mAttributes.width = width / 10 * 9;
        dialog.getWindow().setAttributes(mAttributes);

        btnConfirm = dialog.findViewById(R.id.btn_confirm);
        btnCancel = dialog.findViewById(R.id.btn_cancel);
        etCaptcha = dialog.findViewById(R.id.et_captcha);
        ivCaptcha = dialog.findViewById(R.id.iv_captcha);

        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivCaptcha.setOnClickListener(this);

        reqCaptcha();
    }

}
