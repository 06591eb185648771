/*
 * Product search screen. On start, if a user id is stored, it fetches that user's search history
 * and lays out each non-empty term as a tappable chip in a flex layout. Tapping a chip or the
 * search icon runs a product search. A search hides the chips, shows the result list and a loading
 * dialog, and posts the title and user id. On success it marks each product as having one or
 * several specs, refreshes the list and clears the input. Tapping a result opens its detail screen
 * by product id.
 */
package com.lanrario.fosionfresh.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.SearchHistoryInterface;
import com.lanrario.fosionfresh.api.http.VegetableHomeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.details.VegetableDetailsActivity;
import com.lanrario.fosionfresh.home.bean.VegetableHomeBean;
import com.lanrario.fosionfresh.home.bean.VegetableHomeParentBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText etInput;
    @BindView(R.id.search_result_rv)
    RecyclerView rvResult;
    @BindView(R.id.flex_lay)
    FlexboxLayout flex;

    VegetableSearchRvAdapter adapter;

    /**
     * These are sent only with the history request and never change here, so it always asks for
     * page 1 with size 10.
     */
    int pageSize = 10;
    int pageNum = 1;
    int uId;
    List<VegetableHomeBean> datas = new ArrayList<>();

    /**
     * Views are only appended and the list is never cleared, so each chip's stored index stays
     * valid for the life of the screen.
     */
    List<TextView> listText = new ArrayList<>();

    @Override
    public void initView() {
        // History is requested only when the stored id is non-zero, but searches still send
        // whatever value was read here.
        uId = SPUtils.getInstance().getInt("uID");
        if(uId!=0){
            postHistory();
        }
        initRv();
    }

    private void initRv() {
        adapter = new VegetableSearchRvAdapter(datas);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty, including before the first
        // search.
        adapter.setEmptyView(getEmpty());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data; after a search it holds the same items as
                // datas.
                VegetableHomeBean bean = (VegetableHomeBean) adapter.getData().get(position);
                int id = bean.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                MyActivityUtil.jumpActivity(SearchActivity.this, VegetableDetailsActivity.class, bundle);
            }
        });
    }

    private void postHistory() {
        MyHttpUtil.getApiClass(SearchHistoryInterface.class)
                .postData(uId, pageNum, pageSize)
                .enqueue(new MyHttpCallBack<SearchHistoryBean>() {
                    @Override
                    public void onSuccess(Call<SearchHistoryBean> call, Object body) {
                        SearchHistoryBean bean = (SearchHistoryBean) body;
                        if (bean != null) {
                            // Only code 0 is handled; other codes and network failures leave the
                            // chip area unchanged.
                            if (bean.getCode() == 0) {
                                List<SearchHistoryBean.RowsBean> rows = bean.getRows();
                                setTab(rows);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<SearchHistoryBean> call, Error error, String msg) {

                    }
                });

    }

    private void setTab(List<SearchHistoryBean.RowsBean> list) {
        // The area is made visible before the loop, so it shows even if no term turns out
        // non-empty.
        flex.setVisibility(View.VISIBLE);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was stored as a boxed Integer from listText.size(), so this cast
                // recovers the chip's index.
                int position = (int) view.getTag();
                String keyword = listText.get(position).getText().toString();
                postSearch(keyword);
            }
        };
        for (int i = 0; i < list.size(); i++) {
            SearchHistoryBean.RowsBean rowsBean = list.get(i);
            if (rowsBean != null) {
                String search = rowsBean.getSearch();
                if (!TextUtils.isEmpty(search)) {
                    TextView tv = new TextView(this);

                    tv.setBackground(getResources().getDrawable(R.drawable.search_item_shape));

                    // the tag is the view's index in listText
                    tv.setTag(listText.size());
                    listText.add(tv);

                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    tv.setText(search);
                    flex.addView(tv, lp);
                    tv.setOnClickListener(clickListener);
                }
            }

        }
    }


    @OnClick({R.id.back_iv, R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                // The input is not trimmed, so a string of spaces passes the empty check and is
                // searched.
                String input = etInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    MyToastUtil.showShort("请输入商品名称");
                    return;
                }
                postSearch(input);
                break;
        }
    }

    private void postSearch(String input) {
        // The chips are hidden before the request is sent, so they stay hidden even if the search
        // fails.
        flex.setVisibility(View.GONE);
        rvResult.setVisibility(View.VISIBLE);
        DialogUtil.showLoading(this,"请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("title", input);
        // The user id is concatenated into a string because the map is typed String to String.
        map.put("marketUserId",uId+"");

        MyHttpUtil.getApiClass(VegetableHomeInterface.class)
                .postData(map)
                .enqueue(new MyHttpCallBack<VegetableHomeParentBean>() {
                    @Override
                    public void onSuccess(Call<VegetableHomeParentBean> call, Object body) {
                        VegetableHomeParentBean bean = (VegetableHomeParentBean) body;
                        // The dialog is closed before any checks, so every response that reaches
                        // onSuccess closes it; onFail closes it as well.
                        DialogUtil.hideLoading();
                        // The input is cleared on every successful response, including one with a
                        // non-zero code.
                        etInput.setText("");
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<VegetableHomeBean> rows = bean.getRows();
                                if (rows != null) {
                                    for (int i = 0; i < rows.size(); i++) {
                                        VegetableHomeBean homeBean = rows.get(i);
                                        // A product with three spec entries gets ggType 1, and one
                                        // with one or zero entries gets 0. A product whose spec
                                        // list is null keeps whatever ggType it already had.
                                        List<GoodsGuiGeBean> guiGeBeans = homeBean.getFsGoodsGuigeList();
                                        if (guiGeBeans != null) {
                                            if (guiGeBeans.size() > 1) {
                                                homeBean.setGgType(1);
                                            } else {
                                                homeBean.setGgType(0);
                                            }
                                        }
                                    }
                                    // datas mirrors the rows, while the adapter receives the rows
                                    // list itself. A null rows list leaves both unchanged.
                                    datas.clear();
                                    datas.addAll(rows);
                                    adapter.setNewData(rows);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<VegetableHomeParentBean> call,
                                       Error error,
                                       String msg) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    private View getEmpty() {
        // With a null parent, the root's layout attributes are not applied when the view is
        // inflated.
        return LayoutInflater.from(this).inflate(R.layout.empty_goods, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
