/*
 * Recommendation response: code and msg plus rows of GoodsBean.
 */
package com.lanrario.fosionfresh.details;

import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import java.util.List;

public class TuiJianBean extends BaseBean {

    private List<GoodsBean> rows;

    public List<GoodsBean> getRows() {
        return rows;
    }
}
