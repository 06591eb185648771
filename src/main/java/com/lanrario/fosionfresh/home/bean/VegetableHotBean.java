package com.lanrario.fosionfresh.home.bean;

import com.lanrario.fosionfresh.details.TuiJianBean;

// api/fsGoods/tuijian, the same answer as TuiJianBean
public class VegetableHotBean extends TuiJianBean {
}
