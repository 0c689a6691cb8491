package com.lanmelor;

/**
 * State of one dispatch: the arguments it carries.
 */
public class DispatchState {
    public Object[] args;
    /** What the step that made this state tells the runner to do next (TaskRunner3). */
    public runner.runner.state.model.common.state.FlowControl flow;
}
