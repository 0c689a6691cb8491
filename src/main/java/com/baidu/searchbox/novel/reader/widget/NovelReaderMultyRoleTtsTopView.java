/*
 * Builds a panel from one of two layouts in every constructor and caches its child views. It loads
 * two backgrounds by name through DrawableUrlLoader, gives each child a string tag, and attaches
 * click listeners to the VIP tag image and the charge layout. execute, from Task, reapplies the
 * switch's checkbox background, which initViews also sets.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.view.BdReaderlLottieView;
import com.example.novelaarmerge.R;
import com.lanmelor.DrawableUrlLoader;
import com.lanmelor.NovelUtils4;
import com.lanmelor.Task;
import com.lanmelor.MultiRoleChargeClickListener;
import com.lanmelor.VipTagClickListener;

public class NovelReaderMultyRoleTtsTopView extends LinearLayout implements Task {
    public BdReaderlLottieView voiceAnimView;
    public View chargeVipLayout;
    public View nightMaskView;
    public TextView chargeVipTextView;
    public CheckBox multiRoleSwitch;
    public TextView subTitleView;

    public NovelReaderMultyRoleTtsTopView(Context context) {
        super(context);
        initViews();
    }

    public NovelReaderMultyRoleTtsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NovelReaderMultyRoleTtsTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Fetches the drawable again rather than reusing one, so it reflects whatever NovelUtils4
     * returns at call time.
     */
    @Override
    public void execute() {
        if (multiRoleSwitch != null) {
            multiRoleSwitch.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_checkbox_selector));
        }
    }

    public final void initViews() {
        // The layout is chosen once, by orientation at construction. A later orientation change does not
        // inflate it again.
        LayoutInflater.from(getContext()).inflate(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? R.layout.bdreader_novel_multy_user_tts_land :  R.layout.bdreader_novel_multy_user_tts, this, true);
        // Both layout variants must define every id looked up here; a missing one gives null, and
        // the setTag calls below throw a NullPointerException.
        voiceAnimView = (BdReaderlLottieView) findViewById(R.id.image_voice_anim);
        chargeVipLayout = findViewById(R.id.layout_charge_vip);
        nightMaskView = findViewById(R.id.v_night_mask);
        chargeVipTextView = (TextView) findViewById(R.id.text_charge_vip);
        multiRoleSwitch = (CheckBox) findViewById(R.id.checkbox_muti_role_switch);
        subTitleView = (TextView) findViewById(R.id.text_sub_title);
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll_container);
        DrawableUrlLoader imageLoader = new DrawableUrlLoader();
        // The two backgrounds are looked up by name, one for the container and one for the charge
        // text.
        imageLoader.loadShelfImage(getContext(),getResources(),llContainer,"bg_charge_vip");
        imageLoader.loadShelfImage(getContext(),getResources(),chargeVipTextView,"bg_round_buttong");

        View root = findViewById(R.id.layout_mrt_root);
        View LineView = findViewById(R.id.view_line);
        View rlViewLine = findViewById(R.id.rl_view_line_layout);
        View textTitle = findViewById(R.id.text_title);
        // String tags let other code find these views with View.findViewWithTag instead of their
        // resource ids.
        root.setTag("layoutMRTRoot");
        LineView.setTag("viewLine");
        textTitle.setTag("textTitle");
        nightMaskView.setTag("vNightMask");

        // These three views are only tagged here, and the VIP tag is also given a listener; no
        // field keeps them.
        ImageView userVipTag = (ImageView)findViewById(R.id.image_user_vip_tag);
        TextView textVipTips = (TextView)findViewById(R.id.text_try_listen);
        ImageView imageMultiRoleTips = (ImageView)findViewById(R.id.image_muti_role_tips);
        imageMultiRoleTips.setTag("image_muti_role_tips");
        textVipTips.setTag("text_try_listen");
        rlViewLine.setTag("rlViewLineLayout");

        voiceAnimView.setTag("image_voice_anim");
        chargeVipLayout.setTag("layout_charge_vip");
        chargeVipTextView.setTag("text_charge_vip");
        imageMultiRoleTips.setTag("image_muti_role_tips");
        // Same drawable as in execute, so the switch starts with the background it is given again
        // later.
        multiRoleSwitch.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_checkbox_selector));
        multiRoleSwitch.setTag("checkbox_muti_role_switch");
        subTitleView.setTag("text_sub_title");
        userVipTag.setTag("image_user_vip_tag");
        // The VIP tag image is always made visible, whatever the layout sets.
        userVipTag.setVisibility(VISIBLE);
        // Both click listeners receive this panel.
        userVipTag.setOnClickListener(new VipTagClickListener(NovelReaderMultyRoleTtsTopView.this));
        chargeVipLayout.setOnClickListener(new MultiRoleChargeClickListener(NovelReaderMultyRoleTtsTopView.this));
    }
}
