/*
 * Hosts an H5 page chosen by a ChildrenDTO passed in the intent. initData must run first because
 * it reads that extra into childrenDTO. initView then configures the WebView, attaches a progress
 * callback and loads the address that getUrl builds. getUrl uses the DTO's typeUrl as the path and
 * adds the token, the platform and the DTO's id, code, name and record fields as query parameters.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.brjapp.R;
import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.constant.HttpConstants;
import com.dratetra.mall.common.utils.IntentUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * Host of every H5 page: the extra's typeUrl names the page, its other fields go along as query
 * parameters with the token and the platform.
 */
public class WebviewActivity extends BaseActivity {

    @ViewInject(R.id.webview)
    private WebView webview;
    @ViewInject(R.id.bg_webview_progress)
    private ProgressBar bg_webview_progress;
    private deviceTreeEty.ChildrenDTO childrenDTO;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Precondition: the intent must carry a ChildrenDTO extra, because getUrl dereferences
        // childrenDTO without a null check.
        childrenDTO = (deviceTreeEty.ChildrenDTO) IntentUtil.get().getSerializableExtra(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The H5 pages run with JavaScript and DOM storage (localStorage) available; both settings
        // are applied before loadUrl.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bg_webview_progress.setProgress(newProgress);
                // Hidden at 100 and shown for any lower value, so the bar reappears whenever a new
                // page starts loading.
                bg_webview_progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webview.loadUrl(getUrl());
    }

    private String getUrl() {
        // typeUrl is concatenated directly onto the H5 base, e.g. base + "privacy", so any
        // separator has to come from one of the two strings.
        Uri.Builder builder = Uri.parse(HttpConstants.getH5() + childrenDTO.getTypeUrl()).buildUpon();
        appendParam(builder, "token", BaseApp.getInstance().Authorization);
        // "5" is sent in debug builds and "6" otherwise.
        appendParam(builder, "platform", PPayApp.ISDEBUG ? "5" : "6");
        appendParam(builder, "id", childrenDTO.getId());
        appendParam(builder, "code", childrenDTO.getCode());
        appendParam(builder, "name", childrenDTO.getName());
        // The alarm or patrol record a row opened goes along as JSON.
        if (childrenDTO.getDaTADTOS() != null) {
            // Gson produces the JSON, and appendQueryParameter percent-encodes it into the query.
            appendParam(builder, "record", new Gson().toJson(childrenDTO.getDaTADTOS()));
        } else if (childrenDTO.getPartolData() != null) {
            appendParam(builder, "record", new Gson().toJson(childrenDTO.getPartolData()));
        }
        return builder.build().toString();
    }

    private void appendParam(Uri.Builder builder, String key, String value) {
        // Null values are dropped so the query never contains the text "null", but empty strings
        // are still appended as key=.
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }
}
