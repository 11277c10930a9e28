/*
 * Hosts two withdrawal pages in a ViewPager, with a radio group acting as tabs. The fragments list
 * fixes the page order, index 0 the WithdrawCashPduFragment and index 1 the
 * WithdrawCashCardFragment, and both the radio listener and PageChangeListener rely on that order.
 * The two listeners mirror each other: checking a button jumps the pager without animation, and a
 * swipe checks the matching button.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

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

/**
 * 提现
 */

public class CashActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_pdu)
    RadioButton mRbPdu;
    @BindView(R.id.rb_card)
    RadioButton mRbCard;

    /**
     * Owned by this activity and read directly by FragmentAdapter; its order must match the switch
     * cases in both listeners.
     */
    private List<Fragment> fragments;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_cash);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提现");
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(new WithdrawCashPduFragment());
        fragments.add(new WithdrawCashCardFragment());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the two ids handled here move the pager; any other checked id leaves the
                // page unchanged.
                switch (checkedId) {
                    case R.id.rb_pdu:
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_card:
                        mViewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });
        // The adapter is set after the list is filled, since getCount and getItem read it
        // directly.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new PageChangeListener());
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

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking the button fires the radio group listener, which then calls setCurrentItem
            // for the page already shown.
            switch (position) {
                case 0:
                    mRbPdu.setChecked(true);
                    break;

                case 1:
                    mRbCard.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
