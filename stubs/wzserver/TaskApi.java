package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the task centre (/user/api/jw/task/query and updateTaskProcess) and
 * its reward claim (/app/api/wz/app/value/reward-info, then get-reward). The task rounds are the
 * seed's (taskRounds), which each user goes through one after another (a seeded member from its
 * taskRound on): each (behaviour type 1, the turntable's) has its steps, a video each, its reward
 * in yuan and the cultivation type its boost opens (1 the draw-video feed, 2 short drama, 3
 * guess-the-song). Finishing a round's last step prepares a reward process and moves the user on to
 * the next round (after the last, the first again); the reward is claimed once with the sign that
 * reward-info hands out and is credited to the user as gold (10000 gold = 1 yuan). The draw-video
 * page reads the round's progress (/user/api/jw/task/taskProcessDetail); the turntable reports each
 * amount it drew (/user/api/jw/task/turnTable/report), which adds to today's reward.
 */
public final class TaskApi {
    private final JsonArray rounds = Seed.section("taskRounds").getAsJsonArray();
    /**
     * Each user's place, by member id (0 for a request without a user): {the round it is on, the
     * steps done in it (the next step to watch has this index)}. A seeded member starts on its
     * seeded taskRound.
     */
    private final Map<Long, int[]> progress = new java.util.concurrent.ConcurrentHashMap<>();
    private long nextProcessId = 1;
    /** Prepared, unclaimed reward processes, and the signs handed out for them. */
    private final Map<Long, String> prepared = new HashMap<>();
    private final Map<String, Long> signs = new HashMap<>();
    private BigDecimal drawnToday = BigDecimal.ZERO;
    /** The task centre that the running server answers with. */
    private static volatile TaskApi current;

    private TaskApi() {
    }

    public static void register(HttpServer server) {
        final TaskApi api = new TaskApi();
        current = api;
        server.createContext("/user/api/jw/task/query", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    Wire.ok(ex, api.task(api.progress(r)));
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/updateTaskProcess", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    int[] p = api.progress(r);
                    Wire.ok(ex, api.finishStep(p, r.integer("currentStepNum", p[1])));
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/taskProcessDetail", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    int[] p = api.progress(r);
                    JsonObject o = new JsonObject();
                    o.addProperty("currentProgress", p[1] * 100.0 / api.round(p).getAsJsonArray("steps").size());
                    o.addProperty("accelerateProgress", 0);
                    o.addProperty("basePrice", api.round(p).get("reward").getAsDouble());
                    o.addProperty("taskStatus", api.prepared.isEmpty() ? 0 : 1);
                    o.addProperty("taskLimitStatus", 1);
                    Wire.ok(ex, o);
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/turnTable/report", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    try {
                        api.drawnToday = api.drawnToday.add(new BigDecimal(r.str("reportAmount")));
                    } catch (NumberFormatException e) {
                        Wire.fail(ex, "400042", "reportAmount missing");
                        return;
                    }
                    Wire.ok(ex, null);
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/app/value/reward-info", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    long id = r.integer("prepareRewardTaskProcessId", -1);
                    if (!api.prepared.containsKey(id)) {
                        Wire.fail(ex, "400040", "任务未完成");
                        return;
                    }
                    String sign = UUID.randomUUID().toString();
                    api.signs.put(sign, id);
                    JsonObject o = new JsonObject();
                    o.addProperty("rewardSign", sign);
                    Wire.ok(ex, o);
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/app/value/get-reward", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    Long id = api.signs.remove(r.str("rewardSign"));
                    String amount = id == null ? null : api.prepared.remove(id);
                    if (amount == null) {
                        Wire.fail(ex, "400041", "奖励已领取");
                        return;
                    }
                    WzApi.addGold(r, new BigDecimal(amount).movePointRight(4).intValue(), "任务奖励");
                    JsonObject o = new JsonObject();
                    o.addProperty("showRewardAmount", Float.parseFloat(amount));
                    Wire.ok(ex, o);
                }
            } finally {
                ex.close();
            }
        });
    }

    private int[] progress(Wire.Request r) {
        JsonObject member = WzApi.member(r);
        long id = member == null ? 0 : member.get("memberId").getAsLong();
        return progress.computeIfAbsent(id, k -> {
            for (JsonElement e : Seed.section("members").getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsLong() == k && m.has("taskRound")) {
                    return new int[]{m.get("taskRound").getAsInt(), 0};
                }
            }
            return new int[]{0, 0};
        });
    }

    /**
     * The reward of the task round the request's user is on (the exit dialog's figure). It takes
     * no lock of this class (the progress map is concurrent), so WzApi's handlers can ask while
     * they hold their own.
     */
    static String currentReward(Wire.Request r) {
        TaskApi api = current;
        return api.round(api.progress(r)).get("reward").getAsString();
    }

    private JsonObject round(int[] p) {
        return rounds.get(p[0]).getAsJsonObject();
    }

    private JsonObject task(int[] p) {
        JsonObject round = round(p);
        JsonArray steps = new JsonArray();
        for (JsonElement title : round.getAsJsonArray("steps")) {
            JsonObject step = new JsonObject();
            step.addProperty("taskTitle", title.getAsString());
            step.addProperty("taskDesc", "看完视频即可完成");
            steps.add(step);
        }
        String reward = round.get("reward").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("runningStep", p[1]);
        o.addProperty("subTaskNum", steps.size());
        o.addProperty("reward", reward);
        o.addProperty("basePrice", reward);
        o.addProperty("rewardUpAmount", reward);
        o.addProperty("behaviorType", 1);
        o.addProperty("cultivationType", round.get("cultivationType").getAsInt());
        o.addProperty("cultivationDesc", round.get("cultivationDesc").getAsString());
        o.addProperty("desc", "每看完一段视频完成一步，全部完成后可领取" + reward + "元奖励（10000金币=1元）。");
        o.addProperty("availableAmount", "0.00");
        o.addProperty("toDayRewardAmount", drawnToday.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.addProperty("alreadyGetAmount", "0.00");
        o.add("taskCommonCfgList", steps);
        return o;
    }

    /** The step the user watched (its index) is done; after the last one the reward is prepared. */
    private JsonObject finishStep(int[] p, int step) {
        int stepCount = round(p).getAsJsonArray("steps").size();
        JsonObject o = new JsonObject();
        o.addProperty("subTaskNum", stepCount);
        if (step != p[1]) {
            o.addProperty("competeCurrentStepTask", false);
            o.addProperty("runningStep", p[1]);
            return o;
        }
        o.addProperty("competeCurrentStepTask", true);
        p[1]++;
        if (p[1] == stepCount) {
            long id = nextProcessId++;
            prepared.put(id, round(p).get("reward").getAsString());
            o.addProperty("reward", true);
            o.addProperty("prepareRewardTaskProcessId", id);
            p[1] = 0;
            p[0] = (p[0] + 1) % rounds.size();
        }
        o.addProperty("runningStep", p[1]);
        return o;
    }
}
