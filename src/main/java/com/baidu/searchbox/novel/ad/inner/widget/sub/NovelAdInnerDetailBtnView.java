package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.lanmelor.ColorResolver;
import com.lanmelor.DetailBtnListener;
import com.lanmelor.LogUtil;
import com.lanmelor.ThemeUtils2;

/**
 * The in-page ad card's "details" button. A tap tells its callback unless the card takes the
 * click itself; shortly after the card shows, the button fades to its highlight colour
 * ({@link #startAnimation()}, with {@link DetailBtnListener} told as the fade starts and ends), and
 * it goes back to its plain look when the card is hidden.
 */
public class NovelAdInnerDetailBtnView extends FrameLayout {
    /** Cleared when the highlight starts. */
    public boolean inProgress;
    /** The card whose background colour the button fades (R.id.root_layout of the layout). */
    public View rootCard;
    /** Whether the highlight shows and whether it has ended (set by DetailBtnListener). */
    public boolean visible;
    public boolean paused;
    public DetailBtnCallback callback;

    public NovelAdInnerDetailBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
            rootCard = findViewById(com.example.novelaarmerge.R.id.root_layout);
        } else {
            RelativeCardView card = new RelativeCardView(context);
            card.setId(com.example.novelaarmerge.R.id.root_layout);
            TextView label = new TextView(context);
            label.setText("Details");
            label.setTextColor(ThemeUtils2.isNightMode() ? 0xFFAAAAAA : 0xFF555555);
            label.setGravity(Gravity.CENTER);
            card.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(card, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootCard = card;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.OnDetailClick();
                }
            }
        });
        postRefresh();
    }

    /** Back to the plain look, as when the card is hidden. */
    public void onCardHidden() {
        visible = false;
        paused = true;
        postRefresh();
    }

    /** Refreshes the button's colours for the current theme. */
    public void refreshColours() {
        postRefresh();
    }

    public boolean isNightMode() {
        return ThemeUtils2.isNightMode();
    }

    public void setCallback(DetailBtnCallback callback) {
        this.callback = callback;
    }

    /** Sets the plain colour for the theme on the main thread. */
    public void postRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (rootCard instanceof RelativeCardView) {
                    ((RelativeCardView) rootCard).setCardBackgroundColor(isNightMode() ? 0x19FFFFFF : 0x33FFFFFF);
                }
            }
        });
    }

    /** Fades the card from its plain colour to the highlight over a second. */
    public void startAnimation() {
        boolean night = isNightMode();
        inProgress = false;
        try {
            ColorResolver.animateBackgroundColor(rootCard, night ? 0x19FFFFFF : 0x33FFFFFF,
                    night ? 0xFF773214 : 0xFFFF5519, 1000, new DetailBtnListener(this));
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /** The layout a subclass shows; 0 builds the plain button. */
    public int getLayoutId() {
        return 0;
    }

    /** Told when the detail button is tapped. */
    public interface DetailBtnCallback {
        void OnDetailClick();
    }

    public interface DetailCallback extends DetailBtnCallback {
    }

    public interface OnDetailClickListener extends DetailBtnCallback {
    }

    /** A callback that ignores the tap, for hosts that take the button's click themselves. */
    public static class EmptyCallback implements DetailBtnCallback {
        @Override
        public void OnDetailClick() {
        }
    }
}
