/*
 * Shows a contact card with nickname, name, phone, QQ, WeChat, avatar, identity badge and group QR
 * code, and lets the user copy each contact value or save the QR image to storage. initView
 * records a show statistic, reads "params" from the arguments, binds the views and starts a feed
 * ad at the top and a banner ad at the bottom. initData then shows loading and asks the presenter
 * for the contact. The result arrives through multiFissionContact or multiFissionContactFail, and
 * both hide the loading state. The received bean is kept in contactBean, which every copy and save
 * click handler reads, so taps before a successful response only toast the no-data message. Saving
 * goes through checkPermission for storage access before saveBitmap reads the QR view's drawing
 * cache.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.system.ClipboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;
import com.lanmelor.AdManager;
import com.lanmelor.ContactMvpView;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MultiFissionContactPresenter;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

/**
 * Implements ContactMvpView so the injected presenter can hand back the query result or a failure
 * message.
 */
public class JwMultiFissionInviteContactInfoFragment extends BaseCoreFragment implements ContactMvpView {

    private LinearLayout ll_back;
    private TextView mTvNickName;
    private ImageView mIvIdentity;

    private LinearLayout llName;
    private TextView mTvName;
    private ImageView riv_avatar;

    private LinearLayout llPhone;
    private TextView mTvPhone;
    private TextView mTvCopyPhone;

    private LinearLayout llQq;
    private TextView mTvQq;
    private TextView mTvCopyQq;

    private LinearLayout llWx;
    private TextView mTvWx;
    private TextView mTvCopyWx;

    private TextView mTvSaveImage;

    private ImageView mIvQrcode;
    private RelativeLayout rlQrcode;

    private FrameLayout flAdContainer;

    private FrameLayout flAdContainer2;

    /**
     * Null until a response arrives, and replaced by each successful response; the click handlers
     * treat null as no data.
     */
    private MultiFissionContactBean contactBean;
    /**
     * Read from the arguments in initView and passed unchanged to queryFissionContact.
     */
    private String params;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private PermissionRefuseDialog mPermissionRefuseDialog;

    /**
     * Filled by annotation-driven injection; getData dereferences it, so it must be set before
     * initData runs.
     */
    @InjectPresenter
    public MultiFissionContactPresenter presenter;

