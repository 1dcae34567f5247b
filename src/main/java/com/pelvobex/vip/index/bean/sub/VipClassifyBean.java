package com.pelvobex.vip.index.bean.sub;

/**
 * A section title row of the VIP page.
 */
public class VipClassifyBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
