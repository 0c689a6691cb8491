/*
 * Hosts the full-screen text-to-speech player screen for a novel and acts as the view half of a
 * presenter pair. onCreate inflates the layout, looks up and themes the widgets, creates a
 * TtsReaderPresenter that gets this activity as its view, and wraps the play container in a
 * DragViewLayout so a downward drag can dismiss the screen. After that, clicks are forwarded to
 * the presenter, and the presenter pushes state back through the NovelReaderView callbacks, which
 * set icons, texts, seek bar values and images. The presenter and ttsPresenter fields end up
 * holding the same presenter object. The AccountManager singleton holds both the reader view
 * reference and the dragCloseActive flag, which the drag callbacks and onResume keep updated.
 */
package com.baidu.searchbox.novel.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.searchbox.novel.reader.tts.view.BlurSimpleDraweeView;
import com.baidu.searchbox.novel.reader.tts.view.DragViewLayout;
import com.baidu.searchbox.novel.reader.tts.view.GlobalTtsReadCurrentPositionView;
import com.baidu.searchbox.novel.reader.tts.view.ScrollDragView;
import com.baidu.searchbox.novel.reader.tts.view.SeekBarTipView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.noveladapter.ui.NovelSelectorImageButton;
import com.example.novelaarmerge.R;
import com.lanmelor.AccountManager;
import com.lanmelor.AnalyticsTracker;
import com.hz.lib.xutil.common.ClickUtils;
import com.lanmelor.CloseActivityListener;
import com.lanmelor.CountdownHolder;
import com.lanmelor.DeadlineCallback;
import com.lanmelor.DimenResolver;
import com.lanmelor.DragTouchListener;
import com.lanmelor.DrawableUrlLoader;
import com.lanmelor.HostContext;
import com.lanmelor.NovelReaderView;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderMessageCenter;
import com.lanmelor.PlaceholderMarker;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.ConfigManager4;
import com.lanmelor.TopMarginAdjuster;
import com.lanmelor.TtsReaderPresenter;
import app.ad.model2.BookInfo;
import app.statusbar.StatusBarPlaceholder;
import core.core.reader.tts.player.core.PlayState;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.util.ArrayList;

/**
 * setPendingAnimations, isSlidingEnabled, setTranslucent, setBarColor and restoreBarColor are not
 * defined here and come from the base type. Most widget fields are filled by initViews and are
 * null if the layout lacks the id, which is why nearly every callback checks for null first.
 */
public class NovelVoicePlayerActivity extends StatusBarPlaceholder implements View.OnClickListener,NovelReaderView {
    public NovelSelectorImageButton sibBack,sibCatalog,sibTimbre,sibSpeed,sibBookshelf,sibPrevious,sibNext,sibBookCity,sibTimer;
    public LinearLayout llBack;
    public TextView tvChapterName,tvBookName,tvTextContent,tvCatalog,tvTimbre,tvSpeed,tvBookshelf,tvCurrentTime,tvBookCity,tvTimer,tvOpenVip,tvOpenVipInfo,tvTotalTime;
    public SeekBar sbSeekbar;
    public RelativeLayout rlCatalog,rlTimbre,rlSpeed,rlBookshelf,rlSeekbarContainer,rlOpenVip,rlPlayContainer;
    public SeekBarTipView sbtvTip;
    public NovelContainerImageView sdvBook;
    public BlurSimpleDraweeView bdvRootBg;
    public LottieAnimationView lavPlay;
    /**
     * initPresenter assigns the same TtsReaderPresenter to presenter and ttsPresenter. Every use
     * site casts to TtsReaderPresenter, so storing any other PlaceholderMarker here would throw
     * ClassCastException at the first call.
     */
    public PlaceholderMarker presenter;
    public DragViewLayout dragViewLayout;
    public FrameLayout flRootContainer;

    public PlaceholderMarker ttsPresenter;

    /**
     * Found through findView with click set to true, so it also sends taps to onClick, where they
     * trigger a position sync.
     */
    public GlobalTtsReadCurrentPositionView currentPositionView;
    public boolean dragInProgress;

