/*
 * A title bar view: each constructor inflates layout_nav_bar into it, binds the views and, when
 * the status bar is taller than 20 dp, grows a status spacer to match. Chainable setters return
 * the bar and change the title, subtitle, buttons, line and background. Taps on the left button,
 * the right text and the two right image buttons reach onClick, which passes them to the listener,
 * if one is set, as NavigationAction codes.
 */
package com.pelvobex.commonbase.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.R2;
import com.pelvobex.commonbase.utils.other.DeviceUtils;
import com.pelvobex.commonbase.utils.other.ScreenUtils;

public class NavigationBar extends FrameLayout {

    @BindView(R2.id.mid_relative_layout)
    LinearLayout mTitleView;
    @BindView(R2.id.right_relative_layout)
    LinearLayout rightLayout;
    @BindView(R2.id.left_btn)
    FrameLayout mLeftBtn;
    @BindView(R2.id.left_image)
    ImageView mLeftImageView;
    @BindView(R2.id.middle_text)
    TextView mTitleTextView;
    @BindView(R2.id.middle_sub_text)
    TextView mSubTitleView;
    @BindView(R2.id.title_right_text)
    TextView mRightTextView;
    @BindView(R2.id.title_right_btn1)
    ImageView mRightBtn1;
    @BindView(R2.id.title_right_btn2)
    ImageView mRightBtn2;
    @BindView(R2.id.nav_bar_line)
    View mLine;
    @BindView(R2.id.status_tv)
    View mStatus;
    @BindView(R2.id.nav_bar_title)
    RelativeLayout mTitleBar;
    /**
     * Inflated layout root; setBgColor paints this view, not the FrameLayout.
     */
    private View rootView;
    /**
     * Null until setINavigationListener runs; onClick ignores taps until then.
     */
    private INavigationListener iINavigationListener;

    public NavigationBar(Context context) {
        super(context);
        // With a null parent the root's layout_width and layout_height are dropped, and addView
        // gives it FrameLayout's default match-parent params.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_nav_bar, null);
        addView(rootView);
        // Must follow addView, because the bound views are found among this view's children.
        ButterKnife.bind(this);

        int statusH = DeviceUtils.getStatusBarHeight(getContext());
        // Example: a 24 dp status bar exceeds 20 dp, so the spacer takes its pixel height; at 20
        // dp or less the spacer keeps its layout height.
        if (statusH > ScreenUtils.dp2px(20.0F)) {
            // The cast needs the spacer's parent in the layout to be a LinearLayout; otherwise it
            // throws ClassCastException.
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mStatus.getLayoutParams();
            params.height = statusH;
            mStatus.setLayoutParams(params);
        }
    }

