package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.lanmelor.ColorResolver;
import com.lanmelor.DownloadButtonListener;
import com.lanmelor.DownloadHelper;
import com.lanmelor.Popup;
import com.lanmelor.ThemeUtils2;

/**
 * The in-page ad card's download button. A tap tells its listener (Listener.onDownloadClick); a while after the card
 * shows, the button fades to its highlight colour ({@link #startHighlight()}, with
 * {@link DownloadButtonListener} told as the fade starts and ends), and it goes back to its plain
 * look when the card is hidden.
 */
public class NovelAdInnerDownloadBtnView extends FrameLayout {
    public Popup downloadMode;
    public DownloadHelper downloadHelper;
    public Callback callback;
    public Listener listener;
    /** Whether the highlight shows and whether it has ended (set through DownloadButtonListener). */
    public boolean visible;
    public boolean paused;
    public final RelativeCardView rootCard;

    public NovelAdInnerDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootCard = new RelativeCardView(context);
        TextView label = new TextView(context);
        label.setText("Download");
        label.setTextColor(ThemeUtils2.isNightMode() ? 0xFFAAAAAA : 0xFF555555);
        label.setGravity(Gravity.CENTER);
        rootCard.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(rootCard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });
        setPlainColour();
    }

    public void setDownloadMode(Popup downloadMode) {
        this.downloadMode = downloadMode;
    }

    /** Fades the button from its plain colour to the highlight over a second. */
    public void startHighlight() {
        boolean night = ThemeUtils2.isNightMode();
        ColorResolver.animateBackgroundColor(rootCard, night ? 0x19FFFFFF : 0x33FFFFFF,
                night ? 0xFF773214 : 0xFFFF5519, 1000, new DownloadButtonListener(this));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The button's card came into view. */
    public void onCardShown() {
        setVisibility(VISIBLE);
    }

    /** The button's card went out of view: back to the plain look. */
    public void onCardHidden() {
        visible = false;
        paused = true;
        setPlainColour();
    }

    private void setPlainColour() {
        rootCard.setCardBackgroundColor(ThemeUtils2.isNightMode() ? 0x19FFFFFF : 0x33FFFFFF);
    }

    public void setNovelAdInnerDownloadHelper(DownloadHelper downloadHelper) {
        this.downloadHelper = downloadHelper;
    }

    /** Told of the button's download events; every event is optional. */
    public interface Callback {
    }

    /** Told of a tap on the button and of a confirmed download. */
    public interface Listener {
        void onDownloadClick();

        void onDownloadConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Sets {@link #visible}. */
    public static void setVisible(NovelAdInnerDownloadBtnView view, boolean visible) {
        view.visible = visible;
    }

    /** Sets {@link #paused}. */
    public static void setPaused(NovelAdInnerDownloadBtnView view, boolean paused) {
        view.paused = paused;
    }
}
