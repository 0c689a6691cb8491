/* Stand-in for the novel SDK's relocated download app-info bean (outside code no registry serves): the "app_info" object of an ad, parsed by Gson; the ad code reads none of its fields. */
package novel.sdk.business.download.app.info.bean;

public class AppInfo2 {
}
