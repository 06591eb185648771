/*
 * Goods record shared by the cart, recommendation, detail and home beans: id, title, photos, spec
 * list and buy count.
 */
package com.lanrario.fosionfresh.car;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {

    private int id;
    private String title;
    /**
     * A single string, not a list.
     */
    private String photos;
    /**
     * Null when the JSON has no such key.
     */
    private List<GoodsGuiGeBean> fsGoodsGuigeList;
    /**
     * No setter, so the value comes only from deserialization.
     */
    private int buyNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public List<GoodsGuiGeBean> getFsGoodsGuigeList() {
        return fsGoodsGuigeList;
    }

    public void setFsGoodsGuigeList(List<GoodsGuiGeBean> fsGoodsGuigeList) {
        this.fsGoodsGuigeList = fsGoodsGuigeList;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
