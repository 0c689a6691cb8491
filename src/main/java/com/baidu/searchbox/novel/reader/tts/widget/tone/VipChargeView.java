/*
 * A banner for the VIP-only multi-role reading feature, inflated into a FrameLayout and adjusted
 * to the user's VIP status. initView loads a day or night background by name, pads the banner,
 * colors the texts, then applies the membership state. Members get a hidden open button and a line
 * saying the feature is available; other users get a visible button and a promotional line.
 * setVisibility repeats the check each time the view is made visible, so the banner follows a
 * status change without being rebuilt.
 */
package com.baidu.searchbox.novel.reader.tts.widget.tone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AccountManager;
import com.lanmelor.DrawableUrlLoader;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.NovelUtils4;

public class VipChargeView extends FrameLayout {
    public TextView vipInfoText;
    public TextView vipOpenButton;

    public VipChargeView(Context context) {
        super(context, null, 0);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_tone_vip_charge_layout, this);

        ViewGroup vipBgViewGroup = findViewById(R.id.novel_voice_rl_open_vip);
        DrawableUrlLoader loader = new DrawableUrlLoader();

        // The background is loaded by resource name, and the night or day name is chosen once when
        // initView runs.
        loader.loadShelfImage(getContext(), getResources(), vipBgViewGroup,ThemeUtils2.isNightMode() ? "novel_voice_open_vip_bg_night" : "novel_voice_open_vip_bg" );

        // Dimension values are converted to pixels and cut to int; for example, 38dp at density 3
        // gives 114 pixels of left padding. Right padding is 7dp, with none at the top or bottom.
        vipBgViewGroup.setPadding((int)context.getResources().getDimension(R.dimen.novel_dimens_38dp),0,
                (int)context.getResources().getDimension(R.dimen.novel_dimens_7dp),0);
        vipInfoText = findViewById(R.id.novel_voice_tv_open_vip_info);
        vipInfoText.setTextColor(NovelUtils4.getColorById(R.color.NC207));
        vipOpenButton = findViewById(R.id.novel_voice_tv_open_vip);
        vipOpenButton.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_voice_bt_vip_bg));
        vipOpenButton.setTextColor(NovelUtils4.getColorById(R.color.NC207));
        String vipInfoString;
        // The membership check runs here at build time and again in setVisibility, using the same
        // two strings.
        if(AccountManager.getInstance().isVip()){
            vipOpenButton.setVisibility(GONE);
            vipInfoString = "您可使用VIP专享的多角色朗读功能";
        }else{
            vipOpenButton.setVisibility(VISIBLE);
            vipInfoString = "VIP专享多角色朗读，听书更生动";
        }
        vipInfoText.setText(vipInfoString);

    }

    public VipChargeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public VipChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only a change to VISIBLE re-checks membership; INVISIBLE and GONE go straight to super.
     */
    @Override
    public void setVisibility(int visibility) {
        //如果是显示, 重新判断是否是会员
        if(visibility == VISIBLE){
            String vipInfoString;
            int openVisibility;
            if(AccountManager.getInstance().isVip()){
                vipInfoString = "您可使用VIP专享的多角色朗读功能";
                openVisibility = GONE;
            }else{
                vipInfoString = "VIP专享多角色朗读，听书更生动";
                openVisibility = VISIBLE;
            }
            // The fields stay null until initView assigns them, so these guards keep an earlier
            // setVisibility call from throwing.
            if(vipOpenButton != null){
                vipOpenButton.setVisibility(openVisibility);
            }
            if(vipInfoText != null){
                vipInfoText.setText(vipInfoString);
            }
        }
        // Runs in every case, after the children have been updated.
        super.setVisibility(visibility);
    }
}
