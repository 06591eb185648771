package com.lanrario.fosionfresh.event;

/**
 * EventBus signal: 1 reloads the address list, 2 refreshes the cart, 3 reloads the orders.
 */
public class MyEventType {

    private int type;

    public MyEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
