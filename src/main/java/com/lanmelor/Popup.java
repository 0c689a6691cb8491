/*
 * Tracks and publishes the install or download state of one package for a download button. If the
 * package is already installed, syncState reports it as openable at 100 percent. Otherwise it asks
 * the controller's task to refresh. setState stores the new state at once and posts a
 * StateNotifyRunnable to the main thread. dispatchStatus turns the current state into a status
 * code for the controller. Also declares the VoiceAd interface.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import novel.download.state.DownloadStatusCode;
import novel.reader.app.download.task.TaskStatus;
import ad.ad.download.core.model.ad.state.DownloadState;
import novel.core.reader.business.ad.stat.ScreenKind;

public class Popup {

    public DownloadConfig config;
    public DownloadBinder controller;
    public List<ItemSelectionListener> listeners;
    public String packageName;
    public DownloadState state;

    public Popup(DownloadConfig config) {
        this.config = config;
        // With a null config the package name stays null, and syncState then skips the install
        // check.
        if (config != null) packageName = config.packageName;

        // Created before anything else can run, so addListener never finds a null list.
        listeners = new ArrayList<>();

        if (config != null && controller == null) {
            // Falls back to the novel-detail screen code when the config's page code is null or
            // empty.
            String id = !TextUtils.isEmpty(config.pageCode) ? config.pageCode : ScreenKind.NOVELDETAIL.code;
            String title = config.title;
            // The binder made from id and title is not in the code (a bare `throw null` stood
            // here); without one the popup keeps its state, as syncState does with no controller.
        }
    }

    public void syncState() {
        // The install check comes first and returns early, so an installed package never reaches
        // the controller logic below.
        if (!TextUtils.isEmpty(packageName) &&
                CursorUtils.isPackageInstalled(AppContextHolder2.getInstance().context, packageName)) {
            setState(DownloadState.STATE_OPEN_APK, 100);
            return;
        }

        // With no controller and no installed package, the state is left unchanged.
        if (controller != null) {
            DownloadTaskRef desc = controller.task;
            if (desc != null) {
                desc.refresh();
            }
            // Maps the task status ordinal to a button state
            switch (TaskStatus.NOT_START.ordinal()) {
                case 1:
                    DownloadBinder c = controller;
                    if (c != null) {
                        DownloadTaskRef d = c.task;
                        if (d != null) d.refresh();
                    }
                    break;
                case 3:
                    setState(DownloadState.STATE_COMPLETED, 100); break;
                case 4:
                    setState(DownloadState.STATE_FAILED, 0); break;
                case 2:
                    DownloadBinder pc = controller;
                    if (pc != null) {
                        DownloadTaskRef d = pc.task;
                        if (d != null) d.refresh();
                    }
                    setState(DownloadState.STATE_PAUSE, 0); break;
                default:
                    setState(DownloadState.STATE_NONE, 0); break;
            }
        }
    }

    public Popup addListener(ItemSelectionListener listener) {
        // Null listeners are dropped and duplicates are kept, so adding the same listener twice
        // stores it twice.
        if (listener != null) listeners.add(listener);
        return this;
    }

    public final void setState(DownloadState newState, int progress) {
        // The field changes at once on the calling thread, but the notification runs later on the
        // main thread, so readers of state can be ahead of what listeners have seen.
        state = newState;
        CursorUtils.postMain(new StateNotifyRunnable(this, newState, progress));
    }

    public void dispatchStatus() {
        // A null state is stored as NONE even when there is no controller.
        if (state == null) state = DownloadState.STATE_NONE;
        if (controller == null) return;
        // Maps by enum ordinal, so reordering DownloadState constants changes the mapping.
        // Ordinals 8 and 9 both send install success, and 1 and 10 both send downloading. Ordinals
        // 3, 5, 6 and any above 10 send nothing.
        switch (state.ordinal()) {
            case 0: controller.updateStatus(DownloadStatusCode.STATUS_NONE); break;
            case 1: controller.updateStatus(DownloadStatusCode.STATUS_DOWNLOADING); break;
            case 2: controller.updateStatus(DownloadStatusCode.STATUS_PAUSED); break;
            case 4: controller.updateStatus(DownloadStatusCode.STATUS_SUCCESS); break;
            case 7: controller.updateStatus(DownloadStatusCode.STATUS_FAILED_RETRY); break;
            case 8: controller.updateStatus(DownloadStatusCode.STATUS_INSTALL_SUCCESS); break;
            case 9: controller.updateStatus(DownloadStatusCode.STATUS_INSTALL_SUCCESS); break;
            case 10: controller.updateStatus(DownloadStatusCode.STATUS_DOWNLOADING); break;
            default: break;
        }
    }
    public void dismiss() {
    }

    /**
     * The voice ad (VoiceAdController), shown with or without a Context.
     */
    public interface VoiceAd extends BaseAdApi {
        void show(Context context);
        void setText(String text);
        void setListener(BaseView2 listener);
        void show();
        void showWithText(Context context, String text);
    }
}
