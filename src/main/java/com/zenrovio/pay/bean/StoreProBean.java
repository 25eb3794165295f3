package com.zenrovio.pay.bean;

/**
 * One step of the open-store progress bar; selector 1 marks it as reached.
 */
public class StoreProBean {

    private String name;
    /**
     * Any value other than 1, including the default 0, leaves the step unreached.
     */
    private int selector;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelector() {
        return selector;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
