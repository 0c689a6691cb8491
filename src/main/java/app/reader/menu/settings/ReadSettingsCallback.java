package app.reader.menu.settings;

/**
 * The preview view a pay panel controls: told when the screen orientation is reset, and
 * dismissed when the chapter's pay state no longer needs it.
 */
public interface ReadSettingsCallback {

    void dismiss();

    void onOrientationReset();
}
