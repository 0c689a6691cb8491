/*
 * Builds the multi-chapter purchase chooser and keeps its widgets in step with two data sources:
 * DownloadBuyInfo, which lays out the preset cells, and BuyInfo, which prices a typed chapter
 * count. bindDownloadBuyInfo sets cell visibility, labels, tags and show events, then hands off to
 * updateChapterSelection. That method resets every cell to the unselected look, prices the choice
 * and highlights one cell; for the custom cell, bindInputForMode opens the input row and attaches
 * the shared TextWatcher. applyBuyInfo accepts a BuyInfo only when its chapterCount matches
 * mSelectedCount, and then refreshSubmitButton fills the bean summary and button label.
 * setSubmitButton must run before any selection, because the theme step writes to the submit
 * button without a null check.
 */
package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AccountManager;
import com.lanmelor.AdInfo4;
import com.lanmelor.AppUtils2;
import com.lanmelor.BackClickListener;
import com.lanmelor.CellFourImageTask;
import com.lanmelor.CellOneImageTask;
import com.lanmelor.CellThreeImageTask;
import com.lanmelor.CellTwoImageTask;
import com.lanmelor.CellZeroImageTask;
import com.lanmelor.InputWatcher;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PayControllerImpl;
import com.lanmelor.PayMultiViewClickListener;
import com.lanmelor.PayViewClickListener;
import com.lanmelor.ReaderTtsTracker;
import com.lanmelor.SelectedImageTask;
import com.lanmelor.StringUtils3;
import com.lanmelor.ThemeUtils2;

import java.util.List;

import app.message.BuyInfo;
import app.message.ChapterInfo;
import novel.novel.reader.data.pay.CouponInfo;
import app.message.DownloadBuyInfo;
import app.message.TagInfo;
import novel.pay.preview.BatchBuyPanel;
import novel.pay.preview.PayType;
import novel.pay.preview.VipBannerListener;

/**
 * Multi-chapter purchase view inflated from novel_pay_view_multi_layout. It has five cells,
 * indexed 0 to 4. With N entries in downloadBuyInfo.chapters, cells 0..N-1 show those preset
 * options and cell N is the custom-count cell, whose input row holds an EditText. For example, two
 * presets show cells 0, 1 and 2, with cell 2 taking a typed count.
 */
public class PayMultiView extends LinearLayout {
    public TextView mCell2SelfLeft;
    public NovelContainerImageView mCell3TagIcon;
    public View mCell3SelfContainer;
    public NovelContainerImageView mCell4TagIcon;
    /**
     * Parent view for every BatchBuyPanel. bindPayView sets it, and it is cast to ViewGroup there,
     * in showHalfBuyPanel and in showDiscountPanel. The view passed to bindPayView therefore has
     * to be a ViewGroup, or the cast throws ClassCastException.
     */
    public View mContainer;
    public TextView mVipCell0SelfText;
    /**
     * Stored by setOnBackIconClickListener and read only through getBackIconClickListener. The
     * back image itself gets the BackClickListener that setBackImageView creates.
     */
    public View.OnClickListener mBackIconClickListener;
    public TextView mCell0TagText;
    public TextView mVipCell1Text;
    /**
     * findViews does not look this up; setSubmitButton supplies it and gives it mClickListener.
     * applyPayTypeTheme and applyBuyInfo call it without a null check, so it must be set before
     * the first selection or BuyInfo.
     */
    public Button mSubmitButton;
    public TextView mSelfChargeText;
    public View mCell2SelfContainer;
    public View mCell2TagContainer;
    public TextView mVipCell2SelfText;
    public NovelContainerImageView mCell1TagIcon;
    public TextView mCell2TagText;
    public NovelContainerImageView mCell0TagIcon;
    public TextView mVipCell2Text;
    public TextView mCell1Text;
    public View mCell1SelfContainer;
    public TextView mCell3TagText;
    public TextView mCell1SelfRight;
    public TextView mCell2SelfRight;
    public View mCell3TextContainer;
    /**
     * Preset options for the current purchase. bindDownloadBuyInfo replaces it even when the
     * chapter list is empty. setNeedPay, setPriceText and applyBuyInfo read needPayText from it
     * without a null check.
     */
    public DownloadBuyInfo downloadBuyInfo;
    public ImageView mBackImageView;
    /**
     * Alias for the tag container of the cell whose input row is open; mActiveTagText and
     * mActiveTagIcon are its partners. bindInputForMode points all three at one cell's tag views,
     * and applyBuyInfo and hideActiveTagContainer act on whatever they point at. All three are
     * null until bindInputForMode has opened a row.
     */
    public View mActiveTagContainer;
    public TextView mCell3Text;
    public TextView mCell1SelfLeft;
    public View mCell1TextContainer;
    public View mCell0SelfContainer;
    public EditText mCell2SelfCenter;
    public TextView mCell0Text;
    public View mCell1Container;
    public View mCell3TagContainer;
    public TextView mCell2Text;
    public TextView mSelfTotalText;
    public TextView mCell4Text;
    public View mCell4Container;
    public TextView mVipCell4Text;
    public View mCell4TextContainer;
    /**
     * Bean summary row, made VISIBLE again on every preset selection and on every
     * refreshSubmitButton call, whatever branch is taken.
     */
    public LinearLayout mSelfBeanArea;
    public EditText mCell3SelfCenter;
    public View mCell0Container;
    public TextView mVipCell0Text;
    public View mCell4SelfContainer;
    /**
     * Show time passed to bindPayView, kept only so that getLastShowTime can return it.
     */
    public long mLastShowTime;
    public TextView mCell3SelfRight;
    public View mCell3Container;
    public TextView mCell4SelfRight;
    /**
     * Shown and hidden together with mCouponDetailTip, and both share one
     * PayMultiViewClickListener from the constructor. They are hidden with INVISIBLE, so the
     * coupon row keeps its space.
     */
    public ImageView mCouponDetailArrow;
    public TextView mCell4TagText;
    public EditText mCell0SelfCenter;
    public View mCell1TagContainer;
    public TextView mVipCell1SelfText;
    public View mCell0TagContainer;
    public View mCell2TextContainer;
    public EditText mCell4SelfCenter;
    public TextView mCouponDetailTip;
    /**
     * Chapter-level purchase data from bindPayView. showHalfBuyPanel binds it to the half-buy
     * panel as PayType.HALFBUY.
     */
    public ChapterInfo.BuyInfo mChapterBuyInfo;
    public TextView mCell4SelfLeft;
    public View mCell0TextContainer;
    public TextView mVipCell4SelfText;
    public View mCell4TagContainer;
    /**
     * Price for a typed count, written from outside through the static setBuyInfo. applyBuyInfo
     * uses it only when its chapterCount equals mSelectedCount. getNeedChargeBeans and the coupon
     * check fall back to it when no preset is selected.
     */
    public BuyInfo mBuyInfo;
    public AdInfo4 mAdInfo;
    /**
     * Preset entry behind the highlighted cell. updateChapterSelection clears it first and sets it
     * only for a preset index, so it is null while the custom cell is selected. setNeedPay, the
     * cell style methods and getNeedChargeBeans all read that null as "no preset".
     */
    public DownloadBuyInfo.ChapterBuyInfo mSelectedChapter;
    public EditText mCell1SelfCenter;
    public View mCell2Container;
    /**
     * Typed chapter count. updateChapterSelection sets it to 0 whenever a preset is chosen, and
     * applyBuyInfo returns early while it is 0. A BuyInfo is therefore applied only after a
     * nonzero count has been stored, which the preset path never does.
     */
    public int mSelectedCount;
    public TextView mCell3SelfLeft;
    public TextView mTotalPriceText;
    public TextView mVipCell3SelfText;
    public TextView mCell0SelfRight;
    public NovelContainerImageView mActiveTagIcon;
    public NovelContainerImageView mCell2TagIcon;
    public TextView mActiveTagText;
    public TextView mCell1TagText;
    /**
     * Half-buy panel. bindPayView creates it, and showHalfBuyPanel creates it if it is still null.
     * showDiscountPanel builds a separate panel on each call instead of reusing this one.
     */
    public BatchBuyPanel mBatchBuyPanel;
    public TextView mVipCell3Text;
    public TextView mCell0SelfLeft;
    /**
     * Supplied together with the submit button by setSubmitButton; it is only exposed through
     * getLoadingView.
     */
    public LoadingView mLoadingView;
    /**
     * Index of the highlighted cell, or -1 before any selection. bindDownloadBuyInfo reads it to
     * choose between restoring the previous choice and starting at cell 0. bindInputForMode and
     * updateChapterSelection write it.
     */
    public int mSelectedCell = -1;
    /**
     * Typed count to restore on the next bindDownloadBuyInfo, or -1 for none; it is set only
     * through setPendingCount. It is restored only when it is at least 0 and below the new
     * remainingChapterCount, and only when a cell was already selected.
     */
    public int mPendingCount = -1;
    /**
     * The same PayControllerImpl instance as mIndexListener, created in the constructor. Every
     * BatchBuyPanel built here receives it as the banner listener.
     */
    public VipBannerListener mBannerListener;
    /**
     * Gets onBound from bindPayView, and onValidCountChange when bindDownloadBuyInfo restores a
     * pending count.
     */
    public PayControllerImpl mIndexListener;
    /**
     * One TextWatcher shared by all five input fields. bindInputForMode removes it before adding
     * it, so a field never carries it twice. The reset loop in updateChapterSelection detaches it
     * from the fields of cells 1 to 4.
     */
    public TextWatcher mInputWatcher;
    /**
     * One PayViewClickListener shared by the five cell containers and, through setSubmitButton, by
     * the submit button.
     */
    public View.OnClickListener mClickListener;

    /**
     * Delegates with no attributes and default style 0, so all setup happens in the three-argument
     * constructor.
     */
    public PayMultiView(Context context) {
        this(context, null, 0);
    }

    /**
     * Static entry that reuses mBatchBuyPanel and creates it on first use. It writes the half-buy
     * flag and text into the panel before calling bindBuyInfo with mChapterBuyInfo.
     */
    public static void showHalfBuyPanel(PayMultiView view, boolean halfBuyEnabled, String halfBuyText) {
        if (view.mBatchBuyPanel == null) {
            view.mBatchBuyPanel = new BatchBuyPanel(view.getContext(), (ViewGroup) view.mContainer, view.mBannerListener);
        }
        BatchBuyPanel panel = view.mBatchBuyPanel;
        panel.halfBuyEnabled = halfBuyEnabled;
        panel.halfBuyText = halfBuyText;
        panel.bindBuyInfo(PayType.HALFBUY, view.mChapterBuyInfo);
    }

