/*
 * Complaint screen: the user types a title and content, and the confirm button checks both and
 * posts them with the stored user id while a loading dialog shows. The server's message is shown
 * when a response arrives, and the screen closes only when the code is 0.
 */
package com.lanrario.fosionfresh.about;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.ReportInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

/**
 * 投诉: posts a title and content for the logged-in user.
 */
public class TouSuActivity extends BaseActivity {

    EditText etTitle;
    EditText etContent;

    @Override
    public void initView() {
        etTitle = findViewById(R.id.tou_su_title_et);
        etContent = findViewById(R.id.tou_su_content_et);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tou_su_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
    }

    private void postData() {
        // Trimming makes input of only spaces count as empty.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // The title is checked before the content, so only one toast shows per tap.
        if (TextUtils.isEmpty(title)) {
            MyToastUtil.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            MyToastUtil.showShort("请输入投诉内容");
            return;
        }
        int userId = LoginManager.getInstance(this).getUserId();
        // The dialog opens before the request, and both callbacks hide it, so it closes on success
        // and on failure.
        DialogUtil.showLoading(this, "请稍等...");
        MyHttpUtil.getApiClass(ReportInterface.class).postData(userId, title, content)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        DialogUtil.hideLoading();
                        if (baseBean != null) {
                            // The server's msg is shown whatever the code is. Only code 0 finishes
                            // the screen, so the user can edit and send again.
                            MyToastUtil.showShort(baseBean.getMsg());
                            if (baseBean.getCode() == 0) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error error, String msg) {
                        // A failed request only hides the dialog, with no message to the user.
                        DialogUtil.hideLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tou_su;
    }
}
