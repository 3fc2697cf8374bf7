/*
 * Fetches a lender's contact details for a product id and shows them in a dialog, where tapping a
 * value copies it and tapping the phone number also starts a dial. loadProductData posts the id as
 * JSON and, on a success code, hands the parsed data to showDialog; showDialog can also be called
 * directly with data already at hand. One Dialog instance is kept in the dialog field and reused
 * across showDialog calls, while its content view is inflated anew each time.
 */
package com.bridenia.app.ui.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusProductInfoInfo;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusConnectDialog {
    private final String TAG = CashBusConnectDialog.class.getSimpleName();
    private Context context;
    /**
     * Created lazily on the first showDialog call and kept for later calls, so a second call
     * replaces the content of the same window rather than opening another.
     */
    private Dialog dialog;

    public CashBusConnectDialog(Context context) {
        this.context = context;
    }

    public void loadProductData(String productId) {
        // The body is a one-key JSON object; for example, productId "42" becomes
        // {"productId":"42"}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        Gson gson = new Gson();
        String mapJson = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(mapJson, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .getProductInfo(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads and closes the stream, so the text is
                            // kept in result and reused for both the JSONObject and the Gson parse
                            // below.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Only code "100200" parses the whole body into the entity and opens
                            // the dialog. "100401" goes to BitmapUtils.handleUnauthorized. Any other code
                            // shows the server's "message" as a toast.
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusProductInfoInfo entity = gson.fromJson(result, CashBusProductInfoInfo.class);
                                showDialog(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }
                });
    }

    /**
     * dataBean must be non-null, because its getters feed the text views directly and the click
     * handlers read it again when tapped.
     */
    public void showDialog(CashBusProductInfoInfo.DataBean dataBean) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.mydialogstyle);
        }
        // Inflating a fresh view on every call and setting it as the content drops the listeners
        // bound to the previous call's views.
        View view = View.inflate(context, R.layout.cashbusdialog_question, null);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        TextView tvLenderName = view.findViewById(R.id.tv_lender_name);
        TextView tvPhoneNum = view.findViewById(R.id.tv_phone_num);
        TextView tvWorkHours = view.findViewById(R.id.tv_work_hours);
        TextView tvEmail = view.findViewById(R.id.tv_email);
        TextView tvWhatsapp = view.findViewById(R.id.tv_whatsapp);
        TextView tvWhatsappTitle = view.findViewById(R.id.tv_whatsapp_title);

        tvLenderName.setText(dataBean.getMerchantName());
        tvPhoneNum.setText(dataBean.getCustomerServiceTel());
        tvWorkHours.setText(dataBean.getWorkTime());
        tvEmail.setText(dataBean.getEmail());
        // The WhatsApp value and its title are made visible only when the value is non-empty;
        // otherwise they keep whatever visibility the layout gives them.
        if (!TextUtils.isEmpty(dataBean.getWhatsApp())) {
            tvWhatsapp.setVisibility(View.VISIBLE);
            tvWhatsappTitle.setVisibility(View.VISIBLE);
            tvWhatsapp.setText(dataBean.getWhatsApp());
        }
        // The copy handler is attached whether or not the row was made visible, and it trims
        // surrounding spaces before copying.
        tvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtils.copyText(context, dataBean.getWhatsApp().trim());
                Toast.makeText(context, "Copy successfully", Toast.LENGTH_SHORT).show();
            }
        });

        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtils.copyText(context, dataBean.getEmail().trim());
                Toast.makeText(context, "Copy successfully", Toast.LENGTH_SHORT).show();
            }
        });

        ImageView idImgClose = view.findViewById(R.id.id_img_close);
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Does nothing for an empty number. Otherwise the dialog closes first, the trimmed number
        // is copied, and the dialer opens with the untrimmed number in the tel: URI.
        tvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dataBean.getCustomerServiceTel())) {
                    dialog.dismiss();
                    BitmapUtils.copyText(context, dataBean.getCustomerServiceTel().trim());
                    Toast.makeText(context, "Copy successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getCustomerServiceTel()));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        dialog.show();
        // Called after show() so that the window is already created when it is passed to
        // adjustDialog.
        BitmapUtils.adjustDialog(context, dialog);
    }
}
