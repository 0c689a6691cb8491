/*
 * View callbacks for showing a newcomer guide or reporting its failure.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.guide.NewerGuideBean;

public interface GuideView extends BaseView{

    void OnGuideShow(NewerGuideBean newerGuideBean);

    void OnGuideShowFailed(String error);
}
