/*
 * Message center screen with three tabs in a ViewPager tied to a TabLayout. The first page is
 * MsgFragment and the other two are BlankFragment. initView builds the titles and fragments, wraps
 * them in the inner FragmentPagerAdapter and links the tabs, which take their labels from
 * getPageTitle. Tab title i belongs to fragment i, so both lists must keep the same order and
 * length.
 */
package com.example.brjapp.mvp.agents.view.activity.msg;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.view.fragment.BlankFragment;
import com.example.brjapp.mvp.agents.view.fragment.MsgFragment;
import com.google.android.material.tabs.TabLayout;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MessageCenterActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    FragmentPagerAdapter fAdapter;
    @ViewInject(R.id.viewpager_message)
    private ViewPager viewpager_message;
    @ViewInject(R.id.tab_message_title)
    private TabLayout tab_message_title;
    List<String> tabs;
    List<MsgFragment> tabFragmentList=new ArrayList<>();
    List<Fragment> list_fragment=new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        tabs=new ArrayList<>();
        // These three strings are the tab labels, in page order.
        tabs.add("报警信息");
        tabs.add("系统信息");
        tabs.add("停电设备");
        // The list is recreated here, so the adapter gets the fragments built in this call.
        list_fragment=new ArrayList<>();
        list_fragment.add(new MsgFragment());
        list_fragment.add(new BlankFragment());
        list_fragment.add(new BlankFragment());
        // The adapter keeps references to these two lists rather than copying them.
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, tabs);
        viewpager_message.setAdapter(fAdapter);
        tab_message_title.setupWithViewPager(viewpager_message);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }


    /**
     * Pager adapter that serves fragments by index and labels them from the matching title list.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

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
            // The page count comes from the titles, so a title with no matching fragment would
            // make getItem throw IndexOutOfBoundsException.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; with three titles and a count of
            // three, positions 0 to 2 map to themselves.
            return list_Title.get(position % list_Title.size());
        }

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back arrow closes this screen.
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_center;
    }
}
