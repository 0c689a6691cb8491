/*
 * Builds and runs the reader's settings menu panel: background colour swatches, line spacing
 * options, text size and brightness sub-views, and the auto paging and more settings buttons.
 * getFooterContentView inflates the layout, binds the views and sets this class as their click
 * listener. onClick turns each tap into a numeric code for the ItemClickListener given to
 * setMenuClickListener, and keeps the swatch and spacing highlights in step. Theme state comes
 * from the shared ReaderPresenter in AppHolder.instance and is compared with the menu's alpha
 * mode, and applyThemeMode repaints every part for day or night. The needsRefresh flag and the
 * static orientation string decide whether postPendingRefresh posts a delayed landscape task or a
 * portrait task on the main looper.
 */
package app.reader.menu.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.BackgroundItemMenuView;
import com.baidu.searchbox.reader.view.BrightMenuView;
import com.baidu.searchbox.reader.view.TextSizeMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ReadSettings;
import com.lanmelor.MessageDispatchTask;
import com.lanmelor.LayoutUtils;
import com.lanmelor.PortraitMenuTask;
import com.lanmelor.MenuHost;
import com.lanmelor.ColorResolver;
import com.lanmelor.ThemeRefreshTask;
import com.lanmelor.StyleManager;
import com.lanmelor.Logger2;
import com.lanmelor.StatisticsTracker;
import com.lanmelor.AppHolder;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;
import novel.reader.engine.platform.android.library.ReaderLibrary;

/**
 * Settings panel shown as a menu footer. Its view fields are filled inside getFooterContentView,
 * so any method that touches them (applyThemeMode, onClick, setBgColorItemStatus and the listener
 * setters) needs the footer to be built first, or it will throw a NullPointerException.
 */
@SuppressLint("ViewConstructor")
public class ReadSettingsMenuView extends BMenuView implements View.OnClickListener, ReadSettingsCallback {
    public LinearLayout settingMenuLayout;
    public View menuBackgroundView;
    /**
     * Set by enableRefresh and cleared by disableRadioGroup; postPendingRefresh posts a delayed
     * task only while it is true.
     */
    public boolean needsRefresh;
    public BrightMenuView brightMenuView;
    public FBReader fbReader;
    public LinearLayout rowSpacingOptionA;
    public LinearLayout rowSpacingOptionB;
    public LinearLayout rowSpacingOptionC;
    public TextSizeMenuView textSizeMenuView;
    /**
     * Optional host that onClick notifies after a night mode colour change; it stays null until
     * setMenuViewController is called.
     */
    public MenuHost menuHost;
    public ImageView rowSpacingIconLeft;
    public ImageView rowSpacingIconRight;
    public ImageView rowSpacingIconRightAlt;
    /**
     * Pairs each colour swatch view with the click code it sends; filled by bindColorItems and
     * searched by onClick to find which swatch was tapped.
     */
    public List<ColorItem> colorItems;
    public TextView autoScrollButton;
    public View autoScrollButtonBg;
    public TextView moreSettingButton;
    public BackgroundItemMenuView defaultColorItem;
    public BackgroundItemMenuView greenColorItem;
    public BackgroundItemMenuView yellowColorItem;
    public BackgroundItemMenuView pinkColorItem;
    public BackgroundItemMenuView brownColorItem;
    public BackgroundItemMenuView grayColorItem;
    public View exitTopLine;
    /**
     * Static, so every instance shares the last value read by updateOrientation;
     * postPendingRefresh compares it with "landscape" to pick which task to post.
     */
    public static String orientation = "portrait";
    /**
     * Receives every code this menu emits (12, 14, 15 to 17, 3 to 8) and also font size changes;
     * when it is null, onClick ignores all taps.
     */
    public BMenuView.ItemClickListener menuClickListener;


