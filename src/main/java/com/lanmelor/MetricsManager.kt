/*
 * Creates metrics that share one cache and hands the cached contents to callbacks. Each new metric
 * is kept in pendingMetrics and gets this manager as its sink. Work given to runOnMain is posted
 * to the looper's Handler when a looper was passed, and otherwise runs at once on the calling
 * thread.
 */
package com.lanmelor

import android.os.Handler
import android.os.Looper

class MetricsManager : MetricsFactory, MetricsSink {
    private val cache: MetricsCache;
    private val handler: Handler?;
    private val pendingMetrics: MutableList<Metric>;

    constructor(cache: MetricsCache, looper: Looper?) {
        this.handler = if (looper != null) Handler(looper) else null;
        this.pendingMetrics = ArrayList<Metric>();
        this.cache = cache;
    }
    override fun createMetric(metricsName: String, types: Int, dimensions: List<String>?, interval: List<Number>?): Metric {
        // Dimensions are sorted first, so [b, a] and [a, b] both become [a, b]; null dimensions
        // stay null.
        val metricImpl = MetricImpl(metricsName, types, dimensions?.sorted(), interval, this.cache, this);
        this.pendingMetrics.add(metricImpl);
        return metricImpl;
    }
    override fun drain(callback: MetricsCallback): Unit {
        // Reading and then clearing gives the callback everything cached so far and empties the
        // cache. With a looper, this happens later on the looper's thread, not before drain
        // returns.
        runOnMain({ ->
            val all = this.cache.getAll();
            this.cache.clear();
            callback.onResult(all);
        });
    }
    override fun runOnMain(block: () -> Unit): Unit {
        val handler = this.handler;
        if (handler == null) {
            block();
        } else {
            handler.post(BlockRunnable(block));
        }
    }

}
