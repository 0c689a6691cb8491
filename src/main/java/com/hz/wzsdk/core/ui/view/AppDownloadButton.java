/*
 * A FrameLayout that shows one app's download state as a single button and acts on that state when
 * tapped. A caller binds an app with updateAppInfo, directly or through one of its wrappers.
 * Binding stores the app fields and calls refreshStatus, which reads the status and progress from
 * DownloadManager and hands them to updateStatusView to draw. While the view is attached it is
 * registered on the event bus, so each DownloadEvent for the same package repaints it. A tap
 * reaches handleClick, which either opens a page through QuickManager or starts, pauses, installs
 * or launches the app according to the status read at that moment.
 */
package com.hz.wzsdk.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.putStat.PutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.db.download.DownloadApp;
import com.hz.wzsdk.core.download.DownloadEvent;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.download.DownloadStatus;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.lanmelor.EventBusHelper;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.RecommendManager;
import com.lanmelor.PermissionChecker;
import com.lanmelor.ActivityUtils;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below keep the values of the XML attributes, which are read once in the constructor,
 * and the bound app; packageName is the key matched against DownloadManager and against incoming
 * events.
 */
public class AppDownloadButton extends FrameLayout {

    /**
     * Drawable resource ids taken from the styled attributes, each falling back to a built-in
     * drawable when the attribute is absent.
     */
    public int noTaskBg;
    public int installedBg;
    public int progressDrawableId;
    public int updateBg;
    /**
     * Held in pixels; the constructor converts it with DensityUtils.px2dip before passing it to
     * setTextSize, whose one-argument form takes scaled pixels.
     */
    public float textSize;

