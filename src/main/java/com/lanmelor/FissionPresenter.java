/*
 * Drives the fission info screen. It copies a picked image from a content Uri to a local file on
 * an IO thread, previews it, uploads it, and separately queries member contacts and submits
 * profile fields. Each request uses a CommonObserver whose onSubscribe adds its Disposable to the
 * shared disposables set, so all pending work can be cancelled together. Replies arrive as
 * ResultBean: getError() false means success and the payload is converted with getJavaBean, while
 * an error or transport failure goes to the view's failure callback. For an image, handleFile
 * comes first, and its success path builds the multipart part and calls uploadFile.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.file.FileUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionUploadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the fission info screen. Every result reaches view through the static accessors
 * below and is cast to MultiFissionInfoView.
 */
public class FissionPresenter extends BasePresenter<MultiFissionInfoView> {
    /**
     * Sends an already built multipart part. On a non-error reply, the server's file path from
     * MultiFissionUploadBean goes to uploadSuccess; otherwise a fixed failure text goes to
     * uploadFail.
     */
    public void uploadFile(MultipartBody.Part file) {
        HzLogger.error2("上传图片", "upLoadFile");
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // Only when getError() is false is the payload converted to a bean.
                if (!resultBean.getError()) {
                    MultiFissionUploadBean singleImage = resultBean.getJavaBean(MultiFissionUploadBean.class);
                    getUploadSuccessView(FissionPresenter.this).uploadSuccess(singleImage.getFilePath());
                } else {
                    // A server-side error and a transport failure both show the same fixed text,
                    // and the server's msg is not passed on.
                    getUploadErrorView(FissionPresenter.this).uploadFail("上传图片失败！");
                }
                HzLogger.error2("上传图片", "onSuccess: " + resultBean.toString());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                HzLogger.error2("上传图片", "onFail: " + msg);
                getUploadFailView(FissionPresenter.this).uploadFail("上传图片失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Tracking the disposable lets clearing disposables cancel the request.
                disposables.add(d);
            }
        };
        // This request is subscribed on the caller's thread, unlike the contact and profile
        // requests, which are built on the IO executor.
        subscribe(createService(ApiService.class).uploadImage(file), observer);
    }

    /**
     * 获取联系人
     */
    public void queryMemberContact(final String queryMemberId) {
        // Looks up contacts for queryMemberId. Unlike uploads, both server errors and transport
        // failures pass their message through to multiFissionContactFail.
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    MultiFissionContactBean team = resultBean.getJavaBean(MultiFissionContactBean.class);
                    getContactSuccessView(FissionPresenter.this).multiFissionContact(team);
                } else {
                    getContactErrorView(FissionPresenter.this).multiFissionContactFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getContactFailView(FissionPresenter.this).multiFissionContactFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        // The parameter map and request body are built and subscribed from the IO executor, so
        // this method returns at once; results still come back through the observer.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("queryMemberId", queryMemberId);
                subscribe(createService(ApiService.class).getContact(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    /**
     * Copies the picked image to a local file and emits it. A null uri or a null stream emits
     * nothing; any exception is logged and rethrown so the emitter signals an error.
     */
    public static void saveImageFile(Uri imageUrl, String fileName, final ObservableEmitter<File> emitter) throws Exception {
        try {
            HzLogger.error2("上传图片", "subscribe");
            if (imageUrl != null) {
                HzLogger.error2("上传图片", "mContentUri" + imageUrl);
                // Picker Uris are read through the ContentResolver; if the Uri cannot be opened,
                // openInputStream throws, and the catch below handles it.
                InputStream inputStream = XUtil.getContext().getContentResolver().openInputStream(imageUrl);
                if (inputStream != null) {
                    HzLogger.error2("上传图片", "inputStream");
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // The picture is read by now, so a failing close does not fail the upload.
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The decoded bitmap is written under fileName by FileUtils, and the resulting
                    // File is the single item emitted.
                    File file = FileUtils.saveFastTaskImageBox(fileName, bitmap);
                    emitter.onNext(file);
                    HzLogger.error2("上传图片", " emitter.onNext(file)");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            HzLogger.error2("上传图片", "subscribeonfail" + e.getMessage());
            // Rethrowing from inside the Observable.create lambda makes RxJava deliver the
            // exception to the observer's error path, which reaches onFail in handleFile.
            throw e;
        }
    }


    /**
     * Success carries no payload, so the view only gets multiFissionMyInfo; errors pass the server
     * or transport message to multiFissionMyInfoFail.
     */
    public void submitMyInfo(final String sn, final String mobile, final String qq_no, final String heiMa, final String factory_wechat, final String authorName, final String authorImage) {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    getMyInfoSuccessView(FissionPresenter.this).multiFissionMyInfo();
                } else {
                    getMyInfoFailView(FissionPresenter.this).multiFissionMyInfoFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                getMyInfoErrorView(FissionPresenter.this).multiFissionMyInfoFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // Parameters go out under the server's keys: sn as name, mobile as phone, qq_no as
                // qq, heiMa as wechat, factory_wechat as groupQrCode, authorName as nickName and
                // authorImage as avatar.
                Map<String, Object> params = new HashMap<>();
                params.put("name", sn);
                params.put("phone", mobile);
                params.put("qq", qq_no);
                params.put("wechat", heiMa);
                params.put("groupQrCode", factory_wechat);
                params.put("nickName", authorName);
                params.put("avatar", authorImage);
                subscribe(createService(ApiService.class).updateMultiFissionInfo(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }


    /**
     * Entry point for a picked image. The copy runs on an IO thread and callbacks arrive on the
     * main thread; a saved file is first shown from its local path and then handed to uploadFile.
     */
    public void handleFile(Uri imageUrl, String fileName) {
        HzLogger.error2("上传图片", "handle29File");
        Observable
                .create((ObservableEmitter<File> emitter) -> saveImageFile(imageUrl, fileName, emitter))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<File>() {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        HzLogger.error2("上传图片", "subscribeonSuccess");
                        // The whole file becomes the request body with a multipart/form-data media
                        // type, and is then wrapped as form field "file" carrying the file's own
                        // name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The preview happens before the upload starts, so the view shows the
                        // local image even if uploadFile later fails.
                        getPreLoadView(FissionPresenter.this).preLoadImg(file.getAbsolutePath());
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        uploadFile(body);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // A failed copy shows the same text as a failed upload, so the view cannot
                        // tell the two apart.
                        getUploadFailView(FissionPresenter.this).uploadFail("上传图片失败！");
                    }

                    @Override
                    public void onNext(File file) {
                        super.onNext(file);
                        HzLogger.error2("上传图片", "onNext");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding this Disposable to the shared set lets one clear cancel the local
                        // copy together with any pending requests.
                        disposables.add(d);
                    }
                });
    }

    /**
     * All these accessors return the same view; only their names tell the call sites apart.
     */
    public static MultiFissionInfoView getUploadFailView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getMyInfoFailView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getUploadSuccessView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getUploadErrorView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getPreLoadView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getContactErrorView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getContactFailView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getContactSuccessView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getMyInfoSuccessView(FissionPresenter presenter) {
        return presenter.view;
    }

    public static MultiFissionInfoView getMyInfoErrorView(FissionPresenter presenter) {
        return presenter.view;
    }
}
