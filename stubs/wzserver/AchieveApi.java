package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the achievement tasks (/user/api/jw/task/achievement/list and
 * /user/api/jw/task/receive-achievement). Two achievements: the first is done and its reward can
 * be claimed (status 2, then 3 once claimed), the second is not done yet (status 1). Claiming
 * adds the reward to the total received.
 */
public final class AchieveApi {
    private static final int UNFINISHED = 1;
    private static final int CLAIMABLE = 2;
    private static final int CLAIMED = 3;

    private final Map<Long, Achievement> achievements = new LinkedHashMap<>();
    private BigDecimal received = BigDecimal.ZERO;

    private static final class Achievement {
        final long id;
        final String title;
        final BigDecimal reward;
        int status;

        Achievement(long id, String title, String reward, int status) {
            this.id = id;
            this.title = title;
            this.reward = new BigDecimal(reward);
            this.status = status;
        }
    }

    private AchieveApi() {
        add(new Achievement(1, "完成首次提现", "0.30", CLAIMABLE));
        add(new Achievement(2, "累计邀请5位好友", "1.00", UNFINISHED));
    }

    private void add(Achievement a) {
        achievements.put(a.id, a);
    }

    public static void register(HttpServer server) {
        final AchieveApi api = new AchieveApi();
        server.createContext("/user/api/jw/task/achievement/list", ex -> {
            try {
                Wire.read(ex);
                synchronized (api) {
                    Wire.ok(ex, api.list());
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/receive-achievement", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    Achievement a = api.achievements.get((long) r.integer("taskAchievementId", -1));
                    if (a == null) {
                        Wire.fail(ex, "404", "成就不存在");
                    } else if (a.status != CLAIMABLE) {
                        Wire.fail(ex, "400", a.status == CLAIMED ? "奖励已领取" : "成就未完成");
                    } else {
                        a.status = CLAIMED;
                        api.received = api.received.add(a.reward);
                        JsonObject reward = new JsonObject();
                        reward.addProperty("receiveSataus", 1);
                        reward.addProperty("receiveReward", a.reward.toPlainString());
                        Wire.ok(ex, reward);
                    }
                }
            } finally {
                ex.close();
            }
        });
    }

    private JsonObject list() {
        JsonArray list = new JsonArray();
        BigDecimal highest = BigDecimal.ZERO;
        for (Achievement a : achievements.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("taskAchievementId", a.id);
            item.addProperty("title", a.title);
            item.addProperty("rewardAmount", a.reward.toPlainString());
            item.addProperty("status", a.status);
            list.add(item);
            highest = highest.add(a.reward);
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        bean.addProperty("currentTotalReward", received.setScale(2).toPlainString());
        bean.addProperty("highestAmount", highest.setScale(2).toPlainString());
        return bean;
    }
}
