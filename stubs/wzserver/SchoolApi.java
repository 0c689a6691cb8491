package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the school's home page (/app/api/jw/school/homePage), its two
 * tutorial classes, the first one selected; each class's lessons (/app/api/jw/school/list by
 * classId), whose pages (/school/lesson/ID.html) it serves; the lesson clicks it counts
 * (/app/api/jw/school/click by tutorialId).
 */
public final class SchoolApi {
    private static final String[] CLASSES = {"新手入门", "赚钱攻略"};
    /** The lessons of each class (its index), by title; a lesson's id is its class id * 100 + its number. */
    private static final String[][] LESSONS = {{"如何赚取金币", "如何提现"}, {"邀请好友赚更多", "每日任务攻略"}};
    private static final Map<Integer, Integer> clicks = new HashMap<>();

    private SchoolApi() {
    }

    private static String lesson(int id) {
        int classIndex = id / 100 - 1;
        int number = id % 100 - 1;
        return classIndex >= 0 && classIndex < LESSONS.length && number >= 0 && number < LESSONS[classIndex].length
                ? LESSONS[classIndex][number] : null;
    }

    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/app/api/jw/school/list", ex -> {
            try {
                int classId = Wire.read(ex).integer("classId", 0);
                JsonArray data = new JsonArray();
                for (int n = 1; lesson(classId * 100 + n) != null; n++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", classId * 100 + n);
                    item.addProperty("title", lesson(classId * 100 + n));
                    item.addProperty("jumpLink", base + "/school/lesson/" + (classId * 100 + n) + ".html");
                    item.addProperty("imgUrl", "");
                    data.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("data", data);
                Wire.ok(ex, page);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/jw/school/click", ex -> {
            try {
                int id = Wire.read(ex).integer("tutorialId", 0);
                if (lesson(id) == null) {
                    Wire.fail(ex, "400060", "教程不存在");
                    return;
                }
                synchronized (clicks) {
                    clicks.merge(id, 1, Integer::sum);
                }
                Wire.ok(ex, null);
            } finally {
                ex.close();
            }
        });
        server.createContext("/school/lesson/", ex -> {
            try {
                String name = ex.getRequestURI().getPath().substring("/school/lesson/".length());
                String title = name.matches("\\d{1,6}\\.html") ? lesson(Integer.parseInt(name.substring(0, name.length() - 5))) : null;
                if (title == null) {
                    Wire.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>Lesson page of the local server stand-in.</p></body></html>";
                Wire.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/jw/school/homePage", ex -> {
            try {
                Wire.read(ex);
                JsonArray data = new JsonArray();
                for (int i = 0; i < CLASSES.length; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("classId", i + 1);
                    item.addProperty("className", CLASSES[i]);
                    item.addProperty("selected", i == 0);
                    data.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("data", data);
                Wire.ok(ex, page);
            } finally {
                ex.close();
            }
        });
    }
}
