package com.lanmelor;

/**
 * A unit of work run through execute().
 */
public interface Task
{
    /**
     * Executes the task.
     */
    void execute();
}
