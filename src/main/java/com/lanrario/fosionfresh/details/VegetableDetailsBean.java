/*
 * Goods-detail response: code and msg plus one goods object that carries GoodsBean's fields and
 * extra descriptive strings.
 */
package com.lanrario.fosionfresh.details;

import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.car.GoodsBean;

public class VegetableDetailsBean extends BaseBean {

    private FsGoodsBean fsGoods;

    public FsGoodsBean getFsGoods() {
        return fsGoods;
    }

    /**
     * Extending GoodsBean lets the same JSON object fill id, title, photos and specs as well as
     * the detail strings below.
     */
    public static class FsGoodsBean extends GoodsBean {

        private String type3;
        private String candi;
        private String baozhuang;
        private String goodsguige;
        private String zhiliang;
        /**
         * Every detail field is a plain string with only a getter, so it is filled only from the
         * JSON.
         */
        private String details;

        public String getType3() {
            return type3;
        }

        public String getCandi() {
            return candi;
        }

        public String getBaozhuang() {
            return baozhuang;
        }

        public String getGoodsguige() {
            return goodsguige;
        }

        public String getZhiliang() {
            return zhiliang;
        }

        public String getDetails() {
            return details;
        }
    }
}
