// Stand-in for the Baidu Location SDK's Address (not served by any registry here).
package com.baidu.location;

public class Address {
    /** The full address text; null when there is none. */
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
