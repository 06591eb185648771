package com.lanrario.fosionfresh.order.bean;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

/**
 * Carries a list of OrderDetailsBean rows beside BaseBean's fields; getRows returns null if no
 * list was set.
 */
public class MyOrderBean extends BaseBean {

    private List<OrderDetailsBean> rows;

    public List<OrderDetailsBean> getRows() {
        return rows;
    }
}
