/*
 * Holds one record: an id, names, an image, contact and address text, a registration time, a
 * reason, and two integer status codes, each paired with a text description. Every member is a
 * plain getter or setter with no checks, so fields can be set in any order. Unset strings read as
 * null and unset ints read as 0.
 */
package com.zenrovio.pay.bean;

import java.io.Serializable;

/**
 * The class implements Serializable without declaring serialVersionUID, so the JVM computes one
 * from the class structure. Adding, removing or retyping a field changes that value, and
 * deserializing an older stream then throws InvalidClassException.
 */
public class ShopItemBean implements Serializable {

    private String id;
    private String biz_name;
    private String biz_img;
    /**
     * status and apply_status are primitives that default to 0. Their description strings are
     * stored separately, so nothing here keeps a code and its text in step.
     */
    private int status;
    private int apply_status;
    private String statusDesc;
    private String apply_statusDesc;
    private String biz_short_name;
    private String address;
    private String link_name;
    private String link_phone;
    private String reg_time;
    private String reason;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBiz_img() {
        return biz_img;
    }

    public void setBiz_img(String biz_img) {
        this.biz_img = biz_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiz_name() {
        return biz_name;
    }

    public void setBiz_name(String biz_name) {
        this.biz_name = biz_name;
    }

    public String getBiz_short_name() {
        return biz_short_name;
    }

    public void setBiz_short_name(String biz_short_name) {
        this.biz_short_name = biz_short_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public String getApply_statusDesc() {
        return apply_statusDesc;
    }

    public void setApply_statusDesc(String apply_statusDesc) {
        this.apply_statusDesc = apply_statusDesc;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
