package com.lanrario.fosionfresh.login.bean;

/**
 * Plain holder of one user's fields, read through getters only. Unlike its neighbours it does not
 * extend BaseBean; BaseUserBean nests it instead.
 */
public class UserBean {

    private String username;
    private String photo;
    private String phone;
    private String type;
    /**
     * An int, so it reads 0 rather than null when it was never set.
     */
    private int marketId;
    private String jiedan;

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public int getMarketId() {
        return marketId;
    }

    public String getJiedan() {
        return jiedan;
    }
}