    /**
     * Maps a swatch code from colorItems (3 to 8) to its statistics label and sends one click
     * event. Any other code falls back to getSource(), which labels the current profile. For
     * example, code 5 on an online book reports "orange" under category "novel".
     */
    public static void reportBackgroundColorClick(int colorType) {
        String colorString;

        switch (colorType) {

            case 8:
                colorString = "grey";
                break;
            case 4:
                colorString = "green";
                break;
            case 5:
                colorString = "orange";
                break;
            case 6:
                colorString = "pink";
                break;
            case 7:
                colorString = "brown";
                break;
            case 3:
                colorString = "default";
                break;
            default:
                colorString = getSource();
        }

        // The presenter may be null, so the category falls back to "novel"; only a current book
        // whose read type is LOCAL_TXT switches it to "novel_native".
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        String category = "novel";
        if (presenter != null && presenter.currentBook != null && presenter.currentBook.getReadType() == ReadType.LOCAL_TXT) {
            category = "novel_native";
        }
        StatisticsTracker.reportGidCidStat(category, "click", "reader_setting_backgroundcolor", colorString, "");
    }

    // Statistics label of the current background color; any profile other than "defaultDark" counts as night.
    public static String getSource() {
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        String colorSource = "simple";
        String profileSource = colorSource;
        if (presenter != null) {
            colorSource = presenter.currentColorProfileName();
            profileSource = presenter.currentProfileName();
        }
        if ("defaultDark".equals(profileSource)) {
            String colorString = "default";
            // A "simple" colour profile, or a name no branch below matches, keeps the label
            // "default". Each name match overwrites the label in turn, except "darkyellow", which
            // returns "brown" straight away.
            if (!"simple".equals(colorSource)) {
                if ("gray".equals(colorSource)) {
                    colorString = "grey";
                }
                if ("eye_friendly".equals(colorSource)) {
                    colorString = "green";
                }
                if ("parchment".equals(colorSource)) {
                    colorString = "orange";
                }
                if ("memory".equals(colorSource)) {
                    colorString = "pink";
                }
                if ("darkyellow".equals(colorSource)) {
                   return "brown";
                }

            }
            return colorString;
        }
        return "night";
    }

    /**
     * In day mode, highlights only the swatch that matches the presenter's colour profile, using
     * the orange selected colour. Other swatches are not cleared here. An unknown profile name
     * returns without selecting anything. In night mode, all six swatches are deselected, so no
     * colour appears chosen.
     */
    private void setBgColorItemStatus(boolean isDayMode) {
        if (isDayMode) {
            View selectedItem = null;
            ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
            String profileSource = "simple";
            if (presenter != null) {
                profileSource = presenter.currentColorProfileName();
            }
            // Read before the branch chooses a swatch, so each matched swatch gets the same
            // highlight colour that onClick uses.
            int selectedColor = getResources().getColor(R.color.FFFF824A);
            if ("simple".equals(profileSource)) {
                defaultColorItem.setSelectedColor(selectedColor);
                selectedItem = defaultColorItem;
            } else if ("gray".equals(profileSource)) {
                grayColorItem.setSelectedColor(selectedColor);
                selectedItem = grayColorItem;
            } else if ("eye_friendly".equals(profileSource)) {
                greenColorItem.setSelectedColor(selectedColor);
                selectedItem = greenColorItem;
            } else if ("parchment".equals(profileSource)) {
                yellowColorItem.setSelectedColor(selectedColor);
                selectedItem = yellowColorItem;
            } else if ("memory".equals(profileSource)) {
                pinkColorItem.setSelectedColor(selectedColor);
                selectedItem = pinkColorItem;
            } else if ("darkyellow".equals(profileSource)) {
                brownColorItem.setSelectedColor(selectedColor);
                selectedItem = brownColorItem;
            }else {
                return;
            }
            selectedItem.setSelected(true);
        } else {
            defaultColorItem.setSelected(false);
            greenColorItem.setSelected(false);
            yellowColorItem.setSelected(false);
            pinkColorItem.setSelected(false);
            brownColorItem.setSelected(false);
            grayColorItem.setSelected(false);
        }
    }

    @Override
    public void DolxnĖDolxnෆĖ() {
        super.DolxnĖDolxnෆĖ();
        if (brightMenuView != null) {
            brightMenuView.onMenuHidden();
        }
    }

