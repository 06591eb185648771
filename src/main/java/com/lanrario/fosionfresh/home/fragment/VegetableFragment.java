/*
 * Lists goods for one set of category ids in a RecyclerView. The host creates the fragment through
 * getFragment with tab and type ids. initView reads those ids and the stored user id, then builds
 * the adapter, and the lazy base later calls onLoadData to fetch rows. On a reply with code 0,
 * each row is tagged by how many entries its list has, and the rows are shown. A row tap opens the
 * detail screen. The add icon either puts the row's first list entry into the cart or sends the
 * user to login, and a successful add is broadcast over EventBus.
 */
package com.lanrario.fosionfresh.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddGoodsCarInterface;
import com.lanrario.fosionfresh.api.http.VegetableHomeInterface;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.BaseLazyFragment;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.details.VegetableDetailsActivity;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.home.adapter.VegetableRightRvAdapter;
import com.lanrario.fosionfresh.home.bean.VegetableHomeBean;
import com.lanrario.fosionfresh.home.bean.VegetableHomeParentBean;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

//蔬菜主页右侧的fragment
public class VegetableFragment extends BaseLazyFragment {
    /**
     * Bound by Butter Knife from the inflated layout, so it must not be used before the view is
     * created.
     */
    @BindView(R.id.vegetable_fragment_rv)
    RecyclerView rv;

    /**
     * The same list instance is handed to the adapter in initRv and refilled in place in postData.
     */
    List<VegetableHomeBean> datas = new ArrayList<>();
    VegetableRightRvAdapter adapter;
    /**
     * type3 comes from the "tabId" argument, not from a "type3" key.
     */
    int type1, type2, type3;

    /**
     * Stores tabId, type1 and type2 in the arguments Bundle, so the values survive the fragment
     * being recreated; initView reads them back.
     */
    public static VegetableFragment getFragment(int tabId, int type1, int type2) {
        VegetableFragment mFragment = new VegetableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        bundle.putInt("type1", type1);
        bundle.putInt("type2", type2);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_vegetable;
    }

    @Override
    public void initView() {
        // The manager and uId fields are declared at the bottom of the class and are first set
        // here.
        manager = LoginManager.getInstance(getActivity());
        // Read once here, so postData uses the user id stored when the view was built. addCar
        // reads the id again on each tap.
        uId = SPUtils.getInstance().getInt("uID");
        Bundle bundle = getArguments();
        type3 = bundle.getInt("tabId", 0);
        type1 = bundle.getInt("type1", 0);
        type2 = bundle.getInt("type2", 0);
        initRv();
    }

    @Override
    public void onLoadData() {
        postData();
    }

