package app.belsazo.collector;

public class VersionInfo {
    public static final String sdkVersion = (String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{});
    public static String getSdkVersion() {
        return sdkVersion;
    }
}
