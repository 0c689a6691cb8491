/*
 * A vertical LinearLayout that inflates the tone picker and styles it. The picker has two
 * sections, each with a title, a description and four voice rows (high male, high female, normal
 * male, normal female). Every constructor ends in the three-argument one, which inflates into this
 * view and calls initViews. initViews tags the eight row containers, runs initHighQualityViews and
 * then initLowQualityViews, and colors the divider last. All select icons get the same checkmark
 * drawable, and no selection state is kept in this class.
 */
package com.baidu.searchbox.novel.reader.tts.widget.tone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.NovelUtils4;

public class ToneSelectView extends LinearLayout {

    /**
     * Colors the first section's title and description. Then, for each of its four rows, it sets a
     * voice-specific icon, the shared checkmark and the label color.
     */
    public final void initHighQualityViews() {
        TextView tvTitleHighQuality = findViewById(R.id.tts_tone_tv_high_quality);
        tvTitleHighQuality.setTextColor(NovelUtils4.getColorById(R.color.NC3));
        TextView tvDescHighQuality = findViewById(R.id.tts_tone_tv_high_quality_desc);
        tvDescHighQuality.setTextColor(NovelUtils4.getColorById(R.color.GC4));

        // high male
        ImageView imgHighMaleIcon = findViewById(R.id.tone_high_male_icon);
        // Each row in this section gets its own voice picture, unlike the second section, which
        // uses boxed text labels.
        imgHighMaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_high_male));

        ImageView imgHighMaleSelectIcon = findViewById(R.id.tone_high_male_select_icon);
        // Every select icon in both sections gets this same checkmark drawable.
        imgHighMaleSelectIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView tvHighMaleText = findViewById(R.id.tone_high_male_text);
        tvHighMaleText.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        // high female
        ImageView imgHighFemaleIcon = findViewById(R.id.tone_high_female_icon);
        imgHighFemaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_high_female));

        ImageView imgHighFemaleSelectIcon = findViewById(R.id.tone_high_female_select_icon);
        imgHighFemaleSelectIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView tvHighFemaleText = findViewById(R.id.tone_high_female_text);
        tvHighFemaleText.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        // normal male
        ImageView imgMaleIcon = findViewById(R.id.tone_normal_male_icon);
        imgMaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_nomal_male));

        ImageView imgNormalMaleSelectIcon = findViewById(R.id.tone_normal_male_select_icon);
        imgNormalMaleSelectIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView tvMaleText = findViewById(R.id.tone_normal_male_text);
        tvMaleText.setTextColor(NovelUtils4.getColorById(R.color.NC3));
        // normal female
        ImageView imgFemaleIcon = findViewById(R.id.tone_normal_female_icon);
        imgFemaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_nomal_female));

        ImageView imgNormalFemaleIcon = findViewById(R.id.tone_normal_female_select_icon);
        imgNormalFemaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView tvFemaleText = findViewById(R.id.tone_normal_female_text);
        tvFemaleText.setTextColor(NovelUtils4.getColorById(R.color.NC3));

    }

    /**
     * The second section replaces voice pictures with text labels. Each row gets the shared
     * checkmark, a boxed background and the label color. The local names repeat those in
     * initHighQualityViews but refer to the low-quality ids.
     */
    public final void initLowQualityViews(){
        TextView tvTitleHighQuality = findViewById(R.id.tts_tone_tv_low_quality);
        tvTitleHighQuality.setTextColor(NovelUtils4.getColorById(R.color.NC3));
        TextView tvDescHighQuality = findViewById(R.id.tts_tone_tv_low_quality_desc);
        tvDescHighQuality.setTextColor(NovelUtils4.getColorById(R.color.GC4));

        ImageView imgMaleIcon1 = findViewById(R.id.tone_high_male_icon_low_select);
        imgMaleIcon1.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView textView1 = findViewById(R.id.tone_high_male_icon_low);
        // These backgrounds come from Resources.getDrawable(int) rather than NovelUtils4. Night
        // mode is checked when this runs and selects the night unselected background instead of
        // the day one.
        textView1.setBackground(getResources().getDrawable(ThemeUtils2.isNightMode() ? R.drawable.novel_tts_tone_background_night_unselect : R.drawable.novel_tts_tone_background));
        textView1.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        ImageView imgFemaleIcon = findViewById(R.id.tone_high_female_icon_low_select);
        imgFemaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView textView2 = findViewById(R.id.tone_high_female_icon_low);
        textView2.setBackground(getResources().getDrawable(ThemeUtils2.isNightMode() ? R.drawable.novel_tts_tone_background_night_unselect : R.drawable.novel_tts_tone_background));
        textView2.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        ImageView normalMaleICon = findViewById(R.id.tone_normal_male_icon_low_select);
        normalMaleICon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView textView3 = findViewById(R.id.tone_normal_male_icon_low);
        textView3.setBackground(getResources().getDrawable(ThemeUtils2.isNightMode() ? R.drawable.novel_tts_tone_background_night_unselect : R.drawable.novel_tts_tone_background));
        textView3.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        ImageView normalFemaleIcon = findViewById(R.id.tone_normal_female_icon_low_select);
        normalFemaleIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_tone_selected));
        TextView textView4 = findViewById(R.id.tone_normal_female_icon_low);
        textView4.setBackground(getResources().getDrawable(ThemeUtils2.isNightMode() ? R.drawable.novel_tts_tone_background_night_unselect : R.drawable.novel_tts_tone_background));
        textView4.setTextColor(NovelUtils4.getColorById(R.color.NC3));

    }

    public ToneSelectView(Context context) {
        // Passes a null AttributeSet and a style of 0 so that all setup happens in the
        // three-argument constructor.
        this(context, null,0);
    }

    public ToneSelectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToneSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stacks the inflated sections from top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        // Inflating into this makes the layout's views children of this view, so the findViewById
        // calls in initViews can reach them.
        LayoutInflater.from(context).inflate(R.layout.bdreader_tone_select_layout,this);
        // Must run after inflation, because each lookup expects the layout's ids to be present; a
        // missing id makes the following setTag or color call throw NullPointerException.
        initViews();
    }

    public final void initViews(){

        // Each string tag equals the row's id name, so outside code can find the rows with
        // findViewWithTag.
        findViewById(R.id.rl_tone_high_male).setTag("rl_tone_high_male");
        findViewById(R.id.rl_tone_high_female).setTag("rl_tone_high_female");
        findViewById(R.id.rl_tone_normal_male).setTag("rl_tone_normal_male");
        findViewById(R.id.rl_tone_normal_female).setTag("rl_tone_normal_female");

        findViewById(R.id.rl_tone_high_male_low).setTag("rl_tone_high_male_low");
        findViewById(R.id.rl_tone_high_female_low).setTag("rl_tone_high_female_low");
        findViewById(R.id.rl_tone_normal_male_low).setTag("rl_tone_normal_male_low");
        findViewById(R.id.rl_tone_normal_female_low).setTag("rl_tone_normal_female_low");

        // Styles the high-quality section first, then the low-quality section.
        initHighQualityViews();
        initLowQualityViews();

        // The divider between the sections is colored last, with the same GC34 color as the speed
        // menu's divider.
        View splitLine = findViewById(R.id.tts_tone_view_line);
        splitLine.setBackgroundColor(NovelUtils4.getColorById(R.color.GC34));

    }
}
