/*
 * Plain data holder for one entry of a goods record, with an id, goodsId, num, two text fields and
 * two double prices. Each field is read and written through a getter and setter that performs no
 * checks.
 */
package com.lanrario.fosionfresh.home.bean;

public class VegetableGuiGeBean  {

    /**
     * id : 11
     * goodsId : 15
     * guige : 500g/份
     * num : 0
     * xsdanwei : 份
     * caichaungPrice : 0.0
     * danweiPrice : 2.98
     */


    private int id;
    /**
     * Points to the goods record this entry belongs to; the sample above shows 15.
     */
    private int goodsId;
    private String guige;
    /**
     * Stays 0 until set, because int fields default to 0; the sample also shows 0.
     */
    private int num;
    private String xsdanwei;
    /**
     * Prices are doubles, so a value such as 2.98 is not stored exactly, and sums of prices can
     * show small binary rounding differences.
     */
    private double caichaungPrice;
    private double danweiPrice;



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

}
