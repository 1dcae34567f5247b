/*
 * A four-tab bottom bar that inflates layout_main_tab into itself, binds its icon and label views,
 * and starts with the first tab highlighted. A tap on a tab container reaches onClick, which maps
 * the view id to an index from 0 to 3 and calls onClickItem. That method records the index in
 * MainPageManager, repaints all four tabs, and then notifies the registered IMainTabClickListener.
 * onClickItem is public, so callers can switch tabs from code along the same path.
 */
package com.pelvobex.app.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.app.R;
import com.pelvobex.manager.main.MainPageManager;

public class MainTabView extends FrameLayout {

    /**
     * Icon and label views for tabs 1 to 4, filled by ButterKnife.bind in the constructors. They
     * are null before binding and after unbinding, so changeIconAndTextColor must only run while
     * the view is bound.
     */
    @BindView(R.id.m_image_1)
    ImageView mImageView1;
    @BindView(R.id.m_image_2)
    ImageView mImageView2;
    @BindView(R.id.m_image_3)
    ImageView mImageView3;
    @BindView(R.id.m_image_4)
    ImageView mImageView4;
    @BindView(R.id.m_text_1)
    TextView  mTextView1;
    @BindView(R.id.m_text_2)
    TextView  mTextView2;
    @BindView(R.id.m_text_3)
    TextView  mTextView3;
    @BindView(R.id.m_text_4)
    TextView mTextView4;


    /**
     * A single optional listener: setting it again replaces the previous one, and null turns
     * notification off.
     */
    private IMainTabClickListener iIMainTabClickListener;

    public void setIMainTabClickListener(IMainTabClickListener iIMainTabClickListener) {
        this.iIMainTabClickListener = iIMainTabClickListener;
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the child ids in the
     * inflated layout. bind must come before initUI, which writes to the bound views.
     */
    public MainTabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab, this);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Used when the view is declared in an XML layout, and runs the same inflate, bind and paint
     * sequence as the code constructor.
     */
    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab, this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Paints tab 0 as selected but leaves MainPageManager alone, so the manager's current tab
        // is only set once onClickItem runs.
        changeIconAndTextColor(0);
    }

    /**
     * Each case maps a tab container id to its zero-based index, for example m_tab_3 becomes 2.
     * Any id not listed does nothing.
     */
    @OnClick({R.id.m_tab_1, R.id.m_tab_2, R.id.m_tab_3, R.id.m_tab_4})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tab_1:
                onClickItem(0);
                break;
            case R.id.m_tab_2:
                onClickItem(1);
                break;
            case R.id.m_tab_3:
                onClickItem(2);
                break;
            case R.id.m_tab_4:
                onClickItem(3);
                break;
        }
    }

    /**
     * The manager is updated before the views and the listener, so a listener that reads
     * MainPageManager already sees the new tab. A position outside 0 to 3 still reaches the
     * manager and the listener but leaves the icons unchanged.
     */
    public void onClickItem(int position) {
        MainPageManager.getInstance().setCurrentTab(position);
        changeIconAndTextColor(position);
        if (iIMainTabClickListener != null) {
            iIMainTabClickListener.onClickTabItem(position);
        }
    }

    /**
     * Each case sets all four tabs: the chosen one gets its _s icon and main_color, the others get
     * _n icons and dark_gray_color, so no earlier selection survives. Any other position matches
     * no case and nothing changes.
     */
    private void changeIconAndTextColor(int position) {
        switch (position) {
            case 0:
                mImageView1.setImageResource(R.mipmap.icon_home_s);
                mTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                mImageView2.setImageResource(R.mipmap.icon_vr_n);
                mTextView2.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView3.setImageResource(R.mipmap.icon_street_n);
                mTextView3.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView4.setImageResource(R.mipmap.icon_mine_n);
                mTextView4.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                break;
            case 1:
                mImageView1.setImageResource(R.mipmap.icon_home_n);
                mTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView2.setImageResource(R.mipmap.icon_vr_s);
                mTextView2.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                mImageView3.setImageResource(R.mipmap.icon_street_n);
                mTextView3.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView4.setImageResource(R.mipmap.icon_mine_n);
                mTextView4.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                break;
            case 2:
                mImageView1.setImageResource(R.mipmap.icon_home_n);
                mTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView2.setImageResource(R.mipmap.icon_vr_n);
                mTextView2.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView3.setImageResource(R.mipmap.icon_street_s);
                mTextView3.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                mImageView4.setImageResource(R.mipmap.icon_mine_n);
                mTextView4.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                break;
            case 3:
                mImageView1.setImageResource(R.mipmap.icon_home_n);
                mTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView2.setImageResource(R.mipmap.icon_vr_n);
                mTextView2.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView3.setImageResource(R.mipmap.icon_street_n);
                mTextView3.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_color));
                mImageView4.setImageResource(R.mipmap.icon_mine_s);
                mTextView4.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                break;
        }
    }
}
