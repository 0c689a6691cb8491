package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Part of the server stand-in: the multi-level invite equity (/app/api/wz/multiFission/myEquity).
 * Every user stands at the first level with no scores yet; the next level needs 100 income points
 * and 10 new users.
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
    }
}
