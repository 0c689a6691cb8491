package com.lanmelor;

import com.hz.wzsdk.ui.entity.jwschool.JwSchoolLessonBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface SchoolView {
    void OnSchoolLessonData(JwSchoolLessonBean jwSchoolLessonBean);

    void OnSchoolLessonDataFail(String message);

    void OnSchoolTab(JwSchoolTabBean jwSchoolTabBean);

    void OnSchoolTabFail(String message);
}
