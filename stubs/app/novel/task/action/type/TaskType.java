package app.novel.task.action.type;

/** Stand-in for the reader engine's task category; the reader's tasks only name the undefined one. */
public enum TaskType {
    B3_UNDEFINED
}
