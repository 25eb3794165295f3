/*
 * Collects one record as 71 String fields and two double fields, covering location names and
 * codes, phone numbers, bank details, identity data, type selections, images paired with ids, a
 * discount and coordinates. Each method is a getter or setter that stores or returns its field
 * unchanged, with no validation, conversion or link between fields. Setters can therefore be
 * called in any order, and each getter returns exactly the last value set. Unset strings read as
 * null and the two doubles read as 0.0.
 */
package com.zenrovio.pay.bean;

import java.io.Serializable;

/**
 * The class implements Serializable with no declared serialVersionUID, so the JVM derives one from
 * the class structure. Adding, removing or renaming a field changes it, and older serialized
 * instances then fail with InvalidClassException. The class also inherits equals and hashCode from
 * Object, so two instances holding identical values are not equal.
 */
public class StoreInfo implements Serializable {
    /**
     * Place names are kept apart from province_code, city_code and county_code declared below.
     * Nothing here keeps a name and its code consistent, so a caller that changes one has to set
     * the other as well.
     */
    private String city_name;
    private String county_name;
    private String province_name;
    /**
     * biz_id is a String, so a numeric-looking id keeps any leading zeros.
     */
    private String biz_id;
    private String agreement_url;
    /**
     * link_phone, service_phone and legal_person_Phone are all Strings. They keep leading zeros
     * and a leading plus sign, which a numeric type would drop.
     */
    private String link_phone;
    private String bank_uname;
    private String business_legal;
    /**
     * Most image fields have a matching *_id field further down, for example biz_img with
     * biz_img_id and scene_img with scene_img_id. The two halves are set separately, so updating
     * one leaves the other holding its old value.
     */
    private String biz_img;
    private String scene_img;
    private String cashier_img;
    /**
     * discount_id and discount near the end are separate fields; setting one does not change the
     * other.
     */
    private String discount_id;
    /**
     * The three industry levels and industry_type each have a matching *_name field. Codes and
     * names are stored independently and never derived from each other here.
     */
    private String industry_first_type;
    private String industry_second_type;
    private String industry_third_type;
    private String industry_type;
    /**
     * bank_type pairs with bank_type_name in the same way. bank_num is a String, so an account
     * number longer than the 19 digits a long can hold, for example a 20-digit one, is kept whole
     * along with any leading zeros.
     */
    private String bank_type;
    private String bank_num;
    private String bank_net_point;
    private String bank_open_address;
    private String bank_img;
    private String service_phone;
    /**
     * The capital P in legal_person_Phone is repeated in its getter and setter names, so a rename
     * has to change the field and both accessors together.
     */
    private String legal_person_Phone;
    private String connect_person_name;
    private String biz_short_name;
    private String province_code;
    private String city_code;
    private String county_code;
    /**
     * The identity card image fields pair with idCard_front_Img_id and idCard_back_Img_id. Their
     * capitalization differs from the settlement_idcard fields below, so each accessor name has to
     * be used exactly as spelled.
     */
    private String idCard_front_Img;
    private String idCard_back_Img;
    private String idCard_name;
    private String idCard_num;
    /**
     * idCard_card_expire, busi_dead_date, business_expire and legal_card_start are free text; no
     * date format or ordering is checked anywhere in this class.
     */
    private String idCard_card_expire;
    /**
     * biz_type pairs with biz_type_name below. The licence image id lives in biz_licence_img_id,
     * while biz_licence itself is a separate string.
     */
    private String biz_type;
    private String biz_licence;
    /**
     * The address is kept as text next to latitude and longitude; no code here derives the address
     * from the coordinates or the reverse.
     */
    private String loaction_address;
    /**
     * Primitive doubles default to 0.0 and can't be null. An unset location therefore reads as
     * latitude 0.0, longitude 0.0, which is itself a valid point, so callers can't tell a
     * never-set location from that coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * The busi_* fields are stored separately from the biz_* fields above. For example, busi_name
     * and biz_short_name hold independent values, and business_expire near the end is distinct
     * from busi_dead_date.
     */
    private String busi_address;
    private String busi_dead_date;
    private String busi_code;
    private String busi_name;
    private String legal_img;
    private String legal_img_id;
    private String biz_img_id;
    private String scene_img_id;
    private String cashier_img_id;
    private String idCard_front_Img_id;
    private String idCard_back_Img_id;
    private String biz_licence_img_id;
    private String bank_img_id;
    private String biz_type_name;
    private String bank_type_name;
    private String industry_type_name;
    private String industry_first_type_name;
    private String industry_second_type_name;
    private String industry_third_type_name;
    /**
     * This field has the same name as one in ConfigInfoBean, but the two are unrelated storage;
     * setting one does not affect the other.
     */
    private String reg_help_url;
    /**
     * The bank location is held as three name and ada_code pairs, for province, city and area.
     * These are separate from province_code, city_code and county_code above and from
     * bank_ada_code below.
     */
    private String bank_province;
    private String bank_province_ada_code;
    private String bank_city;
    private String bank_city_ada_code;
    private String bank_area;
    private String bank_area_ada_code;
    private String business_expire;
    /**
     * The settlement identity images are held as id and url pairs. The front url field is spelled
     * settlement_idcard_front_url, with a lowercase c, while the back one is
     * settlement_idCard_back_url. Their accessors follow the same spellings.
     */
    private String settlement_idCard_front_id;
    private String settlement_idCard_back_id;
    private String settlement_idCard_back_url;
    private String settlement_idcard_front_url;
    private String discount;
    /**
     * These three fields are declared last but have their accessors at the top of the class body.
     * Member order has no effect on behaviour.
     */
    private String bank_id_card;
    private String bank_ada_code;
    private String legal_card_start;


