/*
 * Holds two independent strings, pay_image and gift_image, each with a getter and setter. Each
 * reads as null until it is set.
 */
package com.zenrovio.pay.bean;

public class PayAndRedCodeBean {

    private String pay_image;
    private String gift_image;

    public String getPay_image() {
        return pay_image;
    }

    public void setPay_image(String pay_image) {
        this.pay_image = pay_image;
    }

    public String getGift_image() {
        return gift_image;
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }
}