    /**
     * Creates the fragment with an empty argument bundle; initView later reads the "params" key
     * from these arguments.
     */
    public static JwMultiFissionInviteContactInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        JwMultiFissionInviteContactInfoFragment fragment = new JwMultiFissionInviteContactInfoFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Sent on every initView, before any view lookup, so the show statistic is recorded even
        // if later setup fails.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.members_Contact_show.key, DelayPutStatHelper.DelayPutStatMnum.members_Contact_show.loc, true);
        params = getSupportArguments().getString("params");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCopyPhone = (TextView) findViewById(R.id.tv_copy_phone);
        mTvQq = (TextView) findViewById(R.id.tv_qq);
        mTvCopyQq = (TextView) findViewById(R.id.tv_copy_qq);
        mTvWx = (TextView) findViewById(R.id.tv_wx);
        mTvCopyWx = (TextView) findViewById(R.id.tv_copy_wx);
        mTvSaveImage = (TextView) findViewById(R.id.tv_save_image);
        mIvQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        mIvIdentity = (ImageView) findViewById(R.id.iv_identity);
        riv_avatar = (ImageView) findViewById(R.id.riv_avatar);
        llName = (LinearLayout) findViewById(R.id.ll_name);
        llPhone = (LinearLayout) findViewById(R.id.ll_phone);
        llQq = (LinearLayout) findViewById(R.id.ll_qq);
        llWx = (LinearLayout) findViewById(R.id.ll_wx);
        rlQrcode = (RelativeLayout) findViewById(R.id.rl_qrcode);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        // Both ad calls dereference the global ContentConfig.mBaseFinalBean, so it must be
        // populated before this view is built.
        AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvCopyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers taps before the response, and the empty check covers a
                // missing value; the copy button is hidden when the value is empty, so the else
                // branch is mostly hit before data arrives.
                if (contactBean != null && !TextUtils.isEmpty(contactBean.getPhone())) {
                    ClipboardUtils.copyText(contactBean.getPhone());
                    ToastUtils.toast("复制成功");
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });
        mTvCopyQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactBean != null && !TextUtils.isEmpty(contactBean.getQq())) {
                    ClipboardUtils.copyText(contactBean.getQq());
                    ToastUtils.toast("复制成功");
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });
        mTvCopyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactBean != null && !TextUtils.isEmpty(contactBean.getWechat())) {
                    ClipboardUtils.copyText(contactBean.getWechat());
                    ToastUtils.toast("复制成功");
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });
        mTvSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the QR URL is checked here; saveBitmap later stores whatever mIvQrcode is
                // currently showing.
                if (contactBean != null && !TextUtils.isEmpty(contactBean.getGroupQrCode())) {
                    checkPermission();
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Shown before the request; both presenter callbacks hide it again.
        showLoading(null);
        presenter.queryFissionContact(params);
    }

    // Saves the QR code once storage permission is available; offers a settings dialog if it was permanently denied
    private void checkPermission() {
        // The storage permission set comes from PermissionUtils for this context and is checked
        // before any request.
        String[] permission = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), permission)) {
            PermissionChecker.with(getContext()).permissions(permission).callback(new PermissionCallback() {
                @Override
                public void onGranted(List<String> arrgranted, boolean isAll) {
                    saveBitmap();
                }

                @Override
                public void onDenied(final List<String> permissions, boolean never) {
                    // A denial that can still be asked again does nothing, so the user can tap
                    // save to retry; only a permanent denial opens the settings dialog.
                    if (never) {
                        mPermissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(_mActivity, "请打开文件读写权限，否则将无法使用此功能！", new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                            @Override
                            public void onConfer() {
                                // A grant made from this dialog dismisses it and stores the image.
                                PermissionChecker.requestPermissions(_mActivity, permissions,
                                        new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                mPermissionRefuseDialog.dismiss();
                                                saveBitmap();
                                            }

                                            // A further refusal leaves the dialog open with
                                            // nothing saved.
                                            @Override
                                            public void onDenied() {
                                            }
                                        });
                            }

                            @Override
                            public void onIgnore() {
                                // Dismisses without saving.
                                mPermissionRefuseDialog.dismiss();
                            }
                        });
                        mPermissionRefuseDialog.show();
                    }
                }
            });
        } else {
            saveBitmap();
        }
    }

    private void saveBitmap() {
        // Enables caching once; buildDrawingCache then renders the current image into the cache
        // that getDrawingCache returns.
        if (!mIvQrcode.isDrawingCacheEnabled()) {
            mIvQrcode.setDrawingCacheEnabled(true);
        }
        mIvQrcode.buildDrawingCache();
        String saveBitmapFile = ImageUtils.saveBitmapFile(getContext(), mIvQrcode.getDrawingCache());
        // An empty or null path from ImageUtils.saveBitmapFile is treated as a failed save.
        if (!TextUtils.isEmpty(saveBitmapFile)) {
            ToastUtils.toast("图片保存成功!");
        } else {
            ToastUtils.toast("图片保存失败!!!");
        }
    }

    @Override
    public void multiFissionContact(MultiFissionContactBean bean) {
        // Clears loading and any empty view before binding, in the same order as the failure
        // callback.
        hideLoading(null);
        hideEmptyView();
        contactBean = bean;
        // A null bean skips binding, so texts from an earlier response stay on screen while
        // contactBean becomes null and the handlers report no data.
        if (contactBean != null) {
            mTvNickName.setText(contactBean.getNickName());
            mTvName.setText(contactBean.getName());
            mTvPhone.setText(contactBean.getPhone());
            mTvQq.setText(contactBean.getQq());
            mTvWx.setText(contactBean.getWechat());
            // INVISIBLE rather than GONE keeps each row's layout in place when its copy button is
            // hidden.
            if (TextUtils.isEmpty(contactBean.getPhone())) {
                mTvCopyPhone.setVisibility(View.INVISIBLE);
            } else {
                mTvCopyPhone.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(contactBean.getQq())) {
                mTvCopyQq.setVisibility(View.INVISIBLE);
            } else {
                mTvCopyQq.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(contactBean.getWechat())) {
                mTvCopyWx.setVisibility(View.INVISIBLE);
            } else {
                mTvCopyWx.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(contactBean.getGroupQrCode())) {
                mTvSaveImage.setVisibility(View.INVISIBLE);
            } else {
                mTvSaveImage.setVisibility(View.VISIBLE);
            }
            // The QR and avatar loads each get their own fallback drawable; the identity badge
            // load passes none.
            GlideUtils.with(getContext(), contactBean.getGroupQrCode(), mIvQrcode, 0, R.drawable.ic_default_img);
            GlideUtils.with(getContext(), contactBean.getAvatar(), riv_avatar, -1, R.drawable.ic_setting_def_avatar);
            GlideUtils.with(getContext(), contactBean.getIdentityAvatar(), mIvIdentity);
        }
    }

    @Override
    public void multiFissionContactFail(String msg) {
        hideLoading(null);
        hideEmptyView();
        // Shows the message from the failure; contactBean keeps its previous value, so earlier
        // data stays copyable.
        ToastUtils.toast(msg);
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids initView looks up; each id there must exist in it or the casts and
        // listeners fail.
        return R.layout.fragment_multi_fission_invite_contact_info;
    }
}
