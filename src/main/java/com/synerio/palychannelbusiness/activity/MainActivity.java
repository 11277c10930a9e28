/*
 * The title bar is reused as a home bar: the close button is hidden and the right button opens
 * SearchActivity. The title is the store name read from the "org" entry that LoginActivity saved.
 * A ViewPager holds the two fragments built in onCreate, and two listeners keep it and the bottom
 * radio group on the same index. A tapped radio button moves the pager, and a swipe checks the
 * matching button. onOrgChanged lets the home fragment refresh the title after it writes a new
 * org.
 */
package com.synerio.palychannelbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.search.SearchActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.fragment.MainHomeFragment;
import com.synerio.palychannelbusiness.fragment.MainMyFragment;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页和我的两个标签页，标题显示当前门店，右上角进入搜索。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_left_btn)
    ImageButton mLeftBtn;
    @BindView(R.id.title_right_btn)
    ImageButton mRightBtn;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_my)
    RadioButton mRbMy;

    /**
     * Page 0 is home, 1 is my; the radio listener and PageChangeListener rely on these indexes.
     */
    private List<Fragment> mFragments;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_main);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which set the layout. mTitle, mLeftBtn and mRightBtn
        // bind to the same title views that BaseActivity already found.
        ButterKnife.bind(this);
        // Requires that "org" was saved, as LoginActivity does before opening this screen.
        Org org = (Org) PrefsUtil.get(this, "org", null);
        mTitle.setText(org.getOrgName());

        // Hiding the left button takes away the finish action BaseActivity attached, so the home
        // screen cannot be closed from the title bar.
        mLeftBtn.setVisibility(View.GONE);
        mRightBtn.setImageResource(R.drawable.icon_scan);
        // BaseActivity hid this button; this screen shows it again with the scan icon.
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });

        mFragments = new ArrayList<>();
        mFragments.add(new MainHomeFragment());
        mFragments.add(new MainMyFragment());

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        // false switches pages without the sliding animation.
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_my:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }
        });

        // The adapter is set only after mFragments is filled, since getCount and getItem read that
        // list.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Called by MainHomeFragment after a store switch: the title follows the org now in prefs.
     */
    public void onOrgChanged() {
        Org org = (Org) PrefsUtil.get(this, "org", null);
        mTitle.setText(org.getOrgName());
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Keeps the radio group in step when the page changes by swiping.
         */
        @Override
        public void onPageSelected(int position) {
            // Checking a button fires the radio listener, which sets the pager to the position it
            // is already on.
            switch (position) {
                case 0:
                    mRbHome.setChecked(true);
                    break;
                case 1:
                    mRbMy.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate rather than a new one, so each page shows the
            // fragment the activity created.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
