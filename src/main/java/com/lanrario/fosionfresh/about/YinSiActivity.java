/*
 * Privacy-policy screen: it shows the bundled yinsi.html from the app's assets in a WebView, with
 * a back button that closes it.
 */
package com.lanrario.fosionfresh.about;

import android.view.View;
import android.webkit.WebView;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;

/**
 * 隐私政策: the bundled asset yinsi.html in a WebView.
 */
public class YinSiActivity extends BaseActivity {

    @Override
    public void initView() {
        WebView web = findViewById(R.id.about_content_tv);
        web.loadUrl("file:///android_asset/yinsi.html");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yin_si;
    }
}
