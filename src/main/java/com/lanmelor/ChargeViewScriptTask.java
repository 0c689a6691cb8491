/*
 * Runnable that calls a named JavaScript function in a charge view's embedded browser, building
 * the call as a javascript: URL and evaluating it through the browser's JS interface.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

public class ChargeViewScriptTask implements Runnable {

    public final NovelVipChargeView chargeView;
    public final String script;

    public ChargeViewScriptTask(NovelVipChargeView chargeView, String script) {
        this.chargeView = chargeView;
        this.script = script;
    }

    @Override
    public void run() {
        // Does nothing when the view has no browser wrapper yet or the script name is empty.
        if (NovelVipChargeView.getBrowserWrapper(this.chargeView) != null) {
            String scriptUrl = "";
            if (!TextUtils.isEmpty(this.script)) {
                // A script "onPaid" becomes "javascript:onPaid();", so script must be a bare
                // function name.
                scriptUrl = StringUtils3.concat(StringUtils3.newBuilder("javascript:"), this.script, "();");
            }
            if (!TextUtils.isEmpty(scriptUrl)) {
                NovelVipChargeView.getBrowserWrapper(this.chargeView).getJsInterface().evaluateJs(scriptUrl, null);
            }
        }
    }
}