    public NavigationBar(Context context, AttributeSet attrs ) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_nav_bar, null);
        addView(rootView);
        ButterKnife.bind(this);
        int statusH = DeviceUtils.getStatusBarHeight(getContext());
        if (statusH > ScreenUtils.dp2px(20.0F)) {
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mStatus.getLayoutParams();
            params.height = statusH;
            mStatus.setLayoutParams(params);
        }
    }

    public NavigationBar setINavigationListener(INavigationListener iINavigationListener) {
        this.iINavigationListener = iINavigationListener;
        return this;
    }

    /**
     * The right text and the first right image both send NAV_RIGHT_1, and any other id sends
     * nothing.
     */
    @OnClick({R2.id.left_btn, R2.id.title_right_text, R2.id.title_right_btn1, R2.id.title_right_btn2})
    void onClick(View view) {
        if (iINavigationListener == null) return;
        if (view.getId() == R.id.left_btn) {
            iINavigationListener.onNavigationClickListen(NavigationAction.NAV_LEFT);
        } else if (view.getId() == R.id.title_right_text) {
            iINavigationListener.onNavigationClickListen(NavigationAction.NAV_RIGHT_1);
        } else if (view.getId() == R.id.title_right_btn1) {
            iINavigationListener.onNavigationClickListen(NavigationAction.NAV_RIGHT_1);
        } else if (view.getId() == R.id.title_right_btn2) {
            iINavigationListener.onNavigationClickListen(NavigationAction.NAV_RIGHT_2);
        }
    }

    public NavigationBar setTitle(String title) {
        mTitleTextView.setText(title);
        return NavigationBar.this;
    }

    /**
     * title is a string resource id, not a number to display.
     */
    public NavigationBar setTitle(int title) {
        mTitleTextView.setText(title);
        return NavigationBar.this;
    }

    /**
     * color is a color resource id, as in every color setter here; a raw ARGB value fails the
     * resource lookup.
     */
    public NavigationBar setTitleColor(int color) {
        mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), color));
        return NavigationBar.this;
    }

    /**
     * size is in sp, so 18 gives 18 sp text scaled by the user's font setting.
     */
    public NavigationBar setTitleSize(int size) {
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return NavigationBar.this;
    }

    public NavigationBar setSubTitle(String title) {
        mSubTitleView.setText(title);
        return NavigationBar.this;
    }

    public NavigationBar setSubTitleColor(int color) {
        mSubTitleView.setTextColor(ContextCompat.getColor(getContext(), color));
        return NavigationBar.this;
    }

    public NavigationBar setSubTitleSize(int size) {
        mSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return NavigationBar.this;
    }

    /**
     * Appends view after any earlier custom views so that it fills mTitleView; view must not have
     * a parent yet, or addView throws.
     */
    public NavigationBar setCustomTitleView(View view) {
        mTitleTextView.setVisibility(View.GONE);
        //设置布局参数
        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        mTitleView.addView(view);
        return NavigationBar.this;
    }

    /**
     * Like setCustomTitleView, but keeps view's own layout params, or the ones addView supplies
     * when it has none.
     */
    public NavigationBar setCustomTitleView2(View view) {
        mTitleTextView.setVisibility(View.GONE);
        mTitleView.addView(view);
        return NavigationBar.this;
    }

    public NavigationBar setLeftImageBtn(int resourceId) {
        mLeftImageView.setImageResource(resourceId);
        return NavigationBar.this;
    }

    /**
     * Only the image changes; mLeftBtn keeps its visibility and click handling.
     */
    public NavigationBar setLeftImageBtnHidden(boolean hidden) {
        if (hidden) {
            mLeftImageView.setVisibility(View.GONE);
        } else {
            mLeftImageView.setVisibility(View.VISIBLE);
        }
        return NavigationBar.this;
    }

    /**
     * Also shows the text, and no method here hides it again; the two image-button setters behave
     * the same way.
     */
    public NavigationBar setRightBtnText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(View.VISIBLE);
        return NavigationBar.this;
    }

    public NavigationBar setRightBtnTextColor(int color) {
        mRightTextView.setTextColor(ContextCompat.getColor(getContext(), color));
        return NavigationBar.this;
    }

    public NavigationBar setRightBtnTextSize(int size) {
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return NavigationBar.this;
    }

    public NavigationBar setRightImageBtn1(int resId) {
        mRightBtn1.setImageResource(resId);
        mRightBtn1.setVisibility(View.VISIBLE);
        return NavigationBar.this;
    }

    public NavigationBar setRightImageBtn2(int resId) {
        mRightBtn2.setImageResource(resId);
        mRightBtn2.setVisibility(View.VISIBLE);
        return NavigationBar.this;
    }

    /**
     * INVISIBLE keeps the line's space, while onlyShowStatusView uses GONE instead.
     */
    public NavigationBar setLineHidden(boolean hidden) {
        if (hidden) {
            mLine.setVisibility(View.INVISIBLE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }
        return NavigationBar.this;
    }

    public NavigationBar setBgColor(int color) {
        rootView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return NavigationBar.this;
    }

    /**
     * width is in pixels; the cast requires rightLayout's parent to be a RelativeLayout.
     */
    public NavigationBar setRrightLayoutWidth(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
        layoutParams.width = width;
        rightLayout.setLayoutParams(layoutParams);
        return NavigationBar.this;
    }


    //仅展示顶部状态栏
    public NavigationBar onlyShowStatusView() {
        // The spacer is forced visible, while the title row and the line collapse with GONE.
        mStatus.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        return NavigationBar.this;
    }
}
