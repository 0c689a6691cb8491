package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Part of the server stand-in: the multi-level invite equity (/app/api/wz/multiFission/myEquity)
 * and the invite summary (/app/api/wz/multiFission/info). Every user stands at the first level
 * with no scores, invitees or income yet; the next level needs 100 income points and 10 new users.
 */
public final class FissionApi {
    private FissionApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/app/api/wz/multiFission/myEquity", ex -> {
            try {
                Wire.read(ex);
                JsonObject equity = new JsonObject();
                equity.addProperty("identityLevel", 1);
                equity.addProperty("needIncomeScore", 100);
                equity.addProperty("incomeScore", 0);
                equity.addProperty("needInvitationNewScore", 10);
                equity.addProperty("invitationNewScore", 0);
                equity.addProperty("avatar", "");
                equity.addProperty("identityAvatar", "");
                equity.addProperty("isWelfare", 0);
                equity.addProperty("isNextWelfare", 1);
                equity.addProperty("rewardPromotionRatio", 0.05);
                equity.addProperty("subsidyPromotionRatio", 0.02);
                equity.addProperty("nextRewardPromotionRatio", 0.1);
                equity.addProperty("nextSubsidyPromotionRatio", 0.05);
                Wire.ok(ex, equity);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/info", ex -> {
            try {
                Wire.read(ex);
                JsonObject info = new JsonObject();
                info.addProperty("identityLevel", 1);
                info.addProperty("inviteNum", 0);
                info.addProperty("teamNeedNum", 10);
                info.addProperty("totalInviteNum", "0");
                info.addProperty("directNum", "0");
                info.addProperty("todayInviteNum", "0");
                info.addProperty("yesterdayInviteNum", "0");
                info.addProperty("todayActiveNum", "0");
                info.addProperty("todayAmount", "0.00");
                info.addProperty("yesterdayAmount", "0.00");
                info.addProperty("availableWithdrawal", "0.00");
                info.addProperty("avatar", "");
                info.addProperty("identityAvatar", "");
                info.addProperty("actRule", "");
                info.addProperty("promotionRule", "");
                info.addProperty("teamDesc", "");
                info.addProperty("teamConnectUrl", "");
                Wire.ok(ex, info);
            } finally {
                ex.close();
            }
        });
    }
}
