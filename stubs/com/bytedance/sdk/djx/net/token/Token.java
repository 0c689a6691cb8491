package com.bytedance.sdk.djx.net.token;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): a registered token and its user. */
public class Token {
    public String token;
    /** Lifetime in seconds. */
    public long expire;
    /** Minimum remaining lifetime (ms) for a cached token to be reused; 0 keeps the host default. */
    public long min;
    public boolean syncHistory;
    public UserConfig userConfig = new UserConfig();

    public String getToken() {
        return token;
    }

    public long getExpire() {
        return expire;
    }

    public long getMin() {
        return min;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public static class UserConfig {
        public String userId;
        public int userType;
        public String userOUID;
        public String loginType;
        public boolean recommendSwitch = true;

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserOUID() {
            return userOUID;
        }

        public String getLoginType() {
            return loginType;
        }

        public boolean getRecommendSwitch() {
            return recommendSwitch;
        }
    }
}
