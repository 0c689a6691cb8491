/*
 * Builds and owns a sender that turns events into payload strings and hands them to a
 * SenderConnection, either one at a time or through a BatchQueue. The constructor wires the parts
 * in a fixed order: an optional EventDispatcher configured from the builder, then the connection
 * created with that dispatcher, initialized, configured and started. A batch queue is only added
 * when caching is on and the batch size is above 1, together with activity-lifecycle tracking that
 * flushes it whenever the app goes to background. send checks the config, builds the payload,
 * limits its UTF-8 size, then routes the record.
 */
package com.lanmelor;

import android.app.Application;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 消息发送管理
 *
 */
public class MessageSender {

    /**
     * Null unless caching is on and batchSize is above 1; send and flush test it for null to
     * choose the direct path.
     */
    public BatchQueue batcher;
    /**
     * Stays null when batchEnabled is false and is then passed as null into the connection.
     */
    public EventDispatcher dispatcher;
    public SenderConnection connection;
    /**
     * Limit in UTF-8 bytes for one built payload, copied from Builder.maxDataSize (204,800 by
     * default).
     */
    public int maxLength;

    public static final String TAG = "EmasSender";

    public MessageSender(Builder builder) {
        this.maxLength = builder.maxDataSize;

        if (builder.batchEnabled) {
            this.dispatcher = new EventDispatcher(builder.application, builder.appName, builder.region, builder.category);
            this.dispatcher.configure(builder.queueSize, builder.maxDiskCacheSize, builder.retryCount);
        }

        // Created after the dispatcher so it receives it; start() is called only after every
        // setting below has been applied.
        this.connection = new SenderConnection(this, dispatcher);
        this.connection.init(builder.application, builder.secret, builder.region, builder.deviceId, builder.appKey, builder.userToken);
        this.connection.setAppName(builder.appName);
        this.connection.setHost(builder.host);
        this.connection.setLogEnabled(builder.logEnabled);
        this.connection.setDebugMode(builder.debugMode);
        this.connection.setTimeout(builder.timeout);
        this.connection.setNetworkConfig(builder.networkConfig);
        this.connection.start();
        // Example: the defaults (cacheEnabled true, batchSize 20) build a queue; batchSize 1 or
        // caching off leaves batcher null so each record goes straight to the connection.
        if (builder.cacheEnabled && builder.batchSize > 1) {
            this.batcher = new BatchQueue(this.connection, builder.batchSize, builder.maxCacheSize);
            ActivityTracker activityTracker = new ActivityTracker();
            // Keeps inForeground in step with the tracker and flushes queued records on every move
            // to background.
            activityTracker.addListener(new ActivityTracker.ForegroundListener() {
                @Override
                public void onForeground() {
                    inForeground = true;
                }

                @Override
                public void onBackground() {
                    inForeground = false;
                    batcher.flush();
                }
            });
            // Nothing in this class unregisters these callbacks, so they stay on the Application
            // for as long as it lives.
            builder.application.registerActivityLifecycleCallbacks(activityTracker);
        }
    }

    /**
     * Drops the event with a log line when appKey or host in the connection config is empty, when
     * the payload builder returns empty, or when the payload is over maxLength bytes; otherwise
     * wraps it in an EventRecord keyed by the eventId as a string.
     */
    public void send(long timestamp, String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        if(TextUtils.isEmpty(connection.getConfig().getAppKey()) ||
                TextUtils.isEmpty(connection.getConfig().getHost())) {
            LogUtils.log("EmasSender send failed. appkey or host is empty.");
            return;
        }

        String data = PayloadBuilder.build(connection.getConfig(), connection.getConfig()
                .getAppKey(), timestamp, page, eventId, arg1, arg2, arg3, args);
        if(TextUtils.isEmpty(data)) {
            LogUtils.log("EmasSender send failed. build data is null.");
            return;
        }

        // Measured in UTF-8 bytes, not chars: 70,000 three-byte characters make 210,000 bytes,
        // over the default 204,800, although the string length is 70,000.
        int lenc = data.getBytes(Charset.forName("UTF-8")).length;
        if(lenc > maxLength) {
            LogUtils.log("EmasSender send failed. build data is exceed limit. current length: " + lenc);
            return;
        }

        EventRecord record = new EventRecord(String.valueOf(eventId), data, timestamp);
        if (batcher != null) {
            batcher.add(record);
        } else {
            connection.send(record);
        }
    }

    /**
     * Does nothing without a batch queue, because unbatched records were already passed to the
     * connection in send.
     */
    public void flush() {
        if (batcher != null) {
            batcher.flush();
        }
    }

    /**
     * Only the lifecycle listener writes it, so it stays false unless the batch queue and tracker
     * were created.
     */
    public boolean inForeground = false;

    public boolean isInForeground() {
        return inForeground;
    }


    /**
     * Only switches connection logging; the builder's debugMode, applied at construction, is left
     * as it was.
     */
    public void setDebugMode(boolean enabled) {
        this.connection.setLogEnabled(enabled);
    }

    public void setAppSecret(String appSecret) {
        this.connection.setAppSecret(appSecret);
    }

    public void setUserToken(String userToken) {
        this.connection.setUserToken(userToken);
    }

    /**
     * Public mutable fields with chained setters; each build() call makes and starts a new sender
     * with its own connection. maxDataSize, maxCacheSize and maxDiskCacheSize have no setters and
     * keep their defaults unless the fields are assigned directly.
     */
    public static final class Builder {

        public Application application;
        public String appName;
        public String appKey;
        public String secret;
        public String region;
        public String host;
        public String userToken;
        public String deviceId;
        public boolean logEnabled;
        public int retryCount;
        public String category = "common";
        public boolean cacheEnabled = true;
        public int batchSize = 20;
        /**
         * Byte limits: 200 KiB per payload, 2 MiB for the batch queue and 100 MiB for the
         * dispatcher's disk cache.
         */
        public int maxDataSize = 200 * 1024;
        public int maxCacheSize = 2 * 1024 * 1024;
        public boolean batchEnabled = true;
        public int queueSize = 50;
        public int maxDiskCacheSize = 100 * 1024 * 1024;
        public boolean debugMode = false;
        public NetworkConfig networkConfig;
        /**
         * Passed unchanged to the connection; 0 is the default when setTimeout is never called.
         */
        public int timeout = 0;


        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setBatchEnabled(boolean batchEnabled) {
            this.batchEnabled = batchEnabled;
            return this;
        }

        public Builder setQueueSize(int queueSize) {
            this.queueSize = queueSize;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setNetworkConfig(NetworkConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public MessageSender build() {
            return new MessageSender(this);
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
    }

}
