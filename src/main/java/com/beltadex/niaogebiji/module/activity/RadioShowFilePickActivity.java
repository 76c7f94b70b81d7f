/*
 * Lets the user pick files to upload from two lists, a common-files list and an all-files list,
 * each shown by a fragment that reports size changes back through onSize. The chosen files live in
 * FilePickerConfig's shared selectedFiles list. That list is cleared on entry, on the back icon
 * and on back press, so only a confirmed pick is left in it. onSize keeps a running byte total and
 * updates the size and count labels, and confirm refuses a total above 500M. The same two kinds of
 * fragment appear as ViewPager pages and, through the two buttons, swapped in the fl_content
 * container.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.ui.view.CoursePagerAdapter;
import app.filepicker.FilePickFragment;
import app.filepicker.AllFileFragment;
import app.filepicker.FilePickFragment;
import app.filepicker.FilePickerConfig;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import app.filepicker.FileSizeListener;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要上传的文件
 */
public class RadioShowFilePickActivity extends BaseActivity implements FileSizeListener {
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;//确定按钮
    @BindView(R.id.tv_size)
    public TextView tv_size;//已选择的文件大小
    @BindView(R.id.btn_common)
    public Button btn_common;//常用文件按钮
    @BindView(R.id.btn_all)
    public Button btn_all;//所有文件
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public List<ChannelBean> channels;
    /**
     * Running byte total of the selection, built only from the sizes passed to onSize and checked
     * against the 500M limit on confirm.
     */
    public long totalSize;
    /**
     * currentFragment is the one switchFragment shows in fl_content; allFragment and
     * commonFragment are created on the first press of their button.
     */
    public Fragment currentFragment, allFragment, commonFragment;
    public CoursePagerAdapter pagerAdapter;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // selectedFiles is shared singleton state, so an earlier pick is dropped before this
        // screen starts filling it again.
        FilePickerConfig.getInstance().selectedFiles.clear();
        channels = new ArrayList<>();
        ChannelBean channel = new ChannelBean("0", "常用文件");
        channels.add(channel);
        channel = new ChannelBean("1", "全部文件");
        channels.add(channel);
        if (channels != null) {
            initViewPager();
        }
        // Must run after initViewPager, because setupWithViewPager builds the tabs from the
        // pager's pages.
        initTabLayout();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file_pick;
    }

    @OnClick({R.id.tv_confirm, R.id.btn_all, R.id.btn_common, R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确定
                // 524288000 bytes is 500 × 1024 × 1024, the 500M in the message; a total of
                // exactly that size is still accepted.
                if (524288000 < totalSize) {
                    AppUtils.showToast("上传文件大小不能超过500M");
                    return;
                }
                // No intent data is returned; the picked files remain in FilePickerConfig's
                // selectedFiles after this screen finishes.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_back:
                // Leaving by the back icon discards the pick, the same as onBackPressed does.
                FilePickerConfig.getInstance().selectedFiles.clear();
                finish();
                break;
            case R.id.btn_all://所有文件
                // Created once and registered with onSize so its selections change the total;
                // later presses reuse the same instance.
                if (allFragment == null) {
                    allFragment = AllFileFragment.newInstance();
                    ((AllFileFragment) allFragment).setOnUpdateDataListener(this);
                }
                switchFragment(allFragment);
                // Swaps background and text colour so the pressed button looks active and the
                // other one inactive.
                btn_common.setBackgroundResource(R.mipmap.no_read);
                btn_common.setTextColor(ContextCompat.getColor(this, R.color.blue));
                btn_all.setBackgroundResource(R.mipmap.already_read_pressed);
                btn_all.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.btn_common://常用文件
                // Same lazy creation as the all-files case, with this activity registered as the
                // size listener.
                if (commonFragment == null) {
                    commonFragment = FilePickFragment.newInstance();
                    ((FilePickFragment) commonFragment).setOnUpdateDataListener(RadioShowFilePickActivity.this);
                }
                switchFragment(commonFragment);
                // Mirror of the all-files styling: the common button turns active and the all
                // button inactive.
                btn_common.setBackgroundResource(R.mipmap.no_read_pressed);
                btn_common.setTextColor(ContextCompat.getColor(this, R.color.white));
                btn_all.setBackgroundResource(R.mipmap.already_read);
                btn_all.setTextColor(ContextCompat.getColor(this, R.color.blue));
                break;
        }
    }


    /**
     * 默认显示第一个Fragment
     */
    private void initDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            commonFragment = FilePickFragment.newInstance();
        }
        currentFragment = commonFragment;
        transaction.add(R.id.fl_content, currentFragment);
        transaction.commit();
    }

    /**
     * fragment的切换
     */
    private void switchFragment(Fragment fragment) {
        // Does nothing when the requested fragment is already current, so a repeated press costs
        // no transaction.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
            // A fragment is added on its first show and only shown afterwards, so its view and
            // selections survive switching.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_content, fragment);
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state, but the switch may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 显示指定fragment
     */
    private void showFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);//隐藏其他的fragment
        switch (id) {
            case 1://常用文件
                if (commonFragment == null) {
                    commonFragment = FilePickFragment.newInstance();
                    ((FilePickFragment) commonFragment).setOnUpdateDataListener(RadioShowFilePickActivity.this);
                    transaction.add(R.id.fl_content, commonFragment);
                } else {
                    transaction.show(commonFragment);
                }
                break;
            case 2://全部文件
                if (allFragment == null) {
                    allFragment = AllFileFragment.newInstance();
                    ((AllFileFragment) allFragment).setOnUpdateDataListener(RadioShowFilePickActivity.this);
                    transaction.add(R.id.fl_content, allFragment);
                } else {
                    transaction.show(allFragment);
                }
                break;
            default:
                break;

        }
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (commonFragment != null) {
            transaction.hide(commonFragment);
        }
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
    }

    /**
     * 监听文件大小的变化
     */
    @Override
    public void onSize(long size) {
        // Each reported size is added to the total as is, and the label shows the sum through
        // FileSizeFormatter.
        totalSize += size;
        tv_size.setText(getString(R.string.already_select, FileSizeFormatter.INSTANCE.formatSize(totalSize)));
        // The count comes from the shared list and is shown against maxCount; for example, 3 files
        // with a limit of 9 gives "(3/9)".
        int selectSize = FilePickerConfig.getInstance().selectedFiles.size();
        String choose = "(" + selectSize + "/" + FilePickerConfig.getInstance().maxCount + ")";
        tv_confirm.setText(getString(R.string.file_select_res, choose));
    }

    @Override
    public void onBackPressed() {
        // Back discards the selection so a cancelled pick is not left in the shared list for the
        // next use.
        FilePickerConfig.getInstance().selectedFiles.clear();
        super.onBackPressed();
    }

    private void initViewPager() {
        fragments.clear();
        tabTitles.clear();
        // Position 0 becomes the common-files page and position 1 the all-files page, matching the
        // channel order set in initData; both register this activity for size updates.
        for (int i = 0; i < channels.size(); i++) {
            if (i == 0) {
                FilePickFragment commonFileFragment = FilePickFragment.newInstance();
                commonFileFragment.setOnUpdateDataListener(this);
                fragments.add(commonFileFragment);
            } else if (i == 1) {
                AllFileFragment allFileFragment = AllFileFragment.newInstance();
                allFileFragment.setOnUpdateDataListener(this);
                fragments.add(allFileFragment);
            }
            // The titles given to the pager adapter go through ChannelTitleFormatter, while the
            // tab headers later use the raw channel names.
            tabTitles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }

        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page's fragment alive while swiping, so
        // neither list is rebuilt when the user moves between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                com.socks.library.KLog.d("tag", new Object[]{"选中的位置 ：" + position});
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTabLayout.setTabMode(1);
        mTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4.0F));
        // A selected tab's header becomes 17 and bold and an unselected one 16 and normal, each
        // with its own colour; tabs without a custom view are left alone.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (null != v) {
                    TextView textView = v.findViewById(R.id.tv_header);
                    textView.setTextSize(17);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (null != v) {
                    TextView textView = v.findViewById(R.id.tv_header);
                    textView.setTextSize(16);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates one tab per pager page; the custom header views are attached afterwards in the
        // loop below.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets an inflated header whose text is the channel name at the same
                // index, so tab count and channel count must match.
                View v = LayoutInflater.from(mContext).inflate(R.layout.tool_item_tablyout, null);
                ((TextView) v.findViewById(R.id.tv_header)).setText(channels.get(i).getChaname());
                tab.setCustomView(v);
            }
        }
        // The first tab gets the selected style directly, because the pager starts on item 0; this
        // expects that tab and its custom view to exist.
        View v = mTabLayout.getTabAt(0).getCustomView();
        TextView textView = v.findViewById(R.id.tv_header);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.text_news_title_color));
        textView.setSelected(true);

    }
}
