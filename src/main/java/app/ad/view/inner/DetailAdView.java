/*
 * Large inner ad card with a title, image, sign text and detail button, whose clicks and timer
 * events all go to a single AdViewListener. BaseAdView's constructor calls bindViews before
 * setupCallbacks, loadImage and setClickListeners, so the child fields are set before they are
 * wired. Callers then fill the card through the chained setters. startTimer posts a HideTask after
 * a delay chosen by the listener and reports onAdShown. stopTimer cancels the task, reports
 * onAdHidden and calls the detail button's onCardHidden.
 */
package app.ad.view.inner;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerTitleView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdViewListener;
import com.lanmelor.AppEnvironment;
import com.lanmelor.DetailCallback;
import com.lanmelor.HideTask;
import com.lanmelor.ImageLoader2;
import com.lanmelor.LogUtil;

@SuppressLint("ViewConstructor")
public class DetailAdView extends TimedAdView {

    public NovelAdInnerSignView signView;
    public NovelAdInnerTitleView titleView;
    public NovelContainerImageView imageView;
    public NovelAdInnerDetailBtnView detailButtonView;

    /**
     * Kept so that loadImage can reload the same URL. It is still null when the constructor calls
     * loadImage, before setImageUrl has run.
     */
    public String imageUrl;
    public AdViewListener listener;

    public DetailAdView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_large;
    }

    @Override
    public void setClickListeners() {
        // The root view is registered too, so taps outside the title, image and button reach
        // onClick and become onCardClick.
        setOnClickListener(this);
        if (null != titleView) {
            titleView.setOnClickListener(this);
        }
        if (null != imageView) {
            imageView.setOnClickListener(this);
        }
        if (null != detailButtonView) {
            detailButtonView.setOnClickListener(this);
        }
    }

    @Override
    public void setupCallbacks() {
        if (null != detailButtonView) {
            detailButtonView.setCallback(new DetailCallback(this));
        }
    }

    @Override
    public void bindViews() {
        titleView = findViewById(R.id.inner_ad_title);
        imageView = findViewById(R.id.inner_ad_image);
        detailButtonView = findViewById(R.id.inner_detail_btn_view);
        signView = findViewById(R.id.inner_ad_sign);
    }

    @Override
    public boolean needsAttachListener() {
        // Returning true makes BaseAdView register an AttachListener in the constructor and again
        // on each attach to a window.
        return true;
    }

    /**
     * Any view not matched below, including this root view, falls through to onCardClick.
     */
    @Override
    public void onClick(View v) {
        if (v == titleView) {
            if (null != listener) {
                listener.onTitleClick();
            }
        } else if (v == imageView) {
            if (null != listener) {
                listener.onImageClick();
            }
        } else if (v == detailButtonView) {
            if (null != listener) {
                listener.onDetailClick();
            }
        } else {
            if (null != listener) {
                listener.onCardClick();
            }
        }
    }

    public DetailAdView setListener(AdViewListener listener) {
        this.listener = listener;
        return this;
    }

    public DetailAdView setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        if (null != imageView) {
            ImageLoader2.loadImage(imageView, imageUrl, !isCompact);
        }
        return this;
    }

    public DetailAdView setTitle(String title) {
        if (null != titleView) {
            titleView.setTitle(title);
        }
        return this;
    }

    public DetailAdView setSignText(String signText) {
        if (null != signView) {
            // The presenter's a() forwards to onCardClick and b() forwards to onRefresh. The
            // listener is read at call time, so a listener set later is still used.
            signView.setSignText(signText).setPresenter(new NovelAdInnerSignView.a() {
                @Override
                public void a() {
                    if (null != listener) {
                        listener.onCardClick();
                    }
                }

                @Override
                public void b() {
                    if (null != listener) {
                        listener.onRefresh();
                    }
                }
            });
        }
        return this;
    }

    public static NovelAdInnerDetailBtnView getDetailButtonView(DetailAdView v) {
        return v.detailButtonView;
    }

    @Override
    public void startTimer() {
        // The flag stops a second startTimer from rescheduling. onAdShown below still fires on
        // every call, so calling start twice reports shown twice but posts only one task.
        if (!isTimerRunning) {
            isTimerRunning = true;

            try {
                if (null != handler && null != hideTask) {
                    handler.removeCallbacks(hideTask);
                }

                hideTask = new HideTask(this);
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one. That exception is caught and logged, which leaves isTimerRunning
                // true with nothing posted.
                handler = new Handler();
                // The 3000 ms default applies only when no listener is set. Otherwise the
                // listener's value is used as it is.
                int delayMillis = 3000;
                if (null != listener) {
                    delayMillis = listener.getDelayMillis();
                }
                handler.postDelayed(hideTask, delayMillis);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
        if (null != listener) {
            listener.onAdShown();
        }
    }

    @Override
    public void stopTimer() {
        // Clearing the flag lets the next startTimer post a fresh task. Only the handler is
        // dropped; hideTask keeps its last value.
        isTimerRunning = false;
        if (null != listener) {
            listener.onAdHidden();
        }
        if (null != handler && null != hideTask) {
            handler.removeCallbacks(hideTask);
        }
        handler = null;
        if (null != detailButtonView) {
            detailButtonView.onCardHidden();
        }
    }

    @Override
    public void loadImage() {
        if (null != imageView) {
            ImageLoader2.loadImage(imageView, imageUrl, !isCompact);
        }
    }
}
