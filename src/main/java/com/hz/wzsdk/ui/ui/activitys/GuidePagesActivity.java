/*
 * Shows a three-page swipeable intro, then asks the channel presenter for the channel type and
 * opens the login screen once it answers. The ViewPager's page listener stores the selected page
 * in currentItem and relabels the bottom button. The click handler reads currentItem to decide
 * whether to advance a page or finish the intro. The success and failure channel callbacks both
 * end in goLoginActivity, so a failed channel lookup never keeps the user on the intro.
 */
package com.hz.wzsdk.ui.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ui.activity.HZWzLoginActivity;
import com.hz.wzsdk.core.ui.base.BaseCoreActivity;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.adapter.guide.GuidePagerAdapter;
import com.hz.wzsdk.ui.ui.fragments.guide.GuideFragment;
import com.lanmelor.ChannelListener;
import com.lanmelor.ChannelFetcher;
import com.lanmelor.InjectPresenter;
import com.lanmelor.HzLogger;

import java.util.ArrayList;
import java.util.List;

public class GuidePagesActivity extends BaseCoreActivity implements View.OnClickListener, ChannelListener {
    //渠道类型Presenter
    @InjectPresenter
    public ChannelFetcher presenter;


    private String isFirst;
    private List<Fragment> mFragmentList;
    private GuidePagerAdapter adapter;
    private ViewPager view_pager;
    private LinearLayout lin_back;
    private ShapeTextView stvGuide;

    /**
     * Index of the selected page, written only by onPageSelected and read by onClick; it starts at
     * 0, matching the pager's first page.
     */
    private int currentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        initView();
    }

    private void initView() {
        initData();
        initAdapter();
    }

    private void initAdapter() {
        view_pager = findViewById(R.id.view_pager);
        lin_back = findViewById(R.id.lin_back);
        stvGuide = findViewById(R.id.stv_guide);

        lin_back.setOnClickListener(this);

        // With three fragments, a limit of 3 keeps every guide page alive, so paging back and
        // forth never rebuilds them.
        view_pager.setOffscreenPageLimit(mFragmentList.size());
        adapter = new GuidePagerAdapter(getSupportFragmentManager(), mFragmentList);
        view_pager.setAdapter(adapter);
        //设置当前页面的编号
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentItem = position;
                // Page 2 is the last of the three pages built in initData, so the button switches
                // to its final label and a breathing scale animation (1 to 1.1 and back); adding
                // or removing a page means changing this index and the one in onClick.
                if (position == 2) {
                    stvGuide.setText("点击赚钱");
                    AnimationUtils.startBreathAnimation(stvGuide, new float[]{1f, 1.05f, 1.1f, 1.05f, 1f});
                } else {
                    stvGuide.setText("下一步");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stvGuide.setOnClickListener(this);
    }

    private void initData() {
        // Page order here fixes the indexes compared against 2 in onPageSelected and onClick.
        mFragmentList = new ArrayList<>();
        // 第一页
        mFragmentList.add(GuideFragment.newInstance(0));
        // 第二页
        mFragmentList.add(GuideFragment.newInstance(1));
        // 第三页
        mFragmentList.add(GuideFragment.newInstance(2));
    }

    @Override
    public void onBtnRefreshClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_back) {
            // The back control skips any remaining pages and goes straight to the channel lookup.
            presenter.loadChannelType();
        } else if (v.getId() == R.id.stv_guide) {
            if (currentItem == 2) {
                presenter.loadChannelType();
            } else {
                // The 100 ms delay runs the page change after the click; currentItem is read when
                // the Runnable runs, so from page 0 it moves to page 1.
                stvGuide.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_pager.setCurrentItem(currentItem + 1);
                    }
                }, 100);

            }
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onChannelSuccess(int code) {
        HzLogger.infoDefault("获取渠道类型信息成功===" + code);
        goLoginActivity();
    }

    @Override
    public void onChannelFail(String error) {
        HzLogger.infoDefault("获取渠道类型信息失败===" + error);
        goLoginActivity();
    }

    /**
     * 跳转到登陆页面
     */
    private void goLoginActivity() {
        // Posting to the UI thread keeps the activity start and finish on the main thread,
        // whichever thread delivers the channel callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(GuidePagesActivity.this, HZWzLoginActivity.class);
                // Starting in a new task together with finish() below leaves no guide page in the
                // back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
