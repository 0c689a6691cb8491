/*
 * A panel that shows a downloadable app's version, developer, privacy and permission fields for a
 * video ad. initViews binds the four text views and colours them at once through updateTheme,
 * which repeats the colouring on later theme updates. setNovelAdDownloadViewManager makes the
 * panel visible and passes each view to the AdValidator's matching bind method. It therefore needs
 * initViews to have run first; otherwise the validator receives null views.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdValidator;
import com.lanmelor.NovelUtils4;

/**
 * 下载appInfo
 */
public class NovelAdVvDownloadAppInfoView extends BaseNovelCustomView {

    public TextView versionView;
    public TextView developerView;
    public TextView privacyView;
    public TextView permissionView;

    public NovelAdVvDownloadAppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_vv_download_app_info;
    }

    @Override
    public void initViews() {
        this.versionView = this.findViewById(R.id.inner_vv_tv_version);
        this.developerView = this.findViewById(R.id.inner_vv_tv_developer_name);
        this.privacyView = this.findViewById(R.id.inner_vv_tv_privacy);
        this.permissionView = this.findViewById(R.id.inner_vv_tv_permission);
        // Colours are applied as soon as the views are bound, without waiting for a theme change.
        updateTheme();
    }

    /**
     * A null manager throws NullPointerException, and by then the panel has already been made
     * visible.
     */
    public void setNovelAdDownloadViewManager(AdValidator downloadViewManager) {
        this.setVisibility(View.VISIBLE);
        downloadViewManager.bindVersion(this.versionView);
        downloadViewManager.bindDeveloper(this.developerView);
        downloadViewManager.bindPrivacy(this.privacyView);
        downloadViewManager.bindPermission(this.permissionView);

    }

    @Override
    public void updateTheme() {
        // NC51 is looked up on every theme update so the text follows the current theme. Views missing
        // from the layout are skipped.
        if (this.versionView != null) {
            this.versionView.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (developerView != null) {
            developerView.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (privacyView != null) {
            privacyView.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (permissionView != null) {
            permissionView.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }

    }
}
