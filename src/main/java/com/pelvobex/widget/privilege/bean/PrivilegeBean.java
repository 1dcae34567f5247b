/*
 * Holds one privilege as an image value and a title, both set once in the constructor and only
 * read back through the two getters.
 */
package com.pelvobex.widget.privilege.bean;

/**
 * One VIP privilege: its icon and title.
 */
public class PrivilegeBean {
    private final int image;
    private final String title;

    public PrivilegeBean(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