    /**
     * Text colours for each status, used only by updateStatusView; the installed colour has a
     * different default from the rest.
     */
    public int noTaskTextColor;
    public int downloadingTextColor;
    public int pauseTextColor;
    public int updateTextColor;
    public int downloadedTextColor;
    public int installedTextColor;
    /**
     * Label for the NOT_TASK state; a missing or empty attribute falls back to a string resource.
     */
    public String noTaskText;
    public RelativeLayout backLayout;
    public ProgressBar progressBar;
    public TextView descText;
    public String appIcon;
    public String appName;
    public int versionCode;
    public int appId;
    /**
     * Set to true by setAppInfoManual and setAppInfoAndAutoClick, and no shown code sets it back
     * to false. While it is false and downloadType is 0, a tap opens the product detail page
     * instead of downloading.
     */
    public boolean manualClick ;
    public int pageForm;
    public String downUrl;
    public String packageName;
    /**
     * Type 0 is the default. Type 3 replaces the status drawing with the fixed open label and
     * makes a tap open the package. The value is also stored in DownloadApp and in the stats
     * records.
     */
    public int downloadType;
    /**
     * Kept in step with the attach and detach callbacks; startDownload does nothing while it is
     * true.
     */
    public boolean detached;

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reads the status again each time the window becomes visible. An empty package means
        // nothing is bound yet, so there is nothing to look up.
        if (visibility == VISIBLE && !TextUtils.isEmpty(packageName)) {
            refreshStatus();
        }
    }

    public void updateStatus(DownloadStatus status) {
        // Uses the status the caller passes in but always reads the progress fresh from the
        // manager.
        updateStatusView(status, DownloadManager.instance.getProgress(packageName));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // The guard keeps a view that is attached again from being registered a second time.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
        // No events are received while the view is detached, so the status is read again here to
        // catch changes from that time.
        if (!TextUtils.isEmpty(packageName)) {
            refreshStatus();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Unregistering on detach stops events from repainting a view that is off screen and lets
        // the bus drop its reference to it.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view can be changed here directly. It acts only on a
     * DownloadEvent whose app has the bound package name; a null event, any other event type, or
     * an event without an app is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(Object model) {
        if (model == null) return;
        if (model instanceof DownloadEvent) {
            DownloadEvent downloadModel = (DownloadEvent) model;
            if (downloadModel.getApp() == null) return;
            DownloadApp app = downloadModel.getApp();
            if (app != null && TextUtils.equals(app.getPackageName() , packageName) ) {
                updateStatusView(downloadModel.getStatus(), downloadModel.getProgress());
            }
        }
    }

    public AppDownloadButton(@NonNull Context context) {
        this(context, null);
    }

    public AppDownloadButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDownloadButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read and then recycled before any child views exist, so the values
        // are ready when the views below are styled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppDownloadButton);
        noTaskBg = typedArray.getResourceId(R.styleable.AppDownloadButton_no_task_bg, R.drawable.shape_common_button_r14_bg5);
        installedBg = typedArray.getResourceId(R.styleable.AppDownloadButton_installed_bg, R.drawable.shape_common_button_r14_bg4);
        progressDrawableId = typedArray.getResourceId(R.styleable.AppDownloadButton_progressDrawable, R.drawable.shape_common_progress);
        updateBg = typedArray.getResourceId(R.styleable.AppDownloadButton_updateDrawable, R.drawable.shape_common_button_r15_bg1);
        textSize = typedArray.getDimensionPixelSize(R.styleable.AppDownloadButton_text_size,(int)ResUtils.getDimens(R.dimen.dp_12));

        noTaskTextColor = typedArray.getColor(R.styleable.AppDownloadButton_no_task_text_color, ResUtils.getColor(R.color.hzwz_color_ff48));
        downloadingTextColor = typedArray.getColor(R.styleable.AppDownloadButton_downloading_text_color, ResUtils.getColor(R.color.hzwz_color_ff48));
        pauseTextColor = typedArray.getColor(R.styleable.AppDownloadButton_pause_text_color, ResUtils.getColor(R.color.hzwz_color_ff48));
        updateTextColor = typedArray.getColor(R.styleable.AppDownloadButton_update_text_color, ResUtils.getColor(R.color.hzwz_color_09af));
        downloadedTextColor = typedArray.getColor(R.styleable.AppDownloadButton_downloaded_text_color, ResUtils.getColor(R.color.hzwz_color_ff48));
        installedTextColor = typedArray.getColor(R.styleable.AppDownloadButton_installed_text_color, ResUtils.getColor(R.color.hzwz_color_ffff));
        noTaskText = typedArray.getString(R.styleable.AppDownloadButton_no_task_text);
        if (TextUtils.isEmpty(noTaskText)) {
            noTaskText = ResUtils.getString(R.string.hzwz_text_earn_now);
        }
        typedArray.recycle();
        // Because attachToRoot is true, the inflated layout becomes this view's child and the
        // lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_download_button, this, true);
        backLayout = view.findViewById(R.id.rl_back);
        backLayout.setBackground(ResUtils.getDrawable(noTaskBg));

        progressBar = view.findViewById(R.id.pb_progressbar);
        progressBar.setProgressDrawable(ResUtils.getDrawable(progressDrawableId));

        descText = view.findViewById(R.id.tv_download_desc);
        descText.setTextSize(DensityUtils.px2dip(textSize));

        // Installs the default tap handler; setBtnCLickListener can replace it later.
        initClickListener();
    }

    /**
     * Replaces the default listener, so taps no longer pass through the double-click filter or
     * reach handleClick unless the new listener calls it.
     */
    public void setBtnCLickListener(OnClickListener onClickListener) {
        if (backLayout != null) {
            backLayout.setOnClickListener(onClickListener);
        }
    }

    public void initClickListener() {
        if (backLayout != null) {
            backLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive in quick succession are dropped, which keeps one action
                    // from firing twice.
                    if(ClickUtils.isFastDoubleClick(v))return ;
                    handleClick();
                }
            });
        }
    }

    /**
     * 修改广告信息
     *
     * @param a_id
     * @param _package
     * @param vc
     * @param name
     * @param downUrl
     * @param pageForm
     */
    public void setAppInfo(int a_id, String _package, int vc, String name, String icon, final String downUrl, int pageForm) {
        // Binds with downloadType 0 and leaves manualClick at whatever value it already has.
        updateAppInfo(0, a_id, _package, vc, name, icon, downUrl, pageForm);
    }

    /**
     * Builds a DownloadApp from the bound fields and hands it to DownloadManager. It checks
     * neither permission nor attachment, so callers must do that first.
     */
    public final void startDownloadTwo(){
        Log.d("pgaipcappdownload","startDownloadTwo--->" + downloadType );
        DownloadApp app = new DownloadApp();
        app.setAppIcon(appIcon);
        app.setAppDownUrl(downUrl);
        app.setAppName(appName);
        app.setPackageName(packageName);
        app.setAppid(appId);
        app.setVersionCode(versionCode);
        app.setAppType(downloadType);
        DownloadManager.instance.download(app);
    }

    /**
     * Starts the download only when the storage permissions are already held or are granted now.
     * If the user denies them and chooses never to be asked again, a dialog offers to request them
     * once more.
     */
    public final void startDownload(){
        Log.d("pgaipcappdownload","startDownload--->" + detached );
        // A download requested after the view has detached is dropped silently.
        if(detached)return ;
        String []permissions = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), permissions)) {
            PermissionChecker.request(getContext())
                    .permissions(permissions)
                    .callback(new PermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            Log.d("pgaipcappdownload","onGranted--->" + all );
                            startDownloadTwo();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedList, boolean never) {
                            // The interface's default onDenied runs first, then this view's own
                            // handling follows.
                            PermissionCallback.super.onDenied(deniedList,never);
                            Log.d("pgaipcappdownload","onDenied--->" + never);
                            final Activity activity = findActivity();
                            // A plain denial, or one where no Activity can be found, shows
                            // nothing, and the button keeps its current text.
                            if(never && activity != null){
                                // Shown only when the user chose never to be asked again. The host
                                // Activity is looked up through any context wrappers.
                                permissionDialog = DialogApi.getInstance().showPermissionRefuseDialog(activity,"请打开文件读写权限，否则将无法使用此功能！", new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                    @Override
                                    public void onIgnore() {
                                        Log.d("pgaipcappdownload","onIgnore--->" + never );
                                        permissionDialog.dismiss();
                                    }

                                    @Override
                                    public void onConfer() {
                                        Log.d("pgaipcappdownload","onConfer--->" );
                                        // Asks again for exactly the permissions that were denied,
                                        // and starts the download only if they are granted.
                                        PermissionChecker.requestPermissions(activity, deniedList, new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                Log.d("pgaipcappdownload","onConfer--->onGranted--->" );
                                                permissionDialog.dismiss();
                                                startDownloadTwo();
                                            }

                                            @Override
                                            public void onDenied() {
                                                Log.d("pgaipcappdownload","onConfer--->onGranted--->onDenied" );
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
        }else{
            startDownloadTwo();
        }
    }

    /**
     * Holds the most recent refusal dialog so its own callbacks can dismiss it.
     */
    public PermissionRefuseDialog permissionDialog ;

    /**
     * Unwraps the context until it reaches an Activity; for example, a ContextThemeWrapper around
     * an Activity yields that Activity. It returns null when the chain ends without one, as with
     * an application context.
     */
    private Activity findActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
    public void refreshStatus() {
        // The status is keyed on the package name, the app name and the version code together, so
        // changing any of them can change the result.
        DownloadStatus status = DownloadManager.instance.getDownloadStatus(packageName, appName,versionCode);
        int progress = DownloadManager.instance.getProgress(packageName);
        updateStatusView(status, progress);
    }

    /**
     * status must not be null, because switching on a null enum throws. Type 3 skips the switch
     * and draws the same look as showOpenButton.
     */
    public void updateStatusView(DownloadStatus status, int progress){
        if(downloadType == 3){
            backLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r14_ffff6d24));
            progressBar.setVisibility(View.GONE);
            descText.setTextColor(Color.WHITE);
            descText.setText("秒开");
            return ;
        }
        switch (status) {
            case UPDATE:
                backLayout.setBackground(ResUtils.getDrawable(updateBg));
                progressBar.setVisibility(View.GONE);
                descText.setTextColor(updateTextColor);
                descText.setText(ResUtils.getString(R.string.hzwz_text_update));
                break;
            case NOT_TASK:
                backLayout.setBackground(ResUtils.getDrawable(noTaskBg));
                progressBar.setVisibility(View.GONE);
                descText.setTextColor(noTaskTextColor);
                descText.setText(noTaskText);
                break;
            case DOWNLOADING:
                // The background is cleared so the progress drawable shows through. For example,
                // DOWNLOADING with a progress of 37 sets the bar to 37 and the text to "37%".
                backLayout.setBackground(null);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                descText.setTextColor(downloadingTextColor);
                descText.setText(progress + "%");
                break;
            case PAUSE:
                // A paused download keeps its bar at the saved progress but replaces the
                // percentage with the continue label.
                backLayout.setBackground(null);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                descText.setTextColor(pauseTextColor);
                descText.setText(ResUtils.getString(R.string.hzwz_text_continue_download));
                break;
            case DOWNLOADED:
                backLayout.setBackground(null);
                progressBar.setVisibility(View.VISIBLE);
                // The bar is drawn full here whatever progress value was passed in.
                progressBar.setProgress( 100);
                descText.setTextColor(downloadedTextColor);
                descText.setText(ResUtils.getString(R.string.hzwz_text_install));
                break;
            case INSTALLED:
                backLayout.setBackground(ResUtils.getDrawable(installedBg));
                progressBar.setVisibility(View.GONE);
                descText.setTextColor(installedTextColor);
                descText.setText(ResUtils.getString(R.string.hzwz_text_continue_earn));
                break;
            case OUT_SHELF:
                // This state uses a fixed drawable and colour rather than the styled attributes.
                backLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r14_bg7));
                progressBar.setVisibility(View.GONE);
                descText.setTextColor(ResUtils.getColor(R.color.hzwz_color_cccc));
                descText.setText("已下架");
                break;
        }
    }


    public void setAppInfoManual(int a_id, String _package, int vc, final String name, String icon, final String downUrl, int pageForm) {
        // Once this sets manualClick, it also covers every later binding of this view.
        manualClick = true ;
        updateAppInfo(0,a_id, _package, vc, name, icon, downUrl, pageForm);
    }

    /**
     * Stays at -1 unless updateAppInfoForDialog sets it; at -1, handleClick reports nothing.
     */
    public int dialogType = -1 ;
    public String versionName ;
    public void setAppInfoAndAutoClick(int downloadType,int a_id, String _package, int vc, final String name, String icon, final String downUrl, int pageForm) {
        manualClick = true ;
        updateAppInfo(downloadType,a_id, _package, vc, name, icon, downUrl, pageForm);
        // This runs even when updateAppInfo returned early, and each check reads the status from
        // the manager again. Only NOT_TASK, PAUSE and UPDATE trigger the automatic click.
        if(DownloadStatus.NOT_TASK == getDownloadStatus() || DownloadStatus.PAUSE == getDownloadStatus() || DownloadStatus.UPDATE == getDownloadStatus()){
            handleClick();
        }
    }

    public DownloadStatus getDownloadStatus(){
        return DownloadManager.instance.getDownloadStatus(packageName,appName,versionCode);
    }

    /**
     * 修改广告信息
     *
     * @param a_id
     * @param _package
     * @param vc
     * @param name
     * @param downUrl
     * @param pageForm
     */
    public void updateAppInfoForDialog(int a_id, String _package, int vc, String name, String icon, final String downUrl, int pageForm ,int dialogType , String versionName) {
        // These two values are stored before binding but are not part of updateAppInfo's equality
        // check, so they change even when the app itself is the same.
        this.dialogType = dialogType ;
        this.versionName = versionName ;
        updateAppInfo(0,a_id,_package,vc,name,icon,downUrl,pageForm);
    }

    public void updateAppInfo(int downloadType ,int a_id, String _package, int vc, String name, String icon, final String downUrl, int pageForm){
        // Returns early when every value matches what is already shown, so the status is not
        // refreshed. This also matches on a fresh view when the package is null and the version
        // code is 0.
        if (TextUtils.equals(_package , packageName) && vc == versionCode && downloadType == this.downloadType
                && TextUtils.equals(downUrl, this.downUrl) && TextUtils.equals(name, appName)
                && TextUtils.equals(icon, appIcon) && a_id == appId && pageForm == this.pageForm) {
            return;
        }
        // Every bound field is replaced before refreshStatus reads them, because the status lookup
        // uses the package name, app name and version code together.
        this.downloadType = downloadType ;
        this.packageName = _package;
        this.appIcon = icon;
        this.versionCode = vc;
        this.downUrl = downUrl;
        this.appName = name;
        this.appId = a_id;
        this.pageForm = pageForm;
        refreshStatus();
    }

    /**
     * 修改按钮状态为打开
     * @param pkg
     */
    public void showOpenButton(String pkg ,String icon, String name ,int pageForm){
        // Writes the fields directly and leaves versionCode unchanged. A later updateAppInfo with
        // another type, URL, name or icon rebinds the button.
        this.downloadType = 3 ;
        // appId is set to 0, so a later updateAppInfo with a non-zero id no longer matches and
        // rebinds.
        this.appId = 0 ;
        this.packageName = pkg;
        this.appIcon = icon;
        this.appName = name;
        this.pageForm = pageForm;
        // Draws the open look directly without asking DownloadManager for a status.
        backLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r14_ffff6d24));
        progressBar.setVisibility(View.GONE);
        descText.setTextColor(Color.WHITE);
        descText.setText("秒开");
    }

    public void handleClick(){
        // Dialog types send different action codes: type 0 sends 3, type 1 sends 2 and type 2
        // sends 4. Types 0 and 1 also post "hideRecommendedNodes" and raise the daily
        // "clickPopopDownload" counter by one, for example from 2 to 3.
        if(dialogType == 0){
            RecommendManager.getInstance().reportAction(this.appId,this.versionCode, versionName,3,this.packageName);
            EventBusHelper.getInstance().post("hideRecommendedNodes");
            TodaySpUtils.putInt("clickPopopDownload",TodaySpUtils.getInt("clickPopopDownload",0)+1);
        }else if(dialogType == 1){
            RecommendManager.getInstance().reportAction(this.appId,this.versionCode, versionName,2,this.packageName);
            EventBusHelper.getInstance().post("hideRecommendedNodes");
            TodaySpUtils.putInt("clickPopopDownload",TodaySpUtils.getInt("clickPopopDownload",0)+1);
        }else if(dialogType == 2){
            RecommendManager.getInstance().reportAction(this.appId,this.versionCode, versionName,4,this.packageName);
        }

        // These checks take precedence over the status. With appId 15, an unmanual type 0 button
        // opens the detail page keyed "15auto_0", and type 3 opens the app by its package name.
        // Both return before the final redraw.
        if(!manualClick && downloadType == 0){
            QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL",appId+"auto_"+downloadType);
            return ;
        }else if(downloadType == 3){
            QuickManager.INSTANCE.startWithAndroid(getContext(), this.packageName);
            return ;
        }
        DownloadManager downloadManager = DownloadManager.instance;
        // The status is read fresh from the manager rather than from what the button last showed.
        DownloadStatus status = downloadManager.getDownloadStatus(packageName, appName, versionCode);
        switch (status) {
            case NOT_TASK:
                //未下载
            case UPDATE:
                // NOT_TASK falls through to here. The URL must be non-empty and pass
                // RegexUtils.isURL; otherwise a toast is shown and the method returns, which skips
                // the final redraw.
                if(StringUtils.isEmpty(downUrl) || !RegexUtils.isURL(downUrl)){
                    ToastUtils.toast(R.string.hzwz_tips_not_download);
                    return ;
                }
                //更新
                descText.setText(ResUtils.getString(R.string.hzwz_text_connecting));
                startDownload();
                break;
            case DOWNLOADING:
                //下载中
                downloadManager.pause(packageName);
                // After the pause, the final check below redraws the button if the status has
                // changed.
                break;
            case PAUSE:
                // A paused download resumes through the same permission path as a new one.
                startDownload();
                //暂停
                break;
            // The app is installed when it is missing, or when its installed version is lower than
            // the bound one. For example, installed 5 against bound 6 installs. An equal or higher
            // installed version only redraws the button.
            case DOWNLOADED:
                if(ActivityUtils.isInstalled(packageName,getContext())){
                    // The installed version is read through SdkInitializer3's context rather than
                    // the view's own context.
                    int v = ActivityUtils.getVersionCode(SdkInitializer3.getContext(),packageName) ;
                    if(v < versionCode){
                        PutStatHelper.getInstance().addStat(new PutStatHelper.PutStatInfo(downloadType,appId,packageName,pageForm));
                        // The stats record is added before the install starts. installApp receives
                        // the app name and the package name joined with no separator.
                        downloadManager.installApp(appName + packageName);
                    }else{
                        updateStatus(status);
                    }
                }else{
                    PutStatHelper.getInstance().addStat(new PutStatHelper.PutStatInfo(downloadType,appId,packageName,pageForm));
                    downloadManager.installApp(appName + packageName);
                }
                break;
            case INSTALLED:
                // Type 0 records a throttled click stat and opens the detail page keyed, for appId
                // 15, as "15_0". Other types launch the installed app.
                if(downloadType == 0){
                    DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.JXZ_CLICK.key,appName);
                    QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL",appId+"_"+downloadType);
                    break ;
                }
                ActivityUtils.launchApp(packageName ,getContext());
                break;
        }
        // Redraws from the status read after the action ran, only when it changed; an unchanged
        // status keeps the connecting text set above until a DownloadEvent for this package arrives.
        DownloadStatus current = downloadManager.getDownloadStatus(packageName, appName, versionCode);
        if (current != status) updateStatus(current);
    }


    /**
     * Callbacks keyed by an int id for success, failure and pause; this class does not call them
     * itself.
     */
    public interface DownloadCallback {
        void onSucceed(int id);
        void onFailed(int id);
        void onPaused(int id);
    }

}
