/*
 * Shows a web page in a WebView, with the address and title taken from the launching Intent, an
 * optional done button, optional pull-to-refresh and a JavaScript bridge that lets the page close
 * the screen. onCreate sets the layout, then calls readIntentExtras to fill url and title before
 * initViews uses them. Links the WebView is about to follow go to dispatchUrl, which lets web URLs
 * load normally. It tries to open any other link in a matching app, falling back to the app market
 * page for the intent's package. Downloads are handed to whatever app views the download URL.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbefen.zcvgkole.R;
import com.bridenia.app.ui.myview.CashBusMyWebview;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.LogUtils;

public class CashBusCreditScoreWebActivity extends AppCompatActivity {

    public String url;
    public String title;
    public TextView doneView;
    public TextView titleView;
    public CashBusMyWebview webView;
    public Map<String, String> headers;
    public boolean canRefresh;

    /**
     * Static accessor used by the refresh and scroll listeners; it returns null until initViews
     * has assigned webView.
     */
    public static CashBusMyWebview getWebView(CashBusCreditScoreWebActivity activity) {
        return activity.webView;
    }

    public static boolean isCanRefresh(CashBusCreditScoreWebActivity activity){
        return activity.canRefresh;
    }

    /**
     * Routes a link from the WebView client to dispatchUrl; true means the WebView must not load
     * it itself.
     */
    public static boolean shouldOverrideUrl(CashBusCreditScoreWebActivity activity, WebView view, String url){
        return activity.dispatchUrl(view, url);
    }

    private void onDoneClicked(View v){
        finish();
    }

    /**
     * Must run before initViews, which displays title and loads url; either field is null when its
     * extra is absent.
     */
    public final void readIntentExtras(){
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        intent.getStringExtra("type");
    }

    public final void initViews() {
        titleView = findViewById(R.id.id_title);
        titleView.setText(title);
        doneView = findViewById(R.id.id_done);
        // The button is made visible only when the isshow extra is true; otherwise its layout
        // visibility stands.
        if(getIntent().getBooleanExtra("isshow",false)){
            doneView.setVisibility(View.VISIBLE);
        }
        doneView.setOnClickListener(v -> onDoneClicked(v));

        canRefresh = getIntent().getBooleanExtra("canRefresh",false);

        webView = findViewById(R.id.id_webview);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout); //初始化SwipeRefreshLayout控件
        // The scroll listener below may enable the layout later, but only when canRefresh is true.
        swipeRefreshLayout.setEnabled(canRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.FF8D43); //设置进度条的颜色样式
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {  //下拉刷新回调接口
            @Override
            public void onRefresh() {
                getWebView(CashBusCreditScoreWebActivity.this).reload();
                // The spinner is hidden as soon as the reload starts, not when the page finishes
                // loading.
                swipeRefreshLayout.setRefreshing(false); //结束刷新，即收起进度条
            }
        });

        webView.setOnCustomScrollChangeListener(new CashBusMyWebview.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                if(isCanRefresh(CashBusCreditScoreWebActivity.this)){
                    // canScrollVertically(-1) is false only when the page sits at its top, so the
                    // pull gesture refreshes there; after scrolling down it returns true and the
                    // gesture scrolls the page instead.
                    if (!getWebView(CashBusCreditScoreWebActivity.this).canScrollVertically(-1)) {
                    swipeRefreshLayout.setEnabled(true); } else { swipeRefreshLayout.setEnabled(false); }
                }
            }
        });  //WebView监听滚动距离

        // 获取WebSettings
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The marker is appended to the platform's default agent string.
        String upUa =  ua + ";3.1415926LoanMarket&LoanCloud";
        webSettings.setUserAgentString(upUa);
        LogUtils.log("CashBusWebActivity", "UserAgent:" + upUa);

        // 使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // An https page loads no http resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 添加js交互接口类，并起别名
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(), "Android");

        // 设置网页不使用缓存，获取最新网页
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        headers = new HashMap<>();
        // Passed to loadUrl as an extra header, so it applies only to this first request, not to
        // later navigations.
        headers.put("userAgent","3.1415926LoanMarket&LoanCloud");
        // 加载页面地址
        webView.loadUrl(url,headers);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.loadUrl(request.getUrl().toString());
                    }else{
                        view.loadUrl(request.toString());
                    }
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        });

        // 处理非网页链接的跳转
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every non-web link is reported handled, because dispatchUrl uses a fallback of
                // true; web links fall through to the default, which lets the WebView load them.
                if (CashBusCreditScoreWebActivity.shouldOverrideUrl(CashBusCreditScoreWebActivity.this, view,url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    // 与html页面交互类
    public class JsInterface{

        /**
         * Called from page script as Android.backApp() to close the screen.
         */
        @JavascriptInterface
        public void backApp(){
            finish();
        }
    }

    /**
     * 根据URL、URI是不是网络链接
     */
    public final boolean isWebUrl(String url) {
        // 先用正则进行验证，通过URLUtil判断
        return Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url);
    }

    /**
     * Returns false for web URLs so the WebView loads them. Otherwise it returns true when an app
     * was started or the market page opened, and returns fallback when parsing fails or no app can
     * be started.
     */
    public final boolean dispatchUrlWithFallback(WebView view, String url, boolean fallback) {
        if (isWebUrl(url)) {
            return false;
        }
        Intent intent;
        try {
            // URI_INTENT_SCHEME turns an "intent:" URI into a full Intent, including any package.
            // Adding BROWSABLE and clearing component and selector means only activities that
            // accept browser links can match, not a component named by the page.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (URISyntaxException ex) {
            return fallback;
        }
        intent.setComponent(null);
        // Intent.setSelector exists only from API 15.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
        if (info == null) { // 没有安装能打开此链接的应用
            return openAppMarket(intent) || fallback;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            return fallback;
        }
        return true;
    }

    /**
     * 跳转相应的App
     */
    public final boolean dispatchUrl(WebView view, String url) {
        return dispatchUrlWithFallback(view, url, true);
    }

    /**
     * 跳转应用市场中对应应用的详情页
     */
    public final boolean openAppMarket(Intent intent) {
        // Set only from the package field of an intent URI; plain scheme links leave it null, so
        // no market lookup happens.
        String packageName = intent.getPackage();
        if (packageName != null) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(marketIntent);
                return true;
            } catch (ActivityNotFoundException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapUtils.setStatusBarColor(this, R.color.ColorWhite);
        // The layout must be set before initViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.cashbusactivity_credit_score_web);
        readIntentExtras();
        initViews();
    }

}
