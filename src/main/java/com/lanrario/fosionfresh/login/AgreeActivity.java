/*
 * Shows the agreement text. initView enables JavaScript and requests the text. A reply with code 0
 * and a non-empty text loads that text as HTML into the WebView. The back icon closes the screen.
 */
package com.lanrario.fosionfresh.login;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AgreeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.login.bean.AgreeBean;
import com.lanrario.fosionfresh.util.MyHttpCallBack;

import retrofit2.Call;

public class AgreeActivity extends BaseActivity {

    @BindView(R.id.about_content_tv)
    WebView mWeb;

    String CSS_STYLE = "<style>* {font-size:15px;} p {color:#333333;} a {color:#333333;} img {width:100%; height:auto;}\u007f}</style>";

    @Override
    public void initView() {
        // Set before any content loads, so scripts inside the loaded HTML can run.
        mWeb.getSettings().setJavaScriptEnabled(true);
        postData();
    }

    private void  postData(){
        MyHttpUtil.getApiClass(AgreeInterface.class)
                .postData()
                .enqueue(new MyHttpCallBack<AgreeBean>() {
                    @Override
                    public void onSuccess(Call<AgreeBean> call, Object o) {
                        AgreeBean result = (AgreeBean) o;
                        // A null result, a non-zero code, a missing agreement object or an empty
                        // text all leave the WebView blank.
                        if (result != null) {
                            int code = result.getCode();
                            if (code == 0) {
                                AgreeBean.FsXieyiBean fsXieyi = result.getFsXieyi();
                                if (fsXieyi != null) {
                                    String xieyi = fsXieyi.getXieyi();
                                    if (!TextUtils.isEmpty(xieyi)) {
                                        // Loads the string directly as HTML in UTF-8, with no
                                        // separate network page load.
                                        mWeb.loadDataWithBaseURL("", xieyi, "text/html", "UTF-8", null);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<AgreeBean> call, Error error, String msg) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agree;
    }

    /**
     * Wired through the generated binding, which calls this on a debounced click of the back icon.
     */
    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
