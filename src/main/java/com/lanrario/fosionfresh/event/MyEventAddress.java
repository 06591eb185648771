/*
 * Carries an address's name, phone, area and street address as an event; each field is set
 * separately through its setter.
 */
package com.lanrario.fosionfresh.event;

/**
 * The address picked or added, posted to the order screens.
 */
public class MyEventAddress {

    /**
     * Each field stays null until its setter is called.
     */
    private String name;
    private String phone;
    private String area;
    private String addr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
