/*
 * Manages a single bottom promotion bar in the reader: it inflates the bar's layout once, swaps
 * between a looming and a plain text view, animates its icons and routes taps. Construction
 * inflates the views and registers for theme changes. After that, callers post background work
 * through scheduleLoad, scheduleTask and applyTaskInfo. The task and listener classes are
 * constructed with this manager, and the static accessors at the bottom expose its fields to code
 * that holds a manager reference. The animating flag, currentIndex, displayMode and jumpUrl are
 * the shared state that taps and those tasks depend on.
 */
package com.lanmelor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.view.LoomingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;

import app.ad.model2.ReaderManager;

/**
 * 阅读器底部推广条管理：视图初始化、动画、夜间模式适配与点击处理
 */
public final class AdCampaignManager extends NovelBottomBar implements View.OnClickListener, ThemeListener {

    /** 当前索引 */
    public int currentIndex = -1;
    /** 动画播放状态 */
    public boolean animating = false;
    /** 当前显示模式 */
    public int displayMode;
    /** 跳转链接 URL */
    public String jumpUrl;
    /** 加载源标识 */
    public String sourceTag;
    /** 推广条主视图 */
    public LinearLayout bottomView;
    /** 轮播文本视图 */
    public LoomingTextView loomingText;
    /** 普通文本视图 */
    public TextView normalText;
    /** 第一个图标视图 */
    public NovelContainerImageView firstIcon;
    /** 第二个图标视图 */
    public NovelContainerImageView secondIcon;
    /** 统计 key */
    public String statKey;
    /** 来源名称 */
    public String sourceName;

    /**
     * volatile is what makes the double-checked locking in getInstance hold: without it, another
     * thread could see a non-null reference before the constructor's view setup is visible to it.
     */
    public static volatile AdCampaignManager instance;
    /**
     * Passed along with this to StatisticsTracker.registerObserver when the views are first set
     * up.
     */
    public final Object lock = new Object();

