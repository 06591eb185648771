/*
 * Carries a single orderString text beside BaseBean's fields, with a getter only.
 */
package com.lanrario.fosionfresh.pay;

import com.lanrario.fosionfresh.base.BaseBean;

public class PayAliBean extends BaseBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
