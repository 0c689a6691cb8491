package com.lanmelor;

import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadedTask {

	public final AbstractInterceptor owner;
	public int id;
	public String name;
	public volatile tasks.tasks.core.runner.model.core.ThreadMode executor;

	/**
	 * Create a new task that runs with the given thread mode.
	 *
	 * @param parent not used
	 * @param executor the thread mode to run with
	 * @param owner the owner of this task
	 */
	public ThreadedTask(TaskBuilder parent, tasks.tasks.core.runner.model.core.ThreadMode executor, AbstractInterceptor owner) {
		super();
		this.owner = owner;

		this.id = 0;
		this.name = null;
		new AtomicBoolean(false);
		tasks.tasks.core.runner.model.core.TaskState state = tasks.tasks.core.runner.model.core.TaskState.PENDING;
		this.executor = tasks.tasks.core.runner.model.core.ThreadMode.UI_THREAD;
		this.executor = executor;
		this.name = null;
	}

	/**
	 * Does nothing; the given id is ignored.
	 *
	 * @param id ignored
	 */
	public void setId(Object id) {
	}

	/**
	 * Does nothing; the given state is ignored.
	 *
	 * @param state ignored
	 */
	public void setState(final tasks.tasks.core.runner.model.core.TaskState state) {
	}

	/** The last result the runner handed this task while it ran. */
	public Object result;

	public void onResult(Object result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "name = " + this.name + "  id = " + this.id + "  " + super.toString();
	}
}
