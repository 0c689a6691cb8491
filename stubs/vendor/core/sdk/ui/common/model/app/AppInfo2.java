/* Stand-in for the vendor SDK's relocated app-info bean (outside code no registry serves): the "app_info" object of an update, parsed by Gson; the code reads none of its fields. */
package vendor.core.sdk.ui.common.model.app;

public class AppInfo2 {
}
