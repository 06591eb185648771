/*
 * Callback with two outcomes: onSure receives a string value, and onCancel receives nothing.
 */
package com.lanrario.fosionfresh.myinterface;

public interface NormalDialogCallBack {
    public void onSure(String value);
    public void onCancel();
}
