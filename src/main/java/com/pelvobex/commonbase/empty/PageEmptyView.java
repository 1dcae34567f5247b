/*
 * Overlay view that shows an image and a message when a page has no content or failed to load, and
 * collapses otherwise. Each constructor inflates the layout into this frame, binds the children
 * and click handler with ButterKnife, then starts hidden through setState. A tap on the inner root
 * is passed to the registered listener so the page can reload.
 */
package com.pelvobex.commonbase.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.R2;

/**
 * 通用空视图
 */
public class PageEmptyView extends FrameLayout {

    @BindView(R2.id.ep_root_view)
    ConstraintLayout mRootView;
    //图片
    @BindView(R2.id.ep_image_view)
    ImageView mImageView;
    //提示文本
    @BindView(R2.id.ep_text_view)
    TextView mTextView;
    //错误提示
    @BindView(R2.id.ep_error_view)
    TextView mErrorView;

    private @PageEmptyViewState
    int state;

    /**
     * May stay null; taps are then ignored.
     */
    private IPageEmptyViewListener iIPageEmptyViewListener;

    public void setIPageEmptyViewListener(IPageEmptyViewListener iIPageEmptyViewListener) {
        this.iIPageEmptyViewListener = iIPageEmptyViewListener;
    }

    public PageEmptyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        // Binding must follow inflation because it searches this frame for the child ids, and the
        // setState call below needs the bound fields.
        ButterKnife.bind(this);

        setState(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
    }

    public PageEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        ButterKnife.bind(this);

        setState(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
    }

    @OnClick(R2.id.ep_root_view)
    void onClick(View v) {
        if (v.getId() == R.id.ep_root_view) {
            if (iIPageEmptyViewListener != null) {
                iIPageEmptyViewListener.onPageEmptyClickRefresh();
            }
        }
    }

    /**
     * Top padding in pixels on the inner root, which moves the image and text down while the
     * overlay still fills the frame; padding on the other three sides is reset to 0.
     */
    public void setTopOffsetByPx(int topOffset) {
        //左上右下
        mRootView.setPadding(0, topOffset, 0, 0);
    }

    /**
     * Both the frame and its inner root are toggled, so the default state removes the overlay from
     * layout entirely. The no-data and network-error states render alike: the same image, msg as
     * the text (an empty string leaves it blank), and the error text hidden. An int outside the
     * three cases is stored but changes no view.
     */
    public void setState(@PageEmptyViewState int state, String msg) {
        this.state = state;

        switch (state) {
            case PageEmptyViewState.PAGE_EMPTY_DEFAULT:
                setVisibility(GONE);
                mRootView.setVisibility(GONE);
                break;
            case PageEmptyViewState.PAGE_EMPTY_NO_DATA:
                setVisibility(VISIBLE);
                mRootView.setVisibility(VISIBLE);

                mImageView.setImageResource(R.mipmap.icon_empty_error);
                mTextView.setText(msg);
                mErrorView.setVisibility(GONE);
                break;
            case PageEmptyViewState.PAGE_EMPTY_NET_ERROR:
                setVisibility(VISIBLE);
                mRootView.setVisibility(VISIBLE);

                mImageView.setImageResource(R.mipmap.icon_empty_error);
                mTextView.setText(msg);
                mErrorView.setVisibility(GONE);
                break;
        }
    }
}
