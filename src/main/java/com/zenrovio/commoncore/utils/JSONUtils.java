/*
 * Thin fastjson wrappers that turn JSON text into one bean or a list of beans of the given class.
 */
package com.zenrovio.commoncore.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson 解析；传入 null 时返回 null。
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        // Any input other than null, including an empty string, goes straight to fastjson.
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }
}