    /**
     * Main selection path; it returns without change when downloadBuyInfo or its list is null, or
     * when the list is empty. It resets all cells to the unselected theme and closes the input
     * rows of cells 1 to 4. An index below the list size then selects that preset, enables submit
     * and fills the bean summary from the entry. Any other index opens the custom input row,
     * disables submit and hides the coupon link. Finally it writes the price line, highlights the
     * chosen cell and stores the index. trackShow gates only the buy and charge show events.
     */
    public final void updateChapterSelection(int selectedCell, boolean trackShow) {
        DownloadBuyInfo info = downloadBuyInfo;
        if (info != null) {
            List<DownloadBuyInfo.ChapterBuyInfo> chapters = info.chapters;
            if (chapters != null) {
                if (chapters.size() == 0) {
                    return;
                }
                // The theme reset paints every cell with the unselected background and base
                // colors. It must run before the per-cell style call near the end, which paints
                // the chosen cell on top of it.
                applyPayTypeTheme(ThemeUtils2.isNightMode(), PayType.MUTIBUY);
                // Indices 2..5 address cells 1..4: restore their fixed text and detach the input watcher.
                for (int i = 2; i < 6; i++) {
                    // Cell 0 is left out of this loop. The list is non-empty at this point, so the
                    // custom cell sits at index 1 or higher, and cell 0 is always a preset here
                    // with no input row to close.
                    EditText editor;
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 5 || mCell4Container == null) {
                                    continue;
                                }
                                TextView text = mCell4Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell4TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell4SelfContainer;
                                if (selfContainer == null) {
                                    continue;
                                }
                                selfContainer.setVisibility(GONE);
                                if (mCell4SelfCenter == null) {
                                    continue;
                                }
                            } else {
                                if (mCell3Container == null) {
                                    continue;
                                }
                                TextView text = mCell3Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell3TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell3SelfContainer;
                                if (selfContainer == null) {
                                    continue;
                                }
                                selfContainer.setVisibility(GONE);
                                if (mCell3SelfCenter == null) {
                                    continue;
                                }
                            }
                        } else {
                            if (mCell2Container == null) {
                                continue;
                            }
                            TextView text = mCell2Text;
                            if (text != null) {
                                text.setVisibility(VISIBLE);
                            }
                            View textContainer = mCell2TextContainer;
                            if (textContainer != null) {
                                textContainer.setVisibility(VISIBLE);
                            }
                            View selfContainer = mCell2SelfContainer;
                            if (selfContainer == null) {
                                continue;
                            }
                            selfContainer.setVisibility(GONE);
                            if (mCell2SelfCenter == null) {
                                continue;
                            }
                        }
                        // Cells 2 to 4 share this line, and i maps back to the matching field: i
                        // of 3 gives mCell2SelfCenter, 4 gives mCell3SelfCenter and 5 gives
                        // mCell4SelfCenter. A cell whose container, row or field is missing
                        // reached continue earlier and keeps its watcher.
                        editor = i == 3 ? mCell2SelfCenter : i == 4 ? mCell3SelfCenter : mCell4SelfCenter;
                    } else {
                        if (mCell1Container == null) {
                            continue;
                        }
                        TextView text = mCell1Text;
                        if (text != null) {
                            text.setVisibility(VISIBLE);
                        }
                        View textContainer = mCell1TextContainer;
                        if (textContainer != null) {
                            textContainer.setVisibility(VISIBLE);
                        }
                        View selfContainer = mCell1SelfContainer;
                        if (selfContainer == null) {
                            continue;
                        }
                        selfContainer.setVisibility(GONE);
                        editor = mCell1SelfCenter;
                        if (editor == null) {
                            continue;
                        }
                    }
                    // After detaching, typing in a closed input row no longer reaches
                    // mInputWatcher. bindInputForMode re-attaches the watcher only to the cell it
                    // opens.
                    editor.removeTextChangedListener(mInputWatcher);
                }
                int size = downloadBuyInfo.chapters.size();
                // Cleared before branching so that the custom path leaves it null. setNeedPay, the
                // style call and the coupon check in bindDownloadBuyInfo then treat the choice as
                // having no preset entry.
                mSelectedChapter = null;
                boolean isVip = AccountManager.getInstance().isVipUser();
                // Preset branch. The inner size test is always true here because selectedCell is
                // below the size. It drops focus from the custom cell's field, which sits at the
                // index equal to the list size: a list of 2 clears mCell2SelfCenter. With 5 or
                // more entries, no field is cleared.
                if (selectedCell < size) {
                    if (selectedCell != downloadBuyInfo.chapters.size()) {
                        int chapterCount = downloadBuyInfo.chapters.size();
                        EditText editor;
                        if (chapterCount != 1) {
                            if (chapterCount != 2) {
                                if (chapterCount != 3) {
                                    if (chapterCount == 4) {
                                        editor = mCell4SelfCenter;
                                        if (editor != null) {
                                            editor.clearFocus();
                                        }
                                    }
                                } else {
                                    editor = mCell3SelfCenter;
                                    if (editor != null) {
                                        editor.clearFocus();
                                    }
                                }
                            } else {
                                editor = mCell2SelfCenter;
                                if (editor != null) {
                                    editor.clearFocus();
                                }
                            }
                        } else {
                            editor = mCell1SelfCenter;
                            if (editor != null) {
                                editor.clearFocus();
                            }
                        }
                    }
                    // A preset means no typed count, so the count is zeroed. applyBuyInfo then
                    // ignores any BuyInfo until a nonzero count is stored again.
                    mSelectedCount = 0;
                    Button button = mSubmitButton;
                    if (button != null) {
                        button.setEnabled(true);
                    }
                    // affordable equal to 1 shows the affordable summary built from
                    // maxPayChapterCount, with the plain buy label. Any other value shows the
                    // total summary, a recharge line built from the entry's shortOfBeans and the
                    // charge-and-buy label. refreshSubmitButton makes the same choice for a typed
                    // count, using BuyInfo fields.
                    if ((mSelectedChapter = downloadBuyInfo.chapters.get(selectedCell)).affordable == 1) {
                        LinearLayout beanArea = mSelfBeanArea;
                        if (beanArea != null) {
                            beanArea.setVisibility(VISIBLE);
                            TextView selfTotal = mSelfTotalText;
                            if (selfTotal != null) {
                                selfTotal.setVisibility(VISIBLE);
                                String affordableStr = String.format(getContext()
                                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_beans_affordable),
                                        StringUtils3.appendToString(new StringBuilder(), downloadBuyInfo.maxPayChapterCount, ""));
                                TextView totalText = mSelfTotalText;
                                if (totalText != null) {
                                    totalText.setText(affordableStr);
                                }
                                TextView chargeText = mSelfChargeText;
                                if (chargeText != null) {
                                    chargeText.setVisibility(INVISIBLE);
                                }
                            }
                        }
                        Button submit = mSubmitButton;
                        if (submit != null) {
                            submit.setText(R.string.novel_pay_preview_muti_chapter_buy_submit);
                            if (trackShow) {
                                // Show events are sent only when trackShow is true; the call from
                                // bindDownloadBuyInfo always passes true.
                                ReaderTtsTracker.getInstance().reportPayEvent(isVip ? "buy_chapters_vip" : "buy_chapters");
                            }
                        }
                    } else {
                        // In this branch the visibility of the total line itself is not set, so it
                        // keeps whatever the last call gave it.
                        LinearLayout beanArea = mSelfBeanArea;
                        if (beanArea != null) {
                            beanArea.setVisibility(VISIBLE);
                        }
                        if (mSelfTotalText != null) {
                            String text = String.format(getContext()
                                    .getString(R.string.novel_pay_preview_muti_chapter_self_total_bean),
                                    StringUtils3.appendToString(new StringBuilder(), downloadBuyInfo.maxPayChapterCount, ""));
                            TextView totalText = mSelfTotalText;
                            if (totalText != null) {
                                totalText.setText(text);
                            }
                            String chargeStr = String.format(getContext()
                                    .getString(R.string.novel_pay_preview_muti_chapter_self_recharge_bean),
                                    StringUtils3.appendToString(new StringBuilder(), mSelectedChapter.shortOfBeans, ""));
                            TextView chargeText = mSelfChargeText;
                            if (chargeText != null) {
                                chargeText.setVisibility(VISIBLE);
                                mSelfChargeText.setText(chargeStr);
                            }
                        }
                        Button submit = mSubmitButton;
                        if (submit != null) {
                            submit.setText(R.string.novel_pay_preview_muti_chapter_buy_chargesubmit);
                            if (trackShow) {
                                ReaderTtsTracker.getInstance().reportPayEvent(isVip ? "charge_buy_vip" : "charge_buy");
                            }
                        }
                    }
                    String chapterStat;
                    // The click event name depends on chapterInfo. Up to 100, it is built from
                    // that number with "_chapters"; above 100, it is the fixed "left_chapters". So
                    // 100 still gives a number-based name, while 101 gives "left_chapters". VIP
                    // users get "_vip" appended in either case.
                    if (mSelectedChapter.chapterInfo <= 100) {
                        chapterStat = StringUtils3.appendToString(new StringBuilder(), mSelectedChapter.chapterInfo, "_chapters");
                    } else {
                        chapterStat = "left_chapters";
                    }
                    String event = isVip ? StringUtils3.appendSuffix(chapterStat, "_vip") : chapterStat;
                    ReaderTtsTracker.getInstance().reportMultiPurchaseClick(event);
                } else {
                    // Custom branch. Passing "" keeps any text already in the field, because
                    // bindInputForMode writes only non-empty text. Submit stays disabled until
                    // applyBuyInfo accepts a matching BuyInfo and enables it.
                    bindInputForMode(selectedCell, "");
                    hideCouponDetail();
                    Button button = mSubmitButton;
                    if (button != null) {
                        button.setEnabled(false);
                    }
                    ReaderTtsTracker.getInstance()
                            .reportMultiPurchaseClick(isVip ? "userdefined_chapters_vip" : "userdefined_chapters");
                }
                // With a null chapter, setNeedPay prints a total of 0, and the custom cell shows
                // that until a BuyInfo arrives.
                setNeedPay(mSelectedChapter);
                // Only cells 0 to 4 have a style method. A higher index is still stored in
                // mSelectedCell, but no cell is highlighted.
                if (selectedCell != 0) {
                    if (selectedCell != 1) {
                        if (selectedCell != 2) {
                            if (selectedCell != 3) {
                                if (selectedCell == 4) {
                                    applyCell4Style(mSelectedChapter);
                                }
                            } else {
                                applyCell3Style(mSelectedChapter);
                            }
                        } else {
                            applyCell2Style(mSelectedChapter);
                        }
                    } else {
                        applyCell1Style(mSelectedChapter);
                    }
                } else {
                    applyCell0Style(mSelectedChapter);
                }
                // The cell 4 tag container is hidden whenever a lower cell is selected. It is the
                // only tag container this method touches, and it is used without a null check.
                if (selectedCell < 4) {
                    mCell4TagContainer.setVisibility(GONE);
                }
                // Stored last; on the custom path, bindInputForMode has already stored the same
                // value.
                this.mSelectedCell = selectedCell;
            }
        }
    }

    /**
     * Paints cell 3 as selected for the current day or night theme. A null info means the custom
     * cell, whose label becomes the self-count string; otherwise the label is the entry's
     * chapterName. The input field is made focusable and asked for focus. If it already holds
     * text, that text is set again and the cursor moved to the end, so a restored count stays
     * editable from its end.
     */
    public final void applyCell3Style(DownloadBuyInfo.ChapterBuyInfo info) {
        String color;
        TextView selfRight;
        // The night and day branches run the same steps and differ only in the selected background
        // drawable and the parsed color strings.
        if (ThemeUtils2.isNightMode()) {
            View container = mCell3Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected_night);
            }
            TextView text = mCell3Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#773214"));
                mCell3Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell3SelfLeft;
            color = "#ff6600";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff6600"));
            }
            EditText editor = mCell3SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell3SelfCenter.requestFocus();
                mCell3SelfCenter.setTextColor(Color.parseColor("#ccffffff"));
                // Setting the same text again fires every TextWatcher on the field. On the custom
                // path bindInputForMode has already attached mInputWatcher, so the watcher sees
                // the current count once more.
                if (!TextUtils.isEmpty(mCell3SelfCenter.getText())) {
                    EditText current = mCell3SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell3SelfCenter);
                } else {
                    mCell3SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell3SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        } else {
            View container = mCell3Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected);
            }
            TextView text = mCell3Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#ff824a"));
                mCell3Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell3SelfLeft;
            color = "#ff5519";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff5519"));
            }
            EditText editor = mCell3SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell3SelfCenter.requestFocus();
                mCell3SelfCenter.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(mCell3SelfCenter.getText())) {
                    EditText current = mCell3SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell3SelfCenter);
                } else {
                    mCell3SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell3SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        }
        // The VIP line gets NC1 first. bindSaveMoneyText then sets its visibility and text from
        // info, and leaves both unchanged when info is null.
        TextView vipText = mVipCell3Text;
        if (vipText != null) {
            vipText.setTextColor(NovelUtils4.getColorById(R.color.NC1));
            bindSaveMoneyText(mVipCell3Text, info);
        }
    }

    /**
     * Cell 0 counterpart of applyCell3Style, with the same colors and focus handling. From
     * updateChapterSelection, info is the entry at index 0 and is never null, because a non-empty
     * list makes cell 0 a preset.
     */
    public final void applyCell0Style(DownloadBuyInfo.ChapterBuyInfo info) {
        String color;
        TextView selfRight;
        if (ThemeUtils2.isNightMode()) {
            View container = mCell0Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected_night);
            }
            TextView text = mCell0Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#773214"));
                mCell0Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell0SelfLeft;
            color = "#ff6600";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff6600"));
            }
            EditText editor = mCell0SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell0SelfCenter.requestFocus();
                mCell0SelfCenter.setTextColor(Color.parseColor("#ccffffff"));
                if (!TextUtils.isEmpty(mCell0SelfCenter.getText())) {
                    EditText current = mCell0SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell0SelfCenter);
                } else {
                    mCell0SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell0SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        } else {
            View container = mCell0Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected);
            }
            TextView text = mCell0Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#ff824a"));
                mCell0Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell0SelfLeft;
            color = "#ff5519";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff5519"));
            }
            EditText editor = mCell0SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell0SelfCenter.requestFocus();
                mCell0SelfCenter.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(mCell0SelfCenter.getText())) {
                    EditText current = mCell0SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell0SelfCenter);
                } else {
                    mCell0SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell0SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        }
        TextView vipText = mVipCell0Text;
        if (vipText != null) {
            vipText.setTextColor(NovelUtils4.getColorById(R.color.NC1));
            bindSaveMoneyText(mVipCell0Text, info);
        }
    }

    /**
     * Cell 1 counterpart of applyCell3Style. info is null when the list has exactly one entry,
     * since cell 1 is then the custom cell and the label falls back to the self-count string.
     */
    public final void applyCell1Style(DownloadBuyInfo.ChapterBuyInfo info) {
        String color;
        TextView selfRight;
        if (ThemeUtils2.isNightMode()) {
            View container = mCell1Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected_night);
            }
            TextView text = mCell1Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#773214"));
                mCell1Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell1SelfLeft;
            color = "#ff6600";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff6600"));
            }
            EditText editor = mCell1SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell1SelfCenter.requestFocus();
                mCell1SelfCenter.setTextColor(Color.parseColor("#ccffffff"));
                if (!TextUtils.isEmpty(mCell1SelfCenter.getText())) {
                    EditText current = mCell1SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell1SelfCenter);
                } else {
                    mCell1SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell1SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        } else {
            View container = mCell1Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected);
            }
            TextView text = mCell1Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#ff824a"));
                mCell1Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell1SelfLeft;
            color = "#ff5519";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff5519"));
            }
            EditText editor = mCell1SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell1SelfCenter.requestFocus();
                mCell1SelfCenter.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(mCell1SelfCenter.getText())) {
                    EditText current = mCell1SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell1SelfCenter);
                } else {
                    mCell1SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell1SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        }
        TextView vipText = mVipCell1Text;
        if (vipText != null) {
            vipText.setTextColor(NovelUtils4.getColorById(R.color.NC1));
            bindSaveMoneyText(mVipCell1Text, info);
        }
    }

    /**
     * Cell 4 counterpart of applyCell3Style with its own colors. The side labels take the same
     * color as the main label, and the field uses a different text color. When the field is empty
     * it also hides mSelfChargeText, so an empty custom count shows no recharge line. Cell 4 is
     * the custom cell when the list has four entries.
     */
    public final void applyCell4Style(DownloadBuyInfo.ChapterBuyInfo info) {
        String color;
        TextView selfRight;
        if (ThemeUtils2.isNightMode()) {
            View container = mCell4Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected_night);
            }
            TextView text = mCell4Text;
            color = "#773214";
            if (text != null) {
                text.setTextColor(Color.parseColor("#773214"));
                mCell4Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell4SelfLeft;
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#773214"));
            }
            EditText editor = mCell4SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell4SelfCenter.requestFocus();
                mCell4SelfCenter.setTextColor(Color.parseColor("#666666"));
                if (!TextUtils.isEmpty(mCell4SelfCenter.getText())) {
                    EditText current = mCell4SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell4SelfCenter);
                } else {
                    mCell4SelfCenter.setSelection(0);
                    TextView chargeText = mSelfChargeText;
                    if (chargeText != null) {
                        chargeText.setVisibility(INVISIBLE);
                    }
                }
            }
            selfRight = mCell4SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        } else {
            View container = mCell4Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected);
            }
            TextView text = mCell4Text;
            color = "#ff824a";
            if (text != null) {
                text.setTextColor(Color.parseColor("#ff824a"));
                mCell4Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell4SelfLeft;
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff824a"));
            }
            EditText editor = mCell4SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell4SelfCenter.requestFocus();
                mCell4SelfCenter.setTextColor(Color.parseColor("#1f1f1f"));
                if (!TextUtils.isEmpty(mCell4SelfCenter.getText())) {
                    EditText current = mCell4SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell4SelfCenter);
                } else {
                    mCell4SelfCenter.setSelection(0);
                    TextView chargeText = mSelfChargeText;
                    if (chargeText != null) {
                        chargeText.setVisibility(INVISIBLE);
                    }
                }
            }
            selfRight = mCell4SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        }
        TextView vipText = mVipCell4Text;
        if (vipText != null) {
            vipText.setTextColor(NovelUtils4.getColorById(R.color.NC1));
            bindSaveMoneyText(mVipCell4Text, info);
        }
    }

    /**
     * Entry point for new preset data; a null argument is ignored and leaves the old data in
     * place. Otherwise the data is stored. For a non-empty list, the method then sets cell
     * visibility by list size, labels the presets, applies their tags and reports show events. It
     * also restores or picks the selection through updateChapterSelection, and finally shows or
     * hides the coupon link. An empty or null list is stored but changes no widget.
     */
    public final void bindDownloadBuyInfo(DownloadBuyInfo info) {
        if (info == null) {
            return;
        }
        downloadBuyInfo = info;
        List<DownloadBuyInfo.ChapterBuyInfo> chapterList = info.chapters;
        if (chapterList != null && chapterList.size() > 0) {
            int size = info.chapters.size();
            List<DownloadBuyInfo.ChapterBuyInfo> chapters = info.chapters;
            View cell4;
            // The presets and the custom cell after them are shown with the label visible and the
            // input row closed. Every later cell becomes INVISIBLE, so it keeps its space. Two
            // entries show cells 0 to 2 and leave cells 3 and 4 invisible; four entries show all
            // five. Five or more match no case and leave visibility as it was.
            if (size != 1) {
                if (size != 2) {
                    if (size != 3) {
                        if (size == 4) {
                            View cell0 = mCell0Container;
                            if (cell0 != null) {
                                cell0.setVisibility(VISIBLE);
                                TextView text = mCell0Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell0TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell0SelfContainer;
                                if (selfContainer != null) {
                                    selfContainer.setVisibility(GONE);
                                }
                            }
                            View cell1 = mCell1Container;
                            if (cell1 != null) {
                                cell1.setVisibility(VISIBLE);
                                TextView text = mCell1Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell1TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell1SelfContainer;
                                if (selfContainer != null) {
                                    selfContainer.setVisibility(GONE);
                                }
                            }
                            View cell2 = mCell2Container;
                            if (cell2 != null) {
                                cell2.setVisibility(VISIBLE);
                                TextView text = mCell2Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell2TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell2SelfContainer;
                                if (selfContainer != null) {
                                    selfContainer.setVisibility(GONE);
                                }
                            }
                            View cell3 = mCell3Container;
                            if (cell3 != null) {
                                cell3.setVisibility(VISIBLE);
                                TextView text = mCell3Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell3TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell3SelfContainer;
                                if (selfContainer != null) {
                                    selfContainer.setVisibility(GONE);
                                }
                            }
                            View lastCell = mCell4Container;
                            if (lastCell != null) {
                                lastCell.setVisibility(VISIBLE);
                                TextView text = mCell4Text;
                                if (text != null) {
                                    text.setVisibility(VISIBLE);
                                }
                                View textContainer = mCell4TextContainer;
                                if (textContainer != null) {
                                    textContainer.setVisibility(VISIBLE);
                                }
                                View selfContainer = mCell4SelfContainer;
                                if (selfContainer != null) {
                                    selfContainer.setVisibility(GONE);
                                }
                            }
                        }
                    } else {
                        View cell0 = mCell0Container;
                        if (cell0 != null) {
                            cell0.setVisibility(VISIBLE);
                            TextView text = mCell0Text;
                            if (text != null) {
                                text.setVisibility(VISIBLE);
                            }
                            View textContainer = mCell0TextContainer;
                            if (textContainer != null) {
                                textContainer.setVisibility(VISIBLE);
                            }
                            View selfContainer = mCell0SelfContainer;
                            if (selfContainer != null) {
                                selfContainer.setVisibility(GONE);
                            }
                        }
                        View cell1 = mCell1Container;
                        if (cell1 != null) {
                            cell1.setVisibility(VISIBLE);
                            TextView text = mCell1Text;
                            if (text != null) {
                                text.setVisibility(VISIBLE);
                            }
                            View textContainer = mCell1TextContainer;
                            if (textContainer != null) {
                                textContainer.setVisibility(VISIBLE);
                            }
                            View selfContainer = mCell1SelfContainer;
                            if (selfContainer != null) {
                                selfContainer.setVisibility(GONE);
                            }
                        }
                        View cell2 = mCell2Container;
                        if (cell2 != null) {
                            cell2.setVisibility(VISIBLE);
                            TextView text = mCell2Text;
                            if (text != null) {
                                text.setVisibility(VISIBLE);
                            }
                            View textContainer = mCell2TextContainer;
                            if (textContainer != null) {
                                textContainer.setVisibility(VISIBLE);
                            }
                            View selfContainer = mCell2SelfContainer;
                            if (selfContainer != null) {
                                selfContainer.setVisibility(GONE);
                            }
                        }
                        View cell3 = mCell3Container;
                        if (cell3 != null) {
                            cell3.setVisibility(VISIBLE);
                            TextView text = mCell3Text;
                            if (text != null) {
                                text.setVisibility(VISIBLE);
                            }
                            View textContainer = mCell3TextContainer;
                            if (textContainer != null) {
                                textContainer.setVisibility(VISIBLE);
                            }
                            View selfContainer = mCell3SelfContainer;
                            if (selfContainer != null) {
                                selfContainer.setVisibility(GONE);
                            }
                        }
                        cell4 = mCell4Container;
                        if (cell4 != null) {
                            cell4.setVisibility(INVISIBLE);
                        }
                    }
                } else {
                    View cell0 = mCell0Container;
                    if (cell0 != null) {
                        cell0.setVisibility(VISIBLE);
                        TextView text = mCell0Text;
                        if (text != null) {
                            text.setVisibility(VISIBLE);
                        }
                        View textContainer = mCell0TextContainer;
                        if (textContainer != null) {
                            textContainer.setVisibility(VISIBLE);
                        }
                        View selfContainer = mCell0SelfContainer;
                        if (selfContainer != null) {
                            selfContainer.setVisibility(GONE);
                        }
                    }
                    View cell1 = mCell1Container;
                    if (cell1 != null) {
                        cell1.setVisibility(VISIBLE);
                        TextView text = mCell1Text;
                        if (text != null) {
                            text.setVisibility(VISIBLE);
                        }
                        View textContainer = mCell1TextContainer;
                        if (textContainer != null) {
                            textContainer.setVisibility(VISIBLE);
                        }
                        View selfContainer = mCell1SelfContainer;
                        if (selfContainer != null) {
                            selfContainer.setVisibility(GONE);
                        }
                    }
                    View cell2 = mCell2Container;
                    if (cell2 != null) {
                        cell2.setVisibility(VISIBLE);
                        TextView text = mCell2Text;
                        if (text != null) {
                            text.setVisibility(VISIBLE);
                        }
                        View textContainer = mCell2TextContainer;
                        if (textContainer != null) {
                            textContainer.setVisibility(VISIBLE);
                        }
                        View selfContainer = mCell2SelfContainer;
                        if (selfContainer != null) {
                            selfContainer.setVisibility(GONE);
                        }
                    }
                    View cell3 = mCell3Container;
                    if (cell3 != null) {
                        cell3.setVisibility(INVISIBLE);
                    }
                    cell4 = mCell4Container;
                    if (cell4 != null) {
                        cell4.setVisibility(INVISIBLE);
                    }
                }
            } else {
                View cell0 = mCell0Container;
                if (cell0 != null) {
                    cell0.setVisibility(VISIBLE);
                    TextView text = mCell0Text;
                    if (text != null) {
                        text.setVisibility(VISIBLE);
                    }
                    View textContainer = mCell0TextContainer;
                    if (textContainer != null) {
                        textContainer.setVisibility(VISIBLE);
                    }
                    View selfContainer = mCell0SelfContainer;
                    if (selfContainer != null) {
                        selfContainer.setVisibility(GONE);
                    }
                }
                View cell1 = mCell1Container;
                if (cell1 != null) {
                    cell1.setVisibility(VISIBLE);
                    TextView text = mCell1Text;
                    if (text != null) {
                        text.setVisibility(VISIBLE);
                    }
                    View textContainer = mCell1TextContainer;
                    if (textContainer != null) {
                        textContainer.setVisibility(VISIBLE);
                    }
                    View selfContainer = mCell1SelfContainer;
                    if (selfContainer != null) {
                        selfContainer.setVisibility(GONE);
                    }
                }
                View cell2 = mCell2Container;
                if (cell2 != null) {
                    cell2.setVisibility(INVISIBLE);
                }
                View cell3 = mCell3Container;
                if (cell3 != null) {
                    cell3.setVisibility(INVISIBLE);
                }
                cell4 = mCell4Container;
                if (cell4 != null) {
                    cell4.setVisibility(INVISIBLE);
                }
            }
            // One "userdefined_chapters" show event, or its VIP form, is reported for each bind
            // with a non-empty list. It comes before the per-entry events and is sent whether or
            // not the custom cell ends up selected.
            boolean isVip = AccountManager.getInstance().isVipUser();
            ReaderTtsTracker.getInstance().reportPayEvent(isVip ? "userdefined_chapters_vip" : "userdefined_chapters");
            // Each non-null entry reports a show event, named from chapterInfo the same way as the
            // click event in updateChapterSelection. It then writes its chapterName and save-money
            // line into cells 0 to 3. Index 4 and above get no label here, and null entries are
            // skipped.
            for (int i = 0; i < size; i++) {
                DownloadBuyInfo.ChapterBuyInfo chapter = chapters.get(i);
                if (chapter != null) {
                    String chapterStat;
                    if (chapter.chapterInfo <= 100) {
                        chapterStat = StringUtils3.appendToString(new StringBuilder(), chapter.chapterInfo, "_chapters");
                    } else {
                        chapterStat = "left_chapters";
                    }
                    if (isVip) {
                        chapterStat = StringUtils3.appendSuffix(chapterStat, "_vip");
                    }
                    ReaderTtsTracker.getInstance().reportPayEvent(chapterStat);
                }
                if (chapter != null) {
                    TextView saveMoneyView;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    continue;
                                }
                                TextView text = mCell3Text;
                                if (text != null) {
                                    text.setText(chapter.chapterName);
                                }
                                saveMoneyView = mVipCell3Text;
                            } else {
                                TextView text = mCell2Text;
                                if (text != null) {
                                    text.setText(chapter.chapterName);
                                }
                                saveMoneyView = mVipCell2Text;
                            }
                        } else {
                            TextView text = mCell1Text;
                            if (text != null) {
                                text.setText(chapter.chapterName);
                            }
                            saveMoneyView = mVipCell1Text;
                        }
                    } else {
                        TextView text = mCell0Text;
                        if (text != null) {
                            text.setText(chapter.chapterName);
                        }
                        saveMoneyView = mVipCell0Text;
                    }
                    bindSaveMoneyText(saveMoneyView, chapter);
                }
            }
            // A tag is applied only when all five fields are non-empty: text, both font colors and
            // both images. The cell's tag container is then shown, the text and theme color set
            // and the icon URI loaded; unlike the label loop, this covers index 4. Cells without a
            // complete tag keep their container's current visibility. A non-empty but unparseable
            // color makes Color.parseColor throw IllegalArgumentException.
            for (int i = 0; i < size; i++) {
                DownloadBuyInfo.ChapterBuyInfo chapter = chapters.get(i);
                TagInfo tag;
                boolean hasTag;
                if (chapter != null && (tag = chapter.tag) != null && !TextUtils.isEmpty(tag.fontColor)
                        && !TextUtils.isEmpty(chapter.tag.text)
                        && !TextUtils.isEmpty(chapter.tag.fontColorNight)
                        && !TextUtils.isEmpty(chapter.tag.imageNight)
                        && !TextUtils.isEmpty(chapter.tag.image)) {
                    hasTag = true;
                } else {
                    hasTag = false;
                }
                if (hasTag) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i == 4) {
                                        mCell4TagContainer.setVisibility(VISIBLE);
                                        TextView tagText = mCell4TagText;
                                        if (tagText != null) {
                                            tagText.setText(chapters.get(i).tag.text);
                                            mCell4TagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                                                    ? chapters.get(i).tag.fontColorNight
                                                    : chapters.get(i).tag.fontColor));
                                        }
                                        NovelContainerImageView tagIcon = mCell4TagIcon;
                                        if (tagIcon != null) {
                                            tagIcon.setImageURI(ThemeUtils2.isNightMode()
                                                    ? chapters.get(i).tag.imageNight
                                                    : chapters.get(i).tag.image);
                                            // The follow-up task is posted to the icon's queue, so
                                            // it runs on the UI thread after this method returns
                                            // and after the URI has been set.
                                            mCell4TagIcon.post(new CellFourImageTask(this));
                                        }
                                    }
                                } else {
                                    mCell3TagContainer.setVisibility(VISIBLE);
                                    TextView tagText = mCell3TagText;
                                    if (tagText != null) {
                                        tagText.setText(chapters.get(i).tag.text);
                                        mCell3TagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                                                ? chapters.get(i).tag.fontColorNight
                                                : chapters.get(i).tag.fontColor));
                                    }
                                    NovelContainerImageView tagIcon = mCell3TagIcon;
                                    if (tagIcon != null) {
                                        tagIcon.setImageURI(ThemeUtils2.isNightMode()
                                                ? chapters.get(i).tag.imageNight
                                                : chapters.get(i).tag.image);
                                        mCell3TagIcon.post(new CellThreeImageTask(this));
                                    }
                                }
                            } else {
                                mCell2TagContainer.setVisibility(VISIBLE);
                                TextView tagText = mCell2TagText;
                                if (tagText != null) {
                                    tagText.setText(chapters.get(i).tag.text);
                                    mCell2TagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                                            ? chapters.get(i).tag.fontColorNight
                                            : chapters.get(i).tag.fontColor));
                                }
                                NovelContainerImageView tagIcon = mCell2TagIcon;
                                if (tagIcon != null) {
                                    tagIcon.setImageURI(ThemeUtils2.isNightMode()
                                            ? chapters.get(i).tag.imageNight
                                            : chapters.get(i).tag.image);
                                    mCell2TagIcon.post(new CellTwoImageTask(this));
                                }
                            }
                        } else {
                            mCell1TagContainer.setVisibility(VISIBLE);
                            TextView tagText = mCell1TagText;
                            if (tagText != null) {
                                tagText.setText(chapters.get(i).tag.text);
                                mCell1TagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                                        ? chapters.get(i).tag.fontColorNight
                                        : chapters.get(i).tag.fontColor));
                            }
                            NovelContainerImageView tagIcon = mCell1TagIcon;
                            if (tagIcon != null) {
                                tagIcon.setImageURI(ThemeUtils2.isNightMode()
                                        ? chapters.get(i).tag.imageNight
                                        : chapters.get(i).tag.image);
                                mCell1TagIcon.post(new CellOneImageTask(this));
                            }
                        }
                    } else {
                        mCell0TagContainer.setVisibility(VISIBLE);
                        TextView tagText = mCell0TagText;
                        if (tagText != null) {
                            tagText.setText(chapters.get(i).tag.text);
                            mCell0TagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                                    ? chapters.get(i).tag.fontColorNight
                                    : chapters.get(i).tag.fontColor));
                        }
                        NovelContainerImageView tagIcon = mCell0TagIcon;
                        if (tagIcon != null) {
                            tagIcon.setImageURI(ThemeUtils2.isNightMode() ? chapters.get(i).tag.imageNight
                                    : chapters.get(i).tag.image);
                            mCell0TagIcon.post(new CellZeroImageTask(this));
                        }
                    }
                }
            }
            // Restore path, taken when a cell was selected before and the pending count is in
            // range. The price reads "--", that cell's input row is reopened with the count, and
            // the controller gets the count, which is also stored in mSelectedCount. For example,
            // mSelectedCell 2, mPendingCount 30 and remainingChapterCount 100 reopen cell 2 with
            // 30, but a pending 100 would not be restored. A first bind, with -1, starts at cell
            // 0.
            int selectedCell = this.mSelectedCell;
            if (selectedCell >= 0) {
                int pendingCount = this.mPendingCount;
                if (pendingCount >= 0 && pendingCount < info.remainingChapterCount) {
                    setPriceText("--");
                    bindInputForMode(selectedCell, String.valueOf(this.mPendingCount));
                    PayControllerImpl listener = mIndexListener;
                    if (listener != null) {
                        listener.onValidCountChange(mSelectedCount = this.mPendingCount);
                    }
                }
            } else {
                selectedCell = 0;
            }
            // The selection is then rerun. On the custom path it calls bindInputForMode with "",
            // which keeps a restored count. If the old index now falls below the list size, it
            // becomes a preset and mSelectedCount is zeroed again. In both cases, setNeedPay
            // rewrites the price line.
            updateChapterSelection(selectedCell, true);
            // Coupon link visibility comes from the selected preset's coupon, or from mBuyInfo
            // when no preset is selected. With neither, the link is hidden with INVISIBLE.
            CouponInfo coupon = null;
            DownloadBuyInfo.ChapterBuyInfo selected = mSelectedChapter;
            if (selected != null) {
                coupon = selected.coupon;
            } else {
                BuyInfo buyInfo = this.mBuyInfo;
                if (buyInfo != null) {
                    coupon = buyInfo.coupon;
                }
            }
            if (coupon != null) {
                TextView couponTip = this.mCouponDetailTip;
                if (couponTip != null) {
                    couponTip.setVisibility(VISIBLE);
                }
                ImageView couponArrow = this.mCouponDetailArrow;
                if (couponArrow != null) {
                    couponArrow.setVisibility(VISIBLE);
                }
            } else {
                hideCouponDetail();
            }
        }
    }

    /**
     * Applies a BuyInfo response for a typed count. It returns with no change unless mBuyInfo is
     * set, mSelectedCount is nonzero and chapterCount equals it, so a late response for an earlier
     * count is dropped: with 45 typed, a BuyInfo for 30 does nothing. On a match, submit is
     * enabled, the coupon link and active tag are refreshed, the price line shows needBeans and
     * refreshSubmitButton fills the bean summary.
     */
    public final void applyBuyInfo() {
        BuyInfo buyInfo = this.mBuyInfo;
        if (buyInfo == null) {
            return;
        }
        int selectedCount = this.mSelectedCount;
        if (selectedCount == 0) {
            return;
        }
        if (selectedCount != buyInfo.chapterCount) {
            return;
        }
        mSubmitButton.setEnabled(true);
        BuyInfo current = this.mBuyInfo;
        if (current != null && current.coupon != null) {
            TextView couponTip = this.mCouponDetailTip;
            if (couponTip != null) {
                couponTip.setVisibility(VISIBLE);
            }
            ImageView couponArrow = this.mCouponDetailArrow;
            if (couponArrow != null) {
                couponArrow.setVisibility(VISIBLE);
            }
        } else {
            hideCouponDetail();
        }
        BuyInfo latest = this.mBuyInfo;
        if (latest != null) {
            TagInfo tag = latest.tag;
            // The active tag is the tag of whichever cell bindInputForMode opened last. If any of
            // the three aliases is null, nothing changes. A tag missing any of its five fields
            // hides the container.
            if (tag != null && mActiveTagContainer != null && mActiveTagText != null && mActiveTagIcon != null) {
                if (!TextUtils.isEmpty(tag.text)
                        && !TextUtils.isEmpty(this.mBuyInfo.tag.fontColor)
                        && !TextUtils.isEmpty(this.mBuyInfo.tag.image)
                        && !TextUtils.isEmpty(this.mBuyInfo.tag.fontColorNight)
                        && !TextUtils.isEmpty(this.mBuyInfo.tag.imageNight)) {
                    mActiveTagContainer.setVisibility(VISIBLE);
                    mActiveTagText.setText(this.mBuyInfo.tag.text);
                    mActiveTagText.setTextColor(Color.parseColor(ThemeUtils2.isNightMode()
                            ? this.mBuyInfo.tag.fontColorNight : this.mBuyInfo.tag.fontColor));
                    mActiveTagIcon.setImageURI(ThemeUtils2.isNightMode() ? this.mBuyInfo.tag.imageNight
                            : this.mBuyInfo.tag.image);
                    mActiveTagIcon.post(new SelectedImageTask(this));
                } else {
                    mActiveTagContainer.setVisibility(GONE);
                }
            }
        }
        // downloadBuyInfo is read without a check here, so preset data must be bound before a
        // BuyInfo is applied.
        String priceText = new StringBuilder().append(downloadBuyInfo.needPayText)
                .append(String.format(getContext().getString(R.string.novel_pay_preview_total_pay_count),
                this.mBuyInfo == null ? Integer.valueOf(0)
                : StringUtils3.appendToString(new StringBuilder(), this.mBuyInfo.needBeans, ""))).toString();
        TextView totalPrice = this.mTotalPriceText;
        if (totalPrice != null) {
            totalPrice.setText(priceText);
        }
        Button button = mSubmitButton;
        if (button != null) {
            button.setVisibility(VISIBLE);
        }
        // Runs last because it reads mBuyInfo.affordable and decides the bean summary and the
        // button label.
        refreshSubmitButton();
    }

    public final void applyCell2Style(DownloadBuyInfo.ChapterBuyInfo info) {
        String color;
        TextView selfRight;
        if (ThemeUtils2.isNightMode()) {
            View container = mCell2Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected_night);
            }
            TextView text = mCell2Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#773214"));
                mCell2Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell2SelfLeft;
            color = "#ff6600";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff6600"));
            }
            EditText editor = mCell2SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell2SelfCenter.requestFocus();
                mCell2SelfCenter.setTextColor(Color.parseColor("#ccffffff"));
                if (!TextUtils.isEmpty(mCell2SelfCenter.getText())) {
                    EditText current = mCell2SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell2SelfCenter);
                } else {
                    mCell2SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell2SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        } else {
            View container = mCell2Container;
            if (container != null) {
                container.setBackgroundResource(R.drawable.novel_pay_preview_buy_muti_chapters_itembg_selected);
            }
            TextView text = mCell2Text;
            if (text != null) {
                text.setTextColor(Color.parseColor("#ff824a"));
                mCell2Text.setText(info != null ? "" + info.chapterName
                        : getContext().getResources()
                        .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_selfcount));
            }
            TextView selfLeft = mCell2SelfLeft;
            color = "#ff5519";
            if (selfLeft != null) {
                selfLeft.setTextColor(Color.parseColor("#ff5519"));
            }
            EditText editor = mCell2SelfCenter;
            if (editor != null) {
                editor.setFocusable(true);
                mCell2SelfCenter.requestFocus();
                mCell2SelfCenter.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(mCell2SelfCenter.getText())) {
                    EditText current = mCell2SelfCenter;
                    current.setText(current.getText());
                    StringUtils3.moveCursorToEnd(mCell2SelfCenter);
                } else {
                    mCell2SelfCenter.setSelection(0);
                }
            }
            selfRight = mCell2SelfRight;
            if (selfRight != null) {
                selfRight.setTextColor(Color.parseColor(color));
            }
        }
        TextView vipText = mVipCell2Text;
        if (vipText != null) {
            vipText.setTextColor(NovelUtils4.getColorById(R.color.NC1));
            bindSaveMoneyText(mVipCell2Text, info);
        }
    }

    /**
     * Inflates the layout into this view, binds the child views and then creates the listeners,
     * which all take this fully built view. The five cell containers and the coupon tip and arrow
     * get listeners without a null check, so the layout must contain all of them. The submit
     * button, host container and back image arrive later through setters.
     */
    public PayMultiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.novel_pay_view_multi_layout, this);
        findViews();
        // A single PayControllerImpl serves as both the banner listener and the index listener.
        mBannerListener = mIndexListener = new PayControllerImpl(this);
        mInputWatcher = new InputWatcher(this);
        PayViewClickListener clickListener = new PayViewClickListener(this);
        mClickListener = clickListener;
        mCell0Container.setOnClickListener(clickListener);
        mCell1Container.setOnClickListener(mClickListener);
        mCell2Container.setOnClickListener(mClickListener);
        mCell3Container.setOnClickListener(mClickListener);
        mCell4Container.setOnClickListener(mClickListener);
        PayMultiViewClickListener couponListener = new PayMultiViewClickListener(this);
        mCouponDetailTip.setOnClickListener(couponListener);
        mCouponDetailArrow.setOnClickListener(couponListener);
    }

    /**
     * Inflation path from XML; delegates with default style 0.
     */
    public PayMultiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each static helper takes the view first and either reads or writes one field or forwards to
     * one instance method. The setter forms return the value they write, so they can be used
     * inside an expression.
     */
    public static TextView getCell4TagText(PayMultiView view) {
        return view.mCell4TagText;
    }

    public static View getCell0Container(PayMultiView view) {
        return view.mCell0Container;
    }

    public static TextView getCell2TagText(PayMultiView view) {
        return view.mCell2TagText;
    }

    public static boolean echoFlag(PayMultiView view, boolean flag) {
        return flag;
    }

    public static BatchBuyPanel getBatchBuyPanel(PayMultiView view) {
        return view.mBatchBuyPanel;
    }

    public static TextView getSelfChargeText(PayMultiView view) {
        return view.mSelfChargeText;
    }

    public static View getCell4Container(PayMultiView view) {
        return view.mCell4Container;
    }

    public static void applyHintText(PayMultiView view, String hint) {
        view.setHintText(hint);
    }

    public static TextView getCell3TagText(PayMultiView view) {
        return view.mCell3TagText;
    }

    public static void applyMaxChapters(PayMultiView view, int count) {
        view.setMaxChapters(count);
    }

    public static NovelContainerImageView getCell3TagIcon(PayMultiView view) {
        return view.mCell3TagIcon;
    }

    public static void applyAutobuyUpdateFlag(PayMultiView view, String flag) {
        view.setAutobuyUpdateFlag(flag);
    }

    public static AdInfo4 getAdInfo(PayMultiView view) {
        return view.mAdInfo;
    }

    /**
     * Stores the response without touching any widget. applyBuyInfo, or refreshBuyInfo, must
     * follow for it to show.
     */
    public static BuyInfo setBuyInfo(PayMultiView view, BuyInfo buyInfo) {
        view.mBuyInfo = buyInfo;
        return buyInfo;
    }

    public static BuyInfo getBuyInfo(PayMultiView view) {
        return view.mBuyInfo;
    }

    public static VipBannerListener getIndexListener(PayMultiView view) {
        return view.mIndexListener;
    }

    public static DownloadBuyInfo getDownloadBuyInfo(PayMultiView view) {
        return view.downloadBuyInfo;
    }

    public static void openDiscountPanel(PayMultiView view, ChapterInfo.BuyInfo buyInfo) {
        view.showDiscountPanel(buyInfo);
    }

    public static int getSelectedCount(PayMultiView view) {
        return view.mSelectedCount;
    }

    public static void hideCouponDetailOf(PayMultiView view) {
        view.hideCouponDetail();
    }

    public static NovelContainerImageView getCell0TagIcon(PayMultiView view) {
        return view.mCell0TagIcon;
    }

    public static NovelContainerImageView getActiveTagIcon(PayMultiView view) {
        return view.mActiveTagIcon;
    }

    public static long getLastShowTime(PayMultiView view) {
        return view.mLastShowTime;
    }

    public static Button getSubmitButton(PayMultiView view) {
        return view.mSubmitButton;
    }

    public static void applyPriceText(PayMultiView view, String count) {
        view.setPriceText(count);
    }

    public static void applyPriceCount(PayMultiView view, int count) {
        view.setPriceText(count);
    }

    public static void selectChapterCell(PayMultiView view, int selectedCell, boolean trackShow) {
        view.updateChapterSelection(selectedCell, trackShow);
    }

    public static LoadingView getLoadingView(PayMultiView view) {
        return view.mLoadingView;
    }

    public static TextView getCell0TagText(PayMultiView view) {
        return view.mCell0TagText;
    }

    public static View getCell3Container(PayMultiView view) {
        return view.mCell3Container;
    }

    public static NovelContainerImageView getCell4TagIcon(PayMultiView view) {
        return view.mCell4TagIcon;
    }

    public static void refreshBuyInfo(PayMultiView view) {
        view.applyBuyInfo();
    }

    public static NovelContainerImageView getCell2TagIcon(PayMultiView view) {
        return view.mCell2TagIcon;
    }

    public static void onDownloadBuyInfoLoaded(PayMultiView view, DownloadBuyInfo info) {
        view.bindDownloadBuyInfo(info);
    }

    /**
     * Storing a nonzero count here is what lets applyBuyInfo accept a BuyInfo whose chapterCount
     * matches.
     */
    public static int setSelectedCount(PayMultiView view, int selectedCount) {
        view.mSelectedCount = selectedCount;
        return selectedCount;
    }

    public static View getCell2Container(PayMultiView view) {
        return view.mCell2Container;
    }

    /**
     * Read only by the next bindDownloadBuyInfo, and only if a cell is already selected by then.
     */
    public static int setPendingCount(PayMultiView view, int pendingCount) {
        view.mPendingCount = pendingCount;
        return pendingCount;
    }

    public static TextView getActiveTagText(PayMultiView view) {
        return view.mActiveTagText;
    }

    /**
     * Hides whichever tag container bindInputForMode aliased last. Before any input row has been
     * opened the alias is null, and nothing happens.
     */
    public static void hideActiveTagContainer(PayMultiView view) {
        View container = view.mActiveTagContainer;
        if (container != null) {
            container.setVisibility(GONE);
        }
    }

    public static View getCell1Container(PayMultiView view) {
        return view.mCell1Container;
    }

    private void setAutobuyUpdateFlag(String autoUpdateFlag) {}

    /**
     * Writes a count into every input field whose own visibility is VISIBLE, and puts the cursor
     * at the length of the formatted string. Only the field's own flag is tested, so a field
     * inside a closed row still receives the text. An empty formatted string writes nothing. Each
     * write fires mInputWatcher if that field currently carries it.
     */
    private void setMaxChapters(int current) {
        String currentStr = StringUtils3.formatNumber(current, "");
        if (!TextUtils.isEmpty(currentStr)) {
            EditText cell0Editor = this.mCell0SelfCenter;
            if (cell0Editor != null && cell0Editor.getVisibility() == VISIBLE) {
                this.mCell0SelfCenter.setText("" + current);
                this.mCell0SelfCenter.setSelection(currentStr.length());
            }
            EditText cell1Editor = this.mCell1SelfCenter;
            if (cell1Editor != null && cell1Editor.getVisibility() == VISIBLE) {
                this.mCell1SelfCenter.setText("" + current);
                this.mCell1SelfCenter.setSelection(currentStr.length());
            }
            EditText cell2Editor = mCell2SelfCenter;
            if (cell2Editor != null && cell2Editor.getVisibility() == VISIBLE) {
                mCell2SelfCenter.setText("" + current);
                mCell2SelfCenter.setSelection(currentStr.length());
            }
            EditText cell3Editor = mCell3SelfCenter;
            if (cell3Editor != null && cell3Editor.getVisibility() == VISIBLE) {
                mCell3SelfCenter.setText("" + current);
                mCell3SelfCenter.setSelection(currentStr.length());
            }
            EditText cell4Editor = mCell4SelfCenter;
            if (cell4Editor != null && cell4Editor.getVisibility() == VISIBLE) {
                mCell4SelfCenter.setText("" + current);
                mCell4SelfCenter.setSelection(currentStr.length());
            }
        }
    }

    /**
     * Builds the price line from needPayText plus the total-pay format, filled with the entry's
     * needPayChargeBeans, or 0 for a null entry. It also makes the submit button visible.
     * updateChapterSelection calls it after every selection.
     */
    private void setNeedPay(DownloadBuyInfo.ChapterBuyInfo selectedChapter) {
        String text = new StringBuilder().append(downloadBuyInfo.needPayText)
                .append(String.format(getContext().getString(R.string.novel_pay_preview_total_pay_count),
                selectedChapter == null ? Integer.valueOf(0)
                : StringUtils3.appendToString(new StringBuilder(), selectedChapter.needPayChargeBeans, "")))
                .toString();
        TextView totalPrice = this.mTotalPriceText;
        if (totalPrice != null) {
            totalPrice.setText(text);
        }
        Button button = mSubmitButton;
        if (button != null) {
            button.setVisibility(VISIBLE);
        }
    }

    /**
     * Same price-line pattern as setNeedPay, but with a count formatted by
     * StringUtils3.formatNumber; it leaves the submit button alone.
     */
    private void setPriceText(int selectedCount) {
        String text = downloadBuyInfo.needPayText + String.format(getContext().getString(R.string.novel_pay_preview_total_pay_count),
                StringUtils3.formatNumber(selectedCount, ""));
        TextView totalPrice = this.mTotalPriceText;
        if (totalPrice != null) {
            totalPrice.setText(text);
        }
    }

    /**
     * String form of the price line, used for placeholders such as the "--" shown while a pending
     * count is restored.
     */
    private void setPriceText(String selectedCount) {
        String text = downloadBuyInfo.needPayText + String.format(getContext()
                .getString(R.string.novel_pay_preview_total_pay_count), StringUtils3.appendSuffix(selectedCount, ""));
        TextView totalPrice = this.mTotalPriceText;
        if (totalPrice != null) {
            totalPrice.setText(text);
        }
    }

    public static DownloadBuyInfo setDownloadBuyInfo(PayMultiView view, DownloadBuyInfo info) {
        view.downloadBuyInfo = info;
        return info;
    }

    public static NovelContainerImageView getCell1TagIcon(PayMultiView view) {
        return view.mCell1TagIcon;
    }

    public static View.OnClickListener getBackIconClickListener(PayMultiView view) {
        return view.mBackIconClickListener;
    }

    public static DownloadBuyInfo.ChapterBuyInfo getSelectedChapter(PayMultiView view) {
        return view.mSelectedChapter;
    }

    public static ChapterInfo.BuyInfo getChapterBuyInfo(PayMultiView view) {
        return view.mChapterBuyInfo;
    }

    public static TextView getCell1TagText(PayMultiView view) {
        return view.mCell1TagText;
    }

    /**
     * A null or empty hint becomes "", which clears the text. Only VIP self-text views whose own
     * flag is VISIBLE are written.
     */
    public final void setHintText(String hint) {
        if (TextUtils.isEmpty(hint)) {
            hint = "";
        }
        TextView vip0 = mVipCell0SelfText;
        if (vip0 != null && vip0.getVisibility() == VISIBLE) {
            mVipCell0SelfText.setText(hint);
        }
        TextView vip1 = this.mVipCell1SelfText;
        if (vip1 != null && vip1.getVisibility() == VISIBLE) {
            this.mVipCell1SelfText.setText(hint);
        }
        TextView vip2 = mVipCell2SelfText;
        if (vip2 != null && vip2.getVisibility() == VISIBLE) {
            mVipCell2SelfText.setText(hint);
        }
        TextView vip3 = this.mVipCell3SelfText;
        if (vip3 != null && vip3.getVisibility() == VISIBLE) {
            this.mVipCell3SelfText.setText(hint);
        }
        TextView vip4 = this.mVipCell4SelfText;
        if (vip4 != null && vip4.getVisibility() == VISIBLE) {
            this.mVipCell4SelfText.setText(hint);
        }
    }

    /**
     * A null target or entry changes nothing. An empty saveMoneyText hides the view with GONE so
     * it takes no space; otherwise the view is shown with the text.
     */
    public final void bindSaveMoneyText(TextView target, DownloadBuyInfo.ChapterBuyInfo chapterInfo) {
        if (target != null && chapterInfo != null) {
            String text = chapterInfo.saveMoneyText;
            if (TextUtils.isEmpty(text)) {
                target.setVisibility(GONE);
            } else {
                target.setVisibility(VISIBLE);
                target.setText(text);
            }
        }
    }

    /**
     * For PayType.MUTIBUY, repaints every cell in the unselected state: labels and input text in
     * GC1, VIP text in GC3, and the plain item background on all five containers. The coupon link,
     * submit button and recharge line get the theme's colors and drawables. Other pay types skip
     * all of this, but the hint colors are reset for any type. The many fields are used without
     * null checks, mSubmitButton included.
     */
    public final void applyPayTypeTheme(boolean nightMode, PayType payType) {
        if (payType == PayType.MUTIBUY) {
            TextView selfTotal = mSelfTotalText;
            int color = R.color.GC1;
            selfTotal.setTextColor(NovelUtils4.getColorById(color));
            mTotalPriceText.setTextColor(NovelUtils4.getColorById(color));
            mCell0Text.setTextColor(NovelUtils4.getColorById(color));
            TextView vip0 = this.mVipCell0Text;
            if (vip0 != null) {
                vip0.setTextColor(NovelUtils4.getColorById(R.color.GC3));
            }
            mCell1Text.setTextColor(NovelUtils4.getColorById(color));
            TextView vip1 = mVipCell1Text;
            if (vip1 != null) {
                vip1.setTextColor(NovelUtils4.getColorById(R.color.GC3));
            }
            mCell2Text.setTextColor(NovelUtils4.getColorById(color));
            TextView vip2 = mVipCell2Text;
            if (vip2 != null) {
                vip2.setTextColor(NovelUtils4.getColorById(R.color.GC3));
            }
            mCell3Text.setTextColor(NovelUtils4.getColorById(color));
            TextView vip3 = this.mVipCell3Text;
            if (vip3 != null) {
                vip3.setTextColor(NovelUtils4.getColorById(R.color.GC3));
            }
            mCell4Text.setTextColor(NovelUtils4.getColorById(color));
            TextView vip4 = this.mVipCell4Text;
            if (vip4 != null) {
                vip4.setTextColor(NovelUtils4.getColorById(R.color.GC3));
            }
            mCell0SelfLeft.setTextColor(NovelUtils4.getColorById(color));
            mCell0SelfRight.setTextColor(NovelUtils4.getColorById(color));
            mCell0SelfCenter.setTextColor(NovelUtils4.getColorById(color));
            mCell1SelfLeft.setTextColor(NovelUtils4.getColorById(color));
            mCell1SelfRight.setTextColor(NovelUtils4.getColorById(color));
            mCell1SelfCenter.setTextColor(NovelUtils4.getColorById(color));
            mCell2SelfLeft.setTextColor(NovelUtils4.getColorById(color));
            mCell2SelfRight.setTextColor(NovelUtils4.getColorById(color));
            mCell2SelfCenter.setTextColor(NovelUtils4.getColorById(color));
            mCell3SelfLeft.setTextColor(NovelUtils4.getColorById(color));
            mCell3SelfRight.setTextColor(NovelUtils4.getColorById(color));
            mCell3SelfCenter.setTextColor(NovelUtils4.getColorById(color));
            mCell4SelfLeft.setTextColor(NovelUtils4.getColorById(color));
            mCell4SelfRight.setTextColor(NovelUtils4.getColorById(color));
            mCell4SelfCenter.setTextColor(NovelUtils4.getColorById(color));
            View cell0;
            int itemBackground;
            // nightMode selects the branch; updateChapterSelection passes the current theme.
            if (nightMode) {
                mCouponDetailTip.setTextColor(Color.parseColor("#555555"));
                mSubmitButton.setTextColor(Color.parseColor("#80FFFFFF"));
                mSubmitButton.setBackgroundResource(R.drawable.pay_button_bg_night_selector);
                mCouponDetailArrow.setImageDrawable(getContext().getResources()
                        .getDrawable(R.drawable.novel_pay_preview_bouns_detail_rightarrow_night));
                mSelfChargeText.setTextColor(Color.parseColor("#773214"));
                cell0 = this.mCell0Container;
                itemBackground = R.drawable.novel_pay_preview_buy_muti_chapters_itembg_night;
            } else {
                mCouponDetailTip.setTextColor(Color.parseColor("#66000000"));
                mSubmitButton.setTextColor(Color.parseColor("#FFFFFF"));
                mSubmitButton.setBackgroundResource(R.drawable.pay_button_bg_day_selector);
                mCouponDetailArrow.setImageDrawable(getContext().getResources()
                        .getDrawable(R.drawable.novel_pay_preview_bouns_detail_rightarrow_day));
                mSelfChargeText.setTextColor(Color.parseColor("#ff824a"));
                cell0 = this.mCell0Container;
                itemBackground = R.drawable.novel_pay_preview_buy_muti_chapters_itembg;
            }
            cell0.setBackgroundResource(itemBackground);
            mCell1Container.setBackgroundResource(itemBackground);
            mCell2Container.setBackgroundResource(itemBackground);
            mCell3Container.setBackgroundResource(itemBackground);
            mCell4Container.setBackgroundResource(itemBackground);
        }
        applyHintTextColors();
    }

    /**
     * BuyInfo counterpart of the preset summary in updateChapterSelection. affordable equal to 1
     * gives the affordable summary and the buy label. Any other value gives the total summary, a
     * recharge line from chargeBeans and the charge-and-buy label. mBuyInfo is read without a
     * check, so callers must set it first. Without a submit button the method returns after
     * updating the summary, before any label is written.
     */
    public final void refreshSubmitButton() {
        Button button;
        int submitText;
        if (mBuyInfo.affordable == 1) {
            LinearLayout beanArea = mSelfBeanArea;
            if (beanArea != null) {
                beanArea.setVisibility(VISIBLE);
                TextView selfTotal = mSelfTotalText;
                if (selfTotal != null) {
                    selfTotal.setVisibility(VISIBLE);
                    String affordableStr = String.format(getContext()
                            .getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_beans_affordable),
                            StringUtils3.appendToString(new StringBuilder(), downloadBuyInfo.maxPayChapterCount, ""));
                    TextView totalText = mSelfTotalText;
                    if (totalText != null) {
                        totalText.setText(affordableStr);
                    }
                }
                TextView chargeText = mSelfChargeText;
                if (chargeText != null) {
                    chargeText.setVisibility(INVISIBLE);
                }
            }
            button = mSubmitButton;
            if (button == null) {
                return;
            }
            submitText = R.string.novel_pay_preview_muti_chapter_buy_submit;
        } else {
            LinearLayout beanArea = mSelfBeanArea;
            if (beanArea != null) {
                beanArea.setVisibility(VISIBLE);
            }
            if (mSelfTotalText != null) {
                String text = String.format(getContext().getString(R.string.novel_pay_preview_muti_chapter_self_total_bean),
                        downloadBuyInfo == null ? ""
                        : StringUtils3.appendToString(new StringBuilder(), downloadBuyInfo.maxPayChapterCount, ""));
                TextView totalText = mSelfTotalText;
                if (totalText != null) {
                    totalText.setText(text);
                }
                String chargeStr = String.format(getContext()
                        .getString(R.string.novel_pay_preview_muti_chapter_self_recharge_bean),
                        StringUtils3.appendToString(new StringBuilder(), mBuyInfo.chargeBeans, ""));
                TextView chargeText = mSelfChargeText;
                if (chargeText != null) {
                    chargeText.setVisibility(VISIBLE);
                    mSelfChargeText.setText(chargeStr);
                }
            }
            button = mSubmitButton;
            if (button == null) {
                return;
            }
            submitText = R.string.novel_pay_preview_muti_chapter_buy_chargesubmit;
        }
        button.setText(submitText);
    }

    /**
     * Gives every VIP self-text view the GC4 color; missing views are skipped.
     */
    public final void applyHintTextColors() {
        TextView vip0 = mVipCell0SelfText;
        if (vip0 != null) {
            vip0.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
        TextView vip1 = this.mVipCell1SelfText;
        if (vip1 != null) {
            vip1.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
        TextView vip2 = mVipCell2SelfText;
        if (vip2 != null) {
            vip2.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
        TextView vip3 = this.mVipCell3SelfText;
        if (vip3 != null) {
            vip3.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
        TextView vip4 = this.mVipCell4SelfText;
        if (vip4 != null) {
            vip4.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
    }

    /**
     * Beans to charge for the current choice. It returns 0 without preset data, a selected
     * preset's needPayChargeBeans, otherwise mBuyInfo's needBeans, and 0 if there is neither. For
     * example, with the custom cell selected and a BuyInfo whose needBeans is 120, it returns 120.
     */
    public int getNeedChargeBeans() {
        if (downloadBuyInfo == null) {
            return 0;
        }
        DownloadBuyInfo.ChapterBuyInfo selected = mSelectedChapter;
        if (selected != null) {
            return selected.needPayChargeBeans;
        }
        BuyInfo buyInfo = this.mBuyInfo;
        if (buyInfo != null) {
            return buyInfo.needBeans;
        }
        return 0;
    }

    /**
     * INVISIBLE keeps the space of the tip and the arrow. Every path that shows the link sets both
     * back to VISIBLE together.
     */
    public final void hideCouponDetail() {
        TextView couponTip = this.mCouponDetailTip;
        if (couponTip != null) {
            couponTip.setVisibility(INVISIBLE);
        }
        ImageView couponArrow = this.mCouponDetailArrow;
        if (couponArrow != null) {
            couponArrow.setVisibility(INVISIBLE);
        }
    }

    /**
     * Builds a new panel on mContainer at each call, binds the data as PayType.DISCOUNT and then
     * calls refreshCloseArea. The panel is not stored, so mBatchBuyPanel and later calls never see
     * it.
     */
    public final void showDiscountPanel(ChapterInfo.BuyInfo data) {
        BatchBuyPanel discountPanel = new BatchBuyPanel(getContext(), (ViewGroup) mContainer, mBannerListener);
        discountPanel.bindBuyInfo(PayType.DISCOUNT, data);
        discountPanel.refreshCloseArea();
    }

    /**
     * The image is used immediately, so it must be non-null. Its click handler is a
     * BackClickListener bound to this view.
     */
    public void setBackImageView(ImageView backImageView) {
        mBackImageView = backImageView;
        backImageView.setOnClickListener(new BackClickListener(this));
    }

    public void setOnBackIconClickListener(View.OnClickListener clickListener) {
        mBackIconClickListener = clickListener;
    }

    /**
     * The button shares mClickListener with the cells. Call this before bindDownloadBuyInfo,
     * because the theme step inside the selection path uses mSubmitButton without a check.
     */
    public void setSubmitButton(Button submitButton, LoadingView loadingView) {
        mSubmitButton = submitButton;
        this.mLoadingView = loadingView;
        submitButton.setOnClickListener(mClickListener);
    }

    /**
     * Opens the input row of cell 1, 2, 3 or 4. It hides the cell's label, shows its row, points
     * the mActiveTag aliases at its tag views and attaches mInputWatcher. It then focuses the
     * field, writes preFillCount if it is non-empty and asks for the soft keyboard. Cell 0 and any
     * other index only update mSelectedCell. Each step is skipped when the container, row or field
     * is missing.
     */
    public final void bindInputForMode(int selectedCell, String preFillCount) {
        Context context;
        EditText editor;
        if (selectedCell != 1) {
            if (selectedCell != 2) {
                if (selectedCell != 3) {
                    if (selectedCell == 4 && mCell4Container != null) {
                        TextView text = mCell4Text;
                        if (text != null) {
                            text.setVisibility(GONE);
                        }
                        View selfContainer = mCell4SelfContainer;
                        if (selfContainer != null) {
                            selfContainer.setVisibility(VISIBLE);
                            mActiveTagContainer = mCell4TagContainer;
                            mActiveTagText = mCell4TagText;
                            mActiveTagIcon = mCell4TagIcon;
                            EditText input = mCell4SelfCenter;
                            if (input != null) {
                                // Removing before adding keeps one registration. Without the
                                // remove, addTextChangedListener would add the same watcher again
                                // and every edit would reach it twice. The watcher is attached
                                // before the prefill, so writing preFillCount notifies it.
                                input.removeTextChangedListener(mInputWatcher);
                                mCell4SelfCenter.addTextChangedListener(mInputWatcher);
                                mCell4SelfCenter.setFocusable(true);
                                mCell4SelfCenter.requestFocus();
                                if (!TextUtils.isEmpty(preFillCount)) {
                                    mCell4SelfCenter.setText(preFillCount);
                                }
                                context = mCell4SelfCenter.getContext();
                                editor = mCell4SelfCenter;
                                AppUtils2.showSoftInput(context, editor);
                            }
                        }
                    }
                } else if (mCell3Container != null) {
                    TextView text = mCell3Text;
                    if (text != null) {
                        text.setVisibility(GONE);
                    }
                    View selfContainer = mCell3SelfContainer;
                    if (selfContainer != null) {
                        selfContainer.setVisibility(VISIBLE);
                        mActiveTagContainer = mCell3TagContainer;
                        mActiveTagText = mCell3TagText;
                        mActiveTagIcon = mCell3TagIcon;
                        EditText input = mCell3SelfCenter;
                        if (input != null) {
                            input.removeTextChangedListener(mInputWatcher);
                            mCell3SelfCenter.addTextChangedListener(mInputWatcher);
                            mCell3SelfCenter.setFocusable(true);
                            mCell3SelfCenter.requestFocus();
                            if (!TextUtils.isEmpty(preFillCount)) {
                                mCell3SelfCenter.setText(preFillCount);
                            }
                            context = mCell3SelfCenter.getContext();
                            editor = mCell3SelfCenter;
                            AppUtils2.showSoftInput(context, editor);
                        }
                    }
                }
            } else if (mCell2Container != null) {
                TextView text = mCell2Text;
                if (text != null) {
                    text.setVisibility(GONE);
                }
                View selfContainer = mCell2SelfContainer;
                if (selfContainer != null) {
                    selfContainer.setVisibility(VISIBLE);
                    mActiveTagContainer = mCell2TagContainer;
                    mActiveTagText = mCell2TagText;
                    mActiveTagIcon = mCell2TagIcon;
                    EditText input = mCell2SelfCenter;
                    // Cell 2 also requires its label view before it touches the field; the other
                    // cells check only the field.
                    if (input != null && mCell2Text != null) {
                        input.removeTextChangedListener(mInputWatcher);
                        mCell2SelfCenter.addTextChangedListener(mInputWatcher);
                        mCell2SelfCenter.setFocusable(true);
                        mCell2SelfCenter.requestFocus();
                        if (!TextUtils.isEmpty(preFillCount)) {
                            mCell2SelfCenter.setText(preFillCount);
                        }
                        context = mCell2SelfCenter.getContext();
                        editor = mCell2SelfCenter;
                        AppUtils2.showSoftInput(context, editor);
                    }
                }
            }
        } else if (mCell1Container != null) {
            TextView text = mCell1Text;
            if (text != null) {
                text.setVisibility(GONE);
            }
            View selfContainer = mCell1SelfContainer;
            if (selfContainer != null) {
                selfContainer.setVisibility(VISIBLE);
                mActiveTagContainer = mCell1TagContainer;
                mActiveTagText = mCell1TagText;
                mActiveTagIcon = mCell1TagIcon;
                EditText input = this.mCell1SelfCenter;
                if (input != null) {
                    input.removeTextChangedListener(mInputWatcher);
                    this.mCell1SelfCenter.addTextChangedListener(mInputWatcher);
                    this.mCell1SelfCenter.setFocusable(true);
                    // For cell 1 the prefill is written before the focus request. For cells 2 to
                    // 4, focus comes first.
                    if (!TextUtils.isEmpty(preFillCount)) {
                        this.mCell1SelfCenter.setText(preFillCount);
                    }
                    this.mCell1SelfCenter.requestFocus();
                    context = this.mCell1SelfCenter.getContext();
                    editor = this.mCell1SelfCenter;
                    AppUtils2.showSoftInput(context, editor);
                }
            }
        }
        // Stored even for indices without an input row, so mSelectedCell always holds the last
        // requested index.
        this.mSelectedCell = selectedCell;
    }

    /**
     * Stores the host container, ad info, chapter buy info and show time, and replaces
     * mBatchBuyPanel with a new panel on that container. The controller is told through onBound
     * only after all of these fields are set.
     */
    public void bindPayView(View payView, AdInfo4 adInfo, ChapterInfo.BuyInfo buyInfo, long showTime) {
        mContainer = payView;
        this.mAdInfo = adInfo;
        mChapterBuyInfo = buyInfo;
        this.mLastShowTime = showTime;
        mBatchBuyPanel = new BatchBuyPanel(getContext(), (ViewGroup) mContainer, mBannerListener);
        mIndexListener.onBound();
    }

    /**
     * Looks up each cell's children by resource id, one block per cell, plus the price line, bean
     * summary and coupon link. The casts assume the layout's view types. A missing id leaves the
     * field null, which the constructor and applyPayTypeTheme do not tolerate.
     */
    public final void findViews() {
        mCell0Container = findViewById(R.id.rl_buy_muti_chapter_cell_0);
        mCell0TextContainer = findViewById(R.id.tv_buy_muti_chapter_cell_0_text_container);
        mCell0Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_0_text);
        mVipCell0Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_0_text);
        mCell0SelfContainer = findViewById(R.id.ll_buy_muti_chapters_cell_0);
        mCell0SelfLeft = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_0_self_left);
        mCell0SelfRight = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_0_self_right);
        mVipCell0SelfText = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_0_self_text);
        mCell0SelfCenter = (EditText) findViewById(R.id.ev_buy_muti_chapters_cell_0_self_center);
        mCell0TagText = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_0_tag_text);
        mCell0TagIcon = (NovelContainerImageView) findViewById(R.id.sdv_buy_muti_chapters_cell_0_tag_icon);
        mCell0TagContainer = findViewById(R.id.sdv_buy_muti_chapters_cell_0_tag_contanier);
        mCell1Container = findViewById(R.id.rl_buy_muti_chapter_cell_1);
        mCell1TextContainer = findViewById(R.id.tv_buy_muti_chapter_cell_1_text_container);
        mCell1Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_1_text);
        mVipCell1Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_1_text);
        mCell1SelfContainer = findViewById(R.id.ll_buy_muti_chapters_cell_1);
        mCell1SelfLeft = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_1_self_left);
        mCell1SelfRight = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_1_self_right);
        mVipCell1SelfText = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_1_self_text);
        mCell1SelfCenter = (EditText) findViewById(R.id.ev_buy_muti_chapters_cell_1_self_center);
        mCell1TagText = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_1_tag_text);
        mCell1TagIcon = (NovelContainerImageView) findViewById(R.id.sdv_buy_muti_chapters_cell_1_tag_icon);
        mCell1TagContainer = findViewById(R.id.sdv_buy_muti_chapters_cell_1_tag_contanier);
        mCell2Container = findViewById(R.id.rl_buy_muti_chapter_cell_2);
        mCell2TextContainer = findViewById(R.id.tv_buy_muti_chapter_cell_2_text_container);
        mCell2Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_2_text);
        mVipCell2Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_2_text);
        mCell2SelfContainer = findViewById(R.id.ll_buy_muti_chapters_cell_2);
        mCell2SelfLeft = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_2_self_left);
        mCell2SelfRight = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_2_self_right);
        mVipCell2SelfText = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_2_self_text);
        mCell2SelfCenter = (EditText) findViewById(R.id.ev_buy_muti_chapters_cell_2_self_center);
        mCell2TagText = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_2_tag_text);
        mCell2TagIcon = (NovelContainerImageView) findViewById(R.id.sdv_buy_muti_chapters_cell_2_tag_icon);
        mCell2TagContainer = findViewById(R.id.sdv_buy_muti_chapters_cell_2_tag_contanier);
        mCell3Container = findViewById(R.id.rl_buy_muti_chapter_cell_3);
        mCell3TextContainer = findViewById(R.id.tv_buy_muti_chapter_cell_3_text_container);
        mCell3Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_3_text);
        mVipCell3Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_3_text);
        mCell3SelfContainer = findViewById(R.id.ll_buy_muti_chapters_cell_3);
        mCell3SelfLeft = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_3_self_left);
        mCell3SelfRight = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_3_self_right);
        mVipCell3SelfText = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_3_self_text);
        mCell3SelfCenter = (EditText) findViewById(R.id.ev_buy_muti_chapters_cell_3_self_center);
        mCell3TagText = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_3_tag_text);
        mCell3TagIcon = (NovelContainerImageView) findViewById(R.id.sdv_buy_muti_chapters_cell_3_tag_icon);
        mCell3TagContainer = findViewById(R.id.sdv_buy_muti_chapters_cell_3_tag_contanier);
        mCell4Container = findViewById(R.id.rl_buy_muti_chapter_cell_4);
        mCell4TextContainer = findViewById(R.id.tv_buy_muti_chapter_cell_4_text_container);
        mCell4Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_4_text);
        mVipCell4Text = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_4_text);
        mCell4SelfContainer = findViewById(R.id.ll_buy_muti_chapters_cell_4);
        mCell4SelfLeft = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_4_self_left);
        mCell4SelfRight = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_4_self_right);
        mVipCell4SelfText = (TextView) findViewById(R.id.tv_buy_muti_chapter_cell_vip_4_self_text);
        mCell4SelfCenter = (EditText) findViewById(R.id.ev_buy_muti_chapters_cell_4_self_center);
        mCell4TagText = (TextView) findViewById(R.id.tv_buy_muti_chapters_cell_4_tag_text);
        mCell4TagIcon = (NovelContainerImageView) findViewById(R.id.sdv_buy_muti_chapters_cell_4_tag_icon);
        mCell4TagContainer = findViewById(R.id.sdv_buy_muti_chapters_cell_4_tag_contanier);
        mTotalPriceText = (TextView) findViewById(R.id.tv_buy_mutichapters_total_price);
        mSelfTotalText = (TextView) findViewById(R.id.tv_buy_mutichapters_self_total);
        mSelfChargeText = (TextView) findViewById(R.id.tv_buy_mutichapters_self_charge);
        mSelfBeanArea = (LinearLayout) findViewById(R.id.ll_buy_mutichapters_self_bean_area);
        mCouponDetailTip = (TextView) findViewById(R.id.tv_pay_preview_coupon_detail_tip);
        mCouponDetailArrow = (ImageView) findViewById(R.id.iv_pay_preview_coupon_detail_arrow);
    }
}
