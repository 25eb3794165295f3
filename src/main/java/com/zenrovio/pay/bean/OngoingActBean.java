/*
 * Holds one activity as five plain strings; started and ended stay text, so any date comparison or
 * formatting needs parsing first, and nothing here checks that ended comes after started.
 */
package com.zenrovio.pay.bean;

/**
 * One activity of the activity list.
 */
public class OngoingActBean {

    private String id;
    private String title;
    /**
     * icon is stored as given, with no check of its form.
     */
    private String icon;
    private String started;
    private String ended;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getEnded() {
        return ended;
    }

    public void setEnded(String ended) {
        this.ended = ended;
    }
}
