/*
 * One price option from the server, plus two flags set locally to drive the card's border and
 * badge.
 */
package com.pelvobex.vip.index.bean.sub;

public class VipPriceBean {

    private String id;
    private String name;
    private String sum_day;
    /**
     * A double, and the presenter compares it to find the highest-priced option.
     */
    private double money;
    private String sale_info;

    /**
     * The presenter keeps at most one option flagged here by matching ids in setCurrentPrice.
     */
    private boolean isSelected;//自己给的属性
    /**
     * The presenter sets this only on the option it picks as the default, which is the
     * highest-priced one.
     */
    private boolean isRecommend;//自己给的属性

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

    public String getSum_day() {
        return sum_day;
    }

    public void setSum_day(String sum_day) {
        this.sum_day = sum_day;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSale_info() {
        return sale_info;
    }

    public void setSale_info(String sale_info) {
        this.sale_info = sale_info;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

}
