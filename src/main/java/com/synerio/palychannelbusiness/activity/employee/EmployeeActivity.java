/*
 * Hosts the employee list as two pages in a ViewPager: all employees, and employees grouped by
 * role. A two-button RadioGroup is kept in step with the pager: checking a button moves the pager,
 * and swiping the pager checks the button. Both fragments are reloaded through refreshFragments
 * when the add screen returns RESULT_OK for request 2010, when an Event arrives on the EventBus,
 * or when EmployeeAllFragment's detail screen returns. The fragment list is built in onCreate, and
 * its order fixes the index of each page.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Event;
import com.synerio.palychannelbusiness.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeActivity extends BaseActivity {

    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_group)
    RadioButton mRbGroup;

    /**
     * Index 0 must be EmployeeAllFragment and index 1 EmployeeGroupFragment. refreshFragments
     * casts by position, and the pager and radio listeners map positions 0 and 1 to the matching
     * buttons.
     */
    private List<Fragment> fragments;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_employee);
    }

    /**
     * Public so EmployeeAllFragment can call it after its detail screen returns; both reloads
     * start network requests from the fragments' own state.
     */
    public void refreshFragments() {
        ((EmployeeAllFragment) fragments.get(0)).reloadEmployees();
        ((EmployeeGroupFragment) fragments.get(1)).requestRoleAndUserList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2010 matches the request code used in openAddEmployee, so only a confirmed add triggers
        // the reload.
        if (resultCode == RESULT_OK && requestCode == 2010) {
            refreshFragments();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("员工列表");
        titleRightBtn.setVisibility(View.VISIBLE);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events stop once the activity is gone.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        fragments.add(new EmployeeAllFragment());
        fragments.add(new EmployeeGroupFragment());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        // Passing false switches the page without the slide animation.
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_group:
                        mViewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // Selecting a page checks the matching button, which fires the radio listener again; that
        // second call targets the page already shown, so the exchange stops there.
        mViewPager.addOnPageChangeListener(new PageListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refreshFragments can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event msg) {
        Logger.log("onEventMainThread收到了消息 列表");
        refreshFragments();
    }

    @OnClick(R.id.title_right_btn)
    public void openAddEmployee() {
        Intent intent = new Intent(this, EmployeeAddActivity.class);
        startActivityForResult(intent, 2010);
    }

    /**
     * Serves pages from the prebuilt fragments list instead of creating new instances, so the
     * pager holds the same objects that refreshFragments casts.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {

            switch (i) {
                case 0:
                    mRbAll.setChecked(true);
                    break;
                case 1:
                    mRbGroup.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
