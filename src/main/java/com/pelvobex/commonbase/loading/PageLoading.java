/*
 * A FrameLayout that inflates layout_page_loading into itself and binds its ProgressBar;
 * showProgressLoading and hiddenLoading switch that bar between visible and gone.
 */
package com.pelvobex.commonbase.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.R2;

public class PageLoading extends FrameLayout {
    @BindView(R2.id.base_progress)
    ProgressBar mProgressBar;

    public PageLoading(Context context ) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_page_loading, this);
        // Must come after inflation, since base_progress is looked up among this view's new
        // children; until then mProgressBar is null.
        ButterKnife.bind(this);
    }

    public PageLoading(Context context, AttributeSet attrs ) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_page_loading, this);
        ButterKnife.bind(this);
    }

    public void showProgressLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hiddenLoading() {
        // GONE also gives up the bar's layout space.
        mProgressBar.setVisibility(View.GONE);
    }

}
