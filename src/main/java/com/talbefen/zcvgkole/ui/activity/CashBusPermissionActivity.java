/*
 * Shows a consent screen: a page from the "permission_url" extra in a WebView, a privacy-policy
 * link, a checkbox, and accept and reject buttons. Accept is enabled only while the box is ticked,
 * and it requests five runtime permissions. Any permission result records acceptance in UserPrefs
 * and moves on to CashBusMainActivity, while reject only closes the screen. The presenter's
 * privacy URL is stored in AppConfig.privacyUrl and read when the link is tapped. Inside the
 * WebView, URLs that are not web URLs are handed to other apps or to the store page.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusPrivacyAgreeUrlEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.bridenia.app.ui.myview.CashBusMyWebview;
import com.talbefen.zcvgkole.ui.presenter.CashBusPermissionPresenter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.CashBusPermissionView;
import unnamed.UserPrefs;

/**
 * 权限弹窗
 */
public class CashBusPermissionActivity extends CashBusBaseActivity<CashBusPermissionPresenter, ViewDataBinding> implements CashBusPermissionView, PermissionCallback {

    public CashBusMyWebview webView;
    public ProgressBar progressBar;
    public Button rejectButton;
    public Button acceptButton;
    public TextView tipsView;
    public CheckBox agreeCheck;
    public PermissionRequester permissionHelper;

    /**
     * Extra request headers, sent only with the first page load.
     */
    public Map<String, String> headers;

    @Override
    public int getLayoutId() {
        // The status bar color is set here, so it happens whenever the base class asks for the
        // layout.
        setStatusBarColor(this,R.color.ColorWhite);
        return R.layout.cashbusactivity_permission;
    }

    @Override
    public void initView() {
        super.initView();
        // The answer arrives in showPrivacyAgreeUrl, which stores it in AppConfig.privacyUrl for the
        // link in setupPrivacyLink.
        presenter.loadPrivacyAgreeUrl(this);

        webView = findViewById(R.id.id_webview);
        progressBar = findViewById(R.id.progressBar);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);
        tipsView = findViewById(R.id.loan_tips);
        agreeCheck = findViewById(R.id.id_check);

        // The screen starts unticked and with accept disabled, and the listener below keeps the
        // two in step.
        agreeCheck.setChecked(false);
        updateAcceptButton(false);

