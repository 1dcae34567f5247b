/*
 * Runs a place-search screen. While the keyboard is up, a search panel shows either saved history
 * tags or live suggestion results, and below it two fragments sit in a tabbed pager. Typed text
 * goes to the presenter on every change and on the search key. The presenter answers through
 * refreshResult or searchError, which fill the result list or set the empty view's state. Picking
 * a result or a history tag posts a SearchGoEvent on EventBus, records it in the history kept by
 * MapManager, and closes the screen.
 */
package com.pelvobex.app.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.app.R;
import com.pelvobex.app.search.adapter.SearchResultAdapter;
import com.pelvobex.app.search.adapter.ViewPagerAdapter;
import com.pelvobex.app.search.fragment.StreetHometownFragment;
import com.pelvobex.app.search.fragment.StreetHotFragment;
import com.pelvobex.app.search.presenter.ISearchView;
import com.pelvobex.app.search.presenter.SearchPresenter;
import com.pelvobex.app.search.weigth.SearchPagerTitleView;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.empty.IPageEmptyViewListener;
import com.pelvobex.commonbase.empty.PageEmptyView;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.keyboard.KeyboradUtil;
import com.pelvobex.commonbase.utils.keyboard.SoftKeyBoardListener;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.manager.viewhelper.RecycleViewHelper;
import com.pelvobex.middle.event.SearchGoEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {

    //查询内容
    @BindView(R.id.search_input)
    EditText inputView;

    /**
     * The tab to open first. The autowired injector fills it from the "index" intent extra, and
     * initViews applies it at the end. An int field starts at 0, so 0 is used when nothing sets
     * it.
     */
    int index;

    //tab部分
    @BindView(R.id.search_tab)
    MagicIndicator pagerTab;
    @BindView(R.id.search_pager)
    ViewPager pagerView;

    private ViewPagerAdapter adapter;
    /**
     * fragments and titles are parallel lists: position i of one matches position i of the other.
     * The navigator takes its tab count from titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    //搜索区域
    @BindView(R.id.ll_search)
    View searchView;
    //缓存和历史记录
    @BindView(R.id.ll_history)
    View historyView;
    @BindView(R.id.flow_view)
    TagFlowLayout tagView;
    @BindView(R.id.tv_clear)
    TextView clearView;

    //结果列表
    @BindView(R.id.rv_search_result)
    RecyclerView searchResultView;
    private SearchResultAdapter resultAdapter;
    /**
     * The one list behind the result adapter. refreshResult refills this same instance in place,
     * and item clicks index into it by position.
     */
    private List<SuggestionResult.SuggestionInfo> resultList = new ArrayList<>();

    //异常处理
    private PageEmptyView emptyView;

    //键盘监听
    private SoftKeyBoardListener softKeyBoardListener;


    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        // The presenter needs this view set before any fetchSearchList call can report back.
        mPresenter.setIView(this);

        // initFragments must run before initViews, which hands its lists to the pager adapter and
        // navigator. The keyboard-hide callback registered in initInput uses resultAdapter and
        // emptyView, and those exist only after initSearch has run.
        initFragments();
        initViews();
        initInput();
        initSearch();
    }

    //cache
    private List<SearchGoEvent> tagList = new ArrayList<>();

    private void initFragments() {
        StreetHometownFragment hometownFragment = new StreetHometownFragment();
        StreetHotFragment hotFragment = new StreetHotFragment();

        fragments.add(hometownFragment);
        fragments.add(hotFragment);

        titles.add("网友老家街景");
        titles.add("热门街景推荐");
    }

    //初始化tab
    private void initViews() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Passes every pager scroll and selection to the indicator so the tab underline follows
        // swipes. Tab clicks work the other way, through setCurrentItem.
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pagerTab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pagerTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pagerTab.onPageScrollStateChanged(state);
            }
        });
        adapter.setFragments(fragments, titles);
        pagerView.setAdapter(adapter);

        pagerTab.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SearchPagerTitleView pageTitle = new SearchPagerTitleView(context);
                pageTitle.setText(titles.get(index));
                pageTitle.setPadding(UIUtil.dip2px(SearchActivity.this, 10));
                pageTitle.setNormalColor(Color.parseColor("#FF6B6B6B"));
                pageTitle.setSelectedColor(Color.parseColor("#FF000000"));
                // The normal and selected sizes are both 18, so only the color changes when a tab
                // is selected.
                pageTitle.setmNormalSize(18);
                pageTitle.setmSelectedSize(18);
                pageTitle.setTextSize(18);
                pageTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagerView.setCurrentItem(index);
                    }
                });
                return pageTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 38 dp width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dp2px(38));
                indicator.setLineHeight(ScreenUtils.dp2px(3));
                indicator.setRoundRadius(ScreenUtils.dp2px(2));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(Color.parseColor("#016CFE"));
                return indicator;
            }
        });
        pagerTab.setNavigator(commonNavigator);
        // Opens the tab chosen by the launching intent; for example, index 1 selects the second
        // fragment.
        pagerView.setCurrentItem(index);
    }

    private void initInput() {
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; returning false for other actions lets the
                // default handling run. An empty box shows history if any exists. Otherwise the
                // query is sent and history is hidden. The keyboard is closed in both cases.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(inputView.getText().toString())) {
                        //历史记录
                        if (tagList.size() > 0) {
                            historyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        historyView.setVisibility(View.GONE);
                        mPresenter.fetchSearchList(inputView.getText().toString());
                    }
                    KeyboradUtil.closeKeybord(inputView);
                    return true;
                }
                return false;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new fetch with the whole text, so typing four characters one
                // at a time sends four requests. Clearing the box brings history back only when
                // tagList has entries.
                if (TextUtils.isEmpty(s.toString())) {
                    //历史记录
                    if (tagList.size() > 0) {
                        historyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    historyView.setVisibility(View.GONE);
                    mPresenter.fetchSearchList(s.toString());
                }
            }
        });

        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点
                    inputView.setHint("");
                } else {
                    //失去焦点
                    inputView.setHint("试试输入老家、热门景区");
                }
            }
        });

        //软键盘监听
        softKeyBoardListener = SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Showing the keyboard always shows the search panel. History appears only when
                // the box is empty and saved entries exist; otherwise it is hidden so results can
                // show.
                searchView.setVisibility(View.VISIBLE);
                //输入框中的内容
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    //历史记录
                    if (tagList.size() > 0) {
                        historyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    historyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                //收起逻辑
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    // With an empty box, hiding the keyboard resets the panel. Results are emptied
                    // through the shared list, the empty view returns to its default state, and
                    // focus is cleared so the hint shows. With text present, the results stay
                    // visible.
                    searchView.setVisibility(View.GONE);
                    resultList.clear();
                    resultAdapter.setNewInstance(resultList);
                    emptyView.setState(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
                    inputView.setHint("试试输入老家、热门景区");
                    inputView.clearFocus();
                } else {
                    searchView.setVisibility(View.VISIBLE);
                    historyView.setVisibility(View.GONE);
                }
            }
        });

    }

    //初始化搜索
    private void initSearch() {
        //获取cache信息
        tagList = MapManager.getInstance().getSearchHistory();
        // tagList is replaced by the list MapManager returns. The tag adapter below is built on
        // this instance, so the tags show whatever later clears and reorders do to tagList.
        if (tagList.size() > 0) {
            historyView.setVisibility(View.VISIBLE);
        }

        //adapter
        resultAdapter = new SearchResultAdapter(R.layout.item_search_result);
        // The adapter is given resultList itself, so refreshResult can refill it in place.
        resultAdapter.setNewInstance(resultList);

        RecycleViewHelper.bindLayoutManagerAndAdapter(this, searchResultView, LinearLayoutManager.VERTICAL, resultAdapter);

        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the event from the chosen suggestion's key and coordinates. Every row has
                // a non-null pt, because refreshResult keeps only such entries.
                SearchGoEvent goEvent = new SearchGoEvent();

                goEvent.setName(resultList.get(position).getKey());
                goEvent.setLat(resultList.get(position).pt.latitude);
                goEvent.setLnt(resultList.get(position).pt.longitude);

                EventBus.getDefault().post(goEvent);

                //保存历史信息
                MapManager.getInstance().addSearchHistory(goEvent);
                SearchActivity.this.finish();
            }
        });

        //state
        emptyView = new PageEmptyView(this);
        ((ViewGroup) searchResultView.getParent()).addView(emptyView);
        // emptyView is added to the result list's parent. Its refresh action repeats the current
        // query, or asks for input when the box is empty.
        emptyView.setIPageEmptyViewListener(new IPageEmptyViewListener() {
            @Override
            public void onPageEmptyClickRefresh() {
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }
                mPresenter.fetchSearchList(inputView.getText().toString());
            }
        });

        //tagView
        tagView.setAdapter(new TagAdapter<SearchGoEvent>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchGoEvent o) {
                LayoutInflater mInflater = LayoutInflater.from(SearchActivity.this);
                // With a null parent, the layout_* attributes on the tag layout's root are not
                // applied at inflation.
                View view = mInflater.inflate(R.layout.tag_search_view, null);

                TextView mInfoView = view.findViewById(R.id.tv_tag);
                mInfoView.setText(tagList.get(position).getName());
                return view;
            }
        });

        tagView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Moves the clicked tag to the front; for example, tapping position 2 of [A, B, C]
                // gives [C, A, B]. It then posts the tag, saves the whole reordered list, and
                // closes the screen.
                SearchGoEvent searchGoEvent = tagList.get(position);

                //先移除之前的数据
                tagList.remove(position);

                //已有数据排到最新
                tagList.add(0, searchGoEvent);
                EventBus.getDefault().post(searchGoEvent);
                //保存历史信息
                MapManager.getInstance().saveSearchHistory(tagList);
                SearchActivity.this.finish();
                return false;
            }
        });
    }

    @OnClick({R.id.search_close, R.id.ll_search, R.id.tv_clear})
    void onClick(View v) {
        if (v.getId() == R.id.search_close) {
            finish();
        } else if (v.getId() == R.id.ll_search) {

        } else if (v.getId() == R.id.tv_clear) {
            //清除缓存数据
            MapManager.getInstance().clearSearchHistory();
            // Clears both the stored history and the in-memory list that the tag adapter shares,
            // then redraws the tags and hides the history area.
            tagList.clear();
            tagView.getAdapter().notifyDataChanged();
            historyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard listener is removed before the activity is torn down, so it no longer calls
        // into these views.
        if (softKeyBoardListener != null) {
            softKeyBoardListener.removeListener();
            KeyboradUtil.closeKeybord(inputView);
        }

        super.onDestroy();
    }

    /**
     * 刷新界面
     */
    @Override
    public void refreshResult(List<SuggestionResult.SuggestionInfo> searchInfo) {
        // The old rows leave at once. Null input shows state 1. Otherwise only entries with
        // coordinates and a non-empty address are kept; if none remain, state 1 is shown.
        AsyncBaseLogs.makeELog("搜索成功：" + (searchInfo == null ? 0 : searchInfo.size()));
        resultList.clear();
        resultAdapter.notifyDataSetChanged();
        if (searchInfo == null) {
            emptyView.setState(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "没有搜索到内容哦！");
        } else {
            //能使用的
            for (int i = 0; i < searchInfo.size(); i++) {
                // An entry counts as usable only with both a coordinate point and an address. For
                // example, if one of three suggestions lacks pt, two are kept.
                if (searchInfo.get(i).pt != null && !TextUtils.isEmpty(searchInfo.get(i).getAddress())) {
                    AsyncBaseLogs.makeELog("搜索结果" + i + "：" + searchInfo.get(i));
                    resultList.add(searchInfo.get(i));
                }
            }
            if (resultList == null || resultList.size() == 0) {
                emptyView.setState(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "没有搜索到内容哦！");
                return;
            }

            emptyView.setState(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
            // Sets the same list instance again and refreshes, so the adapter shows the filtered
            // rows.
            resultAdapter.setNewInstance(resultList);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchError() {
        AsyncBaseLogs.makeELog("搜索出错");
        // Only the empty view changes on error; rows already shown stay in place.
        emptyView.setState(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, "搜索出错，请重新搜索");
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_search_street;
    }
}
