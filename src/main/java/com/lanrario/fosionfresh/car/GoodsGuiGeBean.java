/*
 * Serializable data holder for one spec of a goods item, read by the cart, details and
 * recommendation adapters. xsdanweinum is the divisor those adapters use to turn a price into a
 * per-unit price. An xsdanweiyajin above 0 switches on the cart's deposit line. caichaungPrice or
 * danweiPrice is shown for user type "0" or "1" respectively.
 */
package com.lanrario.fosionfresh.car;

import java.io.Serializable;

public class GoodsGuiGeBean implements Serializable{

    private int id;
    private int goodsId;
    private String guige;
    private String xsdanwei;
    /**
     * Used as a divisor with a double numerator, so a value of 0 makes the adapters' per-unit
     * price Infinity or NaN rather than throwing.
     */
    private int xsdanweinum;
    private double xsdanweiyajin;
    private double danweiPrice;
    private double caichaungPrice;
    private int num;
    /**
     * Selection flag that DetailsAdapter reads to draw the chosen spec as selected. As a
     * non-transient field it is also written when the bean is serialized.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getXsdanwei() {
        return xsdanwei;
    }

    public void setXsdanwei(String xsdanwei) {
        this.xsdanwei = xsdanwei;
    }

    public double getCaichaungPrice() {
        return caichaungPrice;
    }

    public void setCaichaungPrice(double caichaungPrice) {
        this.caichaungPrice = caichaungPrice;
    }

    public double getDanweiPrice() {
        return danweiPrice;
    }

    public void setDanweiPrice(double danweiPrice) {
        this.danweiPrice = danweiPrice;
    }

    public int getXsdanweinum() {
        return xsdanweinum;
    }

    public void setXsdanweinum(int xsdanweinum) {
        this.xsdanweinum = xsdanweinum;
    }

    public double getXsdanweiyajin() {
        return xsdanweiyajin;
    }

    public void setXsdanweiyajin(double xsdanweiyajin) {
        this.xsdanweiyajin = xsdanweiyajin;
    }
}
