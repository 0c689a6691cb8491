package com.lanmelor;

/**
 * 上下文感知基类
 * 
 */
public class ContextAwareBase2 implements Logger4 {

    /** 附加内容，默认为当前实例 */
    public final Object owner;
    /** 日志上下文 */
    public ScheduledTaskHost loggerContext;
    /** 无上下文警告计数 */
    public int noContextWarnings = 0;

    /** 构造函数 */
    public ContextAwareBase2() {
        // With no owner given, the object is its own owner, so every event names this instance as
        // its source.
        this.owner = this;
    }

    /**
     * 构造函数
     * 
     * @param owner 附加内容
     */
    public ContextAwareBase2(Logger4 owner) {
        this.owner = owner;
    }

    /**
     * 获取日志后端
     * 
     * @return 日志后端
     */
    public LogAppender getLoggerBackend() {
        // Returns null until a context has been set.
        if (loggerContext == null) {
            return null;
        }
        return loggerContext.getHolder();
    }

    /**
     * 记录错误日志
     * 
     * @param msg 错误消息
     */
    @Override
    public void error(String msg) {
        // error, warn and info map to ErrorResponseException, ErrorLogEvent and DebugLogEvent.
        // logThrowable also builds a DebugLogEvent. All of them go through setSettings.
        setSettings(new ErrorResponseException(msg, getOwner()));
    }

    /**
     * 记录错误日志
     * 
     * @param msg 错误消息
     * @param t 异常
     */
    @Override
    public void error(String msg, Throwable t) {
        setSettings(new ErrorResponseException(msg, getOwner(), t));
    }

    /**
     * 记录警告日志
     * 
     * @param msg 警告消息
     */
    @Override
    public void warn(String msg) {
        setSettings(new ErrorLogEvent(msg, getOwner()));
    }

    /**
     * 记录警告日志
     * 
     * @param msg 警告消息
     * @param t 异常
     */
    @Override
    public void warn(String msg, Throwable t) {
        setSettings(new ErrorLogEvent(msg, getOwner(), t));
    }

    /**
     * 记录信息日志
     * 
     * @param msg 信息消息
     */
    @Override
    public void info(String msg) {
        setSettings(new DebugLogEvent(msg, getOwner()));
    }

    /**
     * 记录信息日志
     * 
     * @param msg 信息消息
     * @param t 异常
     */
    @Override
    public void logThrowable(String msg, Throwable t) {
        setSettings(new DebugLogEvent(msg, getOwner(), t));
    }

    /**
     * 获取附加内容
     * 
     * @return 附加内容
     */
    public Object getOwner() {
        return owner;
    }

    /**
     * 设置日志上下文
     * 
     * @param context 日志上下文
     */
    @Override
    public void setContext(ScheduledTaskHost context) {
        // The context can be set only once. Passing the same context again is allowed; a different
        // one throws IllegalStateException.
        if (this.loggerContext == null) {
            this.loggerContext = context;
        } else if (this.loggerContext != context) {
            throw new IllegalStateException("Context has been already set");
        }
    }

    /**
     * 获取日志上下文
     * 
     * @return 日志上下文
     */
    @Override
    public ScheduledTaskHost getContext() {
        return loggerContext;
    }

    /**
     * 设置日志事件
     * 
     * @param event 日志事件
     */
    @Override
    public void setSettings(LogEvent3 event) {

        // Without a context the event is dropped, and only the first drop prints a console line.
        // The int counter wraps, so a further line is printed after 2^32 more drops.
        if (loggerContext == null) {
            // print a warning the first time setSettings is called
            if (noContextWarnings++ == 0) {
                System.out.println("LOGBACK: No context given for " + this);
            }
            return;
        }
        LogAppender lbc = loggerContext.getHolder();
        // With a context but no holder, the event is dropped silently.
        if (lbc != null) {
            lbc.append(event);
        }
    }
}
