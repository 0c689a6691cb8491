/*
 * Shows a new-user bonus popup as a view inside a guide activity, with one image and three
 * buttons. The close button runs a CouponTask and finishes the host activity. The guest and
 * free-read buttons open ReaderLoginActivity, each with its own source string. Login-success
 * listeners are registered each time the view is attached to a window, and unregister() runs each
 * time it is detached. The waitingForLogin flag carries state from startLogin to the next
 * onGuideResume, which reports an abandoned login once and then clears the flag.
 */
package app.novel.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.CouponTask;
import com.lanmelor.LoginEventListener;
import com.lanmelor.LoginEventListener2;
import com.lanmelor.LoginSuccessEvent;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.StatsReporter2;

@SuppressLint("ViewConstructor")
public class NewUserBonusView extends FrameLayout implements View.OnClickListener, NovelFloatGuideActivity.GuideListener {
    /**
     * Used only as the log tag for debug messages, which print only when AppEnvironment.isDebug is
     * set.
     */
    public static final String TAG = "ea";
    public BdBaseImageView closeButton;
    public BdBaseImageView guestButton;
    public BdBaseImageView freeReadButton;
    public RewardInfo rewardData;
    /**
     * True from the moment startLogin launches the login screen until the next onGuideResume
     * clears it.
     */
    public boolean waitingForLogin;
    public static long lastShownTime = -1;

    /**
     * A null argument counts as both flags false and yields "7days_gift_popup". Adoption is
     * checked first, so data with both isAdopted and isGiftSelected true yields
     * "1days_adopted_popup". onGuideResume uses the result as an event label.
     */
    public static String getPopupType(RewardInfo rewardData) {
        boolean isGiftSelected = (rewardData != null && rewardData.isGiftSelected);
        boolean isAdopted = (rewardData != null && rewardData.isAdopted);
        if (isAdopted) {
            return "1days_adopted_popup";
        } else if (isGiftSelected) {
            return "gift_select_popup";
        } else {
            return "7days_gift_popup";
        }
    }

    /**
     * Data must be non-null, because its flags are read directly. When isGiftSelected is true the
     * gift image URL is loaded, otherwise the default image URL; the object is also kept for
     * getPopupType when reporting.
     */
    public void setData(RewardInfo data) {
        this.rewardData = data;
        NovelContainerImageView image = (NovelContainerImageView) this.findViewById(R.id.novel_new_user_bonus_image);
        String imageUrl;
        if (data.isGiftSelected) {
            imageUrl = data.giftImageUrl;
        } else {
            imageUrl = data.defaultImageUrl;
        }
        image.setImageURI(imageUrl);
    }

    /**
     * Called from onDetachedFromWindow, so it runs every time the view leaves a window.
     */
    public void unregister() {
        if (AppEnvironment.isDebug){
            Log.d(TAG, "release() called");
        }
        ServiceLocator2.getInstance().unregister(this);

    }

    protected NewUserBonusView() {
        super(null);
    }

    /** The bonus guide of NovelFloatGuideActivity ("new_user_bonus"), its buttons bound to onClick. */
    public NewUserBonusView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout, and the
        // findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.novel_new_user_bonus, this, true);
        closeButton = findViewById(R.id.novel_new_user_bonus_close_btn);
        guestButton = findViewById(R.id.novel_new_user_bonus_guest_btn);
        freeReadButton = findViewById(R.id.novel_new_user_bonus_free_read_btn);
        // All three buttons share this listener; onClick tells them apart by comparing the clicked
        // view with these fields.
        closeButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        freeReadButton.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on every attach and is paired with unregister() on every detach.
        this.registerLoginEvent2();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.unregister();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            closeDialog();
        } else if (v == guestButton) {
            // The source string goes to the login screen as the LOGIN_SOURCE extra; each button
            // sends a different one.
            String fromStr = "novel_guest1dayfree";
            startLogin(fromStr);
        } else if (v == freeReadButton) {
            String fromStr = "novel_mianfeidu";
            startLogin(fromStr);
        }
    }

    public void closeDialog() {
        // The task runs whether or not the context is an Activity; only the finish step depends on
        // that check.
        new CouponTask(false).execute();
        Context ctx = getContext();
        if (ctx instanceof Activity){
            ((Activity)ctx).finish();
        }
    }

    /**
     * Reports the login click, sets the pending flag, then starts ReaderLoginActivity with request
     * code 1004 and the given source.
     */
    public void startLogin(String fromStr) {
        getContext();
        StatsReporter2.reportLoginClick();
        // Set before launching login so onGuideResume() can report an abandoned attempt.
        waitingForLogin = true;
        Intent intent = new Intent(getContext(), ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1004);
        intent.putExtra("LOGIN_SOURCE", fromStr);
        // Android requires NEW_TASK to start an activity from a context that is not an Activity,
        // and getContext() is not guaranteed to be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.getContext().startActivity(intent);
        if (AppEnvironment.isDebug) {
            Log.d(TAG, "onClicked() called. Not Login");
        }
    }

    public void registerLoginEvent2() {

        if (AppEnvironment.isDebug) {
            Log.d(TAG, "registerLoginEvent() called");
        }
        // Two listeners are registered for the same LoginSuccessEvent class, both given this view.
        NovelShelfUtils.register(this, LoginSuccessEvent.class, new LoginEventListener(this));
        NovelShelfUtils.register(this, LoginSuccessEvent.class, new LoginEventListener2(this));
    }

    @Override
    public void onGuidePause(Activity activity) {
    }

    @Override
    public void onGuideFinish(Activity activity) {

    }

    @Override
    public void onGuideResume(Activity activity) {
        // When the guide resumes while a login is still pending, the user came back without the
        // flag being cleared. This sends a "fail_login_abort" click event labelled by
        // getPopupType, then resets the flag so one attempt is reported only once.
        if (waitingForLogin) {
            getContext();
            StatsReporter2.reportLoginClick();
            StatsReporter2.sendSimpleEvent("835", "click", getPopupType(rewardData), "fail_login_abort");

            waitingForLogin = false;
        }
    }
}
