package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
 * statistics. State lives in memory: the apps the server knows, devices, users, pending SMS codes
 * and received statistics. Other paths under the API prefixes answer an error envelope.
 */
public final class WzApi {
    /** The app id by which the server knows this app (App.sdkAppId). */
    public static final int APP_ID = 1001;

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
    private final Map<String, Route> routes = new LinkedHashMap<>();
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
        final List<JsonObject> withdrawals = new ArrayList<>();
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
        apps.put(APP_ID, new AppRecord(APP_ID, "com.zalvifen.wzoltr", 1, 1, DYNAMIC_CONFIG));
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
        route("/user/api/wz/wechat/unbind/validatePhone", this::validateUnbindPhone);
        route("/user/api/wz/wechat/unbind", this::unbindWx);
        route("/app/api/wz/app/withdraw/cfg", this::withdrawConfig);
        route("/user/api/wz/user/withdraw/apply", this::withdrawApply);
        for (String path : new String[]{"/app/api/wz/app/put/stat", "/ad/api/wz/xad/put-stat",
                "/ad/api/wz/yad/put-stat", "/app/api/wz/app/app-pop-stat", "/app/api/wz/app/share/stat",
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

    /** The API that the running server answers with. */
    private static volatile WzApi current;

    /** Credits gold that another area's reward gives to the user the request's token names. */
    static void addGold(Wire.Request r, int gold) {
        WzApi api = current;
        synchronized (api) {
            User user = api.user(r);
            if (user != null) {
                user.gold += gold;
            }
        }
    }

    /** Registers the API prefixes on the server; baseUrl is the server's own address. */
    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        WzApi api = new WzApi(base);
        current = api;
        for (String prefix : new String[]{"/app/api/", "/user/api/", "/ad/api/", "/wz/api/", "/ch/api/"}) {
            server.createContext(prefix, api::dispatch);
        }
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            Wire.Request r = Wire.read(ex);
            Route route = routes.get(r.path);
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
        Wire.ok(ex, o);
    }

    private void brushInfo(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("banLogin", user == null ? 0 : user.banLogin);
        o.addProperty("banMaWd", 0);
        o.addProperty("banCmWd", 0);
        Wire.ok(ex, o);
    }

    private void whiteInfo(HttpExchange ex, Wire.Request r) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("whiteInfo", 0);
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

    /** The home notice: the back office has published none, so obj is empty. */
    private void notice(HttpExchange ex, Wire.Request r) throws IOException {
        Wire.ok(ex, null);
    }

    private void appLogout(HttpExchange ex, Wire.Request r) throws IOException {
        Wire.ok(ex, new JsonObject());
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

    /** A withdrawal takes its amount from the user's gold; without enough gold it is refused. */
    private void withdrawApply(HttpExchange ex, Wire.Request r) throws IOException {
        User user = user(r);
        if (!requireUser(ex, user)) {
            return;
        }
        int id = r.integer("withdrawId", 0);
        if (id < 1 || id > WITHDRAW_AMOUNTS.length) {
            Wire.fail(ex, "400020", "提现档位不存在");
            return;
        }
        double amount = WITHDRAW_AMOUNTS[id - 1];
        int gold = (int) Math.round(amount * 10000);
        if (user.gold < gold) {
            Wire.fail(ex, "400021", "金币不足");
            return;
        }
        user.gold -= gold;
        JsonObject record = new JsonObject();
        record.addProperty("withdrawId", id);
        record.addProperty("amount", amount);
        record.addProperty("withdrawStyle", r.integer("withdrawStyle", 0));
        record.addProperty("createTime", System.currentTimeMillis());
        user.withdrawals.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("isNeedCheck", 0);
        o.addProperty("showAmount", yuan(amount));
        o.addProperty("fee", 0);
        o.addProperty("feeRate", "0");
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

    /** The dynamic config the back office set for the app (NewDynamicConfig's JSON form). */
    static final String DYNAMIC_CONFIG = JsonParser.parseString("""
            {
              "base": {"intervalTime": 60000, "failLimitTimes": 3, "failIntervalTime": 60000},
              "appIn": {
                "isPermission": 1,
                "ismobileopen": 0,
                "isweixinopen": 0,
                "isapplistshow": 1,
                "isgetrewardedopen": 0,
                "invitationprompts": {"promptcooldown": 24}
              },
              "adcontrol": {
                "openScreenConf": {"doubleSplash": 1, "backstageSplashIntervalTime": 30000},
                "listAd": {"itemIntervalNum": 5}
              }
            }
            """).toString();
}
