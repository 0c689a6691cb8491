package novel.reader.app.download.task;

/** Written from its callers. */

public class TaskStatus {
    public static int NOT_START;
}
