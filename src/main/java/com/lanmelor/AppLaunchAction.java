/*
 * Builds a launch action from a JSON object, taking the package name, the button command and a
 * nested app info object; null input gives null.
 */
package com.lanmelor;

import org.json.JSONObject;

public class AppLaunchAction {
	public String packageName;
	public String command;
	@JsonField("app_info")
	public AppInfo2 appInfo;

	public static AppLaunchAction fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		AppLaunchAction appLaunchAction = new AppLaunchAction();
		json.optString("type");
		appLaunchAction.packageName = json.optString("package_name");
		JSONObject buttonJson = json.optJSONObject("button");
		if (buttonJson != null) {
			buttonJson.optString("text");
			// Stays null without a button object; a missing cmd key gives an empty string.
			appLaunchAction.command = buttonJson.optString("cmd");
		}
		JSONObject optJSONObject = json.optJSONObject("app_info");
		if (optJSONObject != null) {
			// Reserialized to text so JsonMapper can map it onto AppInfo2.
			appLaunchAction.appInfo = new JsonMapper().fromJson(optJSONObject.toString(), AppInfo2.class);
		}
		return appLaunchAction;
	}
}
