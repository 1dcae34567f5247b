// Small stand-in for the flow-layout library (not the library itself): a FlowLayout whose tags
// come from a TagAdapter, rebuilt when the adapter reports a change; a tap on a tag is reported
// to the OnTagClickListener with the tag's position.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final int mSpacing;
    private TagAdapter<?> mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataChanged(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChanged(this::rebuild);
        }
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                addTag(mAdapter, i);
            }
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        // A tag inflated without a parent has no layout params: it wraps its content, with a
        // little space around it.
        MarginLayoutParams params;
        ViewGroup.LayoutParams own = tag.getLayoutParams();
        if (own instanceof MarginLayoutParams) {
            params = new MarginLayoutParams((MarginLayoutParams) own);
        } else {
            params = new MarginLayoutParams(
                    own != null ? own.width : LayoutParams.WRAP_CONTENT,
                    own != null ? own.height : LayoutParams.WRAP_CONTENT);
            params.setMargins(mSpacing, mSpacing, mSpacing, mSpacing);
        }
        tag.setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        });
        addView(tag, params);
    }
}
