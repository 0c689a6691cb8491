package com.lanmelor;

/**
 * 任务监听器接口
 */
public interface TaskListener2 extends TaskListener {
}
