package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import app.ad.model.event.type.EventType;
import app.reader.book.model.state.ReadType;
import app.reader.presenter.ReaderPresenter;
import app.novel.task.action.type.TaskType;

import org.geometerplus.fbreader.Paths;

import java.io.File;

public abstract class BaseTask {
    public final ReaderPresenter target;

    /**
     * Load-task side: a reader task that TaskScheduler2 queues by taskKey and runs on its worker
     * thread (release), reporting result codes to listener (finish).
     */
    public Context context;
    public String taskKey;
    public EventDispatcher5 listener;
    public EventType eventType;
    public String sourceTag;
    public int priority;
    public volatile boolean cancelled;
    public volatile boolean finished;

    public BaseTask(ReaderPresenter target) {
        this.target = target;
    }

    public BaseTask(Context context, String taskKey, EventDispatcher5 listener) {
        this.target = null;
        this.context = context;
        this.taskKey = taskKey;
        this.listener = listener;
    }

    /** The load work of a load task; runs on the scheduler's thread. */
    public void execute() {
    }

    /** Runs the task unless it was cancelled first; the scheduler then takes the next one. */
    public void release() {
        try {
            if (!cancelled) {
                execute();
            }
        } finally {
            finished = true;
        }
    }

    public void cancel() {
        cancelled = true;
    }

    /** Reports a result code with its values to the listener. */
    public void finish(int code, Object... values) {
        if (listener != null) {
            listener.dispatch(code, values);
        }
    }

    /** Called before a book load starts; nothing to prepare here. */
    public static void beforeLoad() {
    }

    /** Queue key of a book task: the same book, read type and kind replace each other. */
    public static String buildParams(String novelId, ReadType readType, int kind, boolean online) {
        return novelId + "_" + readType + "_" + kind + "_" + online;
    }

    /** Queue key of a chapter task. */
    public static String buildChapterParams(String novelId, int chapterIndex, ReadType readType, int kind) {
        return buildParams(novelId, readType, kind, true) + "_" + chapterIndex;
    }

    /** File-name key of a chapter id ("" for none). */
    public static String toChapterKey(String chapterId) {
        return Md5Utils2.md5(chapterId);
    }

    /** Cache file path of one chapter: cache dir / read type / novel id / index_key. */
    public static String buildKey(ReadType readType, String novelId, int chapterIndex, String chapterKey) {
        return Paths.cacheDirectory() + File.separator + readType + File.separator + novelId
                + File.separator + chapterIndex + "_" + chapterKey;
    }

    /** The aux info goes along as it is. */
    public static String parseAuxInfo(String auxInfo) {
        return auxInfo;
    }

    /** Location of the batch of a book's chapters that starts at offset. */
    public static String buildUrl(ReadType readType, String novelId, int offset, String auxInfo) {
        String url = novelId + "?type=" + readType + "&offset=" + offset;
        return TextUtils.isEmpty(auxInfo) ? url : url + "&aux=" + auxInfo;
    }

    /**
     * 描述 Task 的类别
     */
    public TaskType getActionType() {
        return TaskType.B3_UNDEFINED;
    }

    public boolean canRun() {
        return true;
    }

    /**
     * Final, so the enabled check cannot be skipped. Returns whether run was called.
     */
    final public boolean tryRun(Object... params) {
        if (isEnabled()) {
            run(params);
            return true;
        }
        return false;
    }

    /** Presenter actions override this; a load task runs through release. */
    public void run(Object... params) {
    }

    /**
     * Defaults to canRun. Subclasses may override either one.
     */
    public boolean isEnabled() {
        return canRun();
    }

    /** Shown in the reader's menu; actions hide themselves by overriding this. */
    public boolean isVisible() {
        return true;
    }

    /** Check state of the action's menu item; undefined means not checkable. */
    public reader.engine.library.util.state.TriState getCheckedState() {
        return reader.engine.library.util.state.TriState.B3_UNDEFINED;
    }
}
