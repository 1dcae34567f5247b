package com.pelvobex.manager.dialog.module.street;

/**
 * Search-street prompt.
 */
public interface IStreetListener {

    /**
     * 点击去搜索
     */
    void onSearchClick();
}
