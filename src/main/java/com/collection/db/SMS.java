/*
 * Holds one SMS row: its id, its message text, a time string and the name of the category it
 * belongs to.
 */
package com.collection.db;

/**
 * Entity mapped to table SMS.
 */
public class SMS {

    private Long SMSId;
    private String message;
    /**
     * Kept as text, not as a date; the tests store it in the form 2026-01-01 00:00:00.
     */
    private String time;
    /**
     * MainActivity compares this by exact text with Category.cat; it is not a key to catId.
     */
    private String cate;

    public SMS() {
    }

    public SMS(Long SMSId, String message, String time, String cate) {
        this.SMSId = SMSId;
        this.message = message;
        this.time = time;
        this.cate = cate;
    }

    public Long getSMSId() {
        return SMSId;
    }

    public void setSMSId(Long SMSId) {
        this.SMSId = SMSId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

}
