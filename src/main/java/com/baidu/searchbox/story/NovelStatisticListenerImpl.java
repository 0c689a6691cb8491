/*
 * Turns reader events into statistics reports. report() is the single entry point: it sends the
 * open-reader event to the settings service and passes every other event to handleUiEvent for
 * menu, bookmark, TTS and toolbar logging. It then runs a second dispatch for reading-session and
 * performance events. A reading session carries state: UBC_EVENT_START_READING builds the payload
 * into eventJson and opens unionFlow, EVENT_SWITCH_CHAPTER pushes that payload into the open flow,
 * and EVENT_LOG_READING_TIME sends it once more and closes the flow. Chapter switches and the
 * closing event leave the flow alone unless a start-reading event came first.
 */
package com.baidu.searchbox.story;

import android.content.Context;
import android.text.TextUtils;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.AppInfo2;
import com.lanmelor.BannerPageData;
import com.lanmelor.BlurUtils;
import com.lanmelor.BookShelfManager;
import com.lanmelor.CatalogRepository;
import com.lanmelor.DefaultsHolder;
import com.lanmelor.EventEncoder;
import com.lanmelor.FloatGuideFlag;
import com.lanmelor.Marker7;
import com.lanmelor.NoOpImplementation;
import com.lanmelor.EventTracker;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelStatsLogger;
import com.lanmelor.NovelStorageInit;
import com.lanmelor.AddNovelTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.Placeholder;
import com.lanmelor.ReaderDataRepository;
import com.lanmelor.ReaderStatsLogger;
import com.lanmelor.ServiceImpl;
import com.lanmelor.SdkBootstrap;
import com.lanmelor.StatsReporter;
import com.lanmelor.StatsReporter2;
import com.lanmelor.StringUtils3;
import com.lanmelor.LogUtil;
import com.lanmelor.UnionFlowController;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;
import app.reader.holder.ReaderEvent;
import app.common.ui.helper.ActivityTracker;

public class NovelStatisticListenerImpl implements StatsReporter {
    /**
     * Used to open the bookshelf manager and to load the TTS countdown labels, so those events
     * need it to be non-null.
     */
    public Context context;
    /**
     * The open reading-session flow. It is set on start reading and set back to null after the
     * reading-time event, so a non-null value marks a session in progress.
     */
    public UnionFlowController unionFlow;
    /**
     * The serialized start-reading payload, kept so that chapter switches and the closing
     * reading-time event resend the same content. It is not cleared when a session ends.
     */
    public String eventJson;

