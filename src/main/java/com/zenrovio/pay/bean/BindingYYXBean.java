package com.zenrovio.pay.bean;

import java.io.Serializable;

/**
 * Reply of the device binding calls; media_pic is the bound speaker's picture path.
 */
public class BindingYYXBean implements Serializable {

    /**
     * null when the reply has no media_pic key; the bean holds nothing else.
     */
    private String media_pic;

    public String getMedia_pic() {
        return media_pic;
    }

    public void setMedia_pic(String media_pic) {
        this.media_pic = media_pic;
    }
}
