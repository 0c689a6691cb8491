package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the multi-level invite equity (/app/api/wz/multiFission/myEquity)
 * and the invite summary (/app/api/wz/multiFission/info). Every user stands at the first level
 * with no scores, invitees or income yet; the next level needs 100 income points and 10 new users.
 * With them: the invite activity's config as seeded (/app/api/wz/activity/inviteAct/cfg: reward
 * rates, the new user's tasks, the promotion rule's image) and its record of invitees
 * (inviteAct/record, none), the invite wallet (multiFission/withdraw/myWallet: the member's
 * balance, which WzApi keeps and withdraws from), the share config (/app/api/wz/app/share/cfg: the
 * product's introduction page) and the invite share config (inviteAct/share/cfg, no fields).
 * The user's promotion (multiFission/myPromotion), fans (none), daily income and profit detail
 * (none); the contact card each member sets (multiFission/updateInfo) and others read
 * (multiFission/contact by queryMemberId); uploaded images (multiFission/file/upload/image),
 * served back under /upload/.
 */
public final class FissionApi {
    /** The contact card of each member, by member id. */
    private static final Map<Long, JsonObject> contacts = new HashMap<>();
    private static final List<byte[]> uploads = new ArrayList<>();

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
        // the user's fans, daily income and profit detail: no one has joined through the user yet
        emptyList(server, "/app/api/wz/multiFission/fans");
        emptyList(server, "/app/api/wz/multiFission/income/dayStat");
        emptyList(server, "/app/api/wz/multiFission/profit/detail");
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
