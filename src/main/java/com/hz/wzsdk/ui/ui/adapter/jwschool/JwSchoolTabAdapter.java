package com.hz.wzsdk.ui.ui.adapter.jwschool;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;

/** The school's class tabs; the selected one is bold and red. */
public class JwSchoolTabAdapter extends RVAdapter<JwSchoolTabBean.DataBean> {

    public JwSchoolTabAdapter(Activity activity) {
        super(R.layout.item_jw_school_tab);
    }

    @Override
    public void convert(ViewHolder holder, JwSchoolTabBean.DataBean bean, int position) {
        TextView tab = holder.getView(R.id.tv_school_tab);
        tab.setText(bean.getClassName());
        tab.setTextColor(bean.isSelected() ? Color.parseColor("#ED2222") : Color.parseColor("#666666"));
        tab.setTypeface(bean.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
