/*
 * Carries one message as six strings plus an int unread count, each with a plain getter and
 * setter; nothing is checked or converted, so created stays in the form it was set.
 */
package com.zenrovio.pay.bean;

/**
 * A message (agent/message/index and agent/message/detail use the same type). no_read is the
 * unread count.
 */
public class MsgListBean {

    private String id;
    private String name;
    private String title;
    private String content;
    private String avatar;
    private String created;
    /**
     * As a primitive int, no_read is 0 on a new object until setNo_read runs, so an unset count
     * and a real zero look the same.
     */
    private int no_read;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getNo_read() {
        return no_read;
    }

    public void setNo_read(int no_read) {
        this.no_read = no_read;
    }
}
