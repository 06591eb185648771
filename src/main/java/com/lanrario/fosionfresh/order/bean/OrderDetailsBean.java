/*
 * Read-only record of one order: its id, number, times, status, buyer contact, amount and goods.
 * Every value stays as received; nothing is parsed or checked here.
 */
package com.lanrario.fosionfresh.order.bean;

import com.lanrario.fosionfresh.car.GoodsBean;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be written with Java serialization, for example into a Bundle. Writing
 * also walks fsGoods, so each GoodsBean in it must be serializable too, or writing throws
 * NotSerializableException.
 */
public class OrderDetailsBean implements Serializable {

    private int id;
    private String orderNo;
    private String createTime;
    private String peisongshijian;
    private String payTime;
    private String orderStatus;
    private String username;
    private String userphone;
    private String userarea;
    private String useraddr;
    /**
     * Kept as text, so any sum or comparison needs a parse by the caller.
     */
    private String payMoney;
    private List<GoodsBean> fsGoods;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPeisongshijian() {
        return peisongshijian;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUsername() {
        return username;
    }

    public String getUserphone() {
        return userphone;
    }

    public String getUserarea() {
        return userarea;
    }

    public String getUseraddr() {
        return useraddr;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public List<GoodsBean> getFsGoods() {
        return fsGoods;
    }
}