    /**
     * Registers the slide-up enter animation and the slide-down exit animation. Any Throwable is
     * caught and only printed, so a failure here never stops the activity from being created.
     */
    public void applyTransitionAnim() {
        try {
            setPendingAnimations(R.anim.novel_slide_voice_from_bottom_to_top, R.anim.novel_slide_voice_stay,
                    0,R.anim.novel_slide_voice_from_top_to_bottom);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the transition pair is already registered when the base
        // class initialises.
        applyTransitionAnim();
        super.onCreate(savedInstanceState);
        // When sliding is disabled the activity finishes right away and skips all setup, so no
        // views or presenter exist. onDestroy checks the same flag so it does not reach for a
        // presenter that was never built.
        if(!isSlidingEnabled()){
            finish();
            return;
        }
        initLayout();
        setTranslucent(false);
        // The window draws the system bar background itself with a transparent colour, so the
        // layout can show beneath the status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Status bar text color
        if (ThemeUtils2.isNightMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        dragInProgress = false;
        // Order matters: applyTheme skips any view that is still null, and initDragLayout needs
        // flRootContainer and rlPlayContainer, so both must run after initViews.
        initViews();
        applyTheme();
        initPresenter(getIntent());
        // Posted with a null payload after the presenter is registered, so any reply can already
        // reach the new presenter.
        ReaderMessageCenter.getInstance().postMessage("READER_MEG_CHECK_CURRENT_CHAPTER_FIRST_LAST",null);
        initDragLayout();
        // Sync playback starts last, once the drag wrapper is in place.
        if(presenter != null) {
            ((TtsReaderPresenter) presenter).startTtsSync();
        }
    }

    public final void initLayout() {
        setContentView(R.layout.activity_novel_voice_player);
    }

    /**
     * Each return to the foreground clears the drag-close flag and shows the last countdown text,
     * if one is stored. If the presenter's view is still alive, it also re-arms the deadline
     * timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        AccountManager.getInstance().dragCloseActive = false;
        String countdown = CountdownHolder.countdownText;
        if(!TextUtils.isEmpty(countdown)){
            tvTimer.setText(countdown);
        }
        if(presenter != null){
            TtsReaderPresenter presenter1 = (TtsReaderPresenter) presenter;
            if(presenter1.view != null && !NovelUtility.isActivityFinishing(presenter1.view.getActivity())){
                // Only a positive remaining delay is scheduled. For example, a delay of 0 or less
                // from computeDelay schedules nothing.
                long delay = NovelUtility.computeDelay(AccountManager.getInstance().getLastDeadline());
                if(delay > 0L){
                    NovelShelfManager.getInstance().scheduleDeadline(delay, new DeadlineCallback(presenter1));
                }
            }
            // The pending-resume flag is cleared only when a presenter exists.
            ConfigManager4.getInstance().setPendingResume(false);
        }
    }

    /**
     * Moves rlPlayContainer out of flRootContainer and into a new DragViewLayout. That layout is
     * then inserted at index 0, so the root's other children draw above it. Nothing happens if
     * flRootContainer was not found.
     */
    public void initDragLayout(){
        if(flRootContainer != null) {
            dragViewLayout = new DragViewLayout(this);
            dragViewLayout.setTopMinValue(0);
            dragViewLayout.setOnCloseListener(new DragViewLayout.OnCloseListener() {
                // The sign of the drag progress picks the look. A positive value gives a
                // transparent root, a GC11 bar and sets the close flag. Exactly 0 gives a white
                // root and restores the bar. A negative value gives a GC11 root and restores the
                // bar. Only the positive case leaves dragCloseActive true.
                public void onDragChanged(int dragProgress) {
                    if (dragProgress > 0) {
                        flRootContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_transparent));
                        setBarColor(NovelUtils4.getColorById(R.color.GC11));
                        AccountManager.getInstance().dragCloseActive = true;
                    } else  if(dragProgress == 0) {
                        flRootContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.ffffff));
                        restoreBarColor();
                        AccountManager.getInstance().dragCloseActive = false;
                    }else{
                        flRootContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.GC11));
                        restoreBarColor();
                        AccountManager.getInstance().dragCloseActive = false;
                    }
                }

