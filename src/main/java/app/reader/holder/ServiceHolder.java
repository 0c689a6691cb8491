/*
 * Single enum constant holding one shared, mutable StatsReporter reference.
 */
package app.reader.holder;

import com.lanmelor.StatsReporter;

/**
 * 服务持有者
 **/
public enum ServiceHolder {
    sInstance;
    /**
     * 服务实例
     **/
    public StatsReporter service;
}
