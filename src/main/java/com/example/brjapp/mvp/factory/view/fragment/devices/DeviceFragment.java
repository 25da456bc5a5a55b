/*
 * Shows devices as one swipeable tab per device type, filtered by a chosen project and a typed
 * serial number. getDataTree fetches the device type tree, flattens its children behind an
 * all-types entry, and builds one DeviceListFragment per tab that carries the current filters as
 * arguments. getPrejData fetches the projects into datalist and starArrayTotal and then rebuilds
 * the project popup through init. Choosing a project, pressing search and pulling to refresh each
 * end in getDataTree, so the pager is rebuilt and every list reloads with the new filters held in
 * prejectId and the imei field.
 */
package com.example.brjapp.mvp.factory.view.fragment.devices;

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
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.devicelist.prejectEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.DeviceListService;
import com.example.brjapp.mvp.factory.presenter.service.alarmService;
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
    @ViewInject(R.id.tab_message_title)
    private TabLayout tab_message_title;             //设备类型
    @ViewInject(R.id.tv_prej_select)
    private TextView tv_prej_select;             //所属项目
    @ViewInject(R.id.et_imei)
    private EditText et_imei;
    @ViewInject(R.id.btn_imei_search)
    private Button btn_imei_search;
    @ViewInject(R.id.refresh_data)
    private SwipeRefreshLoadMoreView mRefresh;

    //滑动viewpage
    List<Fragment> list_fragment = new ArrayList<>();
    FragmentStatePagerAdapter fAdapter;             //ViewPage适配器
    @ViewInject(R.id.viewpager_message)
    private ViewPager viewpager_message;

    /**
     * Recreated by init, once at view setup with whatever names are loaded at that point, and
     * again after each successful project fetch.
     */
    private DSelectorMarketPopup dSelectorPopup;
    List<String> tabs;
    List<deviceTreeEty.ChildrenDTO> childData;
    List<deviceTreeEty> data;
    /**
     * Display names for the project popup, in the same order as datalist, with the all-projects
     * placeholder first; it must stay an ArrayList instance because init casts it to one.
     */
    List<String> starArrayTotal = new ArrayList<>();
    List<prejectEty> datalist;

    /**
     * Empty means no project filter: DeviceListFragment only sends a project id when this is
     * non-empty.
     */
    String prejectId = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initView() {
        super.initView();

        // init runs before any project data arrives, so the popup first exists with an empty list;
        // getPrejData calls init again once names are loaded, and the popup must exist before a
        // click on tv_prej_select reaches onClick.
        init();
        getDataTree();
        getPrejData();

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //实现隐藏键盘
                hintKeyboard(Objects.requireNonNull(getActivity()));
                // Returning false leaves the touch unconsumed, so the event is not swallowed here
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_prej_select.setOnClickListener(this);
        btn_imei_search.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_prej_select:
                dSelectorPopup.popOutShadow(view);
                break;
            case R.id.btn_imei_search:
                hintKeyboard(Objects.requireNonNull(getActivity()));
                // Search reuses the tree fetch, because rebuilding the tabs is what passes the
                // current imei text to each list.
                getDataTree();
                break;
            default:
                break;
        }
    }

    private void getPrejData() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(DeviceListService.class).getProjectSimpleList(), new RetrofitPresenter.IResponseListener<BaseResponse<List<prejectEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<prejectEty>> response) {
                // Only code 1 with data counts as success; anything else leaves datalist and the
                // popup as they were.
                if (response.getCode() == 1 && response.getData() != null) {
                    prejectEty prej = new prejectEty();
                    prej.setName("全部项目");
                    prej.setId("");
                    // An empty project list is ignored, so datalist keeps its previous value and
                    // init is not rerun.
                    if (response.getData().size() > 0) {
                        datalist = response.getData();
                        // The placeholder with an empty id goes first so choosing it clears the
                        // filter; starArrayTotal is only appended to here, which is why onRefresh
                        // clears it before calling this again.
                        datalist.add(0, prej);
                        for (prejectEty prejectEties : datalist) {
                            starArrayTotal.add(prejectEties.getName());
                        }
                        init();
                    }
                }
            }

            @Override
            public void onFail(String ex) {

            }
        });
    }

    private void getDataTree() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(alarmService.class).getDeviceTypeTree(), new RetrofitPresenter.IResponseListener<BaseResponse<List<deviceTreeEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<deviceTreeEty>> response) {
                // The spinner stops on any response, including a non-1 code, so pull-to-refresh
                // does not stay spinning.
                mRefresh.setRefreshing(false);
                if (response.getCode() == 1 && response.getData() != null) {
                    // Flattens the two-level tree: tab 0 is an all-types entry with an empty id,
                    // followed by every child of every top-level node in order, while top-level
                    // nodes get no tab of their own. Example: nodes A{a1,a2} and B{} give tabs 全部,
                    // a1, a2.
                    childData = new ArrayList<>();
                    if (response.getData().size() > 0) {
                        deviceTreeEty.ChildrenDTO childrenDTO = new deviceTreeEty.ChildrenDTO();
                        childrenDTO.setName("全部");
                        childrenDTO.setId("");
                        childData.add(childrenDTO);
                        data = response.getData();

                        for (deviceTreeEty dss : data) {
                            if (dss.getChildren() != null && dss.getChildren().size() > 0) {
                                for (deviceTreeEty.ChildrenDTO se : dss.getChildren()) {
                                    childData.add(se);
                                }
                            }
                        }

                        list_fragment = new ArrayList<>();
                        tabs = new ArrayList<>();

                        // Each tab fragment receives the filters as they are now, so later changes
                        // to prejectId or the imei field only take effect at the next rebuild.
                        for (deviceTreeEty.ChildrenDTO j : childData) {
                            tabs.add(j.getName());
                            DeviceListFragment dds = new DeviceListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceTypeId", j.getId());
                            bundle.putString("prjectId", prejectId);
                            bundle.putString("imei", et_imei.getText().toString());
                            dds.setArguments(bundle);
                            list_fragment.add(dds);
                        }

                        // A new adapter over freshly created fragments replaces the old one on
                        // every call, which is how filter changes reach the lists.
                        fAdapter = new Find_tab_Adapter(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), list_fragment, tabs);

                        //viewpager加载adapter
                        viewpager_message.setAdapter(fAdapter);
                        tab_message_title.setupWithViewPager(viewpager_message);
                    }
                }
            }

            @Override
            public void onFail(String ex) {
                mRefresh.setRefreshing(false);
            }
        });
    }

    //ViewPage适配器
    public class Find_tab_Adapter extends FragmentStatePagerAdapter {

        /**
         * Index-aligned lists: position n maps to fragment n and title n, and getCount uses the
         * title list, so the two lists must have the same length.
         */
        private List<Fragment> list_fragment;                         //fragment列表
        private List<String> list_Title;                              //tab名的列表

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions stay below getCount, so the modulo returns the position unchanged.
            return list_Title.get(position % list_Title.size());
        }

    }


    @Override
    public void onRefresh() {
        // After 800 ms, resets every filter to its default and reloads both the tabs and the
        // project list; clearing starArrayTotal first stops getPrejData from adding the names a
        // second time.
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

    private void init() {
        // The cast relies on starArrayTotal having been created as an ArrayList.
        dSelectorPopup = new DSelectorMarketPopup(Objects.requireNonNull(getActivity()), (ArrayList<String>) starArrayTotal);
        dSelectorPopup
                .setGradual_color(Color.WHITE)
                .setSeletion(0)
                .build();
        dSelectorPopup.setSelectorListener(new DSelectorMarketPopup.SelectorClickListener() {
            @Override
            public void onSelectorClick(int position, String text) {
                LogUtils.e("下标", "position---" + position + "----------text--" + text);
                tv_prej_select.setText(text);
                if (datalist != null && datalist.size() > 0) {
                    // The id at position - 1 in datalist becomes the filter, and the tabs are
                    // rebuilt so each list refetches with it; when no project data is loaded, the
                    // label changes but nothing reloads.
                    prejectId = datalist.get(position - 1).getId();
                    getDataTree();
                }
                dSelectorPopup.dismissPopup();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            System.out.println("界面不可见");

        } else {
            System.out.println("界面可见");

        }
    }

}
