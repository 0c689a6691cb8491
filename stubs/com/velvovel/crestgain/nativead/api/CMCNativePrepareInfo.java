package com.velvovel.crestgain.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCNativePrepareInfo {
    private View parentView;
    private List<View> clickViewList = new ArrayList<>();
    private View closeView;
    private View ctaView;
    private View titleView;
    private View descView;
    private View iconView;
    private View mainImageView;
    private View adLogoView;
    private View adFromView;
    private FrameLayout.LayoutParams choiceViewLayoutParams;

    public View getParentView() { return parentView; }
    public void setParentView(View v) { parentView = v; }
    public List<View> getClickViewList() { return clickViewList; }
    public void setClickViewList(List<View> list) { clickViewList = list; }
    public View getCloseView() { return closeView; }
    public void setCloseView(View v) { closeView = v; }
    public View getCtaView() { return ctaView; }
    public void setCtaView(View v) { ctaView = v; }
    public View getTitleView() { return titleView; }
    public void setTitleView(View v) { titleView = v; }
    public View getDescView() { return descView; }
    public void setDescView(View v) { descView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public View getMainImageView() { return mainImageView; }
    public void setMainImageView(View v) { mainImageView = v; }
    public View getAdLogoView() { return adLogoView; }
    public void setAdLogoView(View v) { adLogoView = v; }
    public View getAdFromView() { return adFromView; }
    public void setAdFromView(View v) { adFromView = v; }
    public FrameLayout.LayoutParams getChoiceViewLayoutParams() { return choiceViewLayoutParams; }
    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams p) { choiceViewLayoutParams = p; }
}
