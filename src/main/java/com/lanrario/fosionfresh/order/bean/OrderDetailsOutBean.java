/*
 * Wraps one OrderDetailsBean under fsGoodsOrder beside BaseBean's fields, exposed by a getter.
 */
package com.lanrario.fosionfresh.order.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class OrderDetailsOutBean extends BaseBean {

    private OrderDetailsBean fsGoodsOrder;

    public OrderDetailsBean getFsGoodsOrder() {
        return fsGoodsOrder;
    }
}
