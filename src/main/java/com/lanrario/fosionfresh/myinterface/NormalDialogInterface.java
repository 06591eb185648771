package com.lanrario.fosionfresh.myinterface;

/**
 * Same shape as NormalDialogCallBack, with the onSure argument named type.
 */
public interface NormalDialogInterface {
    public void onSure(String type);
    public void onCancel();
}
