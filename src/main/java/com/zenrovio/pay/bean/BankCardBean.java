/*
 * Bank card record built by fastjson from the card list reply. The whole object, including its
 * list of attached pictures, is passed between screens through Java serialization.
 */
package com.zenrovio.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One bank card of the agent (agent/card/index). Serializable because it travels as the
 * "bean" extra; the nested PicsBean must be Serializable too.
 */
public class BankCardBean implements Serializable {

    /**
     * This is the card's only numeric field: it reads 0 when the key is absent, while every String
     * field reads null.
     */
    private int id;
    private String bank_id;
    private String bank_name;
    private String card_type;
    private String card_name;
    private String card_no;
    private String phone;
    private String id_card;
    private String icon;
    /**
     * Null when the reply has no pics key.
     */
    private List<PicsBean> pics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * One picture of the card; type 18 is the ID front, 19 the ID back.
     */
    public static class PicsBean implements Serializable {

        /**
         * id is a String here, unlike the card's own int id.
         */
        private String id;
        /**
         * type is an int, so a missing key gives 0, which matches neither picture kind.
         */
        private int type;
        private String img_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }
}
