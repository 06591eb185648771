/*
 * Shows the notice messages for the user id stored under "uID" in SPUtils in a pull-to-refresh
 * list. initView colours the status bar, builds the list with its empty view, then requests the
 * messages once, and each pull-down runs the same request again. A response with code 0 puts its
 * rows into the adapter. Any other code is shown as a toast of the bare number, and every handled
 * outcome ends the refresh animation.
 */
package com.lanrario.fosionfresh.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.about.NoticeAdapter;
import com.lanrario.fosionfresh.about.NoticeBean;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.NoticeMessageListInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    NoticeAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.green),0);
        initRv();
        postData();
    }

    private void initRv(){
        adapter = new NoticeAdapter(R.layout.notice_item);
        rv.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this));
        rv.setAdapter(adapter);
        adapter.setEmptyView(getEmptyNoticeMessage());
        // Pull-down reuses postData, so a refresh fetches the whole list again rather than a
        // further page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postData();
            }
        });
    }

    private void postData(){
        int uid = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(NoticeMessageListInterface.class).postData(uid).enqueue(new MyHttpCallBack<NoticeBean>() {
            @Override
            public void onSuccess(Call<NoticeBean> call, Object data) {
                NoticeBean noticeBean=(NoticeBean) data;
                // This is stopped first so the refresh indicator ends even when the body is null
                // or the code is non-zero.
                refreshLayout.finishRefresh();
                if (null!=noticeBean){
                    if (noticeBean.getCode()==0){
                        List<NoticeBean.RowsBean> rows=noticeBean.getRows();
                        // A null rows list leaves the previous data in place; an empty list
                        // replaces it with nothing.
                        if (null!=rows){
                            adapter.setNewData(rows);
                        }
                    }else {
                        // Only the numeric code is shown, with no message text; for example, a
                        // code of 500 toasts "500".
                        MyToastUtil.showShort(""+noticeBean.getCode());
                    }
                }
            }

            @Override
            public void onFail(Call<NoticeBean> call, Error error, String msg) {
                // This handler only stops the indicator; the list keeps its current rows.
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
