package com.hz.wzsdk.core.entity.stat;

import java.util.List;

/**
 * The body of a stat report: a list of stat records under "stats".
 */
public class GsonStatsBean<T> {
    private List<T> stats;

    public List<T> getStats() {
        return stats;
    }

    public void setStats(List<T> stats) {
        this.stats = stats;
    }
}
