/*
 * Offers two ways of adding an employee as two pages in a ViewPager: EmpAddAccountFragment, then
 * EmpAddNewUserFragment. A two-button RadioGroup keeps the pager in step: checking a button moves
 * the pager without animation, and a swipe checks the matching button. The fragments are created
 * once in onCreate, and the adapter returns those same objects by index.
 */
package com.synerio.palychannelbusiness.activity.employee;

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

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAddActivity extends BaseActivity {

    @BindView(R.id.rb_account)
    RadioButton mRbAccount;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_new_user)
    RadioButton mRbNewUser;

    /**
     * Order matters: in both listeners, index 0 goes with rb_account and index 1 with rb_new_user.
     */
    private List<Fragment> fragments;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_employee_add);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("新增员工");
        // Binding must come before the listeners below, which use mRadioGroup and mViewPager.
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(new EmpAddAccountFragment());
        fragments.add(new EmpAddNewUserFragment());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id falls through without moving the pager.
                switch (checkedId) {
                    case R.id.rb_account:
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_new_user:
                        mViewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new PageListener());
    }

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

    /**
     * Only positions 0 and 1 are handled, and no other page exists, since getCount returns the
     * size of the two-item list.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {

            switch (i) {
                case 0:
                    mRbAccount.setChecked(true);
                    break;
                case 1:
                    mRbNewUser.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
