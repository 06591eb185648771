/*
 * Nickname-entry dialog on CenterDialog: it inflates its layout, finds the text field, and on
 * confirm hands back the trimmed text, or toasts and returns null when nothing was entered.
 */
package com.lanrario.fosionfresh.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.util.MyToastUtil;

/**
 * 修改昵称: onSure gets the new, non-empty nickname, and the owner dismisses.
 */
public class UserCenterDialog extends CenterDialog {

    EditText etName;

    @Override
    int getLayoutId() {
        return R.layout.dialog_user_center;
    }

    @Override
    void initView(View view) {
        etName = view.findViewById(R.id.dialog_content_et);
    }

    @Override
    String getSureValue() {
        // Trimming first means input of only spaces counts as empty and is refused.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToastUtil.showShort("请输入昵称");
            return null;
        }
        return name;
    }
}
