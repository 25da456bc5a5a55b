/*
 * Hosts three message tabs in a ViewPager under a TabLayout. The first page is a MsgFragment, the
 * other two are BlankFragment instances, and their titles come from a parallel list of three
 * strings. setupWithViewPager builds the tabs from the adapter's page titles, and the back icon
 * finishes the activity.
 */
package com.example.brjapp.mvp.factory.view.activity.msg;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.view.fragment.BlankFragment;
import com.example.brjapp.mvp.factory.view.fragment.MsgFragment;
import com.google.android.material.tabs.TabLayout;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {


    @ViewInject(R.id.iv_back)      //标示注解,里面的值为Id
    private ImageView iv_back;

    @ViewInject(R.id.tab_message_title)
    private TabLayout tab_message_title;

    @ViewInject(R.id.viewpager_message)
    private ViewPager viewpager_message;


    List<MsgFragment> tabFragmentList = new ArrayList<>();
    FragmentPagerAdapter fAdapter;
    List<String> tabs;
    List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);

        tabs = new ArrayList<>();
        tabs.add("报警信息");
        tabs.add("系统信息");
        tabs.add("停电设备");

        // The field's initial list is replaced here, so each initView call builds fresh fragment
        // instances.
        list_fragment = new ArrayList<>();
        list_fragment.add(new MsgFragment());
        list_fragment.add(new BlankFragment());
        list_fragment.add(new BlankFragment());

        // The fragment and title lists must stay the same length and order, because getCount uses
        // the title count while getItem indexes the fragment list.
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, tabs);
        viewpager_message.setAdapter(fAdapter);
        tab_message_title.setupWithViewPager(viewpager_message);
    }


    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_center;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Maps each pager position to a fragment and a title taken from the two lists passed to the
     * constructor.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        private List<String> list_Title;

        private List<Fragment> list_fragment;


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
            // The page count comes from the titles; with three titles and three fragments,
            // positions 0 to 2 map to both lists.
            return list_Title.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; for any position below the count
            // it is the position itself, for example 1 % 3 = 1.
            return list_Title.get(position % list_Title.size());
        }
    }
}
