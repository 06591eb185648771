/*
 * About-us screen: on creation it requests the about-us record and, when the answer has code 0 and
 * non-empty content, loads that HTML into a JavaScript-enabled WebView. A back button closes it.
 */
package com.lanrario.fosionfresh.about;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AboutUsInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.MyHttpCallBack;

import retrofit2.Call;

/**
 * 关于我们: the server's about-us HTML in a WebView, like AgreeActivity.
 */
public class AboutUsActivity extends BaseActivity {

    WebView mWeb;

    @Override
    public void initView() {
        mWeb = findViewById(R.id.about_content_tv);
        // JavaScript is enabled before any content loads, so scripts in the server's HTML run.
        mWeb.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request goes out once per onCreate, because BaseActivity calls initView only there.
        postData();
    }

    private void postData() {
        MyHttpUtil.getApiClass(AboutUsInterface.class)
                .postData()
                .enqueue(new MyHttpCallBack<AboutUsBean>() {
                    @Override
                    public void onSuccess(Call<AboutUsBean> call, Object o) {
                        AboutUsBean result = (AboutUsBean) o;
                        if (result != null && result.getCode() == 0 && result.getFsAboutme() != null) {
                            String content = result.getFsAboutme().getContent();
                            if (!TextUtils.isEmpty(content)) {
                                // The content is loaded as an HTML string with an empty base URL.
                                // On a failure, a non-zero code or empty content, the view stays
                                // blank.
                                mWeb.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<AboutUsBean> call, Error error, String msg) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
