/*
 * Main screen with a bottom tab bar over a pager that does not swipe. InitTabItemsData must run
 * before initViewPager, because the adapter and the custom tab views both index the static
 * tabItemsList. That list holds the alarm tab only when it is enabled, followed by the norvaria
 * and account tabs. Tab selection swaps each tab's icon and title colour. The alarm fragment
 * reports a count that appears as a badge on tab 0. onNewIntent switches to a requested page and,
 * after a delay, scrolls the current-alarm list to a given alarm.
 */
package com.wellania.alarmguard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import alarm.cache.AppSettings;
import alarm.current.AlarmFragment;
import alarm.current.CurrentAlarmFragment;
import alarm.current.GradeAlarmCountListener;
import alarm.ui.bed.MultiViewAdapter;

import app.bed.ViewUtilsKt;
import app.norvaria.NorvaRiaFragment;

import com.google.android.material.tabs.TabLayout;
import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.model.Alarm;
import com.wellania.alarmguard.manager.model.GradeAlarm;
import com.wellania.alarmguard.ui.account.AccountFragment;
import com.wellania.alarmguard.ui.base.BaseFragment;
import com.wellania.alarmguard.ui.base.BaseMainActivity;
import com.wellania.alarmguard.view.NoScrollViewPager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import utils.CollectionUtils;

public class AlarmGuardMainActivity extends BaseMainActivity implements GradeAlarmCountListener, ViewPager.OnPageChangeListener {

    /**
     * These tabs and their fragments are static, so they are created once per process and shared
     * by every instance of this activity.
     */
    protected static final tabItem alarmTab = new tabItem(
        R.mipmap.tab_alarm_normal,
        R.mipmap.tab_alarm_selected,
        AlarmGuardApp.getInstance().isFDA() ? R.string.title_alarm_fda: R.string.title_alarm,
        new AlarmFragment());
    protected static final tabItem norvariaTab = new tabItem(
        R.mipmap.tab_norvaria_normal,
        R.mipmap.tab_norvaria_selected,
        R.string.title_norvaria, new NorvaRiaFragment());

    protected static final tabItem accountTab = new tabItem(
        R.mipmap.tab_account_normal,
        R.mipmap.tab_account_selected,
        R.string.title_account, new AccountFragment());

    /**
     * Rebuilt on each onCreate; a tab's position in this list is its pager page and TabLayout
     * index.
     */
    protected static final LinkedList<tabItem> tabItemsList = new LinkedList<tabItem>();

    /**
     * This is the page initViewPager selects first; it is 0 here.
     */
    private int mCurrentJumpPageIndex = 0;// 更新哪一个患者标签的index
    /**
     * Static, so it outlives the activity; onPageSelected updates it and isAlarmFragmentForcus
     * reads it.
     */
    private static int sCurFragmentIndex = 0;// 当前患者标签的index
    private Handler mScrollHandler = null;

    public static void selectTab(AlarmGuardMainActivity activity,TabLayout.Tab tab){
        activity.setSlectedTabItem(tab);
    }

    public static void unselectTab(AlarmGuardMainActivity activity,TabLayout.Tab tab){

        activity.setUnSlectedTabItem(tab);
    }

    /**
     * Holds the unselected icon, selected icon, title string resource and the fragment for one
     * tab.
     */
    public static final class tabItem{
        public int mAlarmTabIconId;
        public int mSelectedAlarmTabIconId;
        public int mAlarmTabResTitlesId;
        public BaseFragment mFragment;

        public tabItem(int tabIconId,int selectedTabIconId,int titleId,BaseFragment fragment){
            mAlarmTabIconId = tabIconId;
            mSelectedAlarmTabIconId = selectedTabIconId;
            mAlarmTabResTitlesId = titleId;
            mFragment = fragment;
        }
    }


    /**
     * The view lookups run again each time a holder is built; callers build a new holder per use
     * instead of caching one.
     */
    public static class ViewHolder{