        setupPrivacyLink(tipsView);

        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAcceptButton(isChecked);
            }
        });

        WebSettings webSettings = webView.getSettings();//WebView 设置

        String webViewUserAgent = webSettings.getUserAgentString();
        // A marker is appended to the WebView's own user agent, and the same marker is also sent
        // as a header with the first load.
        webViewUserAgent += ";3.1415926LoanMarket" + "&" + "LoanCloud";
        webSettings.setUserAgentString(webViewUserAgent);

        webSettings.setDomStorageEnabled(true);
        // File access is off and JavaScript and DOM storage are on. LOAD_NO_CACHE makes every page
        // load go to the network.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        headers = new HashMap<String, String>();
        headers.put("userAgent", "3.1415926LoanMarket" + "&" + "LoanCloud");
        webView.loadUrl(getIntent().getStringExtra("permission_url"), headers);


        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.loadUrl(request.getUrl().toString());
                    } else {
                        view.loadUrl(request.toString());
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
        // This client replaces the one set just above it. handleUrl claims URLs that are not web
        // URLs, and web URLs go to the default handling, which loads them in this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Downloads are not saved here; the URL is passed to any app that can view it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress passes 90. For example, 95 hides it, while 40 shows
                // it at 40.
                if (newProgress > 90) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reached only while the checkbox is ticked, because the button is disabled
                // otherwise.
                requestPermissions();
            }
        });

    }

    @Nullable
    @Override
    public CashBusPermissionPresenter createPresenter() {
        return new CashBusPermissionPresenter(this);
    }

    public final void updateAcceptButton(boolean enabled) {
        // Enabled state and background drawable are changed together so the button looks as active
        // as it is.
        acceptButton.setEnabled(enabled);
        acceptButton.setBackgroundResource(
                enabled ? R.drawable.cashbusbg_f27502_50 : R.drawable.cashbusbg_979797_50
        );
    }

    /**
     * A URL counts as a web URL if either the pattern or URLUtil accepts it, and handleExternalUrl
     * then leaves it to the WebView.
     */
    public final boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url);
    }

    public void requestPermissions() {

        String desTip = getResources().getString(R.string.permission_tishi);

        // A new helper is made on each tap, and its result comes back to onPermissionResult with
        // code 300.
        permissionHelper = new PermissionRequester<>(this, this, this, true, desTip);

        permissionHelper.request(300, new String[]{Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_CONTACTS
                , Manifest.permission.CAMERA});
    }

    @Override
    public void showLoading() { LoadingDelegate.show(this); }
    @Override
    public void hideLoading() { LoadingDelegate.hide(this); }

    public final void setupPrivacyLink(TextView textView) {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(getString(R.string.terms_service_privacy_policy));
        // The color and click spans both cover characters 32 to 46 of the string resource. That
        // range must fit inside the text, or setSpan throws.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#F27502")),
                32, 46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Fast repeat taps are ignored. The URL is read from AppConfig at tap time, so a
                // tap before showPrivacyAgreeUrl has run passes whatever value AppConfig already
                // holds.
                if (BitmapUtils.isFastClick()) return;
                Intent intent = new Intent(CashBusPermissionActivity.this, CashBusCreditScoreWebActivity.class);
                intent.putExtra("url", AppConfig.privacyUrl);
                intent.putExtra("isshow", true);
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F27502"));
                ds.setUnderlineText(true);
            }
        }, 32, 46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight, so a tapped link shows no background.
        // LinkMovementMethod is needed for ClickableSpan to receive taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(string);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns false for web URLs, so the WebView loads them. Other URLs are parsed as intent URIs
     * and marked BROWSABLE. The component and selector are cleared, so only the action, data,
     * category and package choose the target. An app that resolves is launched and true is
     * returned.
     */
    public final boolean handleExternalUrl(WebView view, String url, boolean fallback) {
        if (isValidUrl(url)) return false;
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                // If no activity resolves the intent, the store page for its package is tried. If
                // that fails, fallback is returned, as it is on parse or launch errors.
                return openMarket(intent) || fallback;
            }
            startActivity(intent);
            return true;
        } catch (URISyntaxException e) {
        } catch (ActivityNotFoundException e) {
        }
        return fallback;
    }

    /**
     * With fallback set to true, any URL that is not a web URL is reported as handled, so the
     * WebView never loads it.
     */
    public final boolean handleUrl(WebView view, String url) {
        // With fallback true, any URL that is not a web URL is reported as handled, so the WebView
        // never loads it.
        return handleExternalUrl(view, url, true);
    }

    /**
     * Opens the store page only when the intent names a package, and returns false if there is no
     * package or nothing can open the market URI.
     */
    public final boolean openMarket(Intent intent) {
        String packageName = intent.getPackage();
        if (packageName != null) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(marketIntent);
                return true;
            } catch (ActivityNotFoundException anfe) {
            }
        }
        return false;
    }

    @Override
    public void showPrivacyAgreeUrl(CashBusPrivacyAgreeUrlEntity.DataBean dataBean) {
        // Only stores the URL; the link in setupPrivacyLink reads it later.
        AppConfig.privacyUrl = dataBean.getUrl();
    }

    @Override
    public void onPermissionResult(int requestCode, String permission, int status) {
        // Request code, permission and status are not checked, so even a denial records acceptance
        // and opens the main screen.
        UserPrefs.setPrivacyAccepted(this, true);
        startActivity(new Intent(this, CashBusMainActivity.class));
        finish();
    }
}
