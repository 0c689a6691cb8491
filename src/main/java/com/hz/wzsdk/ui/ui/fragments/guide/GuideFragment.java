package com.hz.wzsdk.ui.ui.fragments.guide;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * One page of the first-launch guide: its picture and caption by page index.
 */
public class GuideFragment extends BaseCoreFragment {
    private static final String ARG_INDEX = "guide_index";
    private static final int[] IMAGES = {R.drawable.wz_guide_page_0, R.drawable.wz_guide_page_1, R.drawable.wz_guide_page_2};
    private static final int[] TITLES = {R.string.wz_guide_title_0, R.string.wz_guide_title_1, R.string.wz_guide_title_2};

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz_guide_page;
    }

    @Override
    public void initView() {
        int index = Math.max(0, Math.min(getSupportArguments().getInt(ARG_INDEX), IMAGES.length - 1));
        ImageView image = findViewById(R.id.iv_guide_image);
        TextView title = findViewById(R.id.tv_guide_title);
        image.setImageResource(IMAGES[index]);
        title.setText(TITLES[index]);
    }

    @Override
    public void initData() {
    }
}
