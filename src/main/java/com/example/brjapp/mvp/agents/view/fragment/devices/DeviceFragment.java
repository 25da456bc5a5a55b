/*
 * Shows devices grouped by type in tabbed pages, with a project picker and a serial-number search
 * box that narrow what each page loads. getDataTree fetches the device type tree, prepends an
 * all-types entry, and builds one DeviceListFragment per type, passing the current project id and
 * search text as arguments. The pager is rebuilt from scratch on every call. getPrejData fetches
 * projects, prepends an all-projects entry, fills starArrayTotal with their names and recreates
 * the popup through init. Choosing a project, pressing search or pulling to refresh all end in
 * getDataTree, so filters take effect only by rebuilding the tabs.
 */
package com.example.brjapp.mvp.agents.view.fragment.devices;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.devicelist.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.devicelist.prejectEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.DeviceListService;
import com.google.android.material.tabs.TabLayout;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.widgets.DSelectorMarketPopup;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ViewInject;

public class DeviceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.refresh_data)
    private SwipeRefreshLoadMoreView mRefresh;//刷新
    /*设备种类*/
    @ViewInject(R.id.tab_message_title)
    private TabLayout tab_message_title;
    @ViewInject(R.id.viewpager_message)
    private ViewPager viewpager_message;
    /**
     * Tab titles, filled in the same loop as list_fragment so the two lists stay index-aligned.
     */
    List<String> tabs;
    List<Fragment> list_fragment = new ArrayList<>();
    FragmentStatePagerAdapter fAdapter;
    @ViewInject(R.id.btn_imei_search)
    private Button btn_imei_search;
    @ViewInject(R.id.et_imei)
    private EditText et_imei;
    /**
     * Device types from the last successful tree fetch, with the all-types entry at index 0.
     */
    List<deviceTreeEty> data;

    /*项目*/
    @ViewInject(R.id.tv_prej_select)
    private TextView tv_prej_select;
    private DSelectorMarketPopup dSelectorPopup;
    /**
     * Project names shown in the popup, in the same order as datalist, both starting with the
     * all-projects entry. This must stay an ArrayList because init casts it to one.
     */
    List<String> starArrayTotal = new ArrayList<>();
    List<prejectEty> datalist;
    /**
     * Selected project id. An empty value means no project filter, because DeviceListFragment then
     * sends an empty projectIds list.
     */
    String prejectId = "";

    @Override
    protected void initView() {
        super.initView();
        // This first init runs before any project data arrives, so the popup is built over an
        // empty name list. getPrejData calls init again once the names are loaded.
        init();
        getDataTree();
        getPrejData();
        // 点击空白处隐藏键盘
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hintKeyboard(Objects.requireNonNull(getActivity()));
                // Returning false leaves the touch unconsumed, so normal handling of the event
                // continues after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fragment itself is the click listener, and onClick below dispatches by view id.
        tv_prej_select.setOnClickListener(this);
        btn_imei_search.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_prej_select://项目选择
                dSelectorPopup.popOutShadow(v);
                break;
            case R.id.btn_imei_search://请求
                hintKeyboard(Objects.requireNonNull(getActivity()));
                // Search works by re-running getDataTree, which reads et_imei while building each
                // page's arguments, so the new text reaches the lists only through the rebuilt
                // tabs.
                getDataTree();
                break;
        }
    }

    /**
     * 获取项目列表
     */
    private void getPrejData() {
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(DeviceListService.class).getProjectSimpleList(),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<prejectEty>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<prejectEty>> bean) {
                        // Only code 1 counts as success. Other codes, an empty list and onFail all
                        // leave the picker unchanged.
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                prejectEty ety = new prejectEty();
                                ety.setName("全部项目");
                                ety.setId("");
                                if (bean.getData().size() > 0) {
                                    datalist = bean.getData();
                                    // The all-projects entry goes in at index 0, so with projects
                                    // A and B the names become [全部项目, A, B] and datalist holds the
                                    // matching ids in the same order.
                                    datalist.add(0, ety);
                                    for (prejectEty data : datalist) {
                                        // Names are appended rather than replaced. starArrayTotal
                                        // must therefore be cleared before a repeat fetch, as
                                        // onRefresh does, or every name would appear twice.
                                        starArrayTotal.add(data.getName());
                                    }
                                    // A new popup is built over the filled names and replaces the
                                    // earlier one.
                                    init();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
    }

    /**
     * 获取设备管理分类
     */
    private void getDataTree() {
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(DeviceListService.class).getDeviceTypeTree(),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<deviceTreeEty>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<deviceTreeEty>> bean) {
                        // The spinner is stopped before the response code is checked, so it also
                        // ends when the reply is rejected.
                        mRefresh.setRefreshing(false);
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() > 0) {
                                    data = bean.getData();
                                    deviceTreeEty deviceTreeEty = new deviceTreeEty();
                                    deviceTreeEty.setName("全部");
                                    deviceTreeEty.setId("");
                                    data.add(0, deviceTreeEty);
                                    // Fresh lists and fragments are built on each call instead of
                                    // being reused, so every page starts with the current project
                                    // and search filters.
                                    list_fragment = new ArrayList<>();
                                    tabs = new ArrayList<>();
                                    for (deviceTreeEty bean1 : data) {
                                        tabs.add(bean1.getName());
                                        DeviceListFragment fragment = new DeviceListFragment();
                                        Bundle bundle = new Bundle();
                                        // These keys must match the ones DeviceListFragment reads,
                                        // including the spelling prjectId.
                                        bundle.putString("deviceTypeId", bean1.getId());
                                        bundle.putString("prjectId", prejectId);
                                        bundle.putString("imei",et_imei.getText().toString());
                                        fragment.setArguments(bundle);
                                        list_fragment.add(fragment);
                                    }
                                    fAdapter = new Find_tab_Adapter(Objects.requireNonNull(getActivity()).
                                            getSupportFragmentManager(), list_fragment, tabs);
                                    viewpager_message.setAdapter(fAdapter);
                                    // setupWithViewPager takes the tab labels from the adapter's
                                    // getPageTitle, so tabs and pages both come from the lists
                                    // built above.
                                    tab_message_title.setupWithViewPager(viewpager_message);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // After an 800 ms delay, the filters and the project list are reset and both fetches run
        // again. Clearing datalist and starArrayTotal first keeps getPrejData from appending
        // duplicate names.
        new Handler().postDelayed(() -> {
            if (datalist != null) {
                datalist.clear();
            }
            if (starArrayTotal != null) {
                starArrayTotal.clear();
            }
            tv_prej_select.setText("全部项目");
            et_imei.setText("");
            prejectId = "";
            getDataTree();
            getPrejData();
        }, 800);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device;
    }

    /**
     * 初始化popup下拉框
     */
    private void init() {
        // The cast relies on starArrayTotal having been created as an ArrayList.
        dSelectorPopup = new DSelectorMarketPopup(Objects.requireNonNull(getActivity()), (ArrayList<String>) starArrayTotal);
        dSelectorPopup.setGradual_color(Color.WHITE).setSeletion(0).build();
        dSelectorPopup.setSelectorListener(new DSelectorMarketPopup.SelectorClickListener() {
            @Override
            public void onSelectorClick(int position, String text) {
                LogUtils.e("下标", "position---" + position + "----------text--" + text);
                tv_prej_select.setText(text);
                // When no projects have loaded, only the label changes and the tabs are not
                // rebuilt.
                if (datalist != null && datalist.size() > 0) {
                    prejectId = datalist.get(position - 1).getId();
                    // prejectId must be set before getDataTree runs, because that method copies it
                    // into each page's arguments.
                    getDataTree();
                }
                dSelectorPopup.dismissPopup();
            }
        });
    }

    /**
     * 设备种类
     */
    public class Find_tab_Adapter extends FragmentStatePagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        /**
         * The lists are kept as passed. getCount uses the title count, which equals the fragment
         * count because getDataTree fills both lists in one loop.
         */
        public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // When the state adapter destroys and later rebuilds a page, it gets back the same
            // fragment instance held in this list.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position % list_Title.size());
        }
    }


}
