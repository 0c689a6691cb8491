/*
 * Lets the signed-in member view and edit their name, phone, QQ, WeChat and nickname, plus a group
 * QR code image and an avatar, and submit them through the injected FissionPresenter. On load,
 * getData asks the presenter for the stored contact, and the presenter answers through the
 * MultiFissionInfoView callbacks, which fill the inputs and keep the loaded values as a baseline.
 * Tapping the QR code or the avatar sets type, checks storage permission and opens the picker;
 * onActivityResult uploads the chosen file, and uploadSuccess uses type to decide which URL to
 * keep. Leaving compares the edited text with the baseline and asks before dropping changes.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;
import com.lanmelor.AdManager;
import com.lanmelor.FissionPresenter;
import com.lanmelor.HzLogger;
import com.lanmelor.ImagePicker;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MultiFissionInfoView;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;
import com.lanmelor.UserInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的资料修改
 */
public class JwMultiFissionInviteMyInfoFragment extends BaseCoreFragment implements MultiFissionInfoView {

    private LinearLayout ll_back;
    private EditText etName;
    private EditText etPhone;
    private EditText etQq;
    private EditText etWechat;
    private ImageView ivQrcode;
    private TextView tvSave;
    private EditText mEtNickname;
    private RoundImageView mRivAvatar;
    private TextView tv_update_qrcode;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;// 底部广告容器
    private PermissionRefuseDialog mPermissionRefuseDialog;


    /**
     * Gets the permission list from a deny-forever result in selectPic.
     */
    private List<String> denyPermissions = new ArrayList<>();

    /**
     * Starts as null and is then set from the loaded contact or a successful upload. save treats
     * null and empty the same, through TextUtils.isEmpty.
     */
    private String qrcode;// 群二维码

    /**
     * Set by the click handler just before selectPic, and read later in uploadSuccess. The async
     * upload result therefore lands on whichever image was tapped last; with the initial 0,
     * neither image is changed.
     */
    private int type = 0 ;// 1-群二维码，2-头像

    /**
     * Becomes true as soon as an upload starts, so exitPage shows the confirm dialog even when all
     * text fields still match the baseline.
     */
    private boolean isUpdate = false;// 是否变更

    @InjectPresenter
    public FissionPresenter presenter;

