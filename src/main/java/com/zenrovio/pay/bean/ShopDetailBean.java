/*
 * Gathers one merchant record into flat fields so the whole record can travel between screens as a
 * single serializable object. Nearly every value is kept as text exactly as set; status is the
 * only primitive field and pics the only nested list. Many fields come in pairs of a code and its
 * readable name, such as type and type_name, province_code and province, or bank_city_ada_code and
 * bank_city. Nothing links a pair, so changing a code leaves its name untouched, and each pair
 * must be updated together.
 */
package com.zenrovio.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one merchant (agent/biz/detail). Serializable because it is handed to the
 * open-store form as the "bean" extra. status is an int, statusDesc its text.
 */
public class ShopDetailBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping any field changes it, and an instance written before the change can no longer be
     * read back. biz_id is the record's key as text and is never parsed.
     */
    private String biz_id;
    /**
     * type holds the code and type_name its text; setType does not touch type_name, so set both
     * when the type changes.
     */
    private String type;
    private String type_name;
    private String biz_name;
    /**
     * biz_short_name is stored independently of biz_name; nothing derives or shortens one from the
     * other.
     */
    private String biz_short_name;
    /**
     * business_no and business_expire are unchecked text; business_expire keeps whatever date
     * format was set, so compare it only after parsing.
     */
    private String business_no;
    private String business_expire;
    /**
     * The three region codes run province, city, county and are independent of the name fields
     * below; changing the province code does not clear the city or county codes, so a caller must
     * reset the lower levels itself.
     */
    private String province_code;
    private String city_code;
    private String county_code;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * faren belongs with the legal_card_ fields; legal_card_start and legal_card_expire are text,
     * so an order check between them needs parsing first.
     */
    private String faren;
    private String legal_card_no;
    private String legal_card_start;
    private String legal_card_expire;
    /**
     * telphone, link_phone and service_phone are three separate numbers with no format check; each
     * starts as null until set.
     */
    private String telphone;
    private String link_name;
    private String link_phone;
    private String service_phone;
    private String bank_type;
    private String bank_type_name;
    /**
     * bank_no and bank_id_card stay text: a numeric type would drop leading zeros, and a long card
     * number can exceed the range of an int.
     */
    private String bank_no;
    private String bank_uname;
    private String bank_id_card;
    private String bank_name;
    /**
     * bank_ada_code stands alone, while the three bank_*_ada_code fields below pair with
     * bank_province, bank_city and bank_area; bank_open sits between them as plain text.
     */
    private String bank_ada_code;
    private String bank_open;
    /**
     * Like the store region codes, these three follow province, city, area order and are not kept
     * in step with their name fields.
     */
    private String bank_province_ada_code;
    private String bank_city_ada_code;
    private String bank_area_ada_code;
    private String bank_province;
    private String bank_city;
    private String bank_area;
    /**
     * industry_type with its name sits beside a separate three-level chain of big, middle and
     * small types; no check ensures the small type belongs to the middle one or the middle to the
     * big.
     */
    private String industry_type;
    private String industry_type_name;
    private String industry_big_type;
    private String industry_midd_type;
    private String industry_small_type;
    private String industry_big_type_name;
    private String industry_midd_type_name;
    private String industry_small_type_name;
    /**
     * discount is never parsed into a number here, and discount_id is not tied to it by any check.
     */
    private String discount;
    private String discount_id;
    /**
     * A primitive int: a new bean reads 0 until setStatus runs, so an unset status cannot be told
     * from a real 0.
     */
    private int status;
    private String statusDesc;
    private String cycle;
    /**
     * pics starts as null, not an empty list. For serialization the list object itself must be
     * serializable, as ArrayList is; a list type that is not makes writing the bean fail with
     * NotSerializableException.
     */
    private List<PicsBean> pics;

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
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

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getBusiness_expire() {
        return business_expire;
    }

    public void setBusiness_expire(String business_expire) {
        this.business_expire = business_expire;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getLegal_card_no() {
        return legal_card_no;
    }

    public void setLegal_card_no(String legal_card_no) {
        this.legal_card_no = legal_card_no;
    }

    public String getLegal_card_start() {
        return legal_card_start;
    }

    public void setLegal_card_start(String legal_card_start) {
        this.legal_card_start = legal_card_start;
    }

    public String getLegal_card_expire() {
        return legal_card_expire;
    }

    public void setLegal_card_expire(String legal_card_expire) {
        this.legal_card_expire = legal_card_expire;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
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

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_type_name() {
        return bank_type_name;
    }

    public void setBank_type_name(String bank_type_name) {
        this.bank_type_name = bank_type_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank_uname() {
        return bank_uname;
    }

    public void setBank_uname(String bank_uname) {
        this.bank_uname = bank_uname;
    }

    public String getBank_id_card() {
        return bank_id_card;
    }

    public void setBank_id_card(String bank_id_card) {
        this.bank_id_card = bank_id_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_ada_code() {
        return bank_ada_code;
    }

    public void setBank_ada_code(String bank_ada_code) {
        this.bank_ada_code = bank_ada_code;
    }

    public String getBank_open() {
        return bank_open;
    }

    public void setBank_open(String bank_open) {
        this.bank_open = bank_open;
    }

    public String getBank_province_ada_code() {
        return bank_province_ada_code;
    }

    public void setBank_province_ada_code(String bank_province_ada_code) {
        this.bank_province_ada_code = bank_province_ada_code;
    }

    public String getBank_city_ada_code() {
        return bank_city_ada_code;
    }

    public void setBank_city_ada_code(String bank_city_ada_code) {
        this.bank_city_ada_code = bank_city_ada_code;
    }

    public String getBank_area_ada_code() {
        return bank_area_ada_code;
    }

    public void setBank_area_ada_code(String bank_area_ada_code) {
        this.bank_area_ada_code = bank_area_ada_code;
    }

    public String getBank_province() {
        return bank_province;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getBank_area() {
        return bank_area;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public String getIndustry_type() {
        return industry_type;
    }

    public void setIndustry_type(String industry_type) {
        this.industry_type = industry_type;
    }

    public String getIndustry_type_name() {
        return industry_type_name;
    }

    public void setIndustry_type_name(String industry_type_name) {
        this.industry_type_name = industry_type_name;
    }

    public String getIndustry_big_type() {
        return industry_big_type;
    }

    public void setIndustry_big_type(String industry_big_type) {
        this.industry_big_type = industry_big_type;
    }

    public String getIndustry_midd_type() {
        return industry_midd_type;
    }

    public void setIndustry_midd_type(String industry_midd_type) {
        this.industry_midd_type = industry_midd_type;
    }

    public String getIndustry_small_type() {
        return industry_small_type;
    }

    public void setIndustry_small_type(String industry_small_type) {
        this.industry_small_type = industry_small_type;
    }

    public String getIndustry_big_type_name() {
        return industry_big_type_name;
    }

    public void setIndustry_big_type_name(String industry_big_type_name) {
        this.industry_big_type_name = industry_big_type_name;
    }

    public String getIndustry_midd_type_name() {
        return industry_midd_type_name;
    }

    public void setIndustry_midd_type_name(String industry_midd_type_name) {
        this.industry_midd_type_name = industry_midd_type_name;
    }

    public String getIndustry_small_type_name() {
        return industry_small_type_name;
    }

    public void setIndustry_small_type_name(String industry_small_type_name) {
        this.industry_small_type_name = industry_small_type_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores only the code; statusDesc keeps its old text, so call setStatusDesc too when the
     * status changes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null; changes made through it
     * show up in this bean.
     */
    public List<PicsBean> getPics() {
        return pics;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller change this bean's pictures
     * as well.
     */
    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * One picture of the merchant; type is the picture code (1 licence, 11/12 ID, 13 bank card ...).
     */
    public static class PicsBean implements Serializable {

        /**
         * PicsBean must stay Serializable: it is reached through the pics list when the outer bean
         * is written, and a non-serializable element fails the whole write. id is the picture's
         * key as text.
         */
        private String id;
        /**
         * A primitive int, so a picture whose type was never set reads 0.
         */
        private int type;
        /**
         * img_path is stored as given, with no check of whether it is a full address or a relative
         * path.
         */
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
