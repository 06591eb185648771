package com.lanrario.fosionfresh.myinterface;

/**
 * Same shape as NormalDialogCallBack.
 */
public interface NormalDialogInterface {
    public void onSure(String value);
    public void onCancel();
}
