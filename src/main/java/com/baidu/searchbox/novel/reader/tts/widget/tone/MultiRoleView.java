/*
 * A RelativeLayout that inflates the multi-role reading row of the voice panel into itself and
 * styles it in code. Each of the three constructors calls initView. initView colors the texts, the
 * divider and the try-listen badge, sets the checkbox drawable and gives each child a string tag
 * so other code can find it. The VIP tag icon is made visible with a night or day selector, and
 * its clicks go to a VipIconClickListener built with this view. setVipChargeView later links a
 * separate charge banner to a MultiRoleChargeClickListener.
 */
package com.baidu.searchbox.novel.reader.tts.widget.tone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.view.BdReaderVoicelLottieView;
import com.example.novelaarmerge.R;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.NovelUtils4;
import com.lanmelor.VipIconClickListener;
import com.lanmelor.MultiRoleChargeClickListener;

public class MultiRoleView extends RelativeLayout {
    public TextView tryListenText;
    public TextView subTitleText;
    public CheckBox multiRoleSwitch;
    public BdReaderVoicelLottieView voiceAnimView;

    public MultiRoleView(Context context) {
        super(context, null, 0);
        initView(context);
    }

    public MultiRoleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public MultiRoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs right after super in every constructor, so the public child fields are set before the
     * constructor returns.
     */
    public final void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below search only this row.
        LayoutInflater.from(context).inflate(R.layout.bdreader_tone_multi_role_layout,this);
        //多角色
        voiceAnimView = findViewById(R.id.image_voice_anim);
        findViewById(R.id.image_muti_role_tips);
        tryListenText = findViewById(R.id.text_try_listen);
        tryListenText.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_try_listen_bg));
        tryListenText.setTextColor(NovelUtils4.getColorById(R.color.NC19));
        multiRoleSwitch = findViewById(R.id.checkbox_muti_role_switch);
        subTitleText = findViewById(R.id.text_sub_title);
        subTitleText.setTextColor(NovelUtils4.getColorById(R.color.GC4));

        View contentView = findViewById(R.id.layout_mrt_root);
        View viewLine = findViewById(R.id.view_line);
        viewLine.setBackgroundColor(NovelUtils4.getColorById(R.color.GC33));

        TextView tvTitle = findViewById(R.id.text_title);
        // String tags let outside code locate these children with findViewWithTag without using
        // the R ids.
        contentView.setTag("layoutMRTRoot");
        viewLine.setTag("viewLine");
        tvTitle.setTag("textTitle");
        tvTitle.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        ImageView vipTagView = findViewById(R.id.image_user_vip_tag);
        tryListenText = findViewById(R.id.text_try_listen);
        ImageView ivTryListen = findViewById(R.id.image_muti_role_tips);

        ivTryListen.setTag("image_muti_role_tips");
        tryListenText.setTag("text_try_listen");
        voiceAnimView.setTag("image_voice_anim");
        ivTryListen.setTag("image_muti_role_tips");

        // The switch uses the reader preference checkbox selector as its button drawable.
        multiRoleSwitch.setButtonDrawable(R.drawable.novel_reader_set_preference_checkbox_selector);
        multiRoleSwitch.setTag("checkbox_muti_role_switch");
        subTitleText.setTag("text_sub_title");
        vipTagView.setTag("image_user_vip_tag");

        vipTagView.setVisibility(View.VISIBLE);
        // Night mode is checked once, when initView runs, to choose between the night and day VIP
        // tag selectors.
        vipTagView.setImageResource(ThemeUtils2.isNightMode()
                ? R.drawable.novel_voice_ai_mrt_tag_vip_selector_night : R.drawable.novel_voice_ai_mrt_tag_vip_selector);
        // The click listener receives this whole view rather than only the icon.
        vipTagView.setOnClickListener(new VipIconClickListener(this));
    }

    /**
     * ToneMenuView.show passes the panel's VipChargeView here on every show, so the banner is
     * re-tagged and gets a new MultiRoleChargeClickListener each time.
     */
    public void setVipChargeView(View rootView){
        rootView.setTag("layout_charge_vip");
        rootView.setOnClickListener(new MultiRoleChargeClickListener(this));
    }
}
