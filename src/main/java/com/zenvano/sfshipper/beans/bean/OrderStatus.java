/*
 * One selectable filter option. title and statusId are fixed by the constructor and have no
 * setters; only selected changes, through setSelected.
 */
package com.zenvano.sfshipper.beans.bean;

/**
 * 订单状态筛选项
 */
public class OrderStatus {
    String title;
    String statusId;
    boolean selected;

    public OrderStatus(String title, String statusId, boolean selected) {
        this.title = title;
        this.statusId = statusId;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getStatusId() {
        return statusId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
