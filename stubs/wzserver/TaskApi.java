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
 * seed's (taskRounds), one after another: each (behaviour type 1, the turntable's) has its steps,
 * a video each, its reward in yuan and the cultivation type its boost opens (1 the draw-video feed,
 * 2 short drama, 3 guess-the-song). Finishing a round's last step prepares a reward process and
 * moves on to the next round (after the last, the first again); the reward is claimed once with
 * the sign that reward-info hands out and is credited to the user as gold (10000 gold = 1 yuan).
 * The draw-video page reads the round's progress (/user/api/jw/task/taskProcessDetail); the
 * turntable reports each amount it drew (/user/api/jw/task/turnTable/report), which adds to
 * today's reward.
 */
public final class TaskApi {
    private final JsonArray rounds = Seed.section("taskRounds").getAsJsonArray();
    /** The round the user is on. */
    private int round;

    /** The steps done in this round; the next step to watch has this index. */
    private int runningStep;
    private long nextProcessId = 1;
    /** Prepared, unclaimed reward processes, and the signs handed out for them. */
    private final Map<Long, String> prepared = new HashMap<>();
    private final Map<String, Long> signs = new HashMap<>();
    private BigDecimal drawnToday = BigDecimal.ZERO;

    private TaskApi() {
    }

    public static void register(HttpServer server) {
        final TaskApi api = new TaskApi();
        server.createContext("/user/api/jw/task/query", ex -> {
            try {
                Wire.read(ex);
                synchronized (api) {
                    Wire.ok(ex, api.task());
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/updateTaskProcess", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    Wire.ok(ex, api.finishStep(r.integer("currentStepNum", api.runningStep)));
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/jw/task/taskProcessDetail", ex -> {
            try {
                Wire.read(ex);
                synchronized (api) {
                    JsonObject o = new JsonObject();
                    o.addProperty("currentProgress", api.runningStep * 100.0 / api.steps().size());
                    o.addProperty("accelerateProgress", 0);
                    o.addProperty("basePrice", Double.parseDouble(api.reward()));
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

    private JsonObject current() {
        return rounds.get(round).getAsJsonObject();
    }

    private JsonArray steps() {
        return current().getAsJsonArray("steps");
    }

    private String reward() {
        return current().get("reward").getAsString();
    }

    private JsonObject task() {
        JsonArray steps = new JsonArray();
        for (JsonElement title : steps()) {
            JsonObject step = new JsonObject();
            step.addProperty("taskTitle", title.getAsString());
            step.addProperty("taskDesc", "看完视频即可完成");
            steps.add(step);
        }
        String reward = reward();
        JsonObject o = new JsonObject();
        o.addProperty("runningStep", runningStep);
        o.addProperty("subTaskNum", steps.size());
        o.addProperty("reward", reward);
        o.addProperty("basePrice", reward);
        o.addProperty("rewardUpAmount", reward);
        o.addProperty("behaviorType", 1);
        o.addProperty("cultivationType", current().get("cultivationType").getAsInt());
        o.addProperty("cultivationDesc", current().get("cultivationDesc").getAsString());
        o.addProperty("desc", "每看完一段视频完成一步，全部完成后可领取" + reward + "元奖励（10000金币=1元）。");
        o.addProperty("availableAmount", "0.00");
        o.addProperty("toDayRewardAmount", drawnToday.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.addProperty("alreadyGetAmount", "0.00");
        o.add("taskCommonCfgList", steps);
        return o;
    }

    /** The step the user watched (its index) is done; after the last one the reward is prepared. */
    private JsonObject finishStep(int step) {
        int stepCount = steps().size();
        JsonObject o = new JsonObject();
        o.addProperty("subTaskNum", stepCount);
        if (step != runningStep) {
            o.addProperty("competeCurrentStepTask", false);
            o.addProperty("runningStep", runningStep);
            return o;
        }
        o.addProperty("competeCurrentStepTask", true);
        runningStep++;
        if (runningStep == stepCount) {
            long id = nextProcessId++;
            prepared.put(id, reward());
            o.addProperty("reward", true);
            o.addProperty("prepareRewardTaskProcessId", id);
            runningStep = 0;
            round = (round + 1) % rounds.size();
        }
        o.addProperty("runningStep", runningStep);
        return o;
    }
}
