/*
 * Two-level holder for licence recognition output: the outer bean holds the words_result object,
 * whose six WordsBean fields each wrap one recognised text.
 */
package com.zenrovio.pay.bean;

/**
 * Business-licence OCR result (the recogniser's JSON): words_result holds one {words} per field.
 */
public class BusinessLicence {

    /**
     * Null when the reply carries no words_result, so callers must check it before reading any
     * field.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * The recognised licence fields, keyed by their Chinese names.
     */
    public static class WordsResultBean {

        /**
         * The field and accessor names are the Chinese keys themselves; renaming one breaks the
         * match with the reply, and that field then stays null.
         */
        private WordsBean 单位名称;
        private WordsBean 社会信用代码;
        private WordsBean 成立日期;
        /**
         * Each field may be null on its own when the recogniser leaves it out, so
         * getX().getWords() needs a null check at both steps.
         */
        private WordsBean 有效期;
        private WordsBean 地址;
        private WordsBean 法人;

        public WordsBean get单位名称() {
            return 单位名称;
        }

        public void set单位名称(WordsBean 单位名称) {
            this.单位名称 = 单位名称;
        }

        public WordsBean get社会信用代码() {
            return 社会信用代码;
        }

        public void set社会信用代码(WordsBean 社会信用代码) {
            this.社会信用代码 = 社会信用代码;
        }

        public WordsBean get成立日期() {
            return 成立日期;
        }

        public void set成立日期(WordsBean 成立日期) {
            this.成立日期 = 成立日期;
        }

        public WordsBean get有效期() {
            return 有效期;
        }

        public void set有效期(WordsBean 有效期) {
            this.有效期 = 有效期;
        }

        public WordsBean get地址() {
            return 地址;
        }

        public void set地址(WordsBean 地址) {
            this.地址 = 地址;
        }

        public WordsBean get法人() {
            return 法人;
        }

        public void set法人(WordsBean 法人) {
            this.法人 = 法人;
        }

        /**
         * One recognised field; only its text is kept.
         */
        public static class WordsBean {

            /**
             * No trimming or format check happens here.
             */
            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