    /**
     * A value of 0 is treated as absent. type3 is sent whenever it is non-zero, and type1 is sent
     * in every case except type2 == 0 with type3 != 0. For example, tabId 5, type1 2 and type2 0
     * send only type3=5 and marketUserId; tabId 0, type1 2 and type2 7 send type2=7, type1=2 and
     * marketUserId.
     */
    private void postData() {
        Map<String, String> map = new HashMap<>();
        if (type2 == 0) {
            if (type3 == 0) {
                map.put("type1", type1 + "");
                map.put("marketUserId", uId + "");
            } else {
                map.put("type3", type3 + "");
                map.put("marketUserId", uId + "");
            }
        } else {
            if (type3 == 0) {
                map.put("type2", type2 + "");
                map.put("type1", type1 + "");
                map.put("marketUserId", uId + "");
            } else {
                map.put("type3", type3 + "");
                map.put("type2", type2 + "");
                map.put("type1", type1 + "");
                map.put("marketUserId", uId + "");
            }
        }
        // The request runs asynchronously through Retrofit; the callback fills the list.
        MyHttpUtil.getApiClass(VegetableHomeInterface.class)
                .postData(map)
                .enqueue(new MyHttpCallBack<VegetableHomeParentBean>() {
                    @Override
                    public void onSuccess(Call<VegetableHomeParentBean> call, Object o) {
                        VegetableHomeParentBean result = (VegetableHomeParentBean) o;
                        if (result != null) {
                            int code = result.getCode();
                            // Any non-zero code only shows a toast, and the existing rows stay on
                            // screen.
                            if (code == 0) {
                                List<VegetableHomeBean> rows = result.getRows();
                                if (rows != null) {
                                    // Clearing before addAll replaces the previous rows instead of
                                    // appending to them, so reloading never duplicates items.
                                    datas.clear();
                                    datas.addAll(rows);
                                    // Tags each row for the adapter: more than one list entry
                                    // gives ggType 1, and exactly one or zero entries give 0. A
                                    // null list leaves ggType unchanged.
                                    for (int i = 0; i < rows.size(); i++) {
                                        VegetableHomeBean bean = rows.get(i);
                                        List<GoodsGuiGeBean> fsGoodsGuigeList = bean.getFsGoodsGuigeList();
                                        if (fsGoodsGuigeList != null) {
                                            if (fsGoodsGuigeList.size() > 1) {
                                                bean.setGgType(1);
                                            } else {
                                                bean.setGgType(0);
                                            }
                                        }
                                    }
                                    // Passes the same datas list back, so the adapter redraws from
                                    // the refilled rows.
                                    adapter.setNewData(datas);
                                }
                            } else {
                                MyToastUtil.showShort(code + "错误码");
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<VegetableHomeParentBean> call, Error error, String msg) {

                    }
                });
    }

    /**
     * Must run after the view is bound, because it uses rv. It is called from initView once the
     * arguments are read.
     */
    private void initRv() {
        adapter = new VegetableRightRvAdapter(datas);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // Shown by the adapter while the list has no rows, for example before the first reply or
        // after an empty one.
        adapter.setEmptyView(getEmpty());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, which is the datas list, so position matches
                // the row that was tapped.
                List<VegetableHomeBean> datas = adapter.getData();
                int id = datas.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                MyActivityUtil.jumpActivity(getActivity(), VegetableDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the add icon is handled; clicks on any other child view are ignored.
                if (viewId == R.id.type_one_add_iv) {
                    boolean login = manager.isLogin();
                    if (login) {
                        List<VegetableHomeBean> datas = adapter.getData();
                        VegetableHomeBean bean = datas.get(position);
                        List<GoodsGuiGeBean> fsGoodsGuigeList = bean.getFsGoodsGuigeList();
                        // Only the first list entry is added to the cart, even when a row has
                        // several. An empty or null list does nothing.
                        if (fsGoodsGuigeList != null && !fsGoodsGuigeList.isEmpty()) {
                            GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
                            if (guiGeBean != null) {
                                int guiGeId = guiGeBean.getId();
                                addCar(guiGeId);
                            }
                        }
                    } else {
                        // Not logged in: opens the login screen instead of adding.
                        MyActivityUtil.jumpActivity(getActivity(), LoginActivity.class);
                    }
                }
            }
        });

    }

    /**
     * Sends the stored user id, the chosen entry id and the value 1 to the cart endpoint.
     */
    private void addCar(int ggId) {
        // Read at call time, so a login that happened after initView is still used here.
        int userId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(AddGoodsCarInterface.class)
                .postData(userId, ggId, 1)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean result = (BaseBean) o;
                        int code = result.getCode();
                        if (code == 0) {
                            MyToastUtil.showShort("成功加入购物车");
                            // Broadcasts event type 2 so that subscribers elsewhere can react to
                            // the cart change.
                            EventBus.getDefault().post(new MyEventType(2));
                        } else {
                            // On failure, the server's message is shown as it is.
                            MyToastUtil.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error error, String msg) {

                    }
                });
    }

    /**
     * Inflated with no parent, so no layout params come from a container.
     */
    private View getEmpty() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_goods, null);
    }

    /**
     * Set in initView and read when the add icon is tapped to decide whether to add to the cart or
     * open login.
     */
    LoginManager manager;
    int uId;
}
