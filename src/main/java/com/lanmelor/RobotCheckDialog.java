/*
 * Dialog showing a background image and a tip that asks the user to tap a given character to get
 * the ad reward; it cannot be dismissed by touching outside or by the back key. Touches on the
 * image send only the down coordinates to the listener through onTouch2, leaving any hit check to
 * it. The close icon opens a confirmation MessageDialog, and only its left button dismisses both
 * dialogs and calls onClose. Views are found in onCreate, so bindContent and setupListeners need
 * onCreate to have run first.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 提示点击指定文字以获得广告奖励的验证弹窗
 */
public class RobotCheckDialog extends Dialog {
    public Activity activity;
    public ImageView backgroundImage;
    public ImageView closeImage;
    public TextView tipsText;

    public String backImageUrl;
    public String keyword;


    public RobotCheckListener listener;
    public RobotCheckDialog(@NonNull Activity context, String imgUrl, String keyword) {
        super(context, com.hz.ad.sdk.R.style.dialog_style);
        activity = context;
        backImageUrl = imgUrl;
        this.keyword = keyword;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every back key event, down and up alike, consumes it before
                // any back handling reaches the dialog.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });

        setContentView(com.hz.ad.sdk.R.layout.dialog_robot_check);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window go to the windows behind
        // it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        getWindow().setAttributes(lp);
    }

    /**
     * 显示关闭确认对话框
     */
    public final void showCloseConfirm(){
        // The left button closes both dialogs and notifies the listener; the right button only
        // closes the prompt, leaving the check on screen.
        final MessageDialog dialog = new MessageDialog(activity,"提示","您是否确认关闭,关闭将获取不到此广告的奖励哦!","确认","取消");
        dialog.setClickListener(new MessageDialog.MessageDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                RobotCheckDialog.this.dismiss();
                if(listener != null){
                    listener.onClose();
                }
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 填充内容
     * @param imageUrl 背景图
     * @param keyword 关键词
     */
    public void bindContent(String imageUrl, String keyword){
        Glide.with(getContext())
                .load(imageUrl)
                .into(backgroundImage);

        // Example: keyword "书" gives 请点击"书"字, where indices 3 to 6 cover the opening quote, the
        // keyword and the closing quote; a two-character keyword would leave the closing quote
        // uncoloured.
        String tips = "请点击"+"\""+keyword+"\"字，获得此广告";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spannableString=new SpannableString(tips);
        // "奖励" is appended in the same red, completing the sentence after 获得此广告.
        SpannableString spannableString2=new SpannableString("奖励");

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FA3831"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FA3831"));

        // SPAN_INCLUSIVE_INCLUSIVE makes the span grow over text inserted at either edge.
        spannableString.setSpan(colorSpan1, 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString);

        spannableString2.setSpan(colorSpan2, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString2);


        tipsText.setText(spannableStringBuilder);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundImage = findViewById(com.hz.ad.sdk.R.id.iv_check_bg);
        closeImage = findViewById(com.hz.ad.sdk.R.id.iv_close);
        tipsText = findViewById(com.hz.ad.sdk.R.id.tv_check_tips);

        // The tip is built as in bindContent, from the image URL and keyword given to the
        // constructor.
        Glide.with(getContext())
                .load(this.backImageUrl)
                .into(backgroundImage);

        String tips = "请点击"+"\""+this.keyword+"\"字，获得此广告";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spannableString=new SpannableString(tips);
        SpannableString spannableString2=new SpannableString("奖励");

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FA3831"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FA3831"));

        spannableString.setSpan(colorSpan1, 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString);

        spannableString2.setSpan(colorSpan2, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString2);


        tipsText.setText(spannableStringBuilder);

        // Listeners are attached only here, after findViewById, because setupListeners uses the
        // views found above.
        setupListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        backgroundImage.setClickable(true);
        backgroundImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is reported; returning true consumes every event, so only this
                // listener handles touches on the image.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(listener !=null){
                        listener.onTouch2(event.getX(), event.getY());
                    }
                }
                return true;
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseConfirm();
            }
        });
    }

    /**
     * With no listener set, taps are ignored and confirming close still dismisses both dialogs.
     */
    public void setListener(RobotCheckListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the confirmed close and for a tap on the image, given in the image view's own
     * coordinates.
     */
    public interface RobotCheckListener{
        public void onClose();
        public void onTouch2(float x, float y);
    }
}
