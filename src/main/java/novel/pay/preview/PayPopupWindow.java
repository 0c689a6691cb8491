/*
 * A full-screen popup built from novel_pay_popup. Tapping the top view or pressing back calls
 * dismiss(). The overridden dismiss() hides the keyboard and, when animationState is set, treats
 * it as a BatchBuyPanel: it starts exit animations on the panel's views and ends with
 * dismissPanel(), unless an alternate exit causes an early return. dismissWindow() skips that
 * override and closes the window directly.
 */
package novel.pay.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.novelaarmerge.R;
import com.lanmelor.AppUtils2;
import com.lanmelor.BackKeyListener;
import com.lanmelor.NovelUtils4;

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {
    public ViewGroup containerView;
    public final ViewGroup activityContainer;
    /**
     * Cast to BatchBuyPanel in dismiss(). While it is null, dismiss() only hides the keyboard and
     * leaves the window shown.
     */
    public PayPreviewCallback animationState;
    public View anchorView;
    public Context context;

    @SuppressLint("PrivateResource")
    public PayPopupWindow(View anchorView) {
        // MATCH_PARENT for both width and height makes the popup cover the whole window.
        super(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        context = anchorView.getContext();
        this.anchorView = anchorView;
        context.getResources();
        // containerView is still null here, so the layout is inflated with no parent and is not
        // attached to one.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.novel_pay_popup, containerView, false);

        // A tap on the top view goes to onClick, which calls the animated dismiss().
        contentView.findViewById(R.id.top_view).setOnClickListener(this);
        containerView = (ViewGroup) contentView
                .findViewById(R.id.container_root);
        activityContainer = (ViewGroup) contentView
                .findViewById(R.id.pay_popup_activity_container);
        setContentView(contentView);
        setTouchable(true);
        setFocusable(true);

         // this is to catch the back key
        getContentView().setFocusableInTouchMode(true);
        //输入法及soft input
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setBackgroundDrawable(new ColorDrawable(NovelUtils4
                .getColorById(R.color.novel_transparent)));
        setOutsideTouchable(true);

        getContentView().setOnKeyListener(new BackKeyListener(this));
    }

    public void dismissWindow() {
        super.dismiss();
    }

    //隐藏键盘及动画
    @Override
    public void dismiss() {
        // The keyboard is hidden for the anchor view first, and again for the panel's input view
        // if a panel is set.
        AppUtils2.hideKeyboard(anchorView);
        PayPreviewCallback callback = animationState;
        if (null != callback) {
            BatchBuyPanel panel = (BatchBuyPanel) callback;
            AppUtils2.hideKeyboard(panel.inputView);
            View primaryPanel = panel.primaryPanel;
            // The primary panel animates only while it is visible. If primaryAltExit is set and an
            // input view exists, the method returns after that animation and skips the other
            // panels and dismissPanel(). For example, with primaryAltExit true and a non-null
            // inputView, only the primary panel moves.
            if (primaryPanel != null && primaryPanel.getVisibility() == View.VISIBLE) {
                panel.primaryPanel.startAnimation(panel.primaryAltExit ? panel.altExitAnimation : panel.exitAnimation);
                if (panel.inputView != null && panel.primaryAltExit) {
                    return;
                }
            }
            View secondaryPanel = panel.secondaryPanel;
            if (secondaryPanel != null) {
                // Unlike the primary panel, this one animates whenever it exists, visible or not,
                // and the same early return applies with secondaryAltExit.
                secondaryPanel.startAnimation(panel.secondaryAltExit ? panel.altExitAnimation : panel.exitAnimation);
                if (panel.inputView != null && panel.secondaryAltExit) {
                    return;
                }
            }
            View extraPanel = panel.extraPanel;
            if (extraPanel != null) {
                extraPanel.startAnimation(panel.exitAnimation);
            }
            View inputView = panel.inputView;
            if (inputView != null) {
                // The input view animates out and its listener is told of the dismissal; both
                // happen only when neither alternate exit returned early.
                inputView.startAnimation(panel.exitAnimation);
                InputViewListener listener = panel.inputViewListener;
                if (listener != null) {
                    listener.onInputViewDismiss();
                }
            }
            ViewGroup container = panel.contentContainer;
            if (container != null) {
                container.startAnimation(panel.containerExitAnimation);
            }
            // Reached only when neither alternate-exit branch returned, after every exit animation
            // has started.
            panel.dismissPanel();
        }
    }

    public ViewGroup getContainerView() {
        return containerView;
    }


    @Override
    public void onClick(View v) {
        // Any registered click, which here is only the top view, runs the animated dismiss.
        dismiss();
    }
}
