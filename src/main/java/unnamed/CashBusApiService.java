package unnamed;

import com.talbefen.zcvgkole.CashBusApp;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusBVNMobileVerifyCodeEntity;
import com.talbefen.zcvgkole.entity.CashBusCaptchaEntity;
import com.talbefen.zcvgkole.entity.CashBusDNDEntity;
import com.talbefen.zcvgkole.entity.CashBusVerifyCodeEntity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server contract. Replies are {code, message, data} envelopes; every request carries
 * the login token in the "token" header. The address is the string resource api_base_url.
 */
public interface CashBusApiService {

    /** The one service object. */
    static CashBusApiService getInstance() {
        return Holder.INSTANCE;
    }

    /** Builds the service on first use. */
    final class Holder {
        static final CashBusApiService INSTANCE = create();

        private Holder() {
        }

        private static CashBusApiService create() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserPrefs.getToken(CashBusApp.instance)).build()))
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(CashBusApp.instance.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CashBusApiService.class);
        }
    }

    // Login and messages

    /** {mobile}: sends a login code to the number. */
    @POST("api/login/code")
    Observable<ResponseBody> sendLoginCode(@Body RequestBody body);

    /** {mobile, code}: data {token, mobile}. */
    @POST("api/login")
    Observable<ResponseBody> login(@Body RequestBody body);

    /** {mobile}: ends the session; status true when done. */
    @POST("api/user/logout")
    Observable<ResponseBody> logOut(@Body RequestBody body);

    /** data 1 when the user has an unread message, else 0. */
    @GET("api/message/unread")
    Observable<ResponseBody> getUnreadMessage();

    /** data [{id, title, content, createdDate, readState}], newest first. */
    @GET("api/message/list")
    Observable<ResponseBody> getMessageList();

    /** {id}: marks the message read. */
    @POST("api/message/read")
    Observable<ResponseBody> readMessage(@Body RequestBody body);

    // Products

    /** {p, s, scs, productName, productCategory, borrowed?, productIds?}: {pc, data:[product]}. */
    @POST("api/product/list")
    Observable<ResponseBody> getProductList(@Body Map<String, Object> params);

    /** {productId}: data {merchantName, customerServiceTel, workTime, email, whatsApp}. */
    @POST("api/product/info")
    Observable<ResponseBody> getProductInfo(@Body RequestBody body);

    /** {productId}: data true when the user may apply, else false with a message. */
    @POST("api/user/check")
    Observable<ResponseBody> checkUser(@Body RequestBody body);

    /** {noteType, content}: records a user action. */
    @POST("api/note/add")
    Observable<ResponseBody> addNote(@Body RequestBody body);

    // User forms

    /** keys "a,b,c": data {key:[{value, en_name}]}. */
    @GET("api/elements")
    Observable<ResponseBody> getElements(@Query("keys") String keys);

    /** data [{id, title, children:[{id, title}]}]. */
    @GET("api/address/list")
    Observable<ResponseBody> getAddressList();

    /** {productId} or {}: data is the user's record. */
    @POST("api/user/info")
    Observable<ResponseBody> getUserInfo(@Body RequestBody body);

    /** {type 1 personal, 2 contact, 3 work, 4 bank, ...fields}: data "" or a credit-score URL. */
    @POST("api/user/save")
    Observable<ResponseBody> saveUserInfo(@Body RequestBody body);

    /** {file: base64}: data is the stored image path. */
    @POST("api/upload/face")
    Observable<ResponseBody> uploadFace(@Body RequestBody body);

    /** {file: base64}: data is the stored image path. */
    @POST("api/upload/idcard")
    Observable<ResponseBody> uploadIdCard(@Body RequestBody body);

    /** {productId}: data {authInfo:[{title, describe, authState, type}]}. */
    @POST("api/verify/items")
    Observable<ResponseBody> getVerifyItems(@Body RequestBody body);

    /** {productId}: 100200 when every step is done. */
    @POST("api/verify/check")
    Observable<ResponseBody> checkVerify(@Body RequestBody body);

    // Bank, BVN and OTP

    /** {productId}: data [{bankCode, bankName}]. */
    @POST("api/bank/list")
    Observable<ResponseBody> bankInfo(@Body RequestBody body);

    /** {productId}: data {bindState, requiredState, cardList}. */
    @POST("api/bank/repay-info")
    Observable<ResponseBody> repaymentBankInfo(@Body RequestBody body);

    /** {productId}: data {authorizationUrl, reference}. */
    @POST("api/bank/bind")
    Observable<ResponseBody> bindCard(@Body RequestBody body);

    /** {productId, bankCode, bankAccount, bvn}. */
    @POST("api/bvn/match")
    Observable<ResponseBody> bvnMatch(@Body RequestBody body);

    /** {bvn}: data {sendBvnCodeState, mobile}. */
    @POST("api/bvn/resolve")
    Observable<ResponseBody> bvnResolve(@Body RequestBody body);

    /** data 1 for voice, 0 or 10 for SMS. */
    @GET("api/sms/dnd")
    Observable<CashBusDNDEntity> checkDnd(@Query("mobile") String mobile);

    /** {mobile, verifyType, captcha}: 100407/100408 ask for a captcha, data the verifyType. */
    @POST("api/sms/send")
    Observable<CashBusVerifyCodeEntity> verifyCode(@Body Map<String, Object> params);

    /** data {src: "data:image/png;base64,..."}. */
    @GET("api/captcha")
    Observable<CashBusCaptchaEntity> getCaptcha(@Query("mobile") String mobile);

    /** {mobile, verifyType, verifyCode}: 100500 when the code is wrong. */
    @POST("api/sms/verify")
    Observable<CashBusBVNMobileVerifyCodeEntity> verifyMobileCode(@Body Map<String, Object> params);

    // Loans and repayment

    /** {productId}: data {minLoanAmount, maxLoanAmount, amountStep, loanTerm:[{days, enable, checked}]}. */
    @POST("api/loan/limit")
    Observable<ResponseBody> getLoanLimit(@Body RequestBody body);

    /** {productId, borrowAmount, term}: creates the loan, data {loanSn}. */
    @POST("api/loan/apply")
    Observable<ResponseBody> submitApplication(@Body RequestBody body);

    /** data {loanSum, remainRepaymentAmount}. */
    @GET("api/loan/pending-summary")
    Observable<ResponseBody> getPendingOrders();

    /** {p, s, type pending|outstanding|paid, or loanState}: {pc, data:[loan]}. */
    @POST("api/loan/list")
    Observable<ResponseBody> queryPendingAndRepay(@Body Map<String, Object> params);

    /** {loanSn}: data is the loan. */
    @POST("api/loan/info")
    Observable<ResponseBody> getLoanInfo(@Body RequestBody body);

    /** {loanSn}: data {loanSn, remainRepaymentAmount, minRepayAmount}. */
    @POST("api/repay/part")
    Observable<ResponseBody> queryRepayPart(@Body RequestBody body);

    /** {loanSn, repayAmount}: data "" (repay in the app) or a URL to open. */
    @POST("api/repay/check")
    Observable<ResponseBody> checkRepay(@Body RequestBody body);

    /** {loanSn}: data {repaymentMethodArray:[...]}. */
    @POST("api/repay/methods")
    Observable<ResponseBody> getRepaymentMethod(@Body RequestBody body);

    /**
     * {loanSn, repaymentMethod 1 card, 2 USSD, 3 transfer, ussdType, repaymentAmount, cardId?}:
     * data {cardRepayUrl, bankName, accountNumber, accountName, ussdCode}.
     */
    @POST("api/repay/submit")
    Observable<ResponseBody> getRepaymentDetail(@Body RequestBody body);

    // App

    /** data {faceBook, website, supportEmail, supportHotline, whatsapp}. */
    @GET("api/about")
    Observable<ResponseBody> getAboutUs();

    /** data {appVersions, appUpdateForcedSupport, appDownloadUrl, appUpdateDescribe}. */
    @GET("api/app/update")
    Observable<ResponseBody> checkAppVersion();

    /** data {url}. */
    @GET("api/help/url")
    Observable<ResponseBody> getHelpUrl();

    /** data {url}. */
    @GET("api/privacy/url")
    Observable<ResponseBody> queryPrivacyAgreeUrl();

    /** data {content}. */
    @GET("api/announcement")
    Observable<ResponseBody> getAnnouncement();

    /** data [{img}]. */
    @GET("api/banner/list")
    Observable<ResponseBody> getBanners();
}
