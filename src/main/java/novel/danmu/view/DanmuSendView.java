/*
 * Renders the reader's danmu control: a card with an icon that switches danmu on or off and, while
 * they are on, a text area that opens the dialog for sending one. The on/off state lives in the
 * NOVEL_SP_HUDONG preferences under KEY_DANMU_IS_USER_OPEN, and it defaults to on. The icon tap
 * writes that state, and updateTheme reads it to pick colours, icon and whether the text area
 * shows. Both taps act only when the listener, cast to PortraitOnlyCheck, allows it; both work
 * from ReaderManager's book info and report the same click event.
 */
package novel.danmu.view;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.AppFlags;
import com.lanmelor.BackPressHandler;
import com.lanmelor.ColorResolver;
import com.lanmelor.CursorUtils;
import com.lanmelor.DanmuLoginSender;
import com.lanmelor.PortraitOnlyCheck;
import com.lanmelor.SharedPrefs;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import novel.danmu.manager.DanmuManager;
import app.ad.model2.ReaderManager;

import app.common.ui.helper.ActivityTracker;
import app.core.ui.base.HostActivity;

public class DanmuSendView extends BaseNovelCustomView {

    public RelativeCardView rootCard;
    public LinearLayout sendLayout;
    public RelativeLayout sendIconLayout;
    public RelativeLayout sendTextLayout;
    public ImageView sendIcon;
    public TextView sendText;
    public View sendTextDivider;
    public Listener2 listener;

    /**
     * Declares nothing itself; the click handlers cast the listener to PortraitOnlyCheck, so a
     * listener that doesn't implement it makes a tap throw ClassCastException.
     */
    public interface Listener2 {
    }

    /**
     * Attributes are passed as null, and the theme is applied right away from the stored on/off
     * flag.
     */
    public DanmuSendView(Context context, Listener2 listener) {
        super(context, null);
        this.listener = listener;
        updateTheme();
    }