                @Override
                public void onDragEnd(int currentY, boolean dragDirection) {
                    if (dragDirection) {
                        animateClose(currentY);
                    } else {
                        close();
                    }
                    AccountManager.getInstance().dragCloseActive = false;
                }

                @Override
                public boolean canDrag() {
                    // Dragging is never vetoed from this side.
                    return true;
                }
            });
            // A view that already has a parent cannot be added to another one, so it must be
            // detached before dragViewLayout takes it.
            flRootContainer.removeView(rlPlayContainer);
            dragViewLayout.addView(rlPlayContainer);
            flRootContainer.addView(dragViewLayout, 0);
            // show() is called only after the wrapper holds the play container and is attached to
            // the root.
            dragViewLayout.show();
        }
    }

    /**
     * Slides the play container down from where the drag ended to the bottom edge. A
     * CloseActivityListener holding this activity is attached to the animator set.
     */
    @SuppressLint("NewApi")
    public void animateClose(int currentY) {
        // All four pending animations are cleared first, so the slide-down transition registered
        // in onCreate does not play on top of this translation.
        setPendingAnimations(0, 0, 0, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        // The distance is the root height minus the release Y. For example, a 2000 px root
        // released at 600 gives a translation from 0 to 1400 px.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlPlayContainer, View.TRANSLATION_Y, new float[]{0.0F, (float)(flRootContainer.getHeight()-currentY)});
        objectAnimator.setDuration(320L);
        // A cubic-bezier curve with control points (0.4, 0) and (0.2, 1), run over 320 ms.
        objectAnimator.setInterpolator(PathInterpolatorCompat.create(0.4F,0.0F,0.2F,1.0F));
        animatorSet.play(objectAnimator);
        animatorSet.addListener(new CloseActivityListener(this));
        animatorSet.start();
    }

    /**
     * Searches the activity's own hierarchy by passing a null root to findViewIn.
     */
    public <T extends View> T findView(int id, boolean click) {
        return findViewIn(null, id, click);
    }

    /**
     * Any lookup flagged as clickable also registers this activity as that view's click listener,
     * which is how the buttons reach onClick. The catalog, timbre, speed and bookshelf controls
     * each register both their row and their icon.
     */
    public final void initViews(){
        bdvRootBg = findView(R.id.novel_voice_bdv_root_bg,false);
        sibBack = this.<NovelSelectorImageButton> findView(R.id.novel_voice_iv_back,true);
        llBack = this.<LinearLayout> findView(R.id.novel_voice_ll_back,false);
        // llBack is not null-checked here. A TopMarginAdjuster given this activity runs on each
        // global layout pass of its tree.
        ViewTreeObserver vto = llBack.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TopMarginAdjuster(this));
        tvChapterName = findView(R.id.novel_voice_tv_chapter_name,true);
        tvBookName = findView(R.id.novel_voice_tv_book_name,true);
        sdvBook = this.<NovelContainerImageView> findView(R.id.novel_voice_sdv_book,true);
        tvTextContent = findView(R.id.novel_voice_tv_text_content,true);
        sibCatalog = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_catalog,true);
        rlCatalog = this.<RelativeLayout> findView(R.id.novel_voice_rl_catalog,true);
        sibTimbre = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_timbre,true);
        rlTimbre = this.<RelativeLayout> findView(R.id.novel_voice_rl_timbre,true);
        sibSpeed = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_speed,true);
        rlSpeed = this.<RelativeLayout> findView(R.id.novel_voice_rl_speed,true);
        sibBookshelf = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_bookshelf,true);
        rlBookshelf = this.<RelativeLayout> findView(R.id.novel_voice_rl_bookshelf,true);
        tvCatalog = findView(R.id.novel_voice_tv_catalog,false);
        tvTimbre = findView(R.id.novel_voice_tv_timbre,false);
        tvSpeed = findView(R.id.novel_voice_tv_speed,false);
        tvBookshelf = findView(R.id.novel_voice_tv_bookshelf,false);
        rlSeekbarContainer = findView(R.id.novel_voice_rl_seekbar_container,false);
        tvCurrentTime = findView(R.id.novel_voice_tv_current_time,false);
        tvTotalTime = findView(R.id.novel_voice_tv_total_time,false);
        sbSeekbar = this.<SeekBar> findView(R.id.novel_voice_sb_seekbar,false);
        sbtvTip = this.<SeekBarTipView> findView(R.id.novel_voice_sbtv_tip,false);
        // The touch area around the seek bar is widened with 15 dp on top and 5 dp below.
        // rlSeekbarContainer must exist, or setupTouchDrag throws.
        setupTouchDrag(rlSeekbarContainer, sbSeekbar, 15, 5);
        if(sbSeekbar != null) {
            // The change listener is the shared one returned by HostContext, not one owned by this
            // activity.
            sbSeekbar.setOnSeekBarChangeListener(HostContext.getSeekBarListener());
        }
        FrameLayout flPlayWrapper = findView(R.id.novel_voice_fl_play_wrapper,false);
        lavPlay = this.<LottieAnimationView> findView(R.id.novel_voice_lav_play,true);
        sibPrevious = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_previous,true);
        sibNext = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_next,true);
        sibBookCity = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_book_city,true);
        tvBookCity = findView(R.id.novel_voice_tv_book_city,false);
        sibTimer = this.<NovelSelectorImageButton> findView(R.id.novel_voice_sib_timer,true);
        tvTimer = findView(R.id.novel_voice_tv_timer,false);
        rlOpenVip = findView(R.id.novel_voice_rl_open_vip,true);
        tvOpenVip = findView(R.id.novel_voice_tv_open_vip,true);
        tvOpenVipInfo = findView(R.id.novel_voice_tv_open_vip_info,false);
        ScrollDragView root = this.<ScrollDragView> findView(R.id.novel_voice_sv_background,false);
        flRootContainer = this.<FrameLayout> findView(R.id.novel_voice_fl_root_container,false);
        rlPlayContainer = this.<RelativeLayout> findView(R.id.novel_voice_rl_play_container,false);

        // The cast happens at this call site. A different view type under that id would throw
        // ClassCastException.
        currentPositionView = (GlobalTtsReadCurrentPositionView) findView(R.id.novel_read_current_position, true);
    }

    /**
     * Converts both dp values through DimenResolver and installs a DragTouchListener on the
     * wrapper, which forwards to the given seek bar. The wrapper is dereferenced without a check.
     */
    public void setupTouchDrag(final View wrapper, final View seekBar, int topDp, int bottomDp) {
        final int topPx =  DimenResolver.dpToPx(topDp);
        final int bottomPx =   DimenResolver.dpToPx(bottomDp);
        wrapper.setOnTouchListener(new DragTouchListener(this,seekBar,topPx,bottomPx));
    }

    /**
     * A null view searches the whole activity, and any other value searches only inside that view.
     * The click listener is set only when the view was found and clickable is true. The generic
     * cast is unchecked, so a type mismatch only fails where the result is assigned.
     */
    public <T extends View> T findViewIn(View view, int id, boolean clickable) {
        final T v = (view == null) ? ((T)findViewById(id)) : ((T)view.findViewById(id));
        if (v != null && clickable) {
            v.setOnClickListener(this);
        }
        return v;
    }

    /**
     * Builds a fresh presenter on every call, including from onNewIntent, and replaces any earlier
     * one in both fields. The view link, the showDialog registration and the message types are all
     * set before handleIntent, so callbacks made while the intent is handled already reach this
     * activity.
     */
    public final void initPresenter(Intent intent) {
        TtsReaderPresenter readerPresenter = new TtsReaderPresenter();
        presenter = readerPresenter;
        ttsPresenter = readerPresenter;
        readerPresenter.view = this;
        showDialog(readerPresenter);
        // The activity is also published globally through the AccountManager singleton.
        AccountManager.getInstance().readerView = this;
        // Four message type codes, 1000 through 1003, are registered on a new list. Each call
        // starts from an empty list.
        readerPresenter.messageTypes = new ArrayList<Integer>();
        readerPresenter.messageTypes.add(Integer.valueOf(1000));
        readerPresenter.messageTypes.add(Integer.valueOf(1001));
        readerPresenter.messageTypes.add(Integer.valueOf(1002));
        readerPresenter.messageTypes.add(Integer.valueOf(1003));
        ((TtsReaderPresenter) presenter).handleIntent(intent);
    }

    /**
     * The following static helpers each take an activity and either call a bar-colour method or
     * return a field. The two restore helpers behave the same way.
     */
    public static void applyBarColor(NovelVoicePlayerActivity activity, int color) {
        activity.setBarColor(color);
    }

    public static void restoreBarColorOnReset(NovelVoicePlayerActivity activity) {
        activity.restoreBarColor();
    }

    public static FrameLayout getRootContainer(NovelVoicePlayerActivity activity) {
        return activity.flRootContainer;
    }

    public static void restoreBarColorOnDragUp(NovelVoicePlayerActivity activity) {
        activity.restoreBarColor();
    }

    public static LinearLayout getBackLayout(NovelVoicePlayerActivity activity) {
        return activity.llBack;
    }

    /**
     * Sets icons, text colours and backgrounds from the current theme's resources. Because it is
     * called again from onThemeChanged, switching between day and night re-resolves every
     * resource. Views that are null are skipped one by one.
     */
    public final void applyTheme(){
        if(sibBack != null){
            sibBack.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_back_icon));
        }
        if(tvChapterName != null){
            tvChapterName.setTextColor(NovelUtils4.getColorById(R.color.NC70));
        }
        if(tvBookName != null){
            // In night mode the book name uses the fixed ARGB colour 0xFF666666 instead of a
            // colour resource.
            tvBookName.setTextColor(ThemeUtils2.isNightMode() ? 0xFF666666 : NovelUtils4.getColorById(R.color.NC198));
        }
        if(tvTextContent != null){
            tvTextContent.setTextColor(NovelUtils4.getColorById(R.color.NC70));
            tvTextContent.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_voice_button_bg));
        }
        if(sibCatalog != null){
            sibCatalog.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_catalog_icon));
        }
        if(sibTimbre != null){
            sibTimbre.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_timbre_icon));
        }
        if(sibSpeed != null){
            sibSpeed.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_speed_icon));
        }
        if(sibBookshelf != null){
            sibBookshelf.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_bookshelf_icon));
        }
        if(tvCatalog != null){
            tvCatalog.setTextColor(NovelUtils4.getColorById(R.color.NC198));
        }
        if(tvTimbre != null){
            tvTimbre.setTextColor(NovelUtils4.getColorById(R.color.NC198));
        }
        if(tvSpeed != null){
            tvSpeed.setTextColor(NovelUtils4.getColorById(R.color.NC198));
        }
        if(tvBookshelf != null){
            tvBookshelf.setTextColor(NovelUtils4.getColorById(R.color.NC198));
        }
        if(tvCurrentTime != null){
            tvCurrentTime.setTextColor(NovelUtils4.getColorById(R.color.NC219));
        }
        if(tvTotalTime != null){
            tvTotalTime.setTextColor(NovelUtils4.getColorById(R.color.NC219));
        }
        if(sbSeekbar != null){
            sbSeekbar.setProgressDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_seekbar_progress));
            sbSeekbar.setThumb(NovelUtils4.getDrawableById(R.drawable.novel_voice_seekbar_thumb));
        }
        if(lavPlay != null){
            // The play button starts with the pause icon. showContent and onPageLoaded replace it
            // as play state arrives.
            lavPlay.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_pause_icon));
        }
        if(sibPrevious != null){
            sibPrevious.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_previous_icon));
        }
        if(sibNext != null){
            sibNext.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_next_icon));
        }
        if(sibBookCity != null){
            sibBookCity.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_book_city_icon));
        }
        if(tvBookCity != null){
            tvBookCity.setTextColor(NovelUtils4.getColorById(R.color.NC219));
        }
        if(sibTimer != null){
            sibTimer.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_timer_icon));
        }
        if(tvTimer != null){
            tvTimer.setTextColor(NovelUtils4.getColorById(R.color.NC219));
        }
        if(tvOpenVip != null){
            tvOpenVip.setTextColor(NovelUtils4.getColorById(R.color.NC207));
            tvOpenVip.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_voice_bt_vip_bg));
        }
        if(rlOpenVip !=null){
            // The VIP banner background is loaded by resource name, with a separate night variant.
            // The padding is zeroed after the load call.
            DrawableUrlLoader loader = new DrawableUrlLoader();
            if(ThemeUtils2.isNightMode()) {
                loader.loadShelfImage(this,getResources(),rlOpenVip,"novel_voice_open_vip_bg_night");
            }else {
                loader.loadShelfImage(this,getResources(),rlOpenVip,"novel_voice_open_vip_bg");
            }
            rlOpenVip.setPadding(0,0,0,0);
        }
        if(tvOpenVipInfo != null){
            tvOpenVipInfo.setTextColor(NovelUtils4.getColorById(R.color.NC207));
        }
    }

    /**
     * Routes a tap by comparing the view reference against each field, and paired controls such as
     * row and icon share one action. A view that matches nothing is ignored, and every action
     * except back needs a presenter.
     */
    @Override
    public void onClick(View v) {
        // One debounce covers all controls, back included: a tap within 1000 ms of the last
        // accepted one is dropped.
        if(ClickUtils.isFastClick(1000L)){
            return;
        }
        if(v == sibBack){
            finish();
        }else if(v == tvTextContent){
            if(ttsPresenter != null) {
                ((TtsReaderPresenter) ttsPresenter).startPlayback();
            }
        }else if(v == rlCatalog || v == sibCatalog){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).showCatalogMenu();
            }
        }else if(v == rlTimbre || v == sibTimbre){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).showToneMenu();
            }
        }else if(v == rlSpeed || v == sibSpeed){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).showSpeedPanel();
            }
        }else if(v == rlBookshelf || v == sibBookshelf){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).openTtsTab();
            }
        }else if(v == lavPlay){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).togglePlayPause();
            }
        }else if(v == sibPrevious){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).updateUi();
            }
        }else if(v == sibNext){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).resetPlayer();
            }
        }else if(v == sibBookCity){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).exitReader();
            }
        }else if(v == sibTimer){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).showCountdownMenu();
            }
        }else if(v == tvOpenVip || v == rlOpenVip){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).releaseResources();
            }
        }else if(v == currentPositionView){
            if(ttsPresenter != null){
                ((TtsReaderPresenter) ttsPresenter).syncReadPosition();
                // The position view refreshes only after the presenter has synced the read
                // position.
                currentPositionView.refreshPosition();
            }
        } else if (v == tvChapterName) {
            if (ttsPresenter != null) {
                ((TtsReaderPresenter) ttsPresenter).onDestroyView();
            }
        } else if (v == tvBookName) {
            if (ttsPresenter != null) {
                ((TtsReaderPresenter) ttsPresenter).openBookDetail();
            }
        } else if (v == sdvBook) {
            if (ttsPresenter != null) {
                ((TtsReaderPresenter) ttsPresenter).openBookCover();
            }
        }
    }

    /**
     * Detaches the presenter only when sliding is enabled, matching the early return in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isSlidingEnabled()) {
            if (this.presenter != null) {
                ((TtsReaderPresenter) this.presenter).onViewDetached(this);
            }
        }
    }

    /**
     * The stored intent is replaced only when the new one carries a "book_info" extra. Otherwise
     * getIntent keeps returning the old one. initPresenter runs in both cases with the incoming
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BookInfo bookInfo = (BookInfo) intent.getSerializableExtra("book_info");
        if (bookInfo != null) {
            setIntent(intent);
        }
        initPresenter(intent);
    }

    /**
     * Pause is forwarded to the presenter when one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null){
            ((TtsReaderPresenter)presenter).onHostPause();
        }
    }

    @Override public void onStart() { super.onStart(); }

    /* ==== NovelReaderView ==== */
    @Override public Activity getActivity() { return this; }

    /**
     * The presenter passes itself here, and it becomes the target of all click actions.
     */
    @Override public void showDialog(PlaceholderMarker presenter) {
        this.ttsPresenter = presenter;
    }

    /**
     * When true, the normal previous icon is shown and the button becomes clickable. When false,
     * the disabled icon is shown and taps are blocked.
     */
    @Override public void setLoading(boolean loading) {
        if(sibPrevious != null) {
            sibPrevious.setImageDrawable(NovelUtils4.getDrawableById(loading ? R.drawable.novel_voice_previous_icon : R.drawable.novel_voice_previous_disablse_icon));
            sibPrevious.setClickable(loading);
        }
    }

    /**
     * The message becomes the position view's subtext and is shown through showDelayed(1000,
     * true).
     */
    @Override public void showError(String msg) {
        if(currentPositionView != null) {
            currentPositionView.setSubText(msg);
            currentPositionView.showDelayed(1000,true);
        }
    }

    @Override public void showMessage(String message) {
        if(tvChapterName != null){
            tvChapterName.setText(message);
        }
    }

    /**
     * Any running rotation is cleared first, so the loading spin stops as soon as another state
     * arrives. PAUSE, STOP, STOP_WITH_CHAPTER_END and PAUSE_PLAYING show the play icon, and
     * PAUSE_PLAYING also records a pause event. PLAYING shows the pause icon. REFRESHING shows the
     * loading icon spinning at a steady rate. Any other state keeps the current icon.
     */
    @Override public void showContent(PlayState state) {
        if(lavPlay == null) {
            return;
        }
        lavPlay.clearAnimation();
        if(PlayState.PAUSE == state
                || PlayState.STOP == state
                || PlayState.STOP_WITH_CHAPTER_END == state) {
            lavPlay.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_play_icon));
        } else if(PlayState.PLAYING == state) {
            lavPlay.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_pause_icon));
        } else if(PlayState.REFRESHING == state) {
            lavPlay.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_play_loading));
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.novel_voice_play_loading);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lavPlay.startAnimation(rotateAnimation);
        } else if(PlayState.PAUSE_PLAYING == state) {
            AnalyticsTracker.getInstance().recordPauseEvent();
            lavPlay.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_play_icon));
        }
    }

    /**
     * The tip updates only when max is positive and progress is below it. For example, 50 of 100
     * updates it, while 100 of 100 or any value with max 0 leaves the last tip in place.
     */
    @Override
    public void showResult(int progress, int max, String tipText) {
        if(sbtvTip != null && max > 0 && progress < max){
            sbtvTip.updateProgress(progress,max);
            sbtvTip.setTipText(tipText);
        }
    }

    @Override public void showWarning(String errorMsg) {
        if(tvBookName != null) {
            tvBookName.setText(errorMsg);
        }
    }

    /**
     * PLAYING picks the play-to-pause Lottie asset, and any other state picks pause-to-play, each
     * with a night variant. The asset is set up on the play view only if it exists.
     */
    @Override public void onPageLoaded(PlayState state) {
        String animJson;
        if(PlayState.PLAYING == state) {
            animJson = ThemeUtils2.isNightMode() ? "lottie/voice/play_to_pause_night.json" : "lottie/voice/play_to_pause.json";
        } else {
            animJson = ThemeUtils2.isNightMode() ? "lottie/voice/pause_to_play_night.json" : "lottie/voice/pause_to_play.json";
        }
        if(lavPlay != null) {
            lavPlay.clearAnimation();
            StatsReporter2.setupLottieView(lavPlay, animJson, null, 1F, 0, 0, null);
        }
    }

    @Override public void showSubtitle(String subTitle) {
        if(tvTimer != null) {
            tvTimer.setText(subTitle);
        }
    }

    /**
     * The value received here becomes the seek bar's maximum.
     */
    @Override public void setTabIndex(int unreadTabIndex) {
        if(sbSeekbar != null) {
            sbSeekbar.setMax(unreadTabIndex);
        }
    }

    /**
     * Chooses the VIP banner text. When checked is true, the active-benefit text is shown and the
     * open button is hidden. When false, the promo text is shown with the button visible. Item 0
     * has its own pair, while item 1 and every other value share the default active text and
     * differ only in the promo line. For example, item 2 unchecked shows the third promo with the
     * button visible.
     */
    @Override public void setItemChecked(int selectedItem, boolean checked) {
        if(tvOpenVipInfo == null || tvOpenVip == null) {
            return;
        }

        String pay2vip = "VIP免广告畅听特权生效中";
        String promoText;
        if (selectedItem == 0) {
            pay2vip = "您可专享VIP多角色朗读功能";
            promoText = "VIP多角色朗读，听书更生动";
        } else if (1 == selectedItem) {
            promoText = "VIP免广告畅听全本";
        } else {
            promoText = "VIP预计每月可省￥107.68";
        }

        tvOpenVipInfo.setText(checked ? pay2vip : promoText);
        tvOpenVip.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    /**
     * True shows the go-to-bookshelf icon and label, false shows the add-to-bookshelf pair.
     * Neither view is null-checked.
     */
    @Override
    public void setNightMode2(boolean showToBookShelf) {
        if(showToBookShelf) {
            sibBookshelf.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_go_bookshelf_icon));
            tvBookshelf.setText("去书架");
        }else{
            sibBookshelf.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_bookshelf_icon));
            tvBookshelf.setText("加入书架");
        }
    }

    /**
     * Works like setLoading, but for the next button.
     */
    @Override public void setBusy(boolean enabled) {
        if(sibNext != null) {
            sibNext.setImageDrawable(NovelUtils4.getDrawableById(enabled? R.drawable.novel_voice_next_icon : R.drawable.novel_voice_next_disablse_icon));
            sibNext.setClickable(enabled);
        }
    }

    /**
     * The secondary progress is reset to 0 on every update, so only the primary bar is ever shown.
     */
    public void setPlayProgress(int progress) {
        if(sbSeekbar != null) {
            sbSeekbar.setProgress(progress);
            sbSeekbar.setSecondaryProgress(0);
        }
    }

    /**
     * The string is used as the cover image URI.
     */
    @Override public void setTitle(String imageURL) {
        if(sdvBook != null) {
            sdvBook.setImageURI(imageURL);
        }
    }

    /**
     * The string is used as the URI of the blurred background image.
     */
    @Override public void showHint(String hintText) {
        if(bdvRootBg != null){
            bdvRootBg.setBlurURI(hintText);
        }
    }

    @Override public void showLabel(String label) {
        if(tvTimbre != null) {
            tvTimbre.setText(label);
        }
    }

    @Override public void showProgressText(String progressText) {
        if(tvTotalTime != null) {
            tvTotalTime.setText(progressText);
        }
    }

    @Override public void showNotice(String notice) {
        if(tvCurrentTime != null) {
            tvCurrentTime.setText(notice);
        }
    }

    /**
     * The non-animated exit, also used when a drag ends with a false direction.
     */
    @Override public void close() {
        this.finish();
    }

    /**
     * The base class handles the change first, then every widget is re-themed.
     */
    @Override
    public void onThemeChanged(boolean isNightModeChanged) {
        super.onThemeChanged(isNightModeChanged);
        applyTheme();
    }
}