        ImageView imgViewIcon;
        TextView tvTitle;
        TextView tvCornerMark;

        public ViewHolder(View view){
            imgViewIcon = view.findViewById(R.id.imgView_icon);
            tvTitle = view.findViewById(R.id.tv_caption);
            tvCornerMark = view.findViewById(R.id.tv_corner_mark);
        }

    }


    public static final String PAGE_INDEX = "PageIndex";

    private static final String TAG = "AlarmGuardMainActivity";
    protected TabLayout mTabLayout;
    protected NoScrollViewPager mViewPager;

    private void initViewPager() {
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // The list has at most three tabs, so a limit of 3 keeps every page alive once created.
        mViewPager.setOffscreenPageLimit(3);
        // With this behaviour, only the visible fragment reaches the resumed state; the other
        // pages stop at started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return tabItemsList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabItemsList.get(position).mFragment;
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
        // set after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabItemsList.size(); i++) {
            final TabLayout.Tab tab = mTabLayout.getTabAt(i);
            //注意：获取到TabLayout底部的每一个Tab
            tab.setCustomView(getTabView(i));
        }
        mViewPager.addOnPageChangeListener(this);

        mViewPager.setCurrentItem(mCurrentJumpPageIndex);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                         @Override
                                                         public void onTabSelected(TabLayout.Tab tab) {

                                                             selectTab(AlarmGuardMainActivity.this,tab);
                                                         }

                                                         @Override
                                                         public void onTabUnselected(TabLayout.Tab tab) {
                                                             unselectTab(AlarmGuardMainActivity.this,tab);

                                                         }

