/*
 * Static helpers that give a RecyclerView a new linear or grid layout manager and a
 * BaseQuickAdapter. Each helper sets the manager before the adapter.
 */
package com.pelvobex.manager.viewhelper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecycleViewHelper {

    /**
     * Returns the manager so the caller can configure or query it further.
     */
    public static <T extends BaseQuickAdapter> LinearLayoutManager bindLayoutManagerAndAdapter(Context context, RecyclerView recyclerView, int orientation, T baseQuickAdapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        return mLayoutManager;
    }
    public static <T extends BaseQuickAdapter> LinearLayoutManager bindNoScrollLayoutManagerAndAdapter(Context context, RecyclerView recyclerView, int orientation, T baseQuickAdapter) {
        // Only vertical scrolling is turned off. With HORIZONTAL orientation the list can still
        // scroll, because canScrollHorizontally is not overridden.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        return mLayoutManager;
    }
    public static <T extends BaseQuickAdapter> void bindGridLayoutManagerAndAdapter(Context context, RecyclerView recyclerView, int spanCount, int orientation, T baseQuickAdapter) {
        // spanCount is the number of columns for VERTICAL orientation and of rows for HORIZONTAL.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,spanCount);
        mLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Overload that can reverse the layout: true places the first item at the bottom in VERTICAL
     * orientation. Unlike the four-argument version, it returns nothing.
     */
    public static<T extends BaseQuickAdapter> void bindLayoutManagerAndAdapter(Context mContext, RecyclerView recyclerView, int orientation, boolean mIsReverse, T baseQuickAdapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(orientation);
        mLayoutManager.setReverseLayout(mIsReverse);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
    }


}
