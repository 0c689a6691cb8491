package app.belsazo.collector;

public class ErrorHolder {
    public static volatile ErrorHolder instance;
    public int refCount = 0;
    public Throwable lastError = null;

    private ErrorHolder() {
    }

    public static ErrorHolder getInstance() {
        if (instance == null) {
            synchronized (ErrorHolder.class) {
                if (instance == null) {
                    instance = new ErrorHolder();
                }
            }
        }
        return instance;
    }

    public synchronized Throwable getLastError() {
        return lastError;
    }
}
