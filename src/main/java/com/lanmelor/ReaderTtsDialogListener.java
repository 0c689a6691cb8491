/*
 * Handles the multi-role text-to-speech dialog's callbacks through static state in NovelUtility,
 * MultiRoleState and ReaderController, reporting actions to ReaderTtsTracker. Confirm starts the
 * multi-roles ad load. Cancel restores reader state and clears the pending callback. A selection
 * records the role and schedules RoleSwitchTask 1500 ms later, and the member action opens the
 * member page. ignoreDismiss makes one dismiss skip the chapter view's handling.
 */
package com.lanmelor;

import android.app.Activity;

import core.core.novel.business.model.MemberRouter;
import app.reader.view.state.LoadState;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;

public class ReaderTtsDialogListener implements TtsDialogCallback {

    public Boolean roleSelection;

    /**
     * Because this starts true, the first onDismiss only clears the flag. Later dismisses reach
     * ChapterView unless onSelected sets the flag again.
     */
    public boolean ignoreDismiss = true;

    public MultiRoleInfo roleInfo;

    public ReaderTtsDialogListener(Activity activity, MultiRoleInfo sourcePage) {
        this.roleInfo = sourcePage;
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onConfirm() {
        IntPairListener listener = NovelUtility.videoRewardCallback;
        if (listener != null) {
            listener.onValuesChanged(4, 0);
        }
        MultiRoleInfo sourcePage = this.roleInfo;
        if (sourcePage != null) {
            MultiRoleState.pageInfo = sourcePage.pageInfo;
            // The page info is stored in the static field before the ad load starts, and the load
            // runs only when role info was given.
            AdEventBus.INSTANCE.loadTtsMultiRolesRewardAd(new RoleAdRequest(), new RoleAdCallback());
        }
        ReaderTtsTracker.getInstance().reportAdEvent("novel", "click", "afd", "1429", "tts_multi", null, null, null);
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onCancel() {
        ReaderStateListener stateListener = ReaderController.stateListener;
        if (stateListener != null) {
            stateListener.onStateChanged(true, LoadState.REFRESHING.ordinal());
        }
        IntPairListener listener = NovelUtility.videoRewardCallback;
        if (listener != null) {
            listener.onValuesChanged(3, 0);
            // The callback is cleared and selectedRole reset to -1, so later confirm and member
            // actions send no codes until a new callback is set. The close message is posted only
            // when no callback was pending.
            NovelUtility.videoRewardCallback = null;
            NovelUtility.selectedRole = -1;
        } else {
            ReaderMessageCenter.getInstance().postMessage("READER_MEG_MULTI_ROLES_TTS_DIALOG_CLOSE", null);
        }
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onSelected(Object o) {
        // The cast requires an Integer, and null fails at intValue. Role 1 sets TRUE and role 2
        // sets FALSE; any other value leaves roleSelection unchanged.
        Integer role = (Integer) o;
        NovelUtility.selectedRole = role;
        Boolean selection;
        if (role.intValue() == 1) {
            selection = Boolean.TRUE;
            roleSelection = selection;
        } else if (role.intValue() == 2) {
            selection = Boolean.FALSE;
            roleSelection = selection;
        }
        // 选择后关闭对话框时不触发 onDismiss 中的处理
        ignoreDismiss = true;
        // The task receives this listener and runs on the main handler after 1500 ms.
        MainHandlerHolder.getMainHandler().postDelayed(new RoleSwitchTask(this), 1500L);
        ReaderTtsTracker.getInstance().reportSelect();
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onMemberAction() {
        IntPairListener listener = NovelUtility.videoRewardCallback;
        if (listener != null) {
            listener.onValuesChanged(5, 0);
        }
        // Code 5 is sent whether or not role info exists, but the member page opens only when role
        // info exists.
        if (roleInfo != null) {
            MemberRouter.with(AppEnvironment.getContext()).open("memberReaderTTS");
        }
        ReaderTtsTracker.getInstance().reportMember();
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onDismiss() {
        if (this.ignoreDismiss) {
            this.ignoreDismiss = false;
        } else {
            ChapterView.getInstance().onTtsDismissed();
        }
    }

    @Override // com.lanmelor.TtsDialogCallback
    public void onToggle(boolean isOn) {
    }
    public boolean showTrailPrompt;
    public boolean adTrail;
}