    /**
     * Baseline values from the last loaded contact, used by exitPage to detect edits. They start
     * as "" so an empty form counts as unchanged before any data arrives. avatar starts as null,
     * and picturePath keeps the last picked file path.
     */
    private String name = "", phone = "", qq = "", wechat = "", nickname = "", avatar,picturePath = "";// 姓名、电话、QQ、微信、昵称

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static JwMultiFissionInviteMyInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        JwMultiFissionInviteMyInfoFragment fragment = new JwMultiFissionInviteMyInfoFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_fission_invite_my_info;
    }

    @Override
    public void preLoadImg(@Nullable String str) {
    }

    @Override
    public void initData() {
        // The form is filled later, only when the presenter calls back into multiFissionContact.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                exitPage();
            }
        });
        ivQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Both the QR image and the "update" label choose the group QR code as the upload
                // target.
                type = 1;
                selectPic();
            }
        });
        tv_update_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                type = 1;
                selectPic();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Saves directly without comparing to the baseline, so an unchanged form is still
                // submitted if any value is non-empty.
                save();
            }
        });
        mRivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Marks the avatar as the upload target before the picker opens.
                type = 2;
                selectPic();
            }
        });
    }

    @Override
    public void initView() {
        // Records the page-show statistic before any view is bound.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.my_information_show.key, DelayPutStatHelper.DelayPutStatMnum.my_information_show.loc, true);
        ll_back = findViewById(R.id.ll_back);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etQq = findViewById(R.id.et_qq);
        etWechat = findViewById(R.id.et_wechat);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvSave = findViewById(R.id.tv_save);
        mEtNickname = findViewById(R.id.et_nickname);
        mRivAvatar = findViewById(R.id.riv_avatar);
        tv_update_qrcode = findViewById(R.id.tv_update_qrcode);
        flAdContainer = findViewById(R.id.fl_ad_container);
        flAdContainer2 = findViewById(R.id.fl_ad_container2);
        // Only the bottom container gets a banner here.
        AdManager.getInstance()
                .showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig
                        .mBaseFinalBean.getHzAdLocation().getPagebottomad());

    }

    @Override
    public void multiFissionContact(MultiFissionContactBean bean) {
        // A null bean leaves the form and the baseline untouched.
        if (bean != null) {
            // Missing values are stored as "" rather than null, so exitPage's TextUtils.equals
            // against trimmed input treats an empty field as unchanged.
            if (!TextUtils.isEmpty(bean.getName())) {
                name = bean.getName();
            } else {
                name = "";
            }
            if (!TextUtils.isEmpty(bean.getPhone())) {
                phone = bean.getPhone();
            } else {
                phone = "";
            }
            if (!TextUtils.isEmpty(bean.getQq())) {
                qq = bean.getQq();
            } else {
                qq = "";
            }
            if (!TextUtils.isEmpty(bean.getWechat())) {
                wechat = bean.getWechat();
            } else {
                wechat = "";
            }
            nickname = TextUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName();
            etName.setText(name);
            etPhone.setText(phone);
            etQq.setText(qq);
            etWechat.setText(wechat);
            // The "update" label is shown only when a QR code already exists; otherwise the image
            // view keeps its layout default.
            if (!TextUtils.isEmpty(bean.getGroupQrCode())) {
                tv_update_qrcode.setVisibility(View.VISIBLE);
                GlideUtils.with(getContext(),bean.getGroupQrCode(),ivQrcode);
            } else {
                tv_update_qrcode.setVisibility(View.GONE);
            }
            // Assigned even when empty, so save sees the loaded value unless an upload replaces
            // it.
            qrcode = bean.getGroupQrCode();
            if (!TextUtils.isEmpty(bean.getAvatar())) {
                // Loads into the rounded avatar view with the default avatar drawable as fallback.
                GlideUtils.with(mContext,bean.getAvatar(),mRivAvatar,-1,R.drawable.ic_setting_def_avatar);
            }
            avatar = bean.getAvatar();
            mEtNickname.setText(nickname);
        }
    }

    @Override
    public void multiFissionMyInfo() {
        // Called by the presenter after a successful submit. The page is closed only when this
        // dialog is dismissed, not when it is shown.
        CommonDialog dialog = new CommonDialog(_mActivity, "保存成功", "你已保存成功", "",
                R.drawable.ic_deregister_success);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pop();
            }
        });
    }

    @Override
    public void multiFissionContactFail(String message) {
        ToastUtils.toast(message);
    }

    @Override
    public void multiFissionMyInfoFail(String message) {
        ToastUtils.toast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 21 are handled here; any other code gets only the
        // superclass handling.
        if (requestCode == 21) {
            HzLogger.error2("上传图片", "onActivityResult:" + requestCode);
            if (data != null) {
                // Only the first path of the "select_result" list is used. For example,
                // ["/a/b.png", "/a/c.jpg"] uploads just b.png.
                ArrayList<String> resultPath = data.getStringArrayListExtra("select_result");
                if (resultPath != null && resultPath.size() > 0) {
                    picturePath = resultPath.get(0);
                    File file = new File(picturePath);
                    String name = file.getName();
                    if (!file.exists()) {
                        ToastUtils.toast("文件异常，请重新选择文件！");
                        return;
                    }
                    // The GIF check looks only at the file name suffix, in lower or upper case; a
                    // name ending ".Gif" passes.
                    if (name.endsWith(".gif") || name.endsWith(".GIF")) {
                        ToastUtils.toast("文件格式不支持，请重新选择文件！");
                        return;
                    }
                    // The progress dialog is shown here and dismissed by uploadFile's own early
                    // rejections or by uploadSuccess/uploadFail.
                    CustomProgressDialog.show(getContext());
                    uploadFile(picturePath);
                    HzLogger.error2("上传图片", "picturePath");
                    isUpdate = true;
                }
            }
        }
    }

    @Override
    public void uploadFail(String message) {
        // The stored qrcode/avatar stay as they were, so a failed upload does not change what save
        // submits.
        CustomProgressDialog.disMissDialog();
        ToastUtils.toast(message);
    }

    @Override
    public void uploadSuccess(String url) {
        CustomProgressDialog.disMissDialog();
        // The type value set at tap time picks the target: with 1 the URL replaces qrcode and the
        // QR image, with 2 it replaces avatar.
        if (type == 1){
            qrcode = url;
            GlideUtils.with(getContext(),url,ivQrcode);
            tv_update_qrcode.setVisibility(View.VISIBLE);
        } else  if (type == 2){
            avatar = url;
            GlideUtils.with(mContext,url,mRivAvatar,-1,R.drawable.ic_setting_def_avatar);
        }
        ToastUtils.toast("上传成功");
    }

    @Override
    public boolean onBackPressedSupport() {
        exitPage();
        // Returning true consumes Back, so the page closes only through exitPage's pop calls.
        return true;
    }

    /**
     * 退出页面
     */
    private void exitPage() {
        // Locals shadow the baseline fields, so the comparison below has to use this.name etc.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String wechat = etWechat.getText().toString().trim();
        String nickName = mEtNickname.getText().toString().trim();
        // All five trimmed inputs must equal the baseline and no upload may have started;
        // otherwise the confirm dialog is shown. The QR code and avatar are tracked only through
        // isUpdate.
        if (TextUtils.equals(name, this.name) && TextUtils.equals(phone, this.phone) && TextUtils.equals(qq, this.qq)
                && TextUtils.equals(wechat, this.wechat) && TextUtils.equals(nickName, this.nickname) && !isUpdate) {
            pop();
        } else {
            CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(_mActivity, "温馨提示", "退出页面将不会保存当前修改信息，如要保存信息请选择“保存修改”", 0, "放弃修改", "保存修改", R.drawable.ic_dev_sim_remind);
            dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                @Override
                public void onRightClick() {
                    // The right button submits; the page then closes only through the success
                    // dialog in multiFissionMyInfo.
                    save();
                }

                @Override
                public void onLeftClick() {
                    pop();
                }

            });
            dialog.show();
        }
    }

    private void getData() {
        // Without cached member info no query is made, and the form stays empty with an empty
        // baseline.
        if (UserInfoManager.getInstance().getMineInfo() != null) {
            presenter.queryMemberContact(UserInfoManager.getInstance().getMineInfo().getMemberId());
        }
    }

    /**
     * 保存资料
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String wechat = etWechat.getText().toString().trim();
        String nickName = mEtNickname.getText().toString().trim();
        // Rejects only when all seven values are empty; a single filled field, or just an uploaded
        // avatar, is enough to submit.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)
                && TextUtils.isEmpty(qq) && TextUtils.isEmpty(wechat)
                && TextUtils.isEmpty(qrcode) && TextUtils.isEmpty(nickName)
                && TextUtils.isEmpty(avatar)
        ) {
            ToastUtils.toast("请填写资料");
        } else {
            presenter.submitMyInfo(name, phone, qq, wechat, qrcode,nickName,avatar);
        }
    }

    //选择图片
    private void selectPic() {
        String[] externalStoragePermission = PermissionUtils.getExternalStoragePermission(getContext());
        // If permission is already held, the picker opens at once in the else branch; otherwise it
        // opens only from onGranted.
        if (!PermissionChecker.hasPermissions(getContext(), externalStoragePermission)) {
            PermissionChecker.with(this)
                    .permissions(externalStoragePermission)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {
                            ImagePicker.openPicker(JwMultiFissionInviteMyInfoFragment.this);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean isDenyForever) {
                            // A plain denial does nothing; only a permanent denial offers the
                            // dialog that leads to the app settings page.
                            if (isDenyForever) {
                                denyPermissions = permissions;
                                mPermissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(getActivity(), "请打开文件读写权限，否则将无法使用此功能！", new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                    @Override
                                    public void onConfer() {
                                        mPermissionRefuseDialog.dismiss();
                                        PermissionChecker.openAppSettings(getContext(), permissions);
                                    }

                                    @Override
                                    public void onIgnore() {
                                        mPermissionRefuseDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        } else {
            ImagePicker.openPicker(JwMultiFissionInviteMyInfoFragment.this);
        }
    }

    /**
     * 上传图片
     */

    private void uploadFile(String filePath) {
        File file = new File(filePath);
        String filename = file.getName();
        // Integer division truncates to whole MiB. A 3.9 MiB file (4089446 bytes) gives 3 and
        // passes, while exactly 4 MiB gives 4 and is rejected.
        long fileSize = file.length() / (1024 * 1024);
        if (fileSize > 3) {
            CustomProgressDialog.disMissDialog();
            ToastUtils.toast("图片异常，请重新选择请选择图片！");
            return;
        }
        // Both the app's target SDK and the device must be at Android 10 (Q) or above to use the
        // content-Uri path; if either is lower, the raw file is sent.
        boolean isQ = XUtil.getContext().getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.Q &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (isQ) {
            HzLogger.error2("上传图片", "Android>10");
            // Maps the path to a MediaStore content Uri; if no Uri is found, the upload is stopped
            // here and the progress dialog is closed.
            Uri uri = FileUtils.getImageContentUri(filePath);
            if (uri == null) {
                CustomProgressDialog.disMissDialog();
                ToastUtils.toast("图片异常，请重新选择请选择图片！");
                return;
            }
            presenter.handleFile(uri, filename);
        } else {
            HzLogger.error2("上传图片", "Android 10 以下");
            // Sends the file as a multipart part under the form field name "file", keeping the
            // original file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            presenter.uploadFile(body);
        }
    }

}
