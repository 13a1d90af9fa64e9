/*
 * Plain holder of six strings, filled by the feed parsers and by DB_Sqlit.getAll. Every field is
 * public, starts as null and is set without any checks.
 */
package com.aldeto.ahmed.rewaya.ListItem;

/**
 * One novel, or one pocket series, as a feed lists it. The adapters read the fields directly.
 */
public class ListItem_Rewayat {
    /**
     * All six stay strings, even the favourites' integer id, which arrives as its text.
     */
    public String id, name, url, img, num, size;

    public String getid() {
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

    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public String getimg() {
        return img;
    }

    public void setimg(String img) {
        this.img = img;
    }

    public String getnum() {
        return num;
    }

    public void setnum(String num) {
        this.num = num;
    }

    public String getsize() {
        return size;
    }

    public void setsize(String size) {
        this.size = size;
    }
}
