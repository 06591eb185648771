/*
 * Write-only holder with setters and no getters. Even the count is a String, so callers turn
 * numbers into text before setting them.
 */
package com.lanrario.fosionfresh.order.bean;

// One line of fsGoodsOrder/add's fsGoodsOrderGood JSON array
public class GoodsOrderCustomBean {

    private String goodsId;
    private String num;
    private String guiGeId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setGuiGeId(String guiGeId) {
        this.guiGeId = guiGeId;
    }
}