    @Override
    public void initViews() {
        rootCard = (RelativeCardView) findViewById(R.id.root_layout);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send_layout);
        sendIconLayout = (RelativeLayout) findViewById(R.id.rl_send_icon_layout);
        sendTextLayout = (RelativeLayout) findViewById(R.id.rl_send_text_layout);
        sendIcon = (ImageView) findViewById(R.id.iv_send_icon);
        sendText = (TextView) findViewById(R.id.tv_send_text);
        sendTextDivider = findViewById(R.id.v_send_text_divider);
    }

    public boolean isEnabledForInput() {
        return false;
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
    }

    @Override
    public void bindListeners() {
        if (sendIconLayout != null) {
            sendIconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener, or one that refuses, leaves the tap without any effect,
                    // including the event report.
                    if (listener != null && ((PortraitOnlyCheck) listener).isAllowed()) {
                        SharedPreferences sp = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
                        // Missing preferences count as danmu being on, matching updateTheme, so a
                        // first tap switches them off.
                        boolean isUserOpen = sp == null || sp.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                        if (isUserOpen) {
                            SharedPrefs.getInstance("NOVEL_SP_HUDONG").putBoolean("KEY_DANMU_IS_USER_OPEN", false);
                            ColorResolver.showMiddleToast("弹幕已关闭");
                            // Turning off clears the layer and drops the shared DanmuManager, so a
                            // later getInstance builds a fresh, empty one.
                            DanmuManager.getInstance(AppEnvironment.getContext()).release();
                        } else {
                            SharedPrefs.getInstance("NOVEL_SP_HUDONG").putBoolean("KEY_DANMU_IS_USER_OPEN", true);
                            ColorResolver.showMiddleToast("弹幕已开启");
                            SharedPreferences sp2 = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
                            // Danmu are fetched again only if KEY_DANMU_ONLINE is set; here
                            // missing preferences mean offline.
                            boolean isOnline = sp2 != null && sp2.getBoolean("KEY_DANMU_ONLINE", false);
                            if (isOnline) {
                                SharedPreferences sp3 = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
                                boolean enabled = sp3 == null || sp3.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
                                if (enabled) {
                                    // Pages are refreshed first, then the danmu of the current
                                    // page load for its cid and range si..ei, clearing the old
                                    // ones if clearDanmu is true; an empty cid makes loadDanmu
                                    // send nothing.
                                    ReaderManager.getInstance(AppEnvironment.getContext()).refreshPages();
                                    JSONObject bookInfo = ReaderManager.getInstance(AppEnvironment.getContext()).getBookInfo();
                                    if (bookInfo != null) {
                                        DanmuManager instance = DanmuManager.getInstance(AppEnvironment.getContext());
                                        boolean clearDanmu = bookInfo.optBoolean("clearDanmu");
                                        String optString = bookInfo.optString("cid");
                                        instance.loadDanmu(clearDanmu, optString, bookInfo.optInt("si"), bookInfo.optInt("ei"));
                                    }
                                }
                            }
                        }
                        // Runs after either branch so that the card colour, icon and text area
                        // follow the new state.
                        DanmuSendView.this.updateTheme();
                        CursorUtils.reportCommonEvent("novel", "click", "readpage", "barrage", "fsbarrage");
                    }
                }
            });
        }
        if (sendTextLayout != null) {
            sendTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && ((PortraitOnlyCheck) listener).isAllowed()) {
                        JSONObject bookInfo = ReaderManager.getInstance(AppEnvironment.getContext()).getBookInfo();
                        if (bookInfo != null) {
                            // An empty or reversed range ends the tap early, before the event
                            // report; this includes both keys missing, which gives 0 and 0.
                            if (bookInfo.optInt("si") >= bookInfo.optInt("ei")) {
                                return;
                            }
                            // AppFlags.isDebugEnabled is used as a latch here: it is set before
                            // the dialog is built, so further taps do nothing until something
                            // clears it, and it is cleared again whenever the dialog can't be
                            // shown so that the next tap can retry.
                            if (!AppFlags.isDebugEnabled) {
                                AppFlags.isDebugEnabled = true;
                                BackPressHandler dialog = new BackPressHandler();
                                // The sender gets the book info with its gid, cid and page range,
                                // and the dialog keeps the sender so each can reach the other.
                                DanmuLoginSender sender = new DanmuLoginSender(bookInfo, bookInfo.optString("gid"), bookInfo.optString("cid"), bookInfo.optInt("si"), bookInfo.optInt("ei"), dialog);
                                dialog.sender = sender;
                                try {
                                    Activity activity = ActivityTracker.getTopActivity();
                                    // Shows only on a top activity that is a HostActivity and not
                                    // finishing; otherwise the latch is reset.
                                    if (!(activity == null || !(activity instanceof HostActivity) || activity.isFinishing())) {
                                        dialog.showDialog(((HostActivity) activity).getDialogHost(), "");
                                        new WeakReference<>(dialog);
                                    } else {
                                        AppFlags.isDebugEnabled = false;
                                    }
                                } catch (Exception e) {
                                    // A failure while showing also resets the latch, so it doesn't
                                    // stay set.
                                    AppFlags.isDebugEnabled = false;
                                    e.printStackTrace();
                                }
                            }
                        }
                        CursorUtils.reportCommonEvent("novel", "click", "readpage", "barrage", "fsbarrage");
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_danmu_send;
    }

    /**
     * When open, the card gets NC224, the icon is the enabled one and the text area is visible.
     * When closed, the card gets NC160, the icon is the disabled one and the text area is hidden
     * with GONE, so it takes no room.
     */
    @Override
    public void updateTheme() {
        boolean isOpen = true;
        SharedPreferences syncBookshelfSP = SharedPrefs.getInstance("NOVEL_SP_HUDONG").preferences;
        if (syncBookshelfSP != null) {
            isOpen = syncBookshelfSP.getBoolean("KEY_DANMU_IS_USER_OPEN", true);
        }
        if (rootCard != null) {
            rootCard.setCardBackgroundColor(ColorResolver.getColorById(isOpen ? R.color.NC224 : R.color.NC160));
        }
        if (sendIcon != null) {
            sendIcon.setImageDrawable(ColorResolver.getDrawableById(isOpen ? R.drawable.novel_danmu_send_icon_enabled : R.drawable.novel_danmu_send_icon_disabled));
        }
        sendTextLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (isOpen) {
            if (sendText != null) {
                sendText.setTextColor(ColorResolver.getColorById(R.color.NC1));
            }
            if (sendTextDivider != null) {
                sendTextDivider.setBackgroundColor(ColorResolver.getColorById(R.color.NC228));
            }
        }
    }

    public static Listener2 getListener(DanmuSendView danmuSendView) {
        return danmuSendView.listener;
    }

    /**
     * The selected argument is ignored; the view redraws from the stored flag instead.
     */
    @Override
    public void setSelected(boolean selected) {
        updateTheme();
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void initData() {
        if (sendLayout != null) {
            // Animates layout changes of sendLayout's children over 200 ms.
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(200);
            sendLayout.setLayoutTransition(layoutTransition);
        }
    }
}
