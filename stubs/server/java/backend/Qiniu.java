/*
 * Stand-in backend: the Qiniu storage hosts the upload SDK talks to. The zone query names this same stand-in as
 * the upload host; an upload stores the file under its key, to be served back from the static hosts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class Qiniu {

    public static boolean handles(String host, String path) {
        return host != null && (host.contains("qbox.me") || host.contains("qiniup.com") || host.contains("qiniu.com"));
    }

    public static JsonObject answer(Backend backend, String path, Map<String, String> fields, Map<String, byte[]> files) {
        JsonObject out = new JsonObject();
        if (path.contains("/query")) {
            JsonArray hosts = new JsonArray();
            hosts.add("upload.qiniup.com");
            JsonObject group = new JsonObject();
            group.add("main", hosts);
            group.add("backup", hosts);
            JsonObject up = new JsonObject();
            for (String k : new String[] {"acc", "src", "old_acc", "old_src"}) {
                up.add(k, group);
            }
            out.addProperty("ttl", 86400);
            out.add("up", up);
            return out;
        }
        byte[] file = files.get("file");
        String key = fields.get("key");
        if (file != null) {
            if (key == null || key.isEmpty()) {
                key = "upload/" + Long.toHexString(System.nanoTime());
            }
            backend.store.putFile(key, file);
            out.addProperty("key", key);
            out.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        }
        return out;
    }
}
