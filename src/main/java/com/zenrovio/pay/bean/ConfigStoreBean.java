/*
 * Holds the whole configuration reply for the open-store form: one help-page address and eight
 * option lists of small id/name beans. Three of those lists are trees three levels deep: industry
 * categories, shop areas and settlement-bank areas. In each tree, every node has a children list
 * of the next level's type. Every list is null when the reply lacks its key. fastjson picks each
 * element type from the setter's generic parameter, so the element types must stay concrete
 * classes.
 */
package com.zenrovio.pay.bean;

import java.util.List;

/**
 * Option lists of the open-store form (collect/config/index). Ids are Strings because they
 * go into StoreInfo as they are.
 */
public class ConfigStoreBean {

    /**
     * Kept as a string; nothing here checks that it is a valid address.
     */
    private String reg_help_url;
    /**
     * Each list keeps the server's order; nothing here sorts the entries or removes duplicates.
     */
    private List<BizTypeBean> biz_type;
    private List<IndustryBean> industry;
    private List<IndustryTypeBean> industry_type;
    private List<DiscountBean> discount;
    private List<AreasBean> areas;
    private List<AdaCityBean> ada_city;
    /**
     * bank_code and bank are separate lists: one pairs a bank name with its ADA code, the other
     * lists card types by id and name.
     */
    private List<BankCodeBean> bank_code;
    private List<BankBean> bank;

    public String getReg_help_url() {
        return reg_help_url;
    }

    public void setReg_help_url(String reg_help_url) {
        this.reg_help_url = reg_help_url;
    }

    /**
     * Getters return the stored list itself, not a copy, so changing it changes this bean's data.
     */
    public List<BizTypeBean> getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(List<BizTypeBean> biz_type) {
        this.biz_type = biz_type;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryBean> industry) {
        this.industry = industry;
    }

    public List<IndustryTypeBean> getIndustry_type() {
        return industry_type;
    }

    public void setIndustry_type(List<IndustryTypeBean> industry_type) {
        this.industry_type = industry_type;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountBean> discount) {
        this.discount = discount;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<AdaCityBean> getAda_city() {
        return ada_city;
    }

    public void setAda_city(List<AdaCityBean> ada_city) {
        this.ada_city = ada_city;
    }

    public List<BankCodeBean> getBank_code() {
        return bank_code;
    }

    public void setBank_code(List<BankCodeBean> bank_code) {
        this.bank_code = bank_code;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    public void setBank(List<BankBean> bank) {
        this.bank = bank;
    }

    /**
     * Merchant type.
     */
    public static class BizTypeBean {

        /**
         * A missing key leaves id null, so code that sends it on should check it before use.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Industry.
     */
    public static class IndustryBean {

        /**
         * Same id/name shape as BizTypeBean but a separate class, so the two lists cannot be mixed
         * without conversion.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Industry category, three levels.
     */
    public static class IndustryTypeBean {

        private String id;
        private String name;
        /**
         * First level of the industry tree; each ChildrenBeanX has its own children of type
         * ChildrenBean, which is the third and last level.
         */
        private List<ChildrenBeanX> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list; null when the category has no children key.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second level. The name ChildrenBeanX is also used inside AreasBean; the two are
         * different classes, so code that uses both must qualify them by their outer class.
         */
        public static class ChildrenBeanX {

            private String id;
            private String name;
            /**
             * Null when the key is absent; code walking down the tree must check it before reading
             * the third level.
             */
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Third level; it has no children list, so the industry tree stops here.
             */
            public static class ChildrenBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    /**
     * Discount rate; value is the text shown.
     */
    public static class DiscountBean {

        private String id;
        /**
         * value is text, so a rate such as 0.38 stays exactly as sent, with no float rounding.
         */
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Province, city and county of the shop address.
     */
    public static class AreasBean {

        private String id;
        private String name;
        /**
         * Province level; its children are cities (AreasBean.ChildrenBeanX), whose children are
         * counties (AreasBean.ChildrenBeanX.ChildrenBean).
         */
        private List<ChildrenBeanX> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * None of the three area levels overrides toString, unlike the AdaCityBean tree, so a view
         * that shows toString() would print the default class-and-hash text for them.
         */
        public static class ChildrenBeanX {

            private String id;
            private String name;
            /**
             * Null when the reply has no children for this city; check it before indexing.
             */
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    /**
     * Province, city and area of the settlement bank; id is the ADA code.
     */
    public static class AdaCityBean {

        private String id;
        private String name;
        /**
         * This tree's class names differ from the other two: its second level is ChildrenBean and
         * its third is ChildrenBeanXX.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * The bank-area wheel is given these beans as they are and shows their toString().
         */
        @Override
        public String toString() {
            // Returns null, not text, when the name key was absent; string concatenation would
            // then show the word null.
            return name;
        }

        public static class ChildrenBean {

            private String id;
            private String name;
            /**
             * Area level under the city; its children list ends the tree.
             */
            private List<ChildrenBeanXX> children;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanXX> children) {
                this.children = children;
            }

            /**
             * The bank-area wheel is given these beans as they are and shows their toString().
             */
            @Override
            public String toString() {
                // Same rule as the province level: the wheel text is the name alone, while id
                // stays available on the bean for the selection.
                return name;
            }

            public static class ChildrenBeanXX {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The bank-area wheel is given these beans as they are and shows their toString().
                 */
                @Override
                public String toString() {
                    // The third level needs its own override because it is a separate class; each
                    // level's toString is independent.
                    return name;
                }
            }
        }
    }

    /**
     * Opening bank with its ADA code.
     */
    public static class BankCodeBean {

        /**
         * There is no id field here: the bank is identified by ada_code, which is a String like
         * the other ids.
         */
        private String name;
        /**
         * Nothing in code links this to the AdaCityBean ids; any match between them is left to the
         * caller.
         */
        private String ada_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAda_code() {
            return ada_code;
        }

        public void setAda_code(String ada_code) {
            this.ada_code = ada_code;
        }
    }

    /**
     * Bank card type.
     */
    public static class BankBean {

        /**
         * Separate from BankNameBean and BankCardBean.card_type; nothing here links these
         * card-type ids to them.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