    public String getBank_id_card() {
        return bank_id_card;
    }

    public void setBank_id_card(String bank_id_card) {
        this.bank_id_card = bank_id_card;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    /**
     * The name mirrors the lowercase c in its field, while the back url getter below uses an
     * uppercase C.
     */
    public String getSettlement_idcard_front_url() {
        return settlement_idcard_front_url;
    }

    public void setSettlement_idcard_front_url(String settlement_idcard_front_url) {
        this.settlement_idcard_front_url = settlement_idcard_front_url;
    }

    public String getSettlement_idCard_back_url() {
        return settlement_idCard_back_url;
    }

    public void setSettlement_idCard_back_url(String settlement_idCard_back_url) {
        this.settlement_idCard_back_url = settlement_idCard_back_url;
    }

    public String getSettlement_idCard_front_id() {
        return settlement_idCard_front_id;
    }

    public void setSettlement_idCard_front_id(String settlement_idCard_front_id) {
        this.settlement_idCard_front_id = settlement_idCard_front_id;
    }

    public String getSettlement_idCard_back_id() {
        return settlement_idCard_back_id;
    }

    public void setSettlement_idCard_back_id(String settlement_idCard_back_id) {
        this.settlement_idCard_back_id = settlement_idCard_back_id;
    }

    public String getBusiness_expire() {
        return business_expire;
    }

    public void setBusiness_expire(String business_expire) {
        this.business_expire = business_expire;
    }


    /**
     * Stores and returns the code unchanged; nothing relates it to bank_province_ada_code,
     * bank_city_ada_code or bank_area_ada_code.
     */
    public String getBank_ada_code() {
        return bank_ada_code;
    }

    public void setBank_ada_code(String bank_ada_code) {
        this.bank_ada_code = bank_ada_code;
    }

    public String getLegal_card_start() {
        return legal_card_start;
    }

    public void setLegal_card_start(String legal_card_start) {
        this.legal_card_start = legal_card_start;
    }

    public String getBank_province() {
        return bank_province;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public String getBank_province_ada_code() {
        return bank_province_ada_code;
    }

    public void setBank_province_ada_code(String bank_province_ada_code) {
        this.bank_province_ada_code = bank_province_ada_code;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getBank_city_ada_code() {
        return bank_city_ada_code;
    }

    public void setBank_city_ada_code(String bank_city_ada_code) {
        this.bank_city_ada_code = bank_city_ada_code;
    }

    public String getBank_area() {
        return bank_area;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public String getBank_area_ada_code() {
        return bank_area_ada_code;
    }

    public void setBank_area_ada_code(String bank_area_ada_code) {
        this.bank_area_ada_code = bank_area_ada_code;
    }

    /**
     * Returns only the value set on this instance; it is never filled from ConfigInfoBean's field
     * of the same name.
     */
    public String getReg_help_url() {
        return reg_help_url;
    }

    public void setReg_help_url(String reg_help_url) {
        this.reg_help_url = reg_help_url;
    }

    /**
     * Each industry name getter returns its own field; none looks up a name from the matching
     * industry code.
     */
    public String getIndustry_first_type_name() {
        return industry_first_type_name;
    }

    public void setIndustry_first_type_name(String industry_first_type_name) {
        this.industry_first_type_name = industry_first_type_name;
    }

    public String getIndustry_second_type_name() {
        return industry_second_type_name;
    }

    public void setIndustry_second_type_name(String industry_second_type_name) {
        this.industry_second_type_name = industry_second_type_name;
    }

    public String getIndustry_third_type_name() {
        return industry_third_type_name;
    }

    public void setIndustry_third_type_name(String industry_third_type_name) {
        this.industry_third_type_name = industry_third_type_name;
    }

    public String getIndustry_type_name() {
        return industry_type_name;
    }

    public void setIndustry_type_name(String industry_type_name) {
        this.industry_type_name = industry_type_name;
    }

    public String getBank_type_name() {
        return bank_type_name;
    }

    public void setBank_type_name(String bank_type_name) {
        this.bank_type_name = bank_type_name;
    }

    public String getBiz_type_name() {
        return biz_type_name;
    }

    public void setBiz_type_name(String biz_type_name) {
        this.biz_type_name = biz_type_name;
    }

    /**
     * Each *_img_id getter returns only its own field; it is never filled from the matching image
     * string.
     */
    public String getLegal_img_id() {
        return legal_img_id;
    }

    public void setLegal_img_id(String legal_img_id) {
        this.legal_img_id = legal_img_id;
    }

    public String getBiz_img_id() {
        return biz_img_id;
    }

    public void setBiz_img_id(String biz_img_id) {
        this.biz_img_id = biz_img_id;
    }

    public String getScene_img_id() {
        return scene_img_id;
    }

    public void setScene_img_id(String scene_img_id) {
        this.scene_img_id = scene_img_id;
    }

    public String getCashier_img_id() {
        return cashier_img_id;
    }

    public void setCashier_img_id(String cashier_img_id) {
        this.cashier_img_id = cashier_img_id;
    }

    public String getBank_img_id() {
        return bank_img_id;
    }

    public void setBank_img_id(String bank_img_id) {
        this.bank_img_id = bank_img_id;
    }

    public String getIdCard_front_Img_id() {
        return idCard_front_Img_id;
    }

    public void setIdCard_front_Img_id(String idCard_front_Img_id) {
        this.idCard_front_Img_id = idCard_front_Img_id;
    }

    public String getIdCard_back_Img_id() {
        return idCard_back_Img_id;
    }

    public void setIdCard_back_Img_id(String idCard_back_Img_id) {
        this.idCard_back_Img_id = idCard_back_Img_id;
    }

    public String getBiz_licence_img_id() {
        return biz_licence_img_id;
    }

    public void setBiz_licence_img_id(String biz_licence_img_id) {
        this.biz_licence_img_id = biz_licence_img_id;
    }

    /**
     * Returns the stored name even when city_code holds a code for a different city, since the two
     * are never compared.
     */
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getBank_uname() {
        return bank_uname;
    }

    public void setBank_uname(String bank_uname) {
        this.bank_uname = bank_uname;
    }

    public String getBusiness_legal() {
        return business_legal;
    }

    public void setBusiness_legal(String business_legal) {
        this.business_legal = business_legal;
    }

    public String getLegal_img() {
        return legal_img;
    }

    public void setLegal_img(String legal_img) {
        this.legal_img = legal_img;
    }

    public String getBiz_img() {
        return biz_img;
    }

    public void setBiz_img(String biz_img) {
        this.biz_img = biz_img;
    }


    public String getScene_img() {
        return scene_img;
    }

    public void setScene_img(String scene_img) {
        this.scene_img = scene_img;
    }

    public String getCashier_img() {
        return cashier_img;
    }

    public void setCashier_img(String cashier_img) {
        this.cashier_img = cashier_img;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getIndustry_first_type() {
        return industry_first_type;
    }

    public void setIndustry_first_type(String industry_first_type) {
        this.industry_first_type = industry_first_type;
    }

    public String getIndustry_second_type() {
        return industry_second_type;
    }

    public void setIndustry_second_type(String industry_second_type) {
        this.industry_second_type = industry_second_type;
    }

    public String getIndustry_third_type() {
        return industry_third_type;
    }

    public void setIndustry_third_type(String industry_third_type) {
        this.industry_third_type = industry_third_type;
    }

    public String getIndustry_type() {
        return industry_type;
    }

    public void setIndustry_type(String industry_type) {
        this.industry_type = industry_type;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getBank_net_point() {
        return bank_net_point;
    }

    public void setBank_net_point(String bank_net_point) {
        this.bank_net_point = bank_net_point;
    }

    public String getBank_open_address() {
        return bank_open_address;
    }

    public void setBank_open_address(String bank_open_address) {
        this.bank_open_address = bank_open_address;
    }

    public String getBank_img() {
        return bank_img;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getLegal_person_Phone() {
        return legal_person_Phone;
    }

    public void setLegal_person_Phone(String legal_person_Phone) {
        this.legal_person_Phone = legal_person_Phone;
    }

    public String getConnect_person_name() {
        return connect_person_name;
    }

    public void setConnect_person_name(String connect_person_name) {
        this.connect_person_name = connect_person_name;
    }

    public String getBiz_short_name() {
        return biz_short_name;
    }

    public void setBiz_short_name(String biz_short_name) {
        this.biz_short_name = biz_short_name;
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

    public String getIdCard_front_Img() {
        return idCard_front_Img;
    }

    public void setIdCard_front_Img(String idCard_front_Img) {
        this.idCard_front_Img = idCard_front_Img;
    }

    public String getIdCard_back_Img() {
        return idCard_back_Img;
    }

    public void setIdCard_back_Img(String idCard_back_Img) {
        this.idCard_back_Img = idCard_back_Img;
    }

    public String getIdCard_name() {
        return idCard_name;
    }

    public void setIdCard_name(String idCard_name) {
        this.idCard_name = idCard_name;
    }

    /**
     * Returns the number exactly as stored, with no masking or format check.
     */
    public String getIdCard_num() {
        return idCard_num;
    }

    public void setIdCard_num(String idCard_num) {
        this.idCard_num = idCard_num;
    }

    public String getIdCard_card_expire() {
        return idCard_card_expire;
    }

    public void setIdCard_card_expire(String idCard_card_expire) {
        this.idCard_card_expire = idCard_card_expire;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getBiz_licence() {
        return biz_licence;
    }

    public void setBiz_licence(String biz_licence) {
        this.biz_licence = biz_licence;
    }

    /**
     * The accessor names keep the field's spelling loaction, so callers have to use
     * getLoaction_address and setLoaction_address exactly.
     */
    public String getLoaction_address() {
        return loaction_address;
    }

    public void setLoaction_address(String loaction_address) {
        this.loaction_address = loaction_address;
    }

    /**
     * Returns 0.0 when setLatitude was never called.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores any double as given, including NaN or values outside -90 to 90; no range check
     * happens here.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Like setLatitude, this stores the value with no check against the range -180 to 180.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBusi_address() {
        return busi_address;
    }

    public void setBusi_address(String busi_address) {
        this.busi_address = busi_address;
    }

    /**
     * Returned as free text; nothing compares it with business_expire or checks it against the
     * current date.
     */
    public String getBusi_dead_date() {
        return busi_dead_date;
    }

    public void setBusi_dead_date(String busi_dead_date) {
        this.busi_dead_date = busi_dead_date;
    }

    public String getBusi_code() {
        return busi_code;
    }

    public void setBusi_code(String busi_code) {
        this.busi_code = busi_code;
    }

    /**
     * busi_name is independent of biz_short_name and connect_person_name. No getter here combines
     * name fields or falls back from one to another, so a null busi_name is returned as null.
     */
    public String getBusi_name() {
        return busi_name;
    }

    public void setBusi_name(String busi_name) {
        this.busi_name = busi_name;
    }
}
