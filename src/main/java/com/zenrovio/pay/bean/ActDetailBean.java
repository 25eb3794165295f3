/*
 * Plain fastjson bean; each setter's name decides which JSON key fills its field, so renaming a
 * property changes the binding.
 */
package com.zenrovio.pay.bean;

/**
 * Detail of one activity (biz/activity/details). All values are shown as the server sends them.
 */
public class ActDetailBean {

    /**
     * Fields have no defaults; a key missing from the reply leaves its field null.
     */
    private String title;
    private String started;
    private String ended;
    private String content;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
