package com.hz.wzsdk.ui.ui.adapter.jwschool;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolLessonBean;

/** The lessons of the selected class: cover picture and title. */
public class JwSchoolLessonAdapter extends RVAdapter<JwSchoolLessonBean.DataBean> {

    public JwSchoolLessonAdapter(Activity activity) {
        super(R.layout.item_jw_school_lesson);
    }

    @Override
    public void convert(ViewHolder holder, JwSchoolLessonBean.DataBean bean, int position) {
        ImageView cover = holder.getView(R.id.iv_school_lesson);
        TextView title = holder.getView(R.id.tv_school_lesson_title);
        GlideUtils.with(getContext(), bean.getImgUrl(), cover);
        title.setText(bean.getTitle());
    }
}
