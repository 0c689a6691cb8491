package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the server stand-in: the multi-level invite equity (/app/api/wz/multiFission/myEquity)
 * and the invite summary (/app/api/wz/multiFission/info). Every user stands at the first level;
 * the next level needs 100 income points (a yuan its fans earned each) and 10 new users (its fans).
 * With them: the invite activity's config as seeded (/app/api/wz/activity/inviteAct/cfg: reward
 * rates, the new user's tasks, the promotion rule's image) and its record of invitees
 * (inviteAct/record, none), the invite wallet (multiFission/withdraw/myWallet: the member's
 * balance, which WzApi keeps and withdraws from), the share config (/app/api/wz/app/share/cfg: the
 * product's introduction page) and the invite share config (inviteAct/share/cfg, no fields).
 * The user's promotion (multiFission/myPromotion), its fans (the seeded members it invited) and
 * its daily income (its reward share of what they earned; the equity's scores count them), profit
 * detail (none); the contact card (before a save: the member's nickname and avatar) each member sets (multiFission/updateInfo) and others read
 * (multiFission/contact by queryMemberId); uploaded images (multiFission/file/upload/image),
 * served back under /upload/.
 */
public final class FissionApi {
    /** The contact card of each member, by member id. */
    private static final Map<Long, JsonObject> contacts = new HashMap<>();
    private static final List<byte[]> uploads = new ArrayList<>();
    /** The share of what a fan earns that its inviter gets (the first level's reward ratio). */
    private static final double REWARD_RATIO = 0.05;

    private FissionApi() {
    }

    private static void emptyList(HttpServer server, String path) {
        server.createContext(path, ex -> {
            try {
                Wire.read(ex);
                JsonObject o = new JsonObject();
                o.add("list", new JsonArray());
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
    }

    /**
     * The seeded members whom the member invited (their inviterId), oldest first; each may hold
     * what it earned ("earned": amount in yuan, daysAgo).
     */
    private static List<JsonObject> fans(long memberId) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement e : Seed.section("members").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("inviterId") && m.get("inviterId").getAsLong() == memberId) {
                fans.add(m);
            }
        }
        return fans;
    }

    private static List<JsonObject> fans(JsonObject member) {
        return member == null ? new ArrayList<>() : fans(member.get("memberId").getAsLong());
    }

    private static JsonArray earnings(JsonObject fan) {
        return fan.has("earned") ? fan.getAsJsonArray("earned") : new JsonArray();
    }

    /** The member's promotion income by day, newest first: its reward share of what its fans earned. */
    private static Map<LocalDate, Double> income(JsonObject member) {
        Map<LocalDate, Double> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject fan : fans(member)) {
            for (JsonElement e : earnings(fan)) {
                JsonObject earned = e.getAsJsonObject();
                days.merge(LocalDate.now().minusDays(earned.get("daysAgo").getAsLong()),
                        earned.get("amount").getAsDouble() * REWARD_RATIO, Double::sum);
            }
        }
        return days;
    }

    /** The page of a list that pageNum (from 1) and pageSize (10) ask for, as {"list": [...]}. */
    private static JsonObject page(JsonArray all, Wire.Request r) {
        int size = Math.max(1, r.integer("pageSize", 10));
        int from = (Math.max(1, r.integer("pageNum", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static String yuan(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** The member's invite wallet in yuan ("0.00" without a member). */
    private static String balance(JsonObject member) {
        return String.format(java.util.Locale.ROOT, "%.2f", member == null ? 0 : member.get("inviteBalance").getAsDouble());
    }

    /** The first part's content of a multipart/form-data body, or null. */
    static byte[] firstPart(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "\r\n--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = start < 0 ? -1 : text.indexOf(boundary, start);
        return start < 0 || end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    public static void register(HttpServer server) {
        // the user's profit detail: none
        emptyList(server, "/app/api/wz/multiFission/profit/detail");
        server.createContext("/app/api/wz/multiFission/fans", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                JsonObject member = WzApi.member(r);
                String search = r.str("searchMemberId").trim();
                JsonArray list = new JsonArray();
                for (JsonObject fan : fans(member)) {
                    long id = fan.get("userId").getAsLong();
                    if (!search.isEmpty() && !search.equals(String.valueOf(id))) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("memberId", id);
                    o.addProperty("nickName", fan.get("nickName").getAsString());
                    o.addProperty("avatar", "");
                    o.addProperty("identityAvatar", "");
                    o.addProperty("level", 1);
                    o.addProperty("fansNum", fans(id).size());
                    list.add(o);
                }
                Wire.ok(ex, page(list, r));
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/income/dayStat", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                Map<LocalDate, Double> days = income(WzApi.member(r));
                double total = 0;
                for (double amount : days.values()) {
                    total += amount;
                }
                String from = r.str("timeStart");
                String to = r.str("timeEnd");
                JsonArray list = new JsonArray();
                for (Map.Entry<LocalDate, Double> day : days.entrySet()) {
                    String date = day.getKey().toString();
                    if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("statDate", date);
                    o.addProperty("incomeAmount", yuan(day.getValue()));
                    o.addProperty("totalIncomeSummary", yuan(total));
                    list.add(o);
                }
                Wire.ok(ex, page(list, r));
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/myPromotion", ex -> {
            try {
                JsonObject member = WzApi.member(Wire.read(ex));
                if (member == null) {
                    Wire.fail(ex, "100001", "token invalid");
                    return;
                }
                JsonObject o = new JsonObject();
                o.addProperty("inviteMemberId", member.get("memberId").getAsLong());
                o.addProperty("inviteMemberNickName", member.get("nickName").getAsString());
                o.addProperty("inviteMemberAvatar", member.get("avatar").getAsString());
                o.addProperty("identityAvatar", "");
                o.addProperty("promotionNum", "0");
                o.addProperty("todayPromotionNum", "0");
                o.addProperty("directNum", "0");
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/updateInfo", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                JsonObject member = WzApi.member(r);
                if (member == null) {
                    Wire.fail(ex, "100001", "token invalid");
                    return;
                }
                JsonObject card = new JsonObject();
                for (String key : new String[]{"name", "phone", "qq", "wechat", "groupQrCode", "nickName", "avatar"}) {
                    card.addProperty(key, r.str(key));
                }
                card.addProperty("identityAvatar", "");
                synchronized (contacts) {
                    contacts.put(member.get("memberId").getAsLong(), card);
                }
                Wire.ok(ex, null);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/contact", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                JsonObject member = WzApi.member(r);
                long id = r.str("queryMemberId").trim().isEmpty() && member != null
                        ? member.get("memberId").getAsLong() : r.integer("queryMemberId", -1);
                JsonObject card;
                synchronized (contacts) {
                    card = contacts.get(id);
                }
                JsonObject known = card == null ? WzApi.profile(id) : null;
                if (known != null) {
                    // no card saved yet: the member's nickname and avatar, the other fields empty
                    card = new JsonObject();
                    for (String key : new String[]{"name", "phone", "qq", "wechat", "groupQrCode", "identityAvatar"}) {
                        card.addProperty(key, "");
                    }
                    card.add("nickName", known.get("nickName"));
                    card.add("avatar", known.get("avatar"));
                }
                Wire.ok(ex, card == null ? new JsonObject() : card);
            } finally {
                ex.close();
            }
        });
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/app/api/wz/multiFission/file/upload/image", ex -> {
            try {
                byte[] image = firstPart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
                if (image == null || image.length == 0) {
                    Wire.fail(ex, "400070", "no image");
                    return;
                }
                int n;
                synchronized (uploads) {
                    uploads.add(image);
                    n = uploads.size();
                }
                JsonObject o = new JsonObject();
                o.addProperty("filePath", host + "/upload/" + n + ".jpg");
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
        server.createContext("/upload/", ex -> {
            try {
                String name = ex.getRequestURI().getPath().substring("/upload/".length());
                byte[] image = null;
                if (name.matches("\\d{1,6}\\.jpg")) {
                    int n = Integer.parseInt(name.substring(0, name.length() - 4));
                    synchronized (uploads) {
                        image = n >= 1 && n <= uploads.size() ? uploads.get(n - 1) : null;
                    }
                }
                if (image == null) {
                    Wire.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Wire.send(ex, 200, "image/jpeg", image);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/myEquity", ex -> {
            try {
                JsonObject member = WzApi.member(Wire.read(ex));
                double earned = 0;
                for (JsonObject fan : fans(member)) {
                    for (JsonElement e : earnings(fan)) {
                        earned += e.getAsJsonObject().get("amount").getAsDouble();
                    }
                }
                JsonObject equity = new JsonObject();
                equity.addProperty("identityLevel", 1);
                equity.addProperty("needIncomeScore", 100);
                equity.addProperty("incomeScore", (int) earned);
                equity.addProperty("needInvitationNewScore", 10);
                equity.addProperty("invitationNewScore", fans(member).size());
                equity.addProperty("avatar", "");
                equity.addProperty("identityAvatar", "");
                equity.addProperty("isWelfare", 0);
                equity.addProperty("isNextWelfare", 1);
                equity.addProperty("rewardPromotionRatio", REWARD_RATIO);
                equity.addProperty("subsidyPromotionRatio", 0.02);
                equity.addProperty("nextRewardPromotionRatio", 0.1);
                equity.addProperty("nextSubsidyPromotionRatio", 0.05);
                Wire.ok(ex, equity);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/activity/inviteAct/cfg", ex -> {
            try {
                Wire.read(ex);
                JsonObject cfg = Seed.section("inviteActivity").getAsJsonObject();
                cfg.addProperty("promotionRule", host + cfg.get("promotionRule").getAsString());
                Wire.ok(ex, cfg);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/activity/inviteAct/record", ex -> {
            try {
                Wire.read(ex);
                JsonObject record = new JsonObject();
                for (String list : new String[]{"all", "newer", "newerActivity", "newerReward", "older"}) {
                    record.add(list, new JsonArray());
                }
                record.addProperty("inviteNum", 0);
                record.addProperty("remainAmount", 0);
                record.addProperty("rewardAmount", 0);
                record.addProperty("returnUserDay", 7);
                record.addProperty("returnUserNum", 0);
                Wire.ok(ex, record);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/withdraw/myWallet", ex -> {
            try {
                JsonObject member = WzApi.member(Wire.read(ex));
                JsonObject wallet = new JsonObject();
                for (String amount : new String[]{"showAuditedAmount", "totalAmount", "yesterdayAmount", "todayAmount"}) {
                    wallet.addProperty(amount, "0.00");
                }
                wallet.addProperty("availableWithdrawal", balance(member));
                wallet.addProperty("inviteNum", "0");
                Wire.ok(ex, wallet);
            } finally {
                ex.close();
            }
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/app/api/wz/app/share/cfg", ex -> {
            try {
                Wire.read(ex);
                JsonObject share = new JsonObject();
                share.addProperty("shareUrl", base + "/introduction.html");
                share.addProperty("iconPath", "");
                share.addProperty("shareAppName", "Wzoltr");
                share.addProperty("returnUserReward", 0.5);
                share.addProperty("title", "一起来赚零花钱");
                share.addProperty("desc", "完成任务即可提现");
                share.addProperty("imgPath", "");
                Wire.ok(ex, share);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/activity/inviteAct/share/cfg", ex -> {
            try {
                Wire.read(ex);
                Wire.ok(ex, new JsonObject());
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/multiFission/info", ex -> {
            try {
                JsonObject member = WzApi.member(Wire.read(ex));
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
                info.addProperty("availableWithdrawal", balance(member));
                info.addProperty("avatar", "");
                info.addProperty("identityAvatar", "");
                info.addProperty("actRule", "");
                info.addProperty("promotionRule", host + Seed.section("inviteActivity").getAsJsonObject().get("promotionRule").getAsString());
                info.addProperty("teamDesc", "");
                info.addProperty("teamConnectUrl", "");
                Wire.ok(ex, info);
            } finally {
                ex.close();
            }
        });
    }
}