    public NovelStatisticListenerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void report(ReaderEvent eventId, String... args) {
        // The open-reader event is handled only here. Every other event, including those matched
        // by the chain below, also goes through handleUiEvent, whose branches match none of the
        // session or performance events.
        if (eventId.equals(ReaderEvent.GMV_EVENT_OPEN_FBREADER)) {
            try {
                JSONObject extJson = new JSONObject();
                // StatsReporter2's session is reset on each reader open, before the open event is
                // built and sent.
                StatsReporter2.resetSession();
                extJson.put("islogin", false);
                // The service comes from the isDebug field of a newly created settings object.
                // When that field is null, the open event is dropped without a log.
                Marker7 marker7 = AppEnvironment.createSettings().isDebug;
                if (marker7 != null) {
                    ((ServiceImpl) marker7).onEvent("0020100289h", extJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            handleUiEvent(eventId, args);
        }
        // This second chain runs after the first one, so an event can be passed to handleUiEvent
        // and also handled here.
        if (eventId.equals(ReaderEvent.UBC_EVENT_START_READING)) {
            ReaderDataRepository repository = CatalogRepository.instance;
            BookInfo bookInfo = repository.currentQuery;
            long readStartTime = BookShelfManager.getInstance().totalReadTime.get();
            boolean isOther = false;
            // A positive total read time from the shelf manager becomes readtime_bookid.
            // Otherwise, when there is a current book, its id parsed to a long is used and the
            // session counts as other. For example, a total of 0 with bookId "123" gives
            // readStartTime 123, isOther true and flow type "1052"; a total of 500 gives 500 and
            // "14".
            if (readStartTime <= 0 && bookInfo != null) {
                readStartTime = NovelUtility.toLong(bookInfo.bookId);
                isOther = true;
            }
            String enterFenType = isOther ? "1052" : "14";
            // Each start-reading event replaces unionFlow with a new flow and does not end any
            // earlier one.
            unionFlow = NovelShelfUtils.getManagerInstance()
                    .createFlow(enterFenType, 4);
            new Placeholder();
            new Placeholder();
            JSONObject content = new JSONObject();
            JSONObject extJson = new JSONObject();
            BannerPageData extData = repository.getCurrentChapterExtra();
            try {
                String cpid = "";
                if (extData != null) {
                    cpid = extData.cpid;
                }
                String source = NovelEventLogger.getFromSource();
                // Other sessions report page encodereader, with from set to novel_hijack or
                // novel_encode and the chapter's cpid in ext. Normal sessions report the VIP
                // position, and report vip_type only when the position is 1.
                if (isOther) {
                    if (bookInfo != null && bookInfo.isHijack) {
                        content.put("from", "novel_hijack");
                        String hijackSource = StatsReporter2.parsePageFromSlog(bookInfo.slog, "novel_hijack");
                        content.put("value", hijackSource);
                    } else {
                        content.put("from", "novel_encode");
                        content.put("value", EventTracker.secondarySource);
                    }
                    content.put("type", "time");
                    content.put("page", "encodereader");
                    // ext json
                    extJson.put("cpid", cpid);
                } else {
                    content.put("page", source);
                    String isVip = String.valueOf(DefaultsHolder.companion.position);
                    content.put("is_vip", isVip);
                    if (DefaultsHolder.companion.position == 1) {
                        String type = String.valueOf(DefaultsHolder.companion.count);
                        content.put("vip_type", type);
                    }
                    content.put("value", EventTracker.secondarySource);
                }
                // Except in hijacked other sessions, source is written last. In other sessions it
                // replaces the value set above, and in normal sessions it is written again as
                // page.
                if (!(isOther && bookInfo != null && bookInfo.isHijack)) {
                    content.put(isOther ? "value" : "page", source);
                }
                extJson.put("membership", DefaultsHolder.companion.label);
                content.put("ext", extJson);
                // Putting a null value makes org.json remove the key, so readtime_uid never
                // appears in the payload.
                content.put("readtime_uid", null);
                content.put("readtime_bookid", readStartTime);
                // With no arguments, the payload has no readtype, unknowable or slog fields.
                if (args.length > 0) {
                    if (!TextUtils.isEmpty(args[0])) {
                        try {
                            // Only readtype 4 maps to txt, and any other number gives an empty
                            // string. A non-number is caught here and leaves readtype unset.
                            int readtype = Integer.parseInt(args[0]);
                            String type = "";
                            if (readtype == 4) {
                                type = "txt";
                            }
                            content.put("readtype", type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    content.put("unknowable", args[0]);
                    // slog is args[1] parsed as JSON when it is non-empty, and an empty object
                    // otherwise. trace_log is added whenever a trace log exists. Invalid JSON
                    // throws to the outer catch, which skips slog, but the partial payload is
                    // still stored.
                    if (args.length > 1) {
                        if (!TextUtils.isEmpty(args[1])) {
                            JSONObject jsonObject = new JSONObject(args[1]);
                            String traceLog = NovelUtility.getTraceLog();
                            if (!TextUtils.isEmpty(traceLog)) {
                                jsonObject.put("trace_log", traceLog);
                            }
                            content.put("slog", jsonObject);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            String traceLog = NovelUtility.getTraceLog();
                            if (!TextUtils.isEmpty(traceLog)) {
                                jsonObject.put("trace_log", traceLog);
                            }
                            content.put("slog", jsonObject);
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        String traceLog = NovelUtility.getTraceLog();
                        if (!TextUtils.isEmpty(traceLog)) {
                            jsonObject.put("trace_log", traceLog);
                        }
                        content.put("slog", jsonObject);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The payload is stored even if building stopped part way, so later chapter switches
            // resend whatever was built.
            eventJson = content.toString();
            if (FloatGuideFlag.enabled) {
                FloatGuideFlag.markShown();
                FloatGuideFlag.dismiss();
            }
        } else if (eventId.equals(ReaderEvent.EVENT_SWITCH_CHAPTER)) {
            // Without an open flow, the chapter switch is ignored, and so is the flush.
            if (unionFlow != null) {
                if (unionFlow.flow != null) {
                    // The union package name, app id and SDK version are set on the flow before
                    // event 22 is added and the stored payload is sent.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("union_pakagename", AppInfo2.packageName);
                    map.put("union_appsid", AppInfo2.getAppId(NovelStorageInit.getContext()));
                    map.put("union_sdkver", SdkBootstrap.sdkVersion);
                    unionFlow.flow.setValue(map);
                    unionFlow.flow.addEvent("22");
                }
                sendToFlow(eventJson);
                Marker7 marker7 = AppEnvironment.createSettings().isDebug;
                if (marker7 != null) {
                    ((ServiceImpl) marker7).flushEvents();
                }
            }
        } else if (eventId.equals(ReaderEvent.EVENT_LOG_READING_TIME)) {
            // Sends the stored payload one last time, ends the flow and clears it. A repeated
            // reading-time event then skips the flow until the next start.
            if (unionFlow != null) {
                sendToFlow(eventJson);
                unionFlow.endFlow();
                unionFlow = null;
            }
            if (FloatGuideFlag.enabled) {
                FloatGuideFlag.reset();
                FloatGuideFlag.restore();
            }
        } else if (eventId.equals(ReaderEvent.EVENT_READER_PERFORMANCE_START_READER)) {
            try {
                // Fewer than five arguments skip the report. An empty first argument leaves gid at
                // -1.
                if (args.length >= 5) {
                    long gid = -1L;
                    if (!TextUtils.isEmpty(args[0])) {
                        gid = NovelUtility.toLong(args[0]);
                    }
                    String bookId = args[1];
                    String cid = args[2];
                    String source = args[3];
                    String type = args[4];
                    ReaderStatsLogger.reportReaderStart(gid, bookId, cid, source, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventId.equals(ReaderEvent.EVENT_READER_PERFORMANCE_LOAD_CHAPTER)) {
            // Needs at least three arguments. gid defaults to -1 when args[0] is empty and is
            // formatted as text before reporting.
            if (args.length >= 3) {
                long gid = -1L;
                if (!TextUtils.isEmpty(args[0])) {
                    gid = NovelUtility.toLong(args[0]);
                }
                String cid = args[1];
                String type = args[2];
                ReaderStatsLogger.reportChapterLoad("load_chapter", StringUtils3.formatId(gid, ""), cid,
                        type, null, null);
            }
        } else if (eventId.equals(ReaderEvent.EVENT_READER_PERFORMANCE_READER_STATUS)) {
            // The four arguments are read as from, source, type and value in that order. They are
            // written as source, type, ext.gid and ext.cid, under a fixed from of novel.
            if (args.length >= 4) {
                String from = args[0];
                String source = args[1];
                String type = args[2];
                String value = args[3];
                JSONObject json = new JSONObject();
                try {
                    json.put("from", "novel");
                    json.put("source", from);
                    json.put("type", source);
                    JSONObject ext = new JSONObject();
                    ext.put("gid", type);
                    ext.put("cid", value);
                    json.put("ext", ext);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The shelf manager encodes the JSON and sends it as event 580 only when it has a
                // sender. The debug log is written either way.
                EventEncoder handler = NovelShelfUtils.getManagerInstance();
                final String encodeValue = handler.encode(json.toString());
                if (handler.getSender() != null) {
                    handler.getSender().onEvent("580", encodeValue);
                }
                LogUtil.debug("NovelPerformanceUbc", StringUtils3.newBuilder("reader status: ").append(json.toString()).toString());
            }
        }
    }

    /**
     * Logs menu, bookmark, TTS and toolbar events. A null type or null args return at once, and
     * types with no branch here do nothing.
     */
    public final void handleUiEvent(ReaderEvent type, String... args) {
        if (type == null) {
            return;
        }
        if (args == null || args.length < 0) {
            return;
        }
        if (type.equals(ReaderEvent.EVENT_CLICK_MENU_ITEM)) {
            if (args.length > 0) {
                String value = args[0];
                if (!TextUtils.isEmpty(value)) {
                    NovelStatsLogger.logMenuClick(value);
                }
            }
        } else if (type.equals(ReaderEvent.EVENT_READER_INTERVAL_PAGE)) {
            // Unlike the menu branch, this reads args[0] without a length check, so callers must
            // pass at least one argument.
            if (!TextUtils.isEmpty(args[0])) {
                NovelStatsLogger.logFreeError(args[0]);
            }
        } else if (type.equals(ReaderEvent.EVENT_CLICK_BOOKMARK)) {
            // An argument of "0" means a bookmark was added; any other value, or no argument,
            // shows the deleted toast. Adding needs a current book in CatalogRepository, because
            // book is dereferenced directly.
            if (args.length >= 1 && TextUtils.equals(args[0], "0")) {
                BookInfo book = CatalogRepository.instance.currentQuery;
                NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(context);
                // When the book is not on the shelf, run() is called directly, a toast reports
                // both the bookmark and the shelf add, and a bus event is posted. Otherwise only
                // the bookmark toast is shown.
                if (!shelf.isOnShelf(NovelUtility.toLong(book.bookId))) {
                    // the reader's open book (its link's id and name) goes on the shelf as the
                    // exit offer's add puts it there
                    new AddNovelTask(null, book, NovelUtility.toLong(book.bookId)).run();
                    ToastHelper.makeText(ActivityTracker.getTopActivity(), "已成功添加书签，并加入书架").show();
                    NovelShelfUtils.postBusEvent(new NoOpImplementation());
                } else {
                    ToastHelper.makeText(ActivityTracker.getTopActivity(), "已成功添加书签").show();
                }
            } else {
                ToastHelper.makeText(ActivityTracker.getTopActivity(), "已成功删除书签").show();
            }
        } else if (type.equals(ReaderEvent.EVENT_SETTINGS_PAGE)) {
            // nothing is logged for the settings page
        } else if (type.equals(ReaderEvent.EVENT_TTS_MENU_SHOW)) {
            NovelEventLogger.reportPageEvent("reader_setting", "tts", "show");
        } else if (type.equals(ReaderEvent.EVENT_TTS_TIMER_OPTION)) {
            if (args[0] != null) {
                String tab = null;
                // The choice is compared with the localized countdown labels, so it must match the
                // resource text exactly. A choice that matches none returns without logging.
                if (TextUtils.equals(args[0], context.getString(R.string.novel_count_down_time15))) {
                    tab = "tts_countdown_15";
                } else if (TextUtils.equals(args[0], context.getString(R.string.novel_count_down_time30))) {
                    tab = "tts_countdown_30";
                } else if (TextUtils.equals(args[0], context.getString(R.string.novel_count_down_time60))) {
                    tab = "tts_countdown_60";
                } else if (TextUtils.equals(args[0], context.getString(R.string.novel_count_down_time120))) {
                    tab = "tts_countdown_120";
                }
                if (tab == null) {
                    return;
                }
                NovelEventLogger.reportPageEvent("reader_setting", tab, "click");
            }
        } else if (type.equals(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK)) {
            // Both toolbar events need exactly two non-null arguments, and any other input is
            // ignored.
            if (args.length == 2 && args[0] != null && args[1] != null) {
                StatsReporter2.reportClickSimple(args[0], args[1]);
            }
        } else if (type.equals(ReaderEvent.UBC_EVENT_TOOLBAR_SHOW)) {
            if (args.length == 2 && args[0] != null && args[1] != null) {
                StatsReporter2.reportShowEvent(args[0], args[1]);
            }
        }
    }

    /**
     * Reads unionFlow without a null check, so callers must first confirm that a flow is open. The
     * content is wrapped by buildValue and set with duration only when the inner flow exists.
     */
    public final void sendToFlow(String content) {
        UnionFlowController flowWrapper = unionFlow;
        if (flowWrapper.flow != null) {
            String eventValue = flowWrapper.buildValue(content);
            flowWrapper.flow.setValueWithDuration(eventValue);
        }
    }
}
