package com.baidu.searchbox.novel.reader.tts.widget.pay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Button;

import com.example.novelaarmerge.R;
import com.lanmelor.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.message.ChapterInfo;

@RunWith(RobolectricTestRunner.class)
public class PaySingleViewTest {

    /** A whole book the balance does not cover offers to recharge and buy the whole book. */
    @Test
    public void anUnaffordableWholeBookOffersTheWholeBookRecharge() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        PaySingleView view = new PaySingleView(app);
        Button action = new Button(app);
        view.bindActionView(action, null);
        view.payInfo = new ChapterInfo.BuyInfo();
        view.payInfo.buyType = "all";
        view.updateTotalPayText();

        assertEquals(app.getString(R.string.novel_pay_preview_total_pay_rechage_wholebook), action.getText().toString());
    }
}
