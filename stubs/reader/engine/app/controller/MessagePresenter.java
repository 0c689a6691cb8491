package reader.engine.app.controller;

/** Written from its callers. */

public class MessagePresenter {
}
