package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the SDK's own API (com.lanmelor.WzApi, ApiService, DomainApi and
 * the device/user requests) for what the start of the program calls: domain check and pool,
 * device registration, user activation, black/brush/white lists, dynamic config, channel type,
 * user info, SMS code, phone login, phone change, deregistration and its cancel, home notice,
 * statistics, withdrawals (the user's and the invite wallet's) with their records, the user's
 * fund movements (income detail) and feedback log uploads. State lives in memory, seeded from
 * {@link Seed}: the app the server knows with its channel record and dynamic config, the members
 * already registered, the published notices; then devices, users, pending SMS codes and received
 * statistics. Other paths under the API prefixes answer an error envelope.
 */
public final class WzApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The phone's inbox: the last SMS code sent, for whoever drives the app (start command). */
    private static volatile String lastSmsCode = "";

    private final String baseUrl;
    private final Map<Integer, AppRecord> apps = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> failedDomains = new ArrayList<>();
    private final List<JsonObject> stats = new ArrayList<>();
    /** The notices the back office published (IndexNoticeBean), each for its noticeMode. */
    private final JsonArray notices;
    /** The feedback logs devices uploaded, oldest first: "deviceId: text". */
    private final List<String> logs = new ArrayList<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The log upload's path, which ends in the device id. */
    private static final String LOG_UPLOAD = "/user/api/file/log/upload/";
    private long nextUserId = 100001;

    private interface Route {
        void handle(HttpExchange ex, Wire.Request r) throws IOException;
    }

    /** An app registered on the server, with its channel settings and dynamic config. */
    static final class AppRecord {
        final int appId;
        final String packageName;
        final int chRemark;
        final int taskShowType;
        final String dynamicConfig;

        AppRecord(int appId, String packageName, int chRemark, int taskShowType, String dynamicConfig) {
            this.appId = appId;
            this.packageName = packageName;
            this.chRemark = chRemark;
            this.taskShowType = taskShowType;
            this.dynamicConfig = dynamicConfig;
        }
    }

    static final class Device {
        final String deviceId;
        final int appId;
        JsonObject info;
        User user;

        Device(String deviceId, int appId) {
            this.deviceId = deviceId;
            this.appId = appId;
        }
    }

    static final class User {
        final long userId;
        final String deviceId;
        String token;
        String mobile = "";
        String nickName;
        int wxBind;
        String unionId = "";
        String openId = "";
        String avatar = "";
        int gender;
        /** Set when the phone code for a WeChat unbind was checked; the unbind uses it up. */
        boolean unbindValidated;
        int gold;
        boolean isNew = true;
        int banLogin;
        /**
         * The back office's lists, from the member's seed record: whitelisted (1), and its bans (1
         * each): all ads, the reward video (banInvite), cash and invite-money withdrawal.
         */
        int whiteInfo;
        int banAd;
        int banInvite;
        int banCmWd;
        int banMaWd;
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** Fund movements in yuan, oldest first: rewards credited (fundType 1), withdrawals (2). */
        final List<JsonObject> funds = new ArrayList<>();
        /** The invite wallet (multi-level invite income) in yuan, which the invite withdrawal draws on. */
        double inviteBalance;
        /** The invite contract: 1 none, 3 created and waiting for the signature, 2 signed. */
        int signStatus = 1;
        /** 1 in use, 2 deregistration asked for. */
        int status = 1;
        long deregisterAt;

        User(long userId, String deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.nickName = "User" + userId;
        }
    }

    private WzApi(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject app = Seed.section("app").getAsJsonObject();
        JsonObject channel = Seed.chosen("channel");
        JsonObject config = Seed.section("dynamicConfig").getAsJsonObject();
        config.add("riskcontrol", Seed.chosen("riskGate"));
        apps.put(app.get("appId").getAsInt(), new AppRecord(app.get("appId").getAsInt(), app.get("packageName").getAsString(),
                channel.get("chRemark").getAsInt(), channel.get("taskShowType").getAsInt(), config.toString()));
        for (JsonElement e : Seed.section("members").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            User user = new User(m.get("userId").getAsLong(), "");
            user.token = newToken();
            user.mobile = m.get("mobile").getAsString();
            user.nickName = m.get("nickName").getAsString();
            user.gold = m.get("gold").getAsInt();
            user.inviteBalance = m.get("inviteBalance").getAsDouble();
            user.isNew = false;
            user.whiteInfo = m.has("whiteInfo") ? m.get("whiteInfo").getAsInt() : 0;
            user.banAd = m.has("banAd") ? m.get("banAd").getAsInt() : 0;
            user.banInvite = m.has("banInvite") ? m.get("banInvite").getAsInt() : 0;
            user.banCmWd = m.has("banCmWd") ? m.get("banCmWd").getAsInt() : 0;
            user.banMaWd = m.has("banMaWd") ? m.get("banMaWd").getAsInt() : 0;
            user.signStatus = m.has("signStatus") ? m.get("signStatus").getAsInt() : 1;
            usersByToken.put(user.token, user);
        }
        notices = Seed.section("notices").getAsJsonArray();
        route("/app/api/wz/connect/cfg", this::connectCfg);
        route("/app/api/wz/domain/pool", this::domainPool);
        route("/app/api/wz/domain/report", this::domainReport);
        route("/user/api/wz/user/device/check", this::deviceCheck);
        route("/user/api/wz/user/activity", this::activate);
        route("/user/api/wz/blackUser/black-info", this::blackInfo);
        route("/app/api/wz/user/brush/info", this::brushInfo);
        route("/user/api/wz/whiteUser/white-info", this::whiteInfo);
        route("/app/api/wz/app/v3/cfg", this::dynamicConfig);
        route("/app/api/wz/channel/type", this::channelType);
        route("/user/api/wz/user/user-info", this::userInfo);
        route("/user/api/wz/user/check", this::userCheck);
        route("/user/api/wz/user/sendcode", this::sendCode);
        route("/user/api/wz/user/sms-register", this::smsLogin);
        route("/user/api/wz/user/change-mobile", this::changeMobile);
        route("/user/api/wz/user/status/check", this::userStatus);
        route("/user/api/wz/user/logout", this::deregister);
        route("/user/api/wz/user/cancel-deregistration", this::cancelDeregistration);
        route("/app/api/notice/index", this::notice);
        route("/app/api/wz/app/app_logout", this::appLogout);
        route("/user/api/wz/user/check-wx-bind", this::checkWxBind);
        route("/user/api/wz/user/wx-bind", this::bindWx);
        route("/user/api/wz/wechat/unbind/check", this::checkWxUnbind);
        route("/user/api/wz/wechat/unbind/validatePhone", this::validateUnbindPhone);
        route("/user/api/wz/wechat/unbind", this::unbindWx);
        route("/app/api/wz/app/withdraw/cfg", this::withdrawConfig);
        route("/user/api/wz/user/withdraw/apply", this::withdrawApply);
        route("/user/api/wz/user/withdraw/getRec", this::withdrawRecords);
        route("/user/api/wz/user/fund/list", this::fundList);
        route("/user/api/jw/task/taskAndWithdraw/list", this::taskAndWithdrawList);
        route("/user/api/wz/user/withdraw/list", this::withdrawList);
        route("/app/api/wz/multiFission/withdraw/withdrawDetail", this::withdrawDetail);
        route("/app/api/wz/multiFission/withdraw/apply", this::multiFissionWithdraw);
        route(LOG_UPLOAD, this::logUpload);
        route("/ch/api/fdd/sign/getSignStatusById", this::signStatus);
        route("/ch/api/fdd/sign/sendCaptcha", (ex, r) -> {
            r.params.addProperty("mobile", r.str("phone"));
            sendCode(ex, r);
        });
        route("/ch/api/fdd/sign/create-with-template", this::createContract);
        route("/ch/api/fdd/sign/page", this::signContract);
        route("/ch/api/fdd/sign/queryFileUrl", this::contractFileUrl);
        route("/ch/api/fdd/sign/file", this::contractFile);
        for (String path : new String[]{"/app/api/wz/app/put/stat", "/ad/api/wz/xad/put-stat",
                "/ad/api/wz/yad/put-stat", "/app/api/wz/app/app-pop-stat", "/app/api/wz/app/share/stat",
                "/app/api/wz/recApp/report",
                "/app/api/wz/app/upgrade/stat", "/app/api/wz/ipAnalysis/stat", "/user/api/wz/user/msgSplash/stat",
                "/wz/api/wz/search/click-stat", "/user/api/wz/report/play", "/user/api/wz/brushReport/bannerTime"}) {
            route(path, this::recordStat);
        }
        for (String path : new String[]{"/app/api/wz/event/record", "/app/api/wz/app/act/stat",
                "/ad/api/wz/pad/fill-stat", "/ad/api/wz/pad/v2/ad-act-stat", "/ad/api/wz/pad/show-stat"}) {
            route(path, this::recordSdkStat);
        }
    }

    public static String lastSmsCode() {
        return lastSmsCode;
    }

    /** The statistics and reports received so far, oldest first. */
    public static List<JsonObject> stats() {
        WzApi api = current;
        synchronized (api) {
            return new ArrayList<>(api.stats);
        }
    }

    /** The feedback logs received so far, oldest first, each as "deviceId: text". */
    public static List<String> logs() {
        WzApi api = current;
        synchronized (api) {
            return new ArrayList<>(api.logs);
        }
    }

    /** The API that the running server answers with. */
    private static volatile WzApi current;

    /** Credits gold that another area's reward gives to the user the request's token names. */
    static void addGold(Wire.Request r, int gold, String title) {
        WzApi api = current;
        synchronized (api) {
            User user = api.user(r);
            if (user != null) {
                user.gold += gold;
                user.funds.add(fund(title, 1, gold / 10000.0));
            }
        }
    }

    private static JsonObject fund(String title, int fundType, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("fundType", fundType);
        o.addProperty("amount", amount);
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    /** The user the request's token names, as other areas show it (memberId, nickName, avatar, mobile, inviteBalance), or null. */
    static JsonObject member(Wire.Request r) {
        WzApi api = current;
        synchronized (api) {
            User user = api.user(r);
            if (user == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("memberId", user.userId);
            o.addProperty("nickName", user.nickName);
            o.addProperty("avatar", user.avatar);
            o.addProperty("mobile", user.mobile);
            o.addProperty("inviteBalance", user.inviteBalance);
            return o;
        }
    }

    /** The nickname and avatar of the user with that member id, or null. */
    static JsonObject profile(long memberId) {
        WzApi api = current;
        synchronized (api) {
            for (User user : api.usersByToken.values()) {
                if (user.userId == memberId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("nickName", user.nickName);
                    o.addProperty("avatar", user.avatar);
                    return o;
                }
            }
            return null;
        }
    }

    /** Registers the API prefixes on the server; baseUrl is the server's own address. */
    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        WzApi api = new WzApi(base);
        current = api;
        // "/api/": where the JDK puts "//app/api/..." (see Wire.read)
        for (String prefix : new String[]{"/app/api/", "/user/api/", "/ad/api/", "/wz/api/", "/ch/api/", "/api/"}) {
            server.createContext(prefix, api::dispatch);
        }
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            Wire.Request r = Wire.read(ex);
            Route route = routes.get(r.path.startsWith(LOG_UPLOAD) ? LOG_UPLOAD : r.path);
            if (route == null) {
                log(r.path + " -> not served");
                Wire.fail(ex, "404", "not found: " + r.path);
                return;
            }
            synchronized (this) {
                route.handle(ex, r);
            }
        } catch (RuntimeException e) {
            log(ex.getRequestURI().getPath() + " -> " + e);
            Wire.fail(ex, "500", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private static void log(String text) {
        System.out.println("[WzServer] " + text);
    }

    // ---- domains

    /** Any readable answer tells DomainPoolManager that this domain is alive. */
    private void connectCfg(HttpExchange ex, Wire.Request r) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("serverTime", System.currentTimeMillis());
        Wire.ok(ex, o);
    }

    /** Pool entries: use type 4 is the request domain, 2 the H5 admin domain, 3 the H5 activity domain. */
    private void domainPool(HttpExchange ex, Wire.Request r) throws IOException {
        JsonArray pools = new JsonArray();
        for (int useType : new int[]{4, 2, 3}) {
            JsonObject pool = new JsonObject();
            pool.addProperty("useType", useType);
            JsonArray names = new JsonArray();
            JsonObject name = new JsonObject();
            name.addProperty("domainName", useType == 4 ? baseUrl : baseUrl + "/");
            names.add(name);
            pool.add("domainNameList", names);
            pools.add(pool);
        }
        Wire.ok(ex, pools);
    }

    private void domainReport(HttpExchange ex, Wire.Request r) throws IOException {
        String list = r.str("domainNameList");
        failedDomains.add(list);
        log("failed domains reported: " + list);
        Wire.ok(ex, new JsonObject());
    }

    // ---- device and user

    /** The calling app, by its app id, else by its package name. */
    private AppRecord app(Wire.Request r) {
        AppRecord app = apps.get(r.integer("appId", -1));
        if (app == null) {
            for (AppRecord a : apps.values()) {
                if (a.packageName.equals(r.str("packageName"))) {
                    return a;
                }
            }
        }
        return app;
    }

    /**
     * Gives a device its id: a known id is kept, an unknown or empty one gets a new id. Device check
     * and activation are the statistics SDK's calls, so they answer its envelope.
     */
    private void deviceCheck(HttpExchange ex, Wire.Request r) throws IOException {
        String deviceId = r.str("deviceId");
        Device device = devices.get(deviceId);
        if (device == null) {
            AppRecord app = app(r);
            if (app == null) {
                Wire.failStat(ex, "400001", "unknown app: " + r.str("appId"));
                return;
            }
            deviceId = UUID.randomUUID().toString().replace("-", "");
            device = new Device(deviceId, app.appId);
            devices.put(deviceId, device);
            log("device registered: " + deviceId);
        }
        if (r.params.has("data") && r.params.get("data").isJsonObject()) {
            device.info = r.params.getAsJsonObject("data");
        }
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", device.deviceId);
        Wire.okStat(ex, o);
    }

    /** Activates (registers) the device's user: the first call creates it, later ones return its token. */
    private void activate(HttpExchange ex, Wire.Request r) throws IOException {
        Device device = devices.get(r.str("deviceId"));
        if (device == null) {
            Wire.failStat(ex, "400002", "unknown device");
            return;
        }
        if (device.user == null) {
            device.user = new User(nextUserId++, device.deviceId);
            device.user.token = newToken();
            usersByToken.put(device.user.token, device.user);
            log("user created: " + device.user.userId);
        }
        Wire.okStat(ex, tokenInfo(device.user));
    }

    private User user(Wire.Request r) {
        String token = r.str("hzToken");
        if (token.isEmpty()) {
            token = r.str("token");
        }
        return usersByToken.get(token);
    }

    private boolean requireUser(HttpExchange ex, User user) throws IOException {
        if (user == null) {
            // CommonObserver registers the user again on this code.
            Wire.fail(ex, "100001", "token invalid");
            return false;
        }
        return true;
    }

    private void blackInfo(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("banLogin", user == null ? 0 : user.banLogin);
        o.addProperty("banAd", user == null ? 0 : user.banAd);
        o.addProperty("banInvite", user == null ? 0 : user.banInvite);
        o.addProperty("banCmWd", user == null ? 0 : user.banCmWd);
        o.addProperty("banMaWd", user == null ? 0 : user.banMaWd);
        Wire.ok(ex, o);
    }

    private void brushInfo(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("banLogin", user == null ? 0 : user.banLogin);
        o.addProperty("banMaWd", user == null ? 0 : user.banMaWd);
        o.addProperty("banCmWd", user == null ? 0 : user.banCmWd);
        Wire.ok(ex, o);
    }

    private void whiteInfo(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("whiteInfo", user == null ? 0 : user.whiteInfo);
        Wire.ok(ex, o);
    }

    private void dynamicConfig(HttpExchange ex, Wire.Request r) throws IOException {
        AppRecord app = app(r);
        if (app == null) {
            Wire.fail(ex, "400001", "unknown app: " + r.str("appId"));
            return;
        }
        Wire.ok(ex, app.dynamicConfig);
    }

    private void channelType(HttpExchange ex, Wire.Request r) throws IOException {
        AppRecord app = app(r);
        if (app == null) {
            Wire.fail(ex, "400001", "unknown app: " + r.str("appId"));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("chRemark", app.chRemark);
        o.addProperty("taskShowType", app.taskShowType);
        Wire.ok(ex, o);
    }

    private void userInfo(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        Wire.ok(ex, mineInfo(user));
    }

    /** What the user has bound (UserCheckBean): the login manager's signed-in and authorized state. */
    private void userCheck(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("mobileBind", user.mobile.isEmpty() ? 0 : 1);
        o.addProperty("wxBind", user.wxBind);
        Wire.ok(ex, o);
    }

    /** Sends a 6-digit code to the phone: kept in memory and written to the server log. */
    private void sendCode(HttpExchange ex, Wire.Request r) throws IOException {
        String mobile = r.str("mobile").trim();
        User user = user(r);
        // the deregistration page (UnRegisterFragment) sends the signed-in phone masked as 138****0000
        if (user != null && user.mobile.length() == 11
                && mobile.equals(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7))) {
            mobile = user.mobile;
        }
        if (!mobile.matches("1\\d{10}")) {
            Wire.fail(ex, "400010", "手机号格式不正确");
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastSmsCode = code;
        log("SMS to " + mobile + ": code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        Wire.ok(ex, o);
    }

    /**
     * Phone login: the code must match the last one sent. A phone that no user holds yet is bound
     * to the calling device's user when isPopRegister is 1; with 0 the client is told to
     * register first (400028).
     */
    private void smsLogin(HttpExchange ex, Wire.Request r) throws IOException {
        String mobile = r.str("mobile").trim();
        String code = r.str("code").trim();
        if (!code.equals(smsCodes.get(mobile))) {
            Wire.fail(ex, "400011", "验证码错误");
            return;
        }
        User owner = ownerOf(mobile);
        if (owner == null) {
            User current = user(r);
            if (current == null) {
                Device device = devices.get(r.str("deviceId"));
                current = device == null ? null : device.user;
            }
            if (current == null) {
                Wire.fail(ex, "100001", "token invalid");
                return;
            }
            if (r.integer("isPopRegister", 0) != 1 && !current.mobile.isEmpty()) {
                Wire.fail(ex, "400028", "该手机号未注册");
                return;
            }
            current.mobile = mobile;
            owner = current;
        }
        takeCode(mobile, code);
        owner.isNew = false;
        JsonObject o = tokenInfo(owner);
        o.addProperty("mobile", owner.mobile);
        o.addProperty("nickName", owner.nickName);
        Wire.ok(ex, o);
    }

    /** Statistics and reports: kept with their path and time. */
    private void recordStat(HttpExchange ex, Wire.Request r) throws IOException {
        keepStat(r);
        Wire.ok(ex, new JsonObject());
    }

    /** The statistics SDK's own reports (events, ad fill and action stats). */
    private void recordSdkStat(HttpExchange ex, Wire.Request r) throws IOException {
        keepStat(r);
        Wire.okStat(ex, new JsonObject());
    }

    private void keepStat(Wire.Request r) {
        JsonObject event = r.params.deepCopy();
        event.remove("data");
        event.addProperty("path", r.path);
        event.addProperty("receivedAt", System.currentTimeMillis());
        stats.add(event);
    }

    /** True when code is the last one sent to mobile; the code is used up. */
    private boolean takeCode(String mobile, String code) {
        String expected = smsCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private User ownerOf(String mobile) {
        for (User u : usersByToken.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** Moves the user's phone to a new number, checked by the code sent to that number. */
    private void changeMobile(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        String mobile = r.str("mobile").trim();
        if (!takeCode(mobile, r.str("code").trim())) {
            Wire.fail(ex, "400011", "验证码错误");
            return;
        }
        User owner = ownerOf(mobile);
        if (owner != null && owner != user) {
            Wire.fail(ex, "400012", "该手机号已绑定其他账号");
            return;
        }
        user.mobile = mobile;
        Wire.ok(ex, mineInfo(user));
    }

    private void userStatus(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", user.status);
        o.addProperty("deregisterTime", user.deregisterAt);
        Wire.ok(ex, o);
    }

    /**
     * Deregistration, confirmed by the code sent to the account's phone: the account is marked
     * for deletion and the device goes on with a new, empty user, whose token is returned.
     */
    private void deregister(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        String mobile = r.str("mobile").trim();
        // the deregistration page (UnRegisterFragment) sends the phone masked as 138****0000
        if (user.mobile.length() == 11 && mobile.equals(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7))) {
            mobile = user.mobile;
        }
        if (user.mobile.isEmpty() || !user.mobile.equals(mobile)) {
            Wire.fail(ex, "400013", "手机号与账号不符");
            return;
        }
        if (!takeCode(mobile, r.str("smsCode").trim())) {
            Wire.fail(ex, "400011", "验证码错误");
            return;
        }
        user.status = 2;
        user.deregisterAt = System.currentTimeMillis();
        Device device = devices.get(user.deviceId);
        User fresh = new User(nextUserId++, user.deviceId);
        fresh.token = newToken();
        usersByToken.put(fresh.token, fresh);
        if (device != null) {
            device.user = fresh;
        }
        log("user " + user.userId + " asked for deregistration; device goes on as " + fresh.userId);
        Wire.ok(ex, tokenInfo(fresh));
    }

    private void cancelDeregistration(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        if (user.status != 2) {
            Wire.fail(ex, "400014", "账号未申请注销");
            return;
        }
        user.status = 1;
        user.deregisterAt = 0;
        Wire.ok(ex, new JsonObject());
    }

    /** The notice published for the page that asks (noticeMode 1 the home page); none: obj is empty. */
    private void notice(HttpExchange ex, Wire.Request r) throws IOException {
        int mode = r.integer("noticeMode", 1);
        for (JsonElement notice : notices) {
            if (notice.getAsJsonObject().get("noticeMode").getAsInt() == mode) {
                Wire.ok(ex, notice);
                return;
            }
        }
        Wire.ok(ex, null);
    }

    /** Signs the account out of its device: the device goes on as a new guest user, whose token it gets. */
    private void appLogout(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        User guest = new User(nextUserId++, user.deviceId);
        guest.token = newToken();
        usersByToken.put(guest.token, guest);
        Device device = devices.get(user.deviceId);
        if (device != null) {
            device.user = guest;
        }
        // the exit dialog's figures (ExitTipBean): the user's rewards credited today, the
        // withdrawable amount and the reward of the task round it is on
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        double today = 0;
        for (JsonObject f : user.funds) {
            if (f.get("fundType").getAsInt() == 1 && f.get("createTime").getAsLong() >= midnight) {
                today += f.get("amount").getAsDouble();
            }
        }
        JsonObject o = tokenInfo(guest);
        o.addProperty("toDayRewardAmount", yuan(today));
        o.addProperty("availableAmount", yuan(user.gold / 10000.0));
        o.addProperty("currentStepTaskRewardAmount", TaskApi.currentReward(r));
        Wire.ok(ex, o);
    }

    private void checkWxBind(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("wxBind", user.wxBind);
        Wire.ok(ex, o);
    }

    /** Binds the WeChat account (its unionid) that the WeChat login handed the app. */
    private void bindWx(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        String unionId = r.str("unionid").trim();
        if (unionId.isEmpty()) {
            Wire.fail(ex, "400030", "微信授权失败");
            return;
        }
        for (User u : usersByToken.values()) {
            if (u != user && u.wxBind == 1 && unionId.equals(u.unionId)) {
                Wire.fail(ex, "400031", "该微信已绑定其他账号");
                return;
            }
        }
        user.wxBind = 1;
        user.unionId = unionId;
        user.openId = r.str("openid");
        user.avatar = r.str("avatar");
        user.gender = r.integer("gender", 0);
        if (!r.str("nickname").isEmpty()) {
            user.nickName = r.str("nickname");
        }
        Wire.ok(ex, mineInfo(user));
    }

    /** Unbinding WeChat needs the code sent to the account's phone first. */
    private void validateUnbindPhone(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        if (user.mobile.isEmpty() || !takeCode(user.mobile, r.str("code").trim())) {
            Wire.fail(ex, "400011", "验证码错误");
            return;
        }
        user.unbindValidated = true;
        Wire.ok(ex, new JsonObject());
    }

    /** Before a WeChat unbind: the phone the user signed in with, which the unbind's SMS code goes to. */
    private void checkWxUnbind(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("mobile", user.mobile);
        o.addProperty("mobileDesensitize", user.mobile.length() == 11
                ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : "");
        Wire.ok(ex, o);
    }

    private void unbindWx(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        if (user.wxBind != 1) {
            Wire.fail(ex, "400032", "未绑定微信");
            return;
        }
        if (!user.unbindValidated) {
            Wire.fail(ex, "400033", "请先验证手机号");
            return;
        }
        user.unbindValidated = false;
        user.wxBind = 0;
        user.unionId = "";
        user.openId = "";
        Wire.ok(ex, new JsonObject());
    }

    /** The withdrawal options the back office offers: id and amount in yuan (10000 gold = 1 yuan). */
    private static final double[] WITHDRAW_AMOUNTS = {0.3, 1, 5, 20};

    private void withdrawConfig(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < WITHDRAW_AMOUNTS.length; i++) {
            JsonObject mode = new JsonObject();
            mode.addProperty("withdrawId", i + 1);
            mode.addProperty("amount", WITHDRAW_AMOUNTS[i]);
            mode.addProperty("name", yuan(WITHDRAW_AMOUNTS[i]) + "元");
            mode.addProperty("desc", "需" + Math.round(WITHDRAW_AMOUNTS[i] * 10000) + "金币");
            mode.addProperty("isNeedCheck", 0);
            mode.addProperty("funcType", 0);
            mode.addProperty("isAssign", 1);
            list.add(mode);
        }
        o.add("list", list);
        o.addProperty("schemeId", 1);
        o.addProperty("rule", "金币按10000:1兑换为现金提现");
        o.addProperty("wxBind", user.wxBind);
        o.addProperty("mobile", user.mobile);
        o.addProperty("isShowAlipay", 0);
        o.addProperty("wxFee", 0);
        o.addProperty("aliFee", 0);
        o.addProperty("commission", 0);
        Wire.ok(ex, o);
    }

    /**
     * A withdrawal takes its amount from the user's gold. Refusals carry the codes the withdrawal
     * page acts on: 200098 for a tier it no longer offers (the page reloads its tiers), 200097 for
     * too little gold (the page shows the message).
     */
    private void withdrawApply(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int id = r.integer("withdrawId", 0);
        if (id < 1 || id > WITHDRAW_AMOUNTS.length) {
            Wire.fail(ex, "200098", "提现档位已变更");
            return;
        }
        double amount = WITHDRAW_AMOUNTS[id - 1];
        int gold = (int) Math.round(amount * 10000);
        if (user.gold < gold) {
            Wire.fail(ex, "200097", "金币不足");
            return;
        }
        user.gold -= gold;
        JsonObject record = new JsonObject();
        record.addProperty("withdrawId", id);
        record.addProperty("amount", amount);
        record.addProperty("withdrawStyle", r.integer("withdrawStyle", 0));
        record.addProperty("walletType", r.integer("walletType", 1));
        record.addProperty("createTime", System.currentTimeMillis());
        user.withdrawals.add(record);
        user.funds.add(fund("提现", 2, amount));
        JsonObject o = new JsonObject();
        o.addProperty("isNeedCheck", 0);
        o.addProperty("showAmount", yuan(amount));
        o.addProperty("fee", 0);
        o.addProperty("feeRate", "0");
        Wire.ok(ex, o);
    }

    /** The user's withdrawals, newest first, a page (pageNum, pageSize) at a time; none needs review, so all paid. */
    private void withdrawRecords(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 15));
        JsonArray list = new JsonArray();
        double total = 0;
        for (int i = user.withdrawals.size() - 1, n = 0; i >= 0; i--, n++) {
            JsonObject w = user.withdrawals.get(i);
            double amount = w.get("amount").getAsDouble();
            total += amount;
            if (n >= (pageNum - 1) * pageSize && n < pageNum * pageSize) {
                JsonObject o = new JsonObject();
                o.addProperty("appName", yuan(amount) + "元提现");
                o.addProperty("iconPath", "");
                o.addProperty("createTime", w.get("createTime").getAsLong());
                o.addProperty("showAmount", yuan(amount));
                o.addProperty("fee", 0);
                o.addProperty("status", 2);
                o.addProperty("desc", "");
                o.addProperty("isWxAuthFail", 0);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("showTotalWithdrawAmount", yuan(total));
        o.addProperty("showAuditedAmountTotal", yuan(0));
        Wire.ok(ex, o);
    }

    /**
     * The user's fund movements, newest first: fundType 0 all, 1 income, 2 payout; groupType 0 all
     * time, 1 the last week, 2 the last month; currencyType 1 in gold, else in yuan. Paged by
     * pageNum/pageSize; the totals cover the whole filtered range.
     */
    private void fundList(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int fundType = r.integer("fundType", 0);
        int groupType = r.integer("groupType", 0);
        boolean gold = r.integer("currencyType", 2) == 1;
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 10));
        long since = groupType == 1 ? System.currentTimeMillis() - 7 * 86400000L
                : groupType == 2 ? System.currentTimeMillis() - 30 * 86400000L : 0;
        JsonArray list = new JsonArray();
        double income = 0;
        double expend = 0;
        int n = 0;
        for (int i = user.funds.size() - 1; i >= 0; i--) {
            JsonObject f = user.funds.get(i);
            int type = f.get("fundType").getAsInt();
            if (f.get("createTime").getAsLong() < since || (fundType != 0 && fundType != type)) {
                continue;
            }
            double amount = f.get("amount").getAsDouble() * (gold ? 10000 : 1);
            if (type == 1) {
                income += amount;
            } else {
                expend += amount;
            }
            if (n >= (pageNum - 1) * pageSize && n < pageNum * pageSize) {
                JsonObject o = new JsonObject();
                o.addProperty("title", f.get("title").getAsString());
                o.addProperty("createTime", f.get("createTime").getAsLong());
                o.addProperty("showAmount", (type == 1 ? "+" : "-") + (gold ? String.valueOf(Math.round(amount)) : yuan(amount)));
                list.add(o);
            }
            n++;
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalIncomeAmount", Math.round(income));
        o.addProperty("incomeAmount", gold ? String.valueOf(Math.round(income)) : yuan(income));
        o.addProperty("expendAmount", gold ? String.valueOf(Math.round(expend)) : yuan(expend));
        Wire.ok(ex, o);
    }

    /**
     * The withdrawals from one wallet (walletType: 1 the user's, 2 the invite wallet), newest
     * first, a page (pageNum, pageSize) at a time, grouped by the day they were asked for.
     */
    private void withdrawList(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int walletType = r.integer("walletType", 1);
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 10));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        double groupTotal = 0;
        for (int i = user.withdrawals.size() - 1, n = 0; i >= 0; i--) {
            JsonObject w = user.withdrawals.get(i);
            if (w.get("walletType").getAsInt() != walletType || n++ < (pageNum - 1) * pageSize) {
                continue;
            }
            if (n > pageNum * pageSize) {
                break;
            }
            long at = w.get("createTime").getAsLong();
            String date = day.format(new java.util.Date(at));
            if (group == null || !group.get("groupDate").getAsString().equals(date)) {
                group = new JsonObject();
                group.addProperty("groupDate", date);
                group.add("recordList", new JsonArray());
                groups.add(group);
                groupTotal = 0;
            }
            groupTotal += w.get("amount").getAsDouble();
            group.addProperty("totalIncome", yuan(groupTotal));
            JsonObject o = new JsonObject();
            o.addProperty("withdrawId", String.valueOf(i + 1));
            o.addProperty("withdrawStyle", w.get("withdrawStyle").getAsInt());
            o.addProperty("amount", w.get("amount").getAsDouble());
            o.addProperty("applyTime", time.format(new java.util.Date(at)));
            o.addProperty("statusName", "提现成功");
            o.addProperty("status", 2);
            group.getAsJsonArray("recordList").add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", groups);
        Wire.ok(ex, o);
    }

    /**
     * With a withdrawId (as withdraw/list numbers them): that withdrawal. Without: the invite
     * wallet's withdrawal page (FissionApplyWithdrawBean): its balance on every channel, the
     * amount withdrawn from it so far and the channels' limits.
     */
    private void withdrawDetail(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        if (r.str("withdrawId").isEmpty()) {
            double withdrawn = 0;
            for (JsonObject w : user.withdrawals) {
                withdrawn += w.get("walletType").getAsInt() == 2 ? w.get("amount").getAsDouble() : 0;
            }
            for (String balance : new String[]{"availableWithdrawal", "wechatCanWithdrawal", "aliCanWithdrawal",
                    "bankCanWithdrawal", "wechatMonthCanWithdrawal"}) {
                o.addProperty(balance, user.inviteBalance);
            }
            for (String zero : new String[]{"commission", "privateCommissionRate",
                    "wechatCommissionRate", "alipayCommissionRate", "aliCommission", "aliFee", "wxFee"}) {
                o.addProperty(zero, 0);
            }
            o.addProperty("withdrawnAmount", withdrawn);
            for (String[] limit : INVITE_WITHDRAW_LIMITS) {
                o.addProperty("min" + limit[0] + "WithdrawalAmount", Double.parseDouble(limit[1]));
                o.addProperty("max" + limit[0] + "WithdrawalAmount", Double.parseDouble(limit[2]));
            }
            o.addProperty("mobile", user.mobile);
            o.addProperty("name", "");
            o.addProperty("alipayAccount", "");
            Wire.ok(ex, o);
            return;
        }
        int i = r.integer("withdrawId", 0) - 1;
        if (i < 0 || i >= user.withdrawals.size()) {
            Wire.fail(ex, "400022", "提现记录不存在");
            return;
        }
        JsonObject w = user.withdrawals.get(i);
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        String at = time.format(new java.util.Date(w.get("createTime").getAsLong()));
        o.addProperty("withdrawStyle", w.get("withdrawStyle").getAsInt());
        o.addProperty("orderId", String.valueOf(i + 1));
        o.addProperty("nickname", user.nickName);
        o.addProperty("isWxAuthFail", 0);
        o.addProperty("amount", yuan(w.get("amount").getAsDouble()));
        o.addProperty("actualAmount", yuan(w.get("amount").getAsDouble()));
        o.addProperty("fee", 0);
        o.addProperty("statusName", "提现成功");
        o.addProperty("status", 2);
        o.addProperty("applyTime", at);
        o.addProperty("payTime", at);
        o.addProperty("desc", "");
        Wire.ok(ex, o);
    }

    /** The invite wallet's channels (name in the page's fields, withdrawType): least and most per withdrawal, in yuan. */
    private static final String[][] INVITE_WITHDRAW_LIMITS = {{"", "1", "5000"}, {"Ali", "1", "5000"}, {"Bank", "100", "50000"}};

    /**
     * A withdrawal from the invite wallet (availableWithdrawal: the amount asked for, withdrawType 1
     * WeChat, 3 bank card, 4 Alipay). Refusals carry the codes the page acts on: 200097 (message
     * shown) for an amount under the channel's least or over the balance, 200090 (payee details
     * wrong) for a bank or Alipay withdrawal without its account.
     */
    private void multiFissionWithdraw(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int type = r.integer("withdrawType", 1);
        double amount;
        try {
            amount = Double.parseDouble(r.str("availableWithdrawal"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String[] limit = INVITE_WITHDRAW_LIMITS[type == 4 ? 1 : type == 3 ? 2 : 0];
        if (amount < Double.parseDouble(limit[1])) {
            Wire.fail(ex, "200097", "最小提现金额" + limit[1] + "元");
            return;
        }
        if (amount > user.inviteBalance + 1e-9) {
            Wire.fail(ex, "200097", "可提现金额不足");
            return;
        }
        if ((type == 4 && r.str("alipayAccount").trim().isEmpty()) || (type == 3 && r.str("bankAccountNumber").trim().isEmpty())) {
            Wire.fail(ex, "200090", "收款信息有误");
            return;
        }
        user.inviteBalance -= amount;
        JsonObject record = new JsonObject();
        record.addProperty("amount", amount);
        record.addProperty("withdrawStyle", type);
        record.addProperty("walletType", 2);
        record.addProperty("createTime", System.currentTimeMillis());
        user.withdrawals.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("showAmount", yuan(amount));
        o.addProperty("fee", "0.00");
        o.addProperty("feeRate", 0);
        Wire.ok(ex, o);
    }

    /** Keeps a feedback log (the first part of the multipart body) under the device its path names. */
    private void logUpload(HttpExchange ex, Wire.Request r) throws IOException {
        String deviceId = r.path.substring(LOG_UPLOAD.length());
        byte[] file = FissionApi.firstPart(r.body.getBytes(StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Content-Type"));
        if (deviceId.isEmpty() || file == null) {
            Wire.fail(ex, "400060", "no log file");
            return;
        }
        logs.add(deviceId + ": " + new String(file, StandardCharsets.UTF_8));
        log("feedback log from " + deviceId + ": " + file.length + " bytes");
        Wire.ok(ex, new JsonObject());
    }

    // ---- invite contract (e-signature): status, SMS code (sendCode), contract, signing page, PDF

    private String signUrl(User user) {
        return baseUrl + "/ch/api/fdd/sign/page?userId=" + user.userId;
    }

    private User userById(Wire.Request r) {
        for (User u : usersByToken.values()) {
            if (String.valueOf(u.userId).equals(r.str("userId"))) {
                return u;
            }
        }
        return null;
    }

    private void signStatus(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("isSign", user.signStatus);
        o.addProperty("actorSignTaskUrl", user.signStatus == 3 ? signUrl(user) : "");
        Wire.ok(ex, o);
    }

    /** The contract is made for the name and phone once the code sent to the phone is given. */
    private void createContract(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        if (!takeCode(r.str("phone").trim(), r.str("code").trim())) {
            Wire.fail(ex, "400011", "验证码错误");
            return;
        }
        if (user.signStatus != 2) {
            user.signStatus = 3;
        }
        JsonObject o = new JsonObject();
        // 7: signed before, nothing to sign again
        o.addProperty("isSign", user.signStatus == 2 ? 7 : user.signStatus);
        o.addProperty("actorSignTaskUrl", user.signStatus == 3 ? signUrl(user) : "");
        Wire.ok(ex, o);
    }

    /** The signing page (opened in the browser): opening it signs the waiting contract. */
    private void signContract(HttpExchange ex, Wire.Request r) throws IOException {
        User user = userById(r);
        if (user == null || user.signStatus == 1) {
            Wire.send(ex, 404, "text/plain; charset=utf-8", "no contract".getBytes(StandardCharsets.UTF_8));
            return;
        }
        user.signStatus = 2;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合同签署</title></head>"
                + "<body><h1>合同签署完成</h1><p>Signing page of the local server stand-in.</p></body></html>";
        Wire.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The signed contract's PDF address, as the viewer's query (file=URL). */
    private void contractFileUrl(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        if (user.signStatus != 2) {
            Wire.fail(ex, "400080", "合同未签署");
            return;
        }
        Wire.ok(ex, "file=" + baseUrl + "/ch/api/fdd/sign/file?userId=" + user.userId);
    }

    /** A one-page PDF naming the member who signed. */
    private void contractFile(HttpExchange ex, Wire.Request r) throws IOException {
        User user = userById(r);
        if (user == null || user.signStatus != 2) {
            Wire.send(ex, 404, "text/plain; charset=utf-8", "no contract".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = "BT /F1 18 Tf 72 720 Td (Invite contract of member " + user.userId + ": signed) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        Wire.send(ex, 200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The danmu strip: the latest 20 rewards (amountType 0) and withdrawals (amountType 1) of all
     * users, newest first.
     */
    private void taskAndWithdrawList(HttpExchange ex, Wire.Request r) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (User user : usersByToken.values()) {
            for (JsonObject f : user.funds) {
                JsonObject o = new JsonObject();
                o.addProperty("playerName", user.nickName);
                o.addProperty("avatar", user.avatar);
                o.addProperty("amount", f.get("amount").getAsDouble());
                o.addProperty("isUpgradeReward", 0);
                o.addProperty("amountType", f.get("fundType").getAsInt() == 2 ? 1 : 0);
                o.addProperty("createTime", f.get("createTime").getAsLong());
                all.add(o);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size() && i < 20; i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("recordList", list);
        Wire.ok(ex, o);
    }

    private static String yuan(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private static JsonObject tokenInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("hzToken", user.token);
        o.addProperty("userId", String.valueOf(user.userId));
        o.addProperty("memberId", String.valueOf(user.userId));
        o.addProperty("isNewUser", user.isNew ? 1 : 0);
        return o;
    }

    private static JsonObject mineInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(user.userId));
        o.addProperty("memberId", String.valueOf(user.userId));
        o.addProperty("showUserId", String.valueOf(user.userId));
        o.addProperty("devId", user.deviceId);
        o.addProperty("nickName", user.nickName);
        o.addProperty("userName", user.nickName);
        o.addProperty("mobile", user.mobile);
        o.addProperty("mobileDesensitize", user.mobile.length() == 11
                ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : "");
        o.addProperty("wxBind", user.wxBind);
        o.addProperty("unionId", user.unionId);
        o.addProperty("avatar", user.avatar);
        o.addProperty("gender", user.gender);
        o.addProperty("gold", user.gold);
        o.addProperty("showGold", String.valueOf(user.gold));
        o.addProperty("amount", user.gold / 10000f);
        o.addProperty("showAmount", String.format(Locale.ROOT, "%.2f", user.gold / 10000f));
        o.addProperty("isNewUser", user.isNew ? 1 : 0);
        o.addProperty("isInviteSharePopUp", 0);
        return o;
    }
}
