package novel.reader.app.download.task;

/** Written from its callers. */

public enum TaskStatus {
    NOT_START;
}
