/*
 * Stand-in backend: the in-memory store. Each table is a list of JSON objects, first loaded from the seed data
 * (seed/<table>.json on the class path); what the app creates is stored here and shows in later answers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    /** Back to the seed data: tables, codes and files are dropped (issued tokens stay valid). */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        files.clear();
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json");
            if (in != null) {
                JsonArray seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement e : seed) {
                    rows.add(e.getAsJsonObject());
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject find(String table, String idKey, int id) {
        for (JsonObject row : table(table)) {
            if (row.has(idKey) && row.get(idKey).getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject findBy(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Stores a new row under the next id of the table. */
    public synchronized JsonObject insert(String table, String idKey, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) {
            if (r.has(idKey)) {
                max = Math.max(max, r.get(idKey).getAsInt());
            }
        }
        row.addProperty(idKey, max + 1);
        if (!row.has("created_time")) {
            row.addProperty("created_time", now());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    /**
     * One page of rows, newest first by idKey: the rows whose id is below lastId (all when lastId is 0),
     * at most size of them.
     */
    public static List<JsonObject> page(List<JsonObject> rows, String idKey, int lastId, int size) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.compare(b.get(idKey).getAsInt(), a.get(idKey).getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : sorted) {
            if ((lastId <= 0 || row.get(idKey).getAsInt() < lastId) && out.size() < size) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized String issueToken(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    public synchronized int uidForToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? 0 : uid;
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** A new six-digit SMS code for the phone (what the SMS gateway would send). */
    public synchronized String issueSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the code last issued to the phone. */
    public synchronized boolean useSms(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized void putFile(String path, byte[] data) {
        files.put(path.startsWith("/") ? path : "/" + path, data);
    }

    /** An uploaded file; a "!style" suffix (the image hosts' thumbnails) names the same file. */
    public synchronized byte[] file(String path) {
        return files.get(path.replaceFirst("!.*$", ""));
    }

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
