/*
 * Declares three fixed constants with no fields or methods; their ordinals follow declaration
 * order.
 */
package com.zenrovio.pay.bean;

public enum EventType {
    MOENY_EVENT_1,
    MOENY_EVENT_2,
    ACT_REFRESH
}
