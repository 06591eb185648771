/*
 * Cart response: code and msg plus rows, the cart lines.
 */
package com.lanrario.fosionfresh.car;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class CarBean extends BaseBean {

    private List<CarListBean> rows;

    public List<CarListBean> getRows() {
        return rows;
    }
}
