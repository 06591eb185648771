/*
 * Collects a contact name, phone, region and street address, then either creates a new address or
 * updates an existing one on the server. initView reads the launch extras and, when editing, fills
 * the form from the passed row. It also starts a background thread that parses the bundled
 * citys.json asset into three parallel picker levels. Tapping the region row opens a three-level
 * picker built from those lists and writes the chosen names into etArea. On save, toSave checks
 * the four fields, shows a loading dialog and sends the request; on code 0 it posts a
 * MyEventType(1) event and finishes, so listeners can refresh.
 */
package com.lanrario.fosionfresh.address;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddUserAddressInterface;
import com.lanrario.fosionfresh.api.http.EditUserAddressInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.event.MyEventAddress;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import retrofit2.Call;

public class AddNewAddressActivity extends BaseActivity {

    /**
     * Default flag sent with the save request. It starts from the isFirstAdd extra and is
     * overwritten by the row's flag when editing, so a new address keeps 0 unless the caller
     * passes 1.
     */
    int isdefault = 0;
    @BindView(R.id.add_name_et)
    EditText etName;
    @BindView(R.id.add_phone_et)
    EditText etPhone;
    @BindView(R.id.add_area_et)
    TextView etArea;
    @BindView(R.id.add_area_details_et)
    EditText etAreaDetails;
    /**
     * When true, a successful add also posts the entered fields as a MyEventAddress, so a
     * subscriber can use the new address directly.
     */
    boolean only_add;
    boolean isEdit;
    /**
     * Copied from the row in initView and passed as the last argument of the edit request; the add
     * request does not use it.
     */
    int editId;//编辑的时候需要

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void initView() {
        only_add = getIntent().getBooleanExtra("only_add", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isdefault = getIntent().getIntExtra("isFirstAdd", 0);
        // Parsing runs off the main thread, and until it finishes the picker lists stay empty.
        initAddress();
        if (isEdit) {
            // Editing expects a serialized row under "bean". Its fields prefill the form, and each
            // cursor is placed at the end of its text.
            AddressListBean.RowsBean bean = (AddressListBean.RowsBean) getIntent().getSerializableExtra("bean");
            String phone = bean.getPhone();
            String name = bean.getName();
            String isdefault = bean.getIsdefault();
            String area = bean.getArea();
            String addr = bean.getAddr();
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
            etName.setText(name);
            etName.setSelection(name.length());
            etArea.setText(area);
            etAreaDetails.setText(addr);
            etAreaDetails.setSelection(addr.length());
            // The row stores the flag as a number string such as "1". It is parsed to an int, so
            // saving an edit sends back the row's current default state.
            this.isdefault = Integer.valueOf(isdefault);
            editId = bean.getId();
        }
    }

    private void initAddress() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    @OnClick({R.id.back_iv, R.id.add_area_ll, R.id.add_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_area_ll:
                // The keyboard is hidden first so it does not cover the picker dialog.
                hideSoftKeyboard();
                showCityPickerView();
                break;
            case R.id.add_save_tv:
                toSave();
                break;
        }
    }

    private void toSave() {
        final String name = etName.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        // Area is read untrimmed; its text comes from the picker or the edited row rather than
        // from typing.
        final String area = etArea.getText().toString();
        final String areaDetails = etAreaDetails.getText().toString().trim();
        // Checks run in form order and stop at the first empty field, showing one toast for it.
        if (TextUtils.isEmpty(name)) {
            MyToastUtil.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            MyToastUtil.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(areaDetails)) {
            MyToastUtil.showShort("请输入详细地址");
            return;
        }
        // uID is read from SharedPreferences. Only the add request uses it; the edit request
        // identifies the row by editId instead.
        int uId = SPUtils.getInstance().getInt("uID");
        DialogUtil.showLoading(this, "请稍等...");
        if (isEdit) {
            // Edit sends the default flag as a string together with the row id, while the add
            // branch below sends it as an int together with the user id.
            MyHttpUtil.getApiClass(EditUserAddressInterface.class)
                    .postData(name, phone, area, areaDetails, isdefault + "", editId)
                    .enqueue(new MyHttpCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(Call<BaseBean> call, Object o) {
                            BaseBean baseBean = (BaseBean) o;
                            DialogUtil.hideLoading();
                            // A null body only hides the dialog and leaves the screen open. A
                            // non-zero code shows the server's message.
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    MyToastUtil.showShort("修改成功");
                                    EventBus.getDefault().post(new MyEventType(1));
                                    finish();
                                } else {
                                    MyToastUtil.showShort(baseBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                            // Failure only dismisses the dialog, and the form stays filled so the
                            // user can retry.
                            DialogUtil.hideLoading();
                        }
                    });

        } else {
            MyHttpUtil.getApiClass(AddUserAddressInterface.class)
                    .postData(name, phone, area, areaDetails, isdefault, uId)
                    .enqueue(new MyHttpCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(Call<BaseBean> call, Object o) {
                            BaseBean baseBean = (BaseBean) o;
                            DialogUtil.hideLoading();
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    if (only_add) {
                                        // The event is built from the values sent in the request,
                                        // not from the response body.
                                        MyEventAddress eventAddress = new MyEventAddress();
                                        eventAddress.setName(name);
                                        eventAddress.setPhone(phone);
                                        eventAddress.setArea(area);
                                        eventAddress.setAddr(areaDetails);
                                        EventBus.getDefault().post(eventAddress);
                                    }
                                    MyToastUtil.showShort("添加成功");
                                    EventBus.getDefault().post(new MyEventType(1));
                                    finish();
                                } else {
                                    MyToastUtil.showShort(baseBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                            DialogUtil.hideLoading();
                        }
                    });

        }

    }

    //点击事件选择地址
    private void showCityPickerView() {
        // The first level lists options1Items. options2Items and options3Items are indexed by the
        // selected province position and then the selected city position.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                // Each level adds a space and its name, or an empty string when that level has no
                // entries. For example, a province with no cities yields its name followed by two
                // trailing spaces.
                tx += " " + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ? options2Items.get(options1)
                        .get(options2) : "");

                tx += " " + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "");
                etArea.setText(tx);
            }
        })

                .setTitleText("地区选择")
                .setDividerColor(getResources().getColor(R.color.cl_f5f5f5))
                .setTextColorCenter(getResources().getColor(R.color.base_text_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.base_text_color))
                .setTitleSize(16)
                .setSubCalSize(16)
                .setSelectOptions(16, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.green))
                .setContentTextSize(15)
                .build();
        // Passes whatever lists the parser has published at this moment; if parsing has not
        // finished, these are the empty initial lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();
    }

    /**
     * Builds the picker levels from citys.json. options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the district names of city c. Picker
     * positions therefore index all three lists alike. The lists are filled here and published
     * together when complete, options1Items last, so the picker never reads half-filled levels.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = getJson(this, "citys.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getCityList().size(); d++) {
                    //该城市对应地区所有数据
                    String AreaName = jsonBean.get(i).getCityList().get(c).getCityList().get(d).getName();
                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        options1Items = jsonBean;
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. If the text is not an array
     * or an element fails, the exception is printed and the entries parsed so far are returned, so
     * an empty asset gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * volatile: the parsing thread writes this field last, so a main-thread read that sees the new
     * list also sees the two lists written before it.
     */
    private volatile List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Reads an asset line by line and joins the lines with no separator, which is enough for JSON.
     * Text is decoded with the default charset, which is UTF-8 on Android. On an IOException, such
     * as a missing file, the error is printed and the text read so far is returned, possibly an
     * empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
