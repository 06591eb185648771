/*
 * One cart line: its id, quantity, the goods it holds and a checked flag.
 */
package com.lanrario.fosionfresh.car;

import java.io.Serializable;

public class CarListBean implements Serializable {

    private int id;
    /**
     * setNum changes only this object's quantity.
     */
    private int num;
    private GoodsBean fsGoods;
    /**
     * False unless the JSON carries it; setChecked changes it in place.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public GoodsBean getFsGoods() {
        return fsGoods;
    }

    public void setFsGoods(GoodsBean fsGoods) {
        this.fsGoods = fsGoods;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
