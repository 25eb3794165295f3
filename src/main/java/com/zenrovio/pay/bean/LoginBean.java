/*
 * Declares an empty class: no fields, no methods, so instances carry no state.
 */
package com.zenrovio.pay.bean;

public class LoginBean {
}
