/*
 * Shows msg as a short toast through ToastUtils.
 */
package com.lanrario.fosionfresh.util;

import com.blankj.utilcode.util.ToastUtils;

public class MyToastUtil {

    public static void showShort(String msg) {
        ToastUtils.showShort(msg);
    }
}
