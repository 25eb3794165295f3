package com.zenrovio.pay.bean;

/**
 * One notice; its title runs in the home marquee.
 */
public class PubAdBean {

    /**
     * Only field: any other key of a notice has no field to land in.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
