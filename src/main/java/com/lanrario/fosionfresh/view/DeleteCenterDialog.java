package com.lanrario.fosionfresh.view;

import com.lanrario.fosionfresh.R;

/**
 * Delete confirmation; onSure passes an empty string, and the owner dismisses.
 */
public class DeleteCenterDialog extends CenterDialog {

    @Override
    int getLayoutId() {
        return R.layout.dialog_delete_center;
    }

    @Override
    String getSureValue() {
        return "";
    }
}
