package com.lanrario.fosionfresh.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrario.fosionfresh.car.GoodsBean;

public class VegetableHomeBean extends GoodsBean implements MultiItemEntity {

    // local only: 1 when the goods has several specs, else 0
    private int ggType;

    public void setGgType(int ggType) {
        this.ggType = ggType;
    }

    @Override
    public int getItemType() {
        return ggType;
    }
}
