/*
 * Hosts three search fragments in a ViewPager and keeps the pager in step with a radio group.
 * Checking a button jumps to its page without animation, and swiping to a page checks its button.
 * The page order is user 0, order 1, IC 2. It is set by the list built in onCreate, and both
 * switch statements must match it.
 */
package com.synerio.palychannelbusiness.activity.search;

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
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.rb_order)
    RadioButton mOrderRb;
    @BindView(R.id.rb_user)
    RadioButton mUserRb;
    @BindView(R.id.rb_ic)
    RadioButton mICRb;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rg_search)
    RadioGroup mRg;

    /**
     * The list order fixes the page index of each fragment; FragmentAdapter serves these same
     * instances.
     */
    private List<Fragment> mFragments;
    private Org mOrg;
    private User mUser;
    private List<RoleOperation> mOperations;
    private int mCurrentPage = 1;


    @Override
    public void initLayout() {
        setContentView(R.layout.ac_search);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("搜索");
        ButterKnife.bind(this);
        mOrg = (Org) PrefsUtil.get(this, "org", null);
        mUser = (User) PrefsUtil.get(this, "user", null);
        mOperations = (List<RoleOperation>) PrefsUtil.get(this, "operation", null);

        mFragments = new ArrayList<>();
        mFragments.add(new SearchUserFragment());
        mFragments.add(new SearchOrderFragment());
        mFragments.add(new SearchICFragment());

        // The radio buttons map to pages as rb_user to 0, rb_order to 1 and rb_ic to 2. Ids not
        // listed leave the page unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_user:
                        // Passing false switches pages without the scroll animation.
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_order:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_ic:
                        mViewPager.setCurrentItem(2, false);
                        break;
                    default:
                        break;
                }
            }
        });

        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        // With three pages, a limit of 2 keeps both other pages attached from any position. The
        // user, order and IC fragments therefore keep their views while hidden.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Checking a button fires the group listener, which sets the same page again. Because that
         * page is already current, the two listeners do not keep calling each other.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mUserRb.setChecked(true);
                    break;
                case 1:
                    mOrderRb.setChecked(true);
                    break;
                // Case 2 falls through into default, which only breaks.
                case 2:
                    mICRb.setChecked(true);
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter calls getItem only when it
     * has no fragment yet for a position, so each instance is added once.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