                                                         @Override
                                                         public void onTabReselected(TabLayout.Tab tab) {

                                                         }
                                                     });
        // The selected listener is added after the first page is set, so the initial tab is
        // highlighted here by hand.
        setSlectedTabItem(mTabLayout.getTabAt(mViewPager.getCurrentItem()));
    }


    /**
     * This is true whenever page 0 is showing. With the alarm tab disabled, page 0 is the norvaria
     * tab.
     */
    public static boolean isAlarmFragmentForcus() {
        // With the alarm tab enabled, page 0 is the alarm tab; for example, after the user selects
        // the account page, this returns false.
        if (sCurFragmentIndex == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        sCurFragmentIndex = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The position indexes tabItemsList, and the tab must already have a custom view from
     * getTabView.
     */
    private void setSlectedTabItem(TabLayout.Tab tab){
        //textview change color
        int position = tab.getPosition();

        ViewHolder holder = new ViewHolder(tab.getCustomView());
        holder.imgViewIcon.setBackgroundResource(tabItemsList.get(position).mSelectedAlarmTabIconId);
        holder.tvTitle.setTextColor(Color.parseColor("#29C3FF"));
    }

    private void setUnSlectedTabItem(TabLayout.Tab tab){
        //textview change color
        int position = tab.getPosition();

        ViewHolder holder = new ViewHolder(tab.getCustomView());
        holder.imgViewIcon.setBackgroundResource(tabItemsList.get(position).mAlarmTabIconId);
        holder.tvTitle.setTextColor(Color.parseColor("#8B8F98"));

    }


    /**
     * Clearing first stops a second onCreate from adding the static tabs again; the count listener
     * is attached only when the alarm tab is present.
     */
    public void InitTabItemsData(){

        tabItemsList.clear();
        if(AppSettings.instance.isAlarmTabEnabled()){
            tabItemsList.add(alarmTab);
            ((AlarmFragment)tabItemsList.getLast().mFragment).setOnGradeAlarmCountListener(this);
        }
        tabItemsList.add(norvariaTab);
        tabItemsList.add(accountTab);
    }


    /**
     * New tab views start with the unselected icon; the selected look is applied afterwards by
     * setSlectedTabItem.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_main_alarmgurad, null);

        ViewHolder holder = new ViewHolder(view);

        holder.imgViewIcon.setBackgroundResource(tabItemsList.get(position).mAlarmTabIconId);
        holder.tvTitle.setText(tabItemsList.get(position).mAlarmTabResTitlesId);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result, whatever its request code.
        List<Fragment> fragments = getSupportFragmentManager()
            .getFragments();
        if (fragments.size() > 0) {
            for (Fragment f : fragments) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_alarmgurad);
        InitTabItemsData();
        initViewPager();
        boolean isPowerLockNeedInAndroidq = AppSettings.instance.isPowerLockNeedInAndroidQ();
        if (isPowerLockNeedInAndroidq){
            ViewUtilsKt.acquirePowerLock();
        }
        // The handler is created on the main thread, so the delayed scroll in onNewIntent runs
        // there.
        mScrollHandler = new Handler();

    }

    @Override
    public void onDestroy() {
        // The page listener is removed before super.onDestroy so the pager stops calling into this
        // activity.
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onGradeAlarmCount(int count) {
        // The badge goes on the tab at position 0, which is the alarm tab whenever it is enabled,
        // the only case in which this listener is registered.
        final TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if(tab != null){

            ViewHolder holder = new ViewHolder(tab.getCustomView());

            // The font size shrinks with the digit count: 7 gives 10, 42 gives 8, 123 gives 6;
            // four or more digits keep 10.
            int length = new Integer(count).toString().length();
            int size = 10;
            if (length == 2){
                size = 8;
            }else if(length == 3){
                size = 6;
            }

            holder.tvCornerMark.setTextSize(size);
            holder.tvCornerMark.setText(String.valueOf(count));
            // The text is set even for 0, but the badge is hidden unless the count is positive.
            if(count > 0){
                holder.tvCornerMark.setVisibility(View.VISIBLE);
            }else{
                holder.tvCornerMark.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra means page 0; an index at or beyond the list size skips all of the
        // navigation below.
        int pageIndex = intent.getIntExtra(AlarmGuardMainActivity.PAGE_INDEX, 0);
        final Alarm selectedAlarm = (Alarm) intent.getSerializableExtra("alarm");
        if (pageIndex < tabItemsList.size()) {
            mViewPager.setCurrentItem(pageIndex);
            final BaseFragment pageFragment = tabItemsList.get(pageIndex).mFragment;

            if (pageFragment instanceof AlarmFragment) {
                final AlarmFragment fragment = (AlarmFragment)pageFragment;
                final ViewPager tabVP = fragment.viewPager;
                if (tabVP != null) {
                    // The alarm tab's inner pager returns to its first page, where the
                    // current-alarm list is shown.
                    tabVP.setCurrentItem(0);
                    if (pageFragment instanceof AlarmFragment) {
                        if (mScrollHandler != null) {
                            // The scroll runs 500 ms later on the main thread.
                            mScrollHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // 滚动到选中的报警所在位置
                                    CurrentAlarmFragment currentAlarmFragment = fragment.currentAlarmFragment;
                                    MultiViewAdapter adapter = currentAlarmFragment.adapter;
                                    if (adapter != null) {
                                        // No selected alarm scrolls to the top, and an empty list
                                        // gives -1, which skips the scroll; for [A, B, C] with B
                                        // selected, the loop stops at position 1.
                                        int position = 0;
                                        if (selectedAlarm != null) {
                                            List alarms = adapter.items;
                                            if (!CollectionUtils.isEmpty(alarms)) {
                                                Iterator iterator = alarms.iterator();
                                                while (iterator.hasNext()
                                                        && !((GradeAlarm) iterator.next()).getAlarm().equals(selectedAlarm)) {
                                                    position++;
                                                }
                                            } else {
                                                position = -1;
                                            }
                                        }
                                        if (position >= 0) {
                                            currentAlarmFragment.recyclerView.scrollToPosition(position);
                                        }
                                    }
                                }

                            }, 500);
                        }
                    }
                }
            }
        }
    }

}
