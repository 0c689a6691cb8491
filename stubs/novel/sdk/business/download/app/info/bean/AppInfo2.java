/* Stand-in for the novel SDK's relocated download app-info bean (outside code no registry serves): the "app_info" object of an ad, parsed by Gson; the ad code copies its fields (MaterialBundle). */
package novel.sdk.business.download.app.info.bean;

public class AppInfo2 {
    public String pkgName;
    public String appName;
    public Object permissions;
    public String versionName;
    public String developer;
    public String privacyUrl;
    public Extra extra;
    public Meta meta;

    public static class Extra {
        public String content;
        public String title;
    }

    public static class Meta {
        public String url;
        public String label;
    }
}
