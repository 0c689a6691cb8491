package com.lanmelor;

/**
 * Marks the parts of the elastic task pool (executors, queues, pipelines, rule matchers); it
 * declares no members.
 */
public interface Lifecycle2 {
}
