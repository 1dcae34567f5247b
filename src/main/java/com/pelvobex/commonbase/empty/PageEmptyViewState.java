package com.pelvobex.commonbase.empty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用空视图状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PageEmptyViewState {

    /**
     * 默认,隐藏空页面
     */
    int PAGE_EMPTY_DEFAULT = 0;

    /**
     * 空数据
     */
    int PAGE_EMPTY_NO_DATA = 1;

    /**
     * 网络错误
     */
    int PAGE_EMPTY_NET_ERROR = 2;


}
