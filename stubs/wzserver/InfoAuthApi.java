package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the withdrawal-account information and its real-name check
 * (/user/api/infoAuth/detail and /user/api/infoAuth/bind), one record per withdraw type.
 * Unbound types answer authStatus 0; a bind with a name, a valid 18-digit resident ID number
 * (check digit per GB 11643) and an 11-digit mobile number is verified at once (authStatus 2);
 * anything else is refused.
 */
public final class InfoAuthApi {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private final Map<Integer, JsonObject> records = new HashMap<>();

    private InfoAuthApi() {
    }

    public static void register(HttpServer server) {
        final InfoAuthApi api = new InfoAuthApi();
        server.createContext("/user/api/infoAuth/detail", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                synchronized (api) {
                    Wire.ok(ex, api.detail(r.integer("withdrawType", 0)));
                }
            } finally {
                ex.close();
            }
        });
        server.createContext("/user/api/infoAuth/bind", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                String name = r.str("name").trim();
                String idCard = r.str("idCard").trim().toUpperCase();
                String phone = r.str("phone").trim();
                if (name.isEmpty() || !validIdCard(idCard) || !phone.matches("1\\d{10}")) {
                    Wire.fail(ex, "400", "实名信息校验未通过");
                    return;
                }
                JsonObject record = new JsonObject();
                record.addProperty("name", name);
                record.addProperty("idCard", idCard);
                record.addProperty("phone", phone);
                record.addProperty("account", r.str("account"));
                record.addProperty("walletType", r.str("walletType"));
                synchronized (api) {
                    api.records.put(r.integer("withdrawType", 0), record);
                }
                Wire.ok(ex, null);
            } finally {
                ex.close();
            }
        });
        // the real-name dialog's identity check (RealNamePresenter; with aliAccount for Alipay)
        server.createContext("/user/api/wz/user/eid/certification", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                if (r.str("name").trim().isEmpty() || !validIdCard(r.str("idCard").trim().toUpperCase())) {
                    Wire.fail(ex, "400", "实名信息校验未通过");
                    return;
                }
                Wire.ok(ex, null);
            } finally {
                ex.close();
            }
        });
    }

    private JsonObject detail(int withdrawType) {
        JsonObject bean = new JsonObject();
        JsonObject record = records.get(withdrawType);
        bean.addProperty("authStatus", record == null ? 0 : 2);
        for (String key : new String[]{"name", "idCard", "phone", "account"}) {
            bean.addProperty(key, record == null ? "" : record.get(key).getAsString());
        }
        bean.addProperty("serviceType", "");
        bean.addProperty("appName", "示例应用");
        bean.addProperty("companyName", "示例公司");
        bean.addProperty("errorReason", "");
        return bean;
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }
}
