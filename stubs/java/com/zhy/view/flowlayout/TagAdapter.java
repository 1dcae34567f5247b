// Small stand-in for the flow-layout library (not the library itself): turns a list of items into
// tag views for TagFlowLayout. It reads the caller's list itself, so notifyDataChanged after the
// list changes makes the layout rebuild its tags from the list as it now is.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mData;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }
}
