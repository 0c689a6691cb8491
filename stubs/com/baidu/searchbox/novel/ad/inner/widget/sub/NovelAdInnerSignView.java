package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's inline ad sign row (outside code no registry serves): the ad source's
 * name, which reports a tap (a), and a close mark, which reports b.
 */
public class NovelAdInnerSignView extends LinearLayout {
    public final TextView signText;
    public final TextView closeView;
    public a presenter;

    public NovelAdInnerSignView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        signText = new TextView(arg0);
        signText.setTextSize(11);
        addView(signText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeView = new TextView(arg0);
        closeView.setText("×");
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        signText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.a();
                }
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.b();
                }
            }
        });
    }

    public NovelAdInnerSignView setSignText(String arg0) {
        signText.setText(arg0);
        return this;
    }

    public NovelAdInnerSignView setPresenter(a arg0) {
        presenter = arg0;
        return this;
    }

    /** The library's scrambled name of setSignText. */
    public NovelAdInnerSignView tZBK9ĕtZBK9ฤĕ(String arg0) {
        return setSignText(arg0);
    }

    /** The library's scrambled name of setPresenter. */
    public NovelAdInnerSignView m6p4xĒm6p4xాĒ(a arg0) {
        return setPresenter(arg0);
    }

    /** Told of a tap on the sign (a) and on its close mark (b). */
    public interface a {
        void a();

        void b();
    }

}
