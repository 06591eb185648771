/*
 * Home goods response: code and msg plus rows of VegetableHomeBean.
 */
package com.lanrario.fosionfresh.home.bean;

import com.lanrario.fosionfresh.base.BaseBean;
import java.util.List;

public class VegetableHomeParentBean extends BaseBean {

    private List<VegetableHomeBean> rows;

    public List<VegetableHomeBean> getRows() {
        return rows;
    }
}
