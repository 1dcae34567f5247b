package com.pelvobex.vip.index.bean.sub;

/**
 * A pay channel from the server (type, pay_name, select); img and hasLine are set by the client.
 */
public class VipPayTypeBean {
    /**
     * "alipay" or "wechat"
     */
    private String type;
    private String pay_name;
    private boolean select;
    private int img;
    private boolean hasLine;

    public String getType() {
        return type;
    }

    public String getPay_name() {
        return pay_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }
}