    @Override
    public void RDyN0ĪRDyN0ࠝĪ() {
        super.RDyN0ĪRDyN0ࠝĪ();
        boolean needsApply = false;
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (presenter != null && presenter.currentProfileName() != null) {
            needsApply = presenter.currentProfileName().equals("defaultDark") && getAlphaMode() == BMenuView.AlphaMode.Day
                    || !presenter.currentProfileName().equals("defaultDark") && getAlphaMode() == BMenuView.AlphaMode.Night;

            if (needsApply) {
                // The base theme refresh runs first so that getAlphaMode() already reflects the
                // new mode when applyThemeMode reads it below.
                refreshTheme();
            }
        }
        if (needsApply) {
            applyThemeMode(needsApply);
        }
        BrightMenuView brightView = brightMenuView;
        if (brightView != null) {
            brightView.JNTrKYĞJNTrKYࣩĞ();
        }

        updateAutoPagingButton();
    }

    /**
     * Shows auto paging as unavailable when ReadSettings disables it: the background is made
     * unclickable and disabled, and the disable drawable and GC5 text colour are shown. Otherwise
     * it restores clickability and GC1 text, and in night mode it dims the icon with a brightness
     * colour filter. Because it calls setClickable(false) explicitly, a disabled button raises no
     * onClick with code 14.
     */
    public final void updateAutoPagingButton() {
        if (ReadSettings.getInstance().isAutoPagingDisabled()) {

            autoScrollButtonBg.setClickable(false);
            autoScrollButtonBg.setEnabled(false);
            Drawable pagingDrawable = ReaderUtility.getNovelResDrawable("bdreader_menu_auto_paging_disable");
            TextView pagingTextView = autoScrollButton;
            this.getContext();

            pagingTextView.setTextColor(ColorResolver.getColorById(R.color.GC5));
            autoScrollButton.setCompoundDrawablesWithIntrinsicBounds(pagingDrawable,(Drawable)null,(Drawable)null,(Drawable)null);

        }else {

            autoScrollButtonBg.setClickable(true);
            autoScrollButtonBg.setEnabled(true);
            Drawable pagingDrawable = this.getResources().getDrawable(R.drawable.bdreader_menu_auto_paging);
            TextView pagingTextView = autoScrollButton;
            this.getContext();

            pagingTextView.setTextColor(ColorResolver.getColorById(R.color.GC1));
            // Day mode clears any filter left on the drawable from an earlier night pass, so the
            // icon shows its own colours again.
            if(BMenuView.AlphaMode.Day == this.getAlphaMode()) {

                pagingDrawable.clearColorFilter();

            }else {

                pagingDrawable.setColorFilter(StatisticsTracker.createDoubleBrightnessFilter());

            }

            autoScrollButton.setCompoundDrawablesWithIntrinsicBounds(pagingDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    @Override
    public void postPendingRefresh() {
        if (needsRefresh) {
            if ("landscape".equals(orientation) && !LayoutUtils.isDisplayReady()) {
                new Handler(Looper.getMainLooper()).postDelayed(new MessageDispatchTask(this), 50L);
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new PortraitMenuTask(this), 50L);
        }
    }

    /**
     * Repaints every part of the panel for the current alpha mode. The swatch backgrounds and
     * their selection come first, then the text size and brightness views, which receive
     * shouldApply as given, then the panel background, button text, the divider and the two button
     * icons. Icons are loaded fresh from resources each time, and night mode puts a brightness
     * filter on both of them.
     */
    public final void applyThemeMode(boolean shouldApply) {
        boolean isDayMode = getAlphaMode() == BMenuView.AlphaMode.Day;
        setColorTheme(isDayMode);
        setBgColorItemStatus(isDayMode);
        textSizeMenuView.applyTheme(this, shouldApply);
        brightMenuView.PMOieYĊPMOieY̗Ċ(this, shouldApply);

        Drawable pagingDrawable = getResources().getDrawable(R.drawable.bdreader_menu_auto_paging);
        Drawable settingsDrawable = getResources().getDrawable(R.drawable.bdreader_menu_more_settings);
        menuBackgroundView.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_background"));
        autoScrollButton.setTextColor(ColorResolver.getColorById(R.color.GC1));
        moreSettingButton.setTextColor(ColorResolver.getColorById(R.color.GC1));
        exitTopLine.setBackgroundColor(ColorResolver.getColorById(R.color.GC34));
        // In day mode both icons have their filters cleared; in night mode both get a new
        // brightness filter, so the more settings icon matches the auto paging icon in either
        // mode.
        if (BMenuView.AlphaMode.Day == getAlphaMode()) {
            pagingDrawable.clearColorFilter();
            settingsDrawable.clearColorFilter();
            autoScrollButton.setCompoundDrawablesWithIntrinsicBounds(pagingDrawable, null, null, null);
        } else {
            pagingDrawable.setColorFilter(StatisticsTracker.createDoubleBrightnessFilter());
            autoScrollButton.setCompoundDrawablesWithIntrinsicBounds(pagingDrawable, null, null, null);
            settingsDrawable.setColorFilter(StatisticsTracker.createDoubleBrightnessFilter());
        }
        moreSettingButton.setCompoundDrawablesWithIntrinsicBounds(settingsDrawable, null, null, null);
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView == null) {
            return;
        }
        if (menuClickListener == null) {
            return;
        }
        if (clickedView.getId() == R.id.more_setting_btn_bg) {
            menuClickListener.onItemClick(12);
        }

        if (clickedView.getId() == R.id.auto_scroll_btn_bg) {
            menuClickListener.onItemClick(14);
        }
        // The line space options send the menu's line space codes: close 15, middle 16, loose 17.
        if (clickedView == rowSpacingOptionA || clickedView == rowSpacingOptionB || clickedView == rowSpacingOptionC) {
            menuClickListener.onItemClick(clickedView == rowSpacingOptionA ? 15 : clickedView == rowSpacingOptionB ? 16 : 17);
            // Redraws from the stored style rather than from the tapped option, so the highlight
            // follows whatever the listener actually applied.
            setRowSpacingBtnStatus(getCurrentRowSpacing());
        }
        ColorItem selectedColorItem = null;
        // Compares with equals against each stored view. Only swatches bound in bindColorItems can
        // match, and the first match wins.
        for (ColorItem item : colorItems) {
            if (clickedView.equals(item.view)) {
                selectedColorItem = item;
                break;
            }
        }
        if (selectedColorItem != null) {
            int colorType = selectedColorItem.colorType;
            if (menuClickListener != null) {
                menuClickListener.onItemClick(colorType);
            }
            // In night mode, choosing a colour changes the theme, so the menu refreshes now, posts
            // a ThemeRefreshTask for the next frame, and tells the host if one is set.
            if (getAlphaMode() == BMenuView.AlphaMode.Night) {
                refreshTheme();
                post(new ThemeRefreshTask(this));
                MenuHost host = menuHost;
                if (host != null) {
                    host.onMenuStateChanged();
                }
            }
            // Selects exactly the swatch whose id was tapped and deselects the other five, so the
            // highlight follows the tap even before the profile updates.
            int clickedId = clickedView.getId();
            int selectedColor = getResources().getColor(R.color.FFFF824A);
            defaultColorItem.setSelectedColor(selectedColor);
            defaultColorItem.setSelected(clickedId == R.id.bg_item_color_default);
            grayColorItem.setSelectedColor(selectedColor);
            grayColorItem.setSelected(clickedId == R.id.bg_item_color_gray);
            greenColorItem.setSelectedColor(selectedColor);
            greenColorItem.setSelected(clickedId == R.id.bg_item_color_green);
            yellowColorItem.setSelectedColor(selectedColor);
            yellowColorItem.setSelected(clickedId == R.id.bg_item_color_yellow);
            pinkColorItem.setSelectedColor(selectedColor);
            pinkColorItem.setSelected(clickedId == R.id.bg_item_color_pink);
            brownColorItem.setSelectedColor(selectedColor);
            brownColorItem.setSelected(clickedId == R.id.bg_item_color_brown);
        }
    }

    /**
     * Registers this menu as the pay panel's controller when a library, presenter and current book
     * all exist. If the panel is not showing, disableRadioGroup clears needsRefresh, so no delayed
     * refresh is posted. Each missing object along the chain skips the rest silently.
     */
    public final void initRadioGroup() {
        getResources().getColor(R.color.ff333333);
        getResources().getColor(R.color.ff666666);
        getResources().getColor(R.color.ffffff);
        getResources().getColor(R.color.ff666666);
        ReaderLibrary androidLibrary = (ReaderLibrary) ZLibrary.Instance();
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (androidLibrary != null && presenter != null && presenter.currentBook != null) {
            ZLAndroidWidget widget = androidLibrary.getWidget();
            if (widget instanceof ZLAndroidWidget) {
                PayPanel payPreviewController = widget.getPayPreviewController();
                if (payPreviewController != null) {
                    payPreviewController.controller = this;
                    if (payPreviewController.isShowing()) {
                        Logger2.info("ReadSettingsMenuView", "initRadioGroup: disable RadioGroup!");
                    } else {
                        Logger2.info("ReadSettingsMenuView", "initRadioGroup: enable RadioGroup!");
                        disableRadioGroup();
                    }
                }
            }
        }
    }

    /**
     * The footer is built during super(context), so the view fields it sets have no initializers:
     * an initializer would run after super() returns and reset them to null. This assignment
     * replaces the reader that getFooterContentView took from the library, while the brightness
     * view keeps the reader it was given then.
     */
    public ReadSettingsMenuView(Context context, FBReader reader) {
        super(context);
        this.fbReader = reader;
        // The base constructor has already inflated the footer (getFooterContentView).
        initRadioGroup();
    }

    /**
     * Static entry point for the posted tasks; the flag is passed to applyThemeMode as its
     * shouldApply argument.
     */
    public static void setThemeModeFor(ReadSettingsMenuView view, boolean isDayMode) {
        view.applyThemeMode(isDayMode);
    }

    public static ItemClickListener getMenuClickListenerOf(ReadSettingsMenuView menu) {
        return menu.menuClickListener;
    }

    /**
     * Turns the stored row spacing value into the option code used by setRowSpacingBtnStatus: 8 or
     * 161 gives 20 (option A), 15 or 180 gives 22 (option C), and every other value gives 21
     * (option B). For example, a stored 180 checks option C, and a stored 10 falls through to
     * option B.
     */
    private int getCurrentRowSpacing() {
        int lineSpace = StyleManager.getInstance().getCurrentStyle().rowSpacingStyle.getValue();
        if (lineSpace == 8 || lineSpace == 161) {
            return 20;
        }
        return (lineSpace == 15 || lineSpace == 180) ? 22 : 21;
    }

    /**
     * Only loads each swatch's background drawable from the novel resources; the isDayMode
     * argument is not read, because getNovelResDrawable supplies the drawable for the current
     * theme.
     */
    private void setColorTheme(boolean isDayMode) {
        defaultColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_default"));
        grayColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_gray"));
        greenColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_green"));
        yellowColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_yellow"));
        pinkColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_pink"));
        brownColorItem.setBackground(ReaderUtility.getNovelResDrawable("bdreader_menu_item_bgcolor_brown"));
    }

    /**
     * Checks option A for 20, B for 21 and C for 22, using day or night drawables, and tags the
     * checked option "checked" while setting the other two tags to null. Any other value returns
     * without touching backgrounds or tags, so the previous state stays on screen.
     */
    private void setRowSpacingBtnStatus(int lineSpace) {
        if (lineSpace != 20) {
            if (lineSpace == 21) {
                if (isDayMode()) {
                    rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
                    rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked));
                    rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
                } else {
                    rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
                    rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked_night));
                    rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
                }
                rowSpacingOptionA.setTag(null);
                rowSpacingOptionB.setTag("checked");
                rowSpacingOptionC.setTag(null);
            } else if (lineSpace == 22) {
                if (isDayMode()) {
                    rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
                    rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
                    rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked));
                } else {
                    rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
                    rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
                    rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked_night));
                }
                rowSpacingOptionA.setTag(null);
                rowSpacingOptionB.setTag(null);
                rowSpacingOptionC.setTag("checked");
            }
            // Reached after the 21 and 22 branches, and also for any other value, so only code 20
            // reaches the option A block below.
            return;
        } else if (isDayMode()) {
            rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked));
            rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
            rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default));
        } else {
            rowSpacingOptionA.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_checked_night));
            rowSpacingOptionB.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
            rowSpacingOptionC.setBackground(getResources().getDrawable(R.drawable.bdreader_menu_item_checkable_default_night));
        }
        rowSpacingOptionA.setTag("checked");
        rowSpacingOptionB.setTag(null);
        rowSpacingOptionC.setTag(null);
    }

    /**
     * Enables or disables all three spacing options together. Disabled options fade their icons to
     * alpha 0.2; enabled options restore full alpha 1.0. Option A is paired with the left icon, B
     * with the right-alt icon and C with the right icon.
     */
    private void setRowSpacingEnable(boolean isEnabled) {
        float alpha = isEnabled ? 1.0f : 0.2f;
        rowSpacingOptionA.setEnabled(isEnabled);
        rowSpacingIconLeft.setAlpha(alpha);
        rowSpacingOptionB.setEnabled(isEnabled);
        rowSpacingIconRightAlt.setAlpha(alpha);
        rowSpacingOptionC.setEnabled(isEnabled);
        rowSpacingIconRight.setAlpha(alpha);
    }

    public void disableRadioGroup() {
        // Clears the flag that postPendingRefresh() checks, so no delayed refresh task is posted afterwards.
        if (needsRefresh) {
            needsRefresh = false;
        }
    }

    /**
     * Forwards a brightness refresh to the brightness view; it does nothing before the footer is
     * built.
     */
    public void refreshBrightMenu() {
        if(brightMenuView != null) {
            brightMenuView.refreshBrightness();
        }
    }

    /**
     * Sets the flag only on a change from false to true, and in that case re-reads the
     * orientation, so the next postPendingRefresh chooses its task from the current value.
     * Repeated calls do nothing until disableRadioGroup clears the flag.
     */
    public void enableRefresh() {
        if (!needsRefresh) {
            needsRefresh = true;
            updateOrientation();
        }
    }

    /**
     * Binds the six swatches, makes this menu their click listener, and records each swatch's
     * code: default 3, green 4, yellow 5, pink 6, brown 7, gray 8. These are the codes
     * reportBackgroundColorClick maps to labels. A new list is created on each call, so calling it
     * again does not add duplicate entries.
     */
    public final void bindColorItems(View view) {
        colorItems = new ArrayList();
        defaultColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_default);
        grayColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_gray);
        greenColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_green);
        yellowColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_yellow);
        pinkColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_pink);
        brownColorItem = (BackgroundItemMenuView) view.findViewById(R.id.bg_item_color_brown);
        defaultColorItem.setOnClickListener(this);
        grayColorItem.setOnClickListener(this);
        greenColorItem.setOnClickListener(this);
        yellowColorItem.setOnClickListener(this);
        pinkColorItem.setOnClickListener(this);
        brownColorItem.setOnClickListener(this);
        colorItems.add(new ColorItem(3, defaultColorItem));
        colorItems.add(new ColorItem(4, greenColorItem));
        colorItems.add(new ColorItem(5, yellowColorItem));
        colorItems.add(new ColorItem(6, pinkColorItem));
        colorItems.add(new ColorItem(7, brownColorItem));
        colorItems.add(new ColorItem(8, grayColorItem));
        // Paints and selects the swatches right away, so the panel shows the current colour
        // profile when it first opens.
        setColorTheme(isDayMode());
        setBgColorItemStatus(isDayMode());
    }

    public final boolean isDayMode() {
        return getAlphaMode() == BMenuView.AlphaMode.Day;
    }

    @Override
    public void requestRefresh() {
        enableRefresh();
    }

    @Override
    public View getFooterContentView() {
        ReaderLibrary androidLibrary = (ReaderLibrary) ZLibrary.Instance();
        if (androidLibrary != null) {
            this.fbReader = androidLibrary.getReader();
        }
        Context context = getContext();
        this.settingMenuLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bdreader_choice_menu_layout, null, false);
        this.menuBackgroundView = this.settingMenuLayout.findViewById(R.id.setting_menu_layout);

        bindColorItems(this.settingMenuLayout);

        this.brightMenuView = (BrightMenuView) this.settingMenuLayout.findViewById(R.id.bright_menu_view);
        brightMenuView.setFBReader(this.fbReader);

        this.textSizeMenuView = (TextSizeMenuView) this.settingMenuLayout.findViewById(R.id.text_size_menu_view);
        this.textSizeMenuView.applyTheme(this, true);
        // The style index starts at 0 while the button status starts at 1, so index 0 selects font
        // button 1.
        int fontSizeButtonStatus = StyleManager.getInstance().getStyleIndex() + 1;
        textSizeMenuView.setFontSizeButtonStatus(fontSizeButtonStatus);

        rowSpacingOptionA = (LinearLayout) this.settingMenuLayout.findViewById(R.id.row_spacing_option_a);
        rowSpacingOptionB = (LinearLayout) this.settingMenuLayout.findViewById(R.id.row_spacing_option_b);
        rowSpacingOptionC = (LinearLayout) this.settingMenuLayout.findViewById(R.id.row_spacing_option_c);
        rowSpacingIconLeft = (ImageView) this.settingMenuLayout.findViewById(R.id.row_spacing_icon_left);
        rowSpacingIconRightAlt = (ImageView) this.settingMenuLayout.findViewById(R.id.row_spacing_icon_right_alt);
        rowSpacingIconRight = (ImageView) this.settingMenuLayout.findViewById(R.id.row_spacing_icon_right);
        rowSpacingOptionA.setOnClickListener(this);
        rowSpacingOptionB.setOnClickListener(this);
        rowSpacingOptionC.setOnClickListener(this);
        // Highlights the spacing option that matches the stored style before the panel first
        // appears.
        setRowSpacingBtnStatus(getCurrentRowSpacing());

        this.brightMenuView.initBrightness();
        this.brightMenuView.PMOieYĊPMOieY̗Ċ(this, true);

        this.exitTopLine = this.settingMenuLayout.findViewById(R.id.exit_btn_top_line);
        this.moreSettingButton = (TextView) this.settingMenuLayout.findViewById(R.id.more_setting_btn);
        LinearLayout moreSetting = (LinearLayout) this.settingMenuLayout.findViewById(R.id.more_setting_btn_bg);
        moreSetting.setOnClickListener(this);

        this.autoScrollButton = (TextView) this.settingMenuLayout.findViewById(R.id.auto_scroll_btn);

        autoScrollButtonBg = (LinearLayout) this.settingMenuLayout.findViewById(R.id.auto_scroll_btn_bg);
        autoScrollButtonBg.setOnClickListener(this);

        return this.settingMenuLayout;
    }

    @Override
    public View getHeaderContentView() {
        return null;
    }

    @Override
    public int getRightViewVisibility() {
        return 0;
    }

    @Override
    public void onOrientationReset() {
        updateOrientation();
    }

    /**
     * Copies the orientation option into the shared static field. If the library instance is null,
     * the field keeps its previous value, which starts as "portrait".
     */
    public void updateOrientation() {
        ZLibrary lib = ZLibrary.Instance();
        if (lib != null) {
            orientation = lib.getOrientationOption().ymGUnwĆymGUnwОĆ();
        }
    }

    public void onColorSelected(int position) {

    }

    /**
     * Needs the footer to be built first, since brightMenuView is dereferenced without a null
     * check.
     */
    public void setBrightSeekBarListener(SeekBarListener listener) {
        this.brightMenuView.setMenuSeekBarChangeListener(listener);
    }

    public void setFontSizeChangedListener(ItemClickListener listener) {
        this.textSizeMenuView.setFontSizeChangedListener(listener);
    }

    @Override
    public void setMenuClickListener(ItemClickListener listener) {
        this.menuClickListener = listener;
        setFontSizeChangedListener(listener);
    }

    public void setMenuViewController(MenuHost host) {
        this.menuHost = host;
    }

    /**
     * Links a swatch view to the code onClick sends for it, so the lookup matches on the view and
     * reads the code.
     */
    public static class ColorItem {
        public int colorType;
        public View view;

        public ColorItem(int type, View view) {
            this.colorType = type;
            this.view = view;
        }
    }
}
