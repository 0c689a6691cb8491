package wzserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Part of the server stand-in: its database as seeded (stubs/wzserver/seed.json), read when the
 * server starts. Where the seed holds records that exclude each other (a section with a "default"
 * key and named records), the system property "server." plus the section's name chooses the record,
 * for example -Dserver.channel=turntable; without it the section's default is taken.
 */
public final class Seed {
    private static JsonObject data;

    private Seed() {
    }

    /** Reads the seed file (from the project directory, where Maven runs the tests). */
    static synchronized void load() {
        Path file = Paths.get(System.getProperty("basedir", "."), "stubs", "wzserver", "seed.json");
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("server seed not readable: " + file.toAbsolutePath(), e);
        }
    }

    /** A copy of a seeded section, so that a handler's changes stay in its own state. */
    static synchronized JsonElement section(String name) {
        if (data == null) {
            load();
        }
        JsonElement e = data.get(name);
        if (e == null) {
            throw new IllegalStateException("server seed has no section " + name);
        }
        return e.deepCopy();
    }

    /** The record of a section of exclusive records that -Dserver.NAME (else its default) names. */
    static JsonObject chosen(String name) {
        JsonObject records = section(name).getAsJsonObject();
        String key = System.getProperty("server." + name, records.get("default").getAsString());
        JsonElement record = records.get(key);
        if (key.equals("default") || record == null || !record.isJsonObject()) {
            records.remove("default");
            throw new IllegalArgumentException("-Dserver." + name + "=" + key + ": not one of " + records.keySet());
        }
        return record.getAsJsonObject();
    }
}
