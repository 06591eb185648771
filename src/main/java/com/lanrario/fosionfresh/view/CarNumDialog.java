/*
 * Adapts a NormalDialogCallBack onto CenterDialog's interface, and reads the count from
 * dialog_content_et, which initView finds before any button can be pressed.
 */
package com.lanrario.fosionfresh.view;

import android.view.View;
import android.widget.EditText;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.myinterface.NormalDialogCallBack;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.util.MyToastUtil;

/**
 * Centered quantity editor; onSure gets the typed count as an integer string, and the owner
 * dismisses.
 */
public class CarNumDialog extends CenterDialog {

    EditText etNum;

    /**
     * callBack must not be null, because both buttons forward to it directly.
     */
    public void setCallBack(final NormalDialogCallBack callBack) {
        setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onSure(String value) {
                callBack.onSure(value);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_car_num;
    }

    @Override
    void initView(View view) {
        etNum = view.findViewById(R.id.dialog_content_et);
    }

    @Override
    String getSureValue() {
        try {
            // Trims the text, parses it and prints it back, so " 007 " becomes "7" and "-3" passes
            // as "-3". Empty text, "2.5" or anything past Integer.MAX_VALUE throws.
            return String.valueOf(Integer.parseInt(etNum.getText().toString().trim()));
        } catch (NumberFormatException e) {
            // Returning null after the toast keeps the dialog open, since CenterDialog calls
            // onSure only for a non-null value.
            MyToastUtil.showShort("请输入数量");
            return null;
        }
    }
}
