package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;

/**
 * The "mine" screen that SchoolTabPresenter reports to: the user info (null when it could not be
 * loaded) and the school tab page.
 */
public interface MineView {
    void onMineInfoResult(MineInfo mineInfo);

    void OnSchoolTab(JwSchoolTabBean result);

    void OnSchoolTabFail(String message);
}
