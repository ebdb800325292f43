/*
 * A plain web page screen built from two preference values, notifyTitle for the heading and myUrl
 * for the page, both read once in initView.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page stored under myUrl, titled with notifyTitle; back closes it.
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(PreferenceUtil.getString("notifyTitle", ""));
        // BaseActivity sets the layout before calling initView, so these lookups find the layout's
        // views.
        WebView web_view = findViewById(R.id.web_view);
        // Links open in this page rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
