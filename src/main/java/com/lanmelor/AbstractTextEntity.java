/*
 * Base for content sources whose type is always text/plain. It stores a tag, content id, content
 * tag and encoding through setters and returns them unchanged from the ContentSource getters. The
 * context getter and setter read and write the inherited loggerContext field. start and stop only
 * flip the started flag and have no other side effects.
 */
package com.lanmelor;

/**
 * 纯文本（text/plain）内容实体的基类
 */
public abstract class AbstractTextEntity<E> extends ContextAwareBase2 implements ContentSource<E> {

    /**
     * 标签
     */
    public String tag;

    public String contentId;
    public String contentTag;
    public String contentEncoding;

    /**
     * 是否已开启
     */
    public boolean started;

    public void setTag(String TAG) {
        this.tag = TAG;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getContentType() {
        // Constant and independent of contentEncoding, so a subclass must override this to report
        // anything else.
        return "text/plain";
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getContentTag() {
        return contentTag;
    }

    @Override
    public String getContentEncoding() {
        return contentEncoding;
    }

    @Override
    public ScheduledTaskHost getContext() {
        return loggerContext;
    }

    @Override
    public void setContext(ScheduledTaskHost host) {
        this.loggerContext = host;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        // Only the flag changes here; isStarted is the sole way callers observe it.
        this.started = true;
    }

    @Override
    public void stop() {
        this.started = false;
    }

}
