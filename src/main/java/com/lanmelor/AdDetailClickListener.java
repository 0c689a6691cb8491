/*
 * Implements the RemoveAdListener click and show callbacks for a book detail item, branching on
 * whether the primary metadata's dirPath equals "2". In that branch a click copies the detail
 * metadata into a ConfigHolder, reports a TTS click and passes the holder to BlurUtil.process.
 * Otherwise a click reports a "detail_buyadfree" event and posts a BuyAdFreeTask. Show events
 * follow the same split, sending a TTS show report or a "detail_adfree" show event.
 */
package com.lanmelor;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailRemoveAdViewSmall;

import org.json.JSONObject;

public class AdDetailClickListener implements NovelBookDetailRemoveAdViewSmall.RemoveAdListener {

    public AdDetailClickListener() {
    }

    @Override
    public void onAdItemClick(BookDetailInfo bookDetailInfo) {
        // A tap that AdUtils.isDoubleClick(500L) flags as a repeat returns here, so rapid taps
        // start the flow once.
        if (AdUtils.isDoubleClick(500L)) {
            return;
        }
        if (bookDetailInfo != null) {
            MetadataRecord cardInfo = bookDetailInfo.primaryMeta;
            if (cardInfo != null && "2".equals(cardInfo.dirPath)) {
                MetadataRecord detailCardInfo = bookDetailInfo.detailMeta;
                if (detailCardInfo != null) {
                    ConfigHolder lrList = new ConfigHolder();
                    lrList.appName = detailCardInfo.appName;
                    lrList.pkgName = detailCardInfo.pkgName;
                    lrList.recursiveDir = detailCardInfo.recursiveDir;
                    // channelCode is filled from freeSpace, not from a field of the same name; the
                    // same freeSpace goes to the tracker below.
                    lrList.channelCode = detailCardInfo.freeSpace;
                    lrList.channel = detailCardInfo.channel;
                    lrList.sizeBytes = detailCardInfo.sizeBytes;
                    lrList.extraJson = detailCardInfo.extraJson;
                    lrList.deviceId = detailCardInfo.deviceId;
                    // Any parse exception, such as malformed extraJson, is swallowed, so only the
                    // TTS report is skipped and BlurUtil.process still runs; optString gives ""
                    // when "fromaction" is absent.
                    try{
                        JSONObject json = new JSONObject(lrList.extraJson);
                        String fromAction = json.optString("fromaction");
                        ReaderTtsTracker.getInstance().reportDetailTtsClick(fromAction, detailCardInfo.freeSpace);
                    }catch (Exception e){}

                    BlurUtil.process(lrList, "xiangqingye");
                }
            } else if (bookDetailInfo != null) {
                MetadataRecord cardInfo1 = bookDetailInfo.primaryMeta;
                if (cardInfo1 != null) {
                    // Only an item with a non-empty closeTarget reports the click and starts the
                    // purchase task.
                    if (!TextUtils.isEmpty(cardInfo1.closeTarget)) {
                        CursorUtils
                                .reportGenuineSave(cardInfo1.parentPath, "click",
                                        "detail", "detail_buyadfree",
                                        bookDetailInfo.pageTag,
                                        cardInfo1.freeSpace, bookDetailInfo.adFree, bookDetailInfo.sourceTag);
                        // new Handler() binds to the calling thread's Looper, so BuyAdFreeTask
                        // runs after the current message on that thread; that thread must have a
                        // Looper.
                        new Handler().post(new BuyAdFreeTask(this));
                    }
                }
            }
        }
    }

    @Override
    public void onAdItemShow(BookDetailInfo bookDetailInfo) {
        if (bookDetailInfo != null) {
            MetadataRecord cardInfo = bookDetailInfo.primaryMeta;
            if (cardInfo != null) {
                if ("2".equals(cardInfo.dirPath)) {
                    try {
                        // A null detailMeta or bad JSON throws inside the try and is caught, so
                        // nothing is reported for that show.
                        JSONObject json = new JSONObject(bookDetailInfo.detailMeta.extraJson);
                        String fromAction = json.optString("fromaction");
                        ReaderTtsTracker.getInstance()
                                .reportDetailTtsShow(fromAction, bookDetailInfo.detailMeta.freeSpace);
                    } catch (Exception e) {
                    }
                } else {
                    // Unlike the click path, this report is sent without checking closeTarget.
                    CursorUtils.reportGenuineSave(cardInfo.parentPath, "show", "detail",
                            "detail_adfree", bookDetailInfo.pageTag, cardInfo.freeSpace, bookDetailInfo.adFree, bookDetailInfo.sourceTag);
                }
            }
        }
    }

}
