/*
 * Holds one CATEGORY row: an id, the category name that SMS rows point to by text, and a priority
 * that MainActivity sorts the drawer by, lowest first.
 */
package com.collection.db;

/**
 * Entity mapped to table CATEGORY.
 */
public class Category {

    private Long catId;
    /**
     * Shown in the drawer list, and matched by exact text against SMS.cate; no SMS field holds
     * catId.
     */
    private String cat;
    private Integer pri;

    public Category() {
    }

    public Category(Long catId, String cat, Integer pri) {
        this.catId = catId;
        this.cat = cat;
        this.pri = pri;
    }

    public Long getCatId() {
        return catId;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public Integer getPri() {
        return pri;
    }

    public void setPri(Integer pri) {
        this.pri = pri;
    }

}
