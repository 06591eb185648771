/*
 * Same shape as PayAliBean, but orderString is typed Object, so callers must cast or convert it
 * themselves.
 */
package com.lanrario.fosionfresh.pay;

import com.lanrario.fosionfresh.base.BaseBean;

public class PayWxBean extends BaseBean {

    private Object orderString;

    public Object getOrderString() {
        return orderString;
    }
}