    /**
     * 获取单例实例
     */
    public static AdCampaignManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // class lock, stops two threads that both saw null from each constructing a manager.
        if (instance == null) {
            synchronized (AdCampaignManager.class) {
                if (instance == null) {
                    instance = new AdCampaignManager();
                }
            }
        }
        return instance;
    }

    public AdCampaignManager() {
        initViews();
    }

    /**
     * 初始化视图组件
     */
    public final void initViews() {
        // Guards against inflating twice. If AppEnvironment has no context, the view fields stay
        // null, yet the theme observer is still registered and the text refresh below is skipped
        // because normalText is null.
        if (bottomView == null) {
            Context context = AppEnvironment.getContext();
            if (context != null) {
                // Inflated with a null parent and attachToRoot false, so the bar starts detached
                // and some other code has to add bottomView to a hierarchy.
                bottomView = (LinearLayout) LayoutInflater.from(context).inflate(
                        com.example.novelaarmerge.R.layout.bdreader_special_bottom, null, false);
                loomingText = bottomView.findViewById(com.example.novelaarmerge.R.id.bottom_looming_tv);
                normalText = bottomView.findViewById(com.example.novelaarmerge.R.id.bottom_normal_tv);
                normalText.setTextColor(NovelUtils4.getColorById(com.example.novelaarmerge.R.color.NC8));
                firstIcon = bottomView.findViewById(com.example.novelaarmerge.R.id.botton_icon_first);
                secondIcon = bottomView.findViewById(com.example.novelaarmerge.R.id.botton_icon_second);
                // The whole bar, not its children, is the click target, so onClick handles every
                // tap on it.
                bottomView.setOnClickListener(this);
            }
            // 注册夜间模式监听
            StatisticsTracker.registerObserver(lock, this);
            LogUtil.debug("NovelNewActUtils",
                    "onNightModeChanged isNightMode: " + ThemeUtils2.isNightMode());
            // Same refresh as onThemeChanged, run once here so the text starts in the current
            // theme's color.
            if (normalText != null && secondIcon != null) {
                secondIcon.invalidate();
                normalText.setTextColor(getDefaultTextColor());
            }
        }
    }

    /**
     * 获取默认文字颜色
     */
    public final int getDefaultTextColor() {
        return NovelUtils4.getColorById(com.example.novelaarmerge.R.color.novel_color_666666);
    }

    /**
     * synchronized only covers posting the runnable; the work itself runs in BottomViewTask.
     */
    public synchronized void scheduleLoad(final int displayType, final boolean showImage, final String reason) {
        // Returns as soon as the task is posted; displayType, showImage and reason go to
        // BottomViewTask unchanged.
        NovelShelfUtils.postTask(new BottomViewTask(this, displayType, reason, showImage));
    }

    /**
     * 投递处理给定标识的任务
     * @param sourceFromH5Page 任务来源标识
     */
    public void scheduleTask(final String sourceFromH5Page) {
        NovelShelfUtils.postTask(new ScheduleTaskRunnable(this, sourceFromH5Page));
    }

    /**
     * Chains four phases after a 200 ms delay: the view fades in while growing to 1.4x (300 ms),
     * pulses 1.4x to 1x to 1.4x (200 ms), wobbles plus and minus 10 degrees (800 ms), then settles
     * back to 1x (900 ms). The whole run takes 200+300+200+800+900 = 2400 ms.
     */
    public void playBounceAnimation(View view) {
        ObjectAnimator animatorZoom = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        animatorZoom.setDuration(300);
        ObjectAnimator animatorZoomX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f);
        animatorZoomX.setDuration(300);
        ObjectAnimator animatorZoomY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f);
        animatorZoomY.setDuration(300);
        ObjectAnimator animatorShrinkX = ObjectAnimator.ofFloat(view, "scaleX", 1.4f, 1f, 1.4f);
        animatorShrinkX.setDuration(200);
        ObjectAnimator animatorShrinkY =  ObjectAnimator.ofFloat(view, "scaleY", 1.4f, 1f, 1.4f);
        animatorShrinkY.setDuration(200);

        ObjectAnimator animatorShakeZ = ObjectAnimator.ofFloat(view, "rotation", 0f, 10f, 0f, -10f, 0f).setDuration(800);

        ObjectAnimator animatorBackX = ObjectAnimator.ofFloat(view, "scaleX", 1.4f, 1f);
        animatorBackX.setDuration(900);
        ObjectAnimator animatorBackY = ObjectAnimator.ofFloat(view, "scaleY", 1.4f, 1f);
        animatorBackY.setDuration(900);


        AnimatorSet iconAnim = new AnimatorSet();
        // BounceAnimatorListener is the only listener attached to the set and is handed this
        // manager.
        iconAnim.addListener(new BounceAnimatorListener(this));

        iconAnim.setStartDelay(200);

        iconAnim.play(animatorZoom).with(animatorZoomX).with(animatorZoomY);


        // after() waits for the end of animatorZoom, which shares its 300 ms with the X and Y
        // growth. Each later phase is chained the same way on the end of the phase before, with
        // the Y animator paired through with().
        iconAnim.play(animatorShrinkX).after(animatorZoom);
        iconAnim.play(animatorShrinkY).with(animatorShrinkX);

        iconAnim.play(animatorShakeZ).after(animatorShrinkX);
        iconAnim.play(animatorBackX).after(animatorShakeZ);
        iconAnim.play(animatorBackY).with(animatorBackX);
        iconAnim.start();
    }

    @Override
    public void onClick(View view) {
        ReaderManager rm = ReaderManager.getInstance(AppEnvironment.getContext());

        // In night mode a tap does nothing at all, including the click statistics below.
        if (rm.isNightModeOn()) {
            return;
        }

        // Mode 1 opens jumpUrl: as a scheme when UrlChecker recognizes one, otherwise as a page
        // through the settings object. An empty or null URL opens nothing, but the tap is still
        // counted. Mode 2 reports through ClickStat with statKey instead. Other modes reach only
        // the common report.
        if (displayMode == 1) {
            if (!TextUtils.isEmpty(jumpUrl)) {
                if (UrlChecker.isScheme(jumpUrl)) {
                    NovelUtility.invokeScheme(AppEnvironment.getContext(), jumpUrl);
                } else {
                    AppEnvironment.createSettings().openUrl(AppEnvironment.getContext(), jumpUrl, true);
                }
            }
        } else {
            if (displayMode == 2) {
                ClickStat statManager = new ClickStat("onClick", statKey);
                statManager.report();
            }
        }

        // 点击统计
        StatsReporter2.report("835", "click", "reader", "task_assistant");
        // TextUtils.equals tolerates a null sourceTag, which simply skips the extra readpage
        // report.
        if (TextUtils.equals("yunying",sourceTag)) {
            StatsReporter2.reportWithValue("1022", "click", "readpage", "noad", "novel",
                    "yunying",null);
        }
    }

    @Override
    public void onThemeChanged(boolean isNightMode) {
        LogUtil.debug("NovelNewActUtils", "onNightModeChanged isNightMode: " + isNightMode);
        // Both views are null when inflation was skipped, so theme changes before the bar exists
        // are only logged.
        if (normalText != null && secondIcon != null) {
            secondIcon.invalidate();
            normalText.setTextColor(getDefaultTextColor());
        }
    }

    /**
     * 尝试跳转并调度任务
     * @param tag 任务标识
     * @param url 跳转链接 URL
     * @return 是否成功调度
     */
    public boolean tryJumpAndSchedule(String tag, String url) {
        // An empty or null tag rejects the request before anything is posted or jumpUrl changes.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        scheduleTask(tag);
        // jumpUrl is set after the task is posted but before the load is posted. The method
        // returns true once both are queued and does not wait for either to run.
        this.jumpUrl = url;
        scheduleLoad(1, false, "yunying");
        return true;
    }

    /**
     * 播放淡出放大动画
     * @param view 动画目标视图
     */
    public void playFadeScaleOut(View view) {
        // false lets each child keep its own interpolator. The 300 ms duration and 200 ms offset
        // set on the set are pushed down to both children.
        AnimationSet animSet = new AnimationSet(false);
        AlphaAnimation disAlphaAnim = new AlphaAnimation(1, 0);
        // The scale pivots on the view's center (0.5 of its own width and height), so the view
        // grows outward in all directions while it fades.
        ScaleAnimation disScaleAnim = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animSet.addAnimation(disAlphaAnim);
        animSet.addAnimation(disScaleAnim);
        animSet.setDuration(300);
        animSet.setStartOffset(200);
        // fillAfter keeps the faded, enlarged frame after the animation ends. Because this is a
        // view animation, the view's real alpha and scale properties stay unchanged.
        animSet.setFillAfter(true);
        animSet.setAnimationListener(new FadeOutAnimationListener(this));
        view.startAnimation(animSet);
    }

    /**
     * When playNormalAlpha is true, normalText fades out and loomingText fades in; false does the
     * reverse. Both fades run together for 300 ms. If either view is null, nothing runs and
     * CrossFadeListener is never attached.
     */
    public static void crossFadeText(AdCampaignManager manager, boolean playNormalAlpha) {
        ObjectAnimator alphaOn,alphaOff;
        AnimatorSet animatorSet;
        if (manager.normalText != null && manager.loomingText != null) {
            TextView hideText = playNormalAlpha ? manager.normalText : manager.loomingText;
            TextView showText = playNormalAlpha ? manager.loomingText : manager.normalText;
            alphaOn = ObjectAnimator.ofFloat(showText, "alpha", 0f, 1.0f)
                    .setDuration(300);
            alphaOff = ObjectAnimator.ofFloat(hideText, "alpha", 1.0f, 0f)
                    .setDuration(300);
            animatorSet = new AnimatorSet();
            animatorSet.addListener(new CrossFadeListener(manager, hideText, showText));
            animatorSet.play(alphaOff).with(alphaOn);
            animatorSet.start();
        }
    }

    /**
     * Icon loading and text coloring are posted as two separate tasks; this method returns after
     * posting them and applies neither the icons nor the colors itself.
     */
    public void applyTaskInfo(ReaderBottomAnimData taskInfo) {
        jumpUrl = taskInfo.getJumpUrl();

        String imageUrl = taskInfo.getIcon();
        String animImageUrl = taskInfo.getIconGray();
        NovelShelfUtils.postTask(new IconLoadRunnable(this, animImageUrl, imageUrl));
        String sourceColor = taskInfo.getTextColor();
        String sourceColorNight = taskInfo.getTextColorNight();
        NovelShelfUtils.postTask(new TextColorRunnable(this, sourceColorNight, sourceColor));

        this.jumpUrl = taskInfo.getJumpUrl();
    }

    /**
     * Static accessors for code that holds a manager. The two setters return the value they
     * stored, so they can be used inside expressions.
     */
    public static boolean isAnimating(AdCampaignManager manager) {
        return manager.animating;
    }

    public static String getSourceName(AdCampaignManager manager) {
        return manager.sourceName;
    }

    public static int getDisplayMode(AdCampaignManager manager) {
        return manager.displayMode;
    }

    public static int getCurrentIndex(AdCampaignManager manager) {
        return manager.currentIndex;
    }

    public static NovelContainerImageView getFirstIcon(AdCampaignManager manager) {
        return manager.firstIcon;
    }

    public static boolean setAnimating(AdCampaignManager manager, boolean animating) {
        manager.animating = animating;
        return animating;
    }

    public static TextView getNormalText(AdCampaignManager manager) {
        return manager.normalText;
    }

    public static int setCurrentIndex(AdCampaignManager manager, int index) {
        manager.currentIndex = index;
        return index;
    }

    public static NovelContainerImageView getSecondIcon(AdCampaignManager manager) {
        return manager.secondIcon;
    }

    public static LinearLayout getBottomView(AdCampaignManager manager) {
        return manager.bottomView;
    }

    public static LoomingTextView getLoomingText(AdCampaignManager manager) {
        return manager.loomingText;
    }

    public static String setSourceTag(AdCampaignManager manager, String sourceTag) {
        manager.sourceTag = sourceTag;
        return sourceTag;
    }

    public static String getSourceTag(AdCampaignManager manager) {
        return manager.sourceTag;
    }

    /**
     * Returns the same view as getBottomView.
     */
    public static LinearLayout getContainer(AdCampaignManager manager) {
        return manager.bottomView;
    }

    /** The bar now shows the given type (the index BottomViewTask compares against). */
    public static void updateState(AdCampaignManager manager, int bottomType) {
        manager.currentIndex = bottomType;
    }
}
