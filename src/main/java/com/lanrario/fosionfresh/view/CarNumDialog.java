package com.lanrario.fosionfresh.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.myinterface.NormalDialogCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

/**
 * Centered quantity editor; onSure gets the typed count as an integer string, and the owner
 * dismisses.
 */
public class CarNumDialog extends DialogFragment {

    EditText etNum;
    NormalDialogCallBack callBack;

    public void setCallBack(NormalDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_car_num, null);
        etNum = view.findViewById(R.id.dialog_content_et);
        view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        view.findViewById(R.id.dialog_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                try {
                    num = Integer.parseInt(etNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    MyToastUtil.showShort("请输入数量");
                    return;
                }
                if (callBack != null) {
                    callBack.onSure(String.valueOf(num));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels);
        dialogWindow.setAttributes(lp);
    }
}
