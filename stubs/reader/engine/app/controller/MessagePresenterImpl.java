package reader.engine.app.controller;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class MessagePresenterImpl extends reader.engine.app.controller.MessagePresenter {
    public static Object showMessage(String arg0, long arg1) {
        return null;
    }

}
