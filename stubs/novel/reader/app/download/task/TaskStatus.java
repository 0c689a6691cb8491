package novel.reader.app.download.task;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum TaskStatus {
    NOT_START;
}
