package com.zenrovio.pay.ui.mine.bean;

/**
 * Only the type of an unused field in MyAccountActivity; it carries no data.
 */
public class AccountListBean {
}
