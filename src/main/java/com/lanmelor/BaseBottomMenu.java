/*
 * Shows a bottom popup made of a dimming mask view and a subclass-supplied menu view, both inside
 * one full-window FrameLayout. The constructor sets up the popup and calls initViews, which
 * inflates the layout and asks createMenuView for the menu. show displays the window at the bottom
 * of the anchor and runs animateIn, first waiting for a layout pass if the content has no height
 * yet. Taps on the mask, cancel or close lead to hideMenu, which fades the mask out and slides
 * popupLayout down by its own height over 160 ms.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗，有遮罩层、可自定义的菜单view。
 * 支持动画。
 */
public abstract class BaseBottomMenu<T extends BaseMenuView> extends PopupWindow implements View.OnClickListener {
    public FrameLayout rootLayout;
    public View maskView;
    /**
     * 显示在底部的 view，关闭动画作用在这个view上。
     */
    public BaseMenuView popupLayout;
    /**
     * 添加到popup的 menuView。
     */
    public T menuView;
    /**
     * window的锚点view
     */
    public View anchorView;
    public Context context;
    public View.OnClickListener clickListener;
    public AnimatorSet animatorSet;


    /**
     * Both size calls pass MATCH_PARENT and the background is a transparent drawable, so the
     * window can span the screen behind the mask. The call guarded by SDK_INT > Q runs only on
     * API 30 and above.
     */
    public BaseBottomMenu(Context context, View anchorView) {
        super(context, null, android.R.attr.popupWindowStyle, 0);
        this.context = context;
        this.anchorView = anchorView;
        tiapRėtiapRೞė(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            RDyN0ĪRDyN0ࠝĪ(true);
        }
        PfFYjĢPfFYjИĢ(true);
        apIObıapIObݛı(true);
        PMOieYĊPMOieY̗Ċ(new ColorDrawable(Color.TRANSPARENT));
        v10O0İv10O0ࠧİ(ViewGroup.LayoutParams.MATCH_PARENT);
        s5lwnĦs5lwnཽĦ(ViewGroup.LayoutParams.MATCH_PARENT);
        // initViews runs inside this constructor, so a subclass's createMenuView executes before
        // that subclass's field initializers and constructor body, and must not rely on them.
        initViews();
    }

    public abstract T createMenuView();

    public final void initViews() {
        rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.novel_base_menu_layout, null);
        maskView = rootLayout.findViewById(R.id.mask);
        maskView.setBackgroundColor(ColorResolver.getColorById(R.color.GC11));
        menuView = createMenuView();
        // A WRAP_CONTENT height with Gravity.BOTTOM pins the menu to the bottom edge of
        // rootLayout.
        rootLayout.addView(menuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        maskView.setOnClickListener(this);
        menuView.setClickListener(this);

        // measure(0, 0) passes UNSPECIFIED specs, which gives the tree a measured size before it
        // is handed to the window.
        rootLayout.measure(0, 0);
        LNDLHČLNDLH҅Č(rootLayout);
    }

    @Override
    public void JNTrKYĞJNTrKYࣩĞ() {
        hideMenu(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // A clickListener that is set takes over cancel and close completely, so it must hide the
        // menu itself if the menu should go away.
        if (id == R.id.cancel || id == R.id.close) {
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                hideMenu(true);
            }
        } else if (id == R.id.mask) {
            hideMenu(true);
        }
    }

    public void show() {
        // When GynwYľGynwYشľ() returns true the call returns early, so a repeated show neither
        // repositions nor re-animates the menu.
        if (GynwYľGynwYشľ()) {
            return;
        }

        popupLayout = menuView;
        final View contentView = popupLayout.getContentView();

        M2gtođM2gtoঢđ(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // A height of 0 means the content has not been laid out, which leaves animateIn nothing to
        // offset by; ShowAfterLayoutListener waits for the global layout pass instead.
        if (contentView.getHeight() == 0) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowAfterLayoutListener(this, contentView));
        } else {
            animateIn();
        }
    }

    public final void animateIn() {
        maskView.setAlpha(0);
        // The menu starts one full height down, for example 400 px for a 400 px menu, so it sits
        // just below the bottom edge and the slide to 0 brings it fully into view.
        menuView.setTranslationY(menuView.getHeight());
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1);
        maskAnimator.setDuration(AdUtils.getAnimDuration(menuView));
        maskAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator popupAnimator = ObjectAnimator.ofFloat(menuView, "translationY", 0);
        popupAnimator.setDuration(AdUtils.getAnimDuration(menuView));
        popupAnimator.setInterpolator(new CubicBezierInterpolator(0.41f, 0.05f, 0.10f, 1f));

        List<Animator> animators = new ArrayList<>();
        animators.add(maskAnimator);
        animators.add(popupAnimator);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

        // This method only builds animatorSet; AnimateInStarter is posted to the menu's message
        // queue, and getAnimatorSet exposes the set to outside code.
        menuView.post(new AnimateInStarter(this));
    }

    public void hideMenu(boolean animate) {
        // Without animation the superclass method is called directly, which skips the override
        // that would loop back into hideMenu(true).
        if (!animate) {
            if (popupLayout != menuView) {
                popupLayout.setVisibility(View.GONE);
            }
            super.JNTrKYĞJNTrKYࣩĞ();
            return;
        }

        if (!GynwYľGynwYشľ()) {
            return;
        }
        final ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0);
        // Hiding uses a fixed 160 ms for both animators, while showing takes its duration from
        // AdUtils.getAnimDuration.
        maskAnimator.setDuration(160);
        maskAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator popupAnimator = ObjectAnimator.ofFloat(popupLayout, "translationY", popupLayout.getHeight());
        popupAnimator.setDuration(160);
        popupAnimator.setInterpolator(new CubicBezierInterpolator(0.41F, 0.05F, 0.10f, 1.0F));
        final AnimatorSet animatorSet = new AnimatorSet();
        // MenuHideListener gets this menu and is attached before start, so it sees the whole run;
        // this local set is separate from the animatorSet field.
        animatorSet.addListener(new MenuHideListener(this));
        animatorSet.playTogether(maskAnimator, popupAnimator);
        animatorSet.start();
    }

    public static void dismissImmediately(BaseBottomMenu menu) {
        menu.callSuperDismiss();
    }

    public static BaseMenuView getPopupLayout(BaseBottomMenu menu) {
        return menu.popupLayout;
    }

    public static void startAnimateIn(BaseBottomMenu menu) {
        menu.animateIn();
    }

    public static AnimatorSet getAnimatorSet(BaseBottomMenu menu) {
        return menu.animatorSet;
    }

    /**
     * Calls the superclass JNTrKYĞJNTrKYࣩĞ and bypasses this class's override; dismissImmediately
     * uses it so that callers can close the window without starting another hide animation.
     */
    private void callSuperDismiss() {
        super.JNTrKYĞJNTrKYࣩĞ();
    }
}
