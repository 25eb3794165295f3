package com.zenrovio.pay.bean;

/**
 * EventBus event: a type, a code and any result object (a MoneyinfoBean or a text).
 */
public class EventBean {

    private EventType eventType;
    private int eventCode;
    /**
     * Untyped, so each subscriber casts by eventType; a wrong cast fails only at runtime, not when
     * the event is built.
     */
    private Object result;

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
