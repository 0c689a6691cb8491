package app.common.lib.core.ui.widget.setting;

/**
 * Stand-in for the SDK's setting option type (outside code): identifies the reader setting whose
 * choice changed; its callers read nothing from it.
 */
public class SettingOption {
}
