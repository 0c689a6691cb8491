package com.hz.wzsdk.ui.ui.fragments.task;

import android.text.TextUtils;
import android.widget.TextView;

import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * The turntable's rules: the text the turntable page passes in, or the default rules.
 */
public class TaskTurntableRuleFragment extends BaseCoreFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz_turntable_rule;
    }

    @Override
    public void initView() {
        CustomToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(getString(R.string.wz_turntable_rule_title));
        toolBar.setOnBackClickListener(v -> pop());
    }

    @Override
    public void initData() {
        String rules = getSupportArguments().getString("params");
        TextView content = findViewById(R.id.tv_rule_content);
        content.setText(TextUtils.isEmpty(rules) ? getString(R.string.wz_turntable_rule_default) : rules);
    }
}
