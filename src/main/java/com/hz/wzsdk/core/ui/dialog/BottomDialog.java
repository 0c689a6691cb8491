/*
 * Bottom-anchored, full-width action sheet offering three choices for an image: save it, open a
 * related web page, or cancel. onCreate inflates the layout, and setContentView then positions the
 * window, looks up the buttons and wires their listeners. Because of that order, methods that
 * touch the views only work once the dialog has been shown. Callers set the URLs and listeners
 * before the user taps. Saving runs a Glide bitmap load, then an RxJava save on an io thread, and
 * shows the result on the main thread.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.core.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BottomDialog extends Dialog {

    public static final int TYPE_SHOW = 1;  // 显示打开网页按钮
    public static final int TYPE_HIDE = 2;  // 隐藏打开网页按钮

    //底部弹框上的点击回调接口
    public interface BottomClickListener {
        void onBottomItemClick(int index);
    }

    //弹框上点击打开网页的接口
    public interface OpenWebViewListener {
        void onOpenWebView(String url);
    }

    /**
     * Held as a WeakReference. Inflation, image loading and saving all read the context through
     * get().
     */
    public WeakReference<Context> contextRef;
    public TextView saveImageButton;
    public TextView openUrlButton;
    public TextView cancelButton;
    public View separatorLine;
    public BottomClickListener bottomClickListener;
    public OpenWebViewListener openWebViewListener;
    /**
     * Assigned in onCreate before setContentView. findViews reads this field, not the view passed
     * to setContentView, so the field must be set first.
     */
    public View contentView;
    public String webUrl;
    public String imageUrl;

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(contextRef.get(),
                R.layout.bottom_dialog_layout, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);

        setCancelable(false);
        // In Android's Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on. As a
        // result, outside taps and the back key both cancel, despite the previous line.
        setCanceledOnTouchOutside(true);

        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height turns the window into a
        // full-width sheet sized to its content.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        // Button lookups and listener wiring happen here, so the button fields stay null until
        // onCreate has run on the first show.
        findViews();
        initListeners();
    }

    /**
     * This guard and the one in dismissIfShowing make repeated show or dismiss calls harmless.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setWebUrl(String url) {
        this.webUrl = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Any value other than TYPE_SHOW hides the button and its separator, not just TYPE_HIDE. Call
     * this only after the dialog has been shown once, because the views are looked up during
     * onCreate.
     */
    public void setVisibilityByType(int type) {
        if (type == TYPE_SHOW) {
            separatorLine.setVisibility(View.VISIBLE);
            openUrlButton.setVisibility(View.VISIBLE);
        } else {
            separatorLine.setVisibility(View.GONE);
            openUrlButton.setVisibility(View.GONE);
        }
    }

    public void setOnBottomDialogClickListener(BottomClickListener listener) {
        this.bottomClickListener = listener;
    }

    public void setOnOpenWebViewEvent(OpenWebViewListener event) {
        this.openWebViewListener = event;
    }

    public final void findViews() {
        saveImageButton = contentView.findViewById(R.id.tv_save_image);
        openUrlButton = contentView.findViewById(R.id.tv_open_url);
        separatorLine = contentView.findViewById(R.id.separator_line);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
    }

    public final void initListeners() {
        saveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads whatever imageUrl holds at click time. If the load fails, nothing is
                // saved, no message appears and the sheet stays open.
                Glide.with(contextRef.get())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // asBitmap() delivers the loaded resource as a Bitmap, including animated images.
                                Bitmap bitmap = resource;
                                saveBitmapFile(bitmap);
                            }
                        });
            }
        });

        openUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty webUrl shows a failure toast. A URL with no listener set is
                // dropped without any message. In every case the sheet then closes.
                if (!TextUtils.isEmpty(webUrl)) {
                    if (openWebViewListener != null) {
                        openWebViewListener.onOpenWebView(webUrl);
                    }
                } else {
                    ToastUtils.toast(R.string.hzwz_text_open_failed);
                }

                if (isShowing()) {
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public final void saveBitmapFile(final Bitmap bitmap) {
        // ImageUtils.saveFile runs on an io thread, and its boolean result is delivered on the
        // main thread, where showing a toast and dismissing the dialog are allowed.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = ImageUtils.saveFile(contextRef.get(), bitmap);
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Only a true result shows the completion toast and closes the sheet. A
                        // false result leaves the sheet open so the user can try again or cancel.
                        if (aBoolean) {
                            ToastUtils.toast(R.string.hzwz_tips_down_image_complete);
                            dismissIfShowing();
                        }
                    }
                });
    }
}
