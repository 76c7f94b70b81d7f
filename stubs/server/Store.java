// Stand-in backend (stubs/server) for the app's real server, which can't be had: its state in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data: collections of items (JSON objects as the app's beans name their fields) seeded from
 * seed.json, the marks users set on items (like, favorite, follow, collect ...), users with their tokens, and the
 * codes sent to phones. Items may name others as "@collection:id"; a view of an item expands those and sets each
 * mark flag for the user who asks.
 */
public class Store {

    /** Where a mark shows on the items of a collection: flag field, count field, the field holding the marked id. */
    static final class Mark {
        final String coll, mark, flag, count, key;
        final boolean bool;

        Mark(String coll, String mark, String flag, String count, String key, boolean bool) {
            this.coll = coll;
            this.mark = mark;
            this.flag = flag;
            this.count = count;
            this.key = key;
            this.bool = bool;
        }
    }

    /** Fields of a user that other users never see. */
    private static final String[] PRIVATE_USER_FIELDS = {"token", "mobile", "and_account", "point"};

    final JsonObject settings;
    final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    final Map<String, String> idFields = new HashMap<>();
    final List<Mark> marks = new ArrayList<>();
    final Set<String> marked = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    /** Files uploaded (Qiniu form upload) by key, and the upload tokens handed out. */
    final Map<String, byte[]> blobs = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final int pageSize;
    private long nextId = 900000;

    Store(JsonObject seed) {
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        pageSize = settings.has("page_size") ? settings.get("page_size").getAsInt() : 10;
        JsonObject ids = seed.has("id_fields") ? seed.getAsJsonObject("id_fields") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : ids.entrySet()) idFields.put(e.getKey(), e.getValue().getAsString());
        JsonArray markDefs = seed.has("marks") ? seed.getAsJsonArray("marks") : new JsonArray();
        for (JsonElement m : markDefs) {
            JsonObject d = m.getAsJsonObject();
            marks.add(new Mark(d.get("coll").getAsString(), d.get("mark").getAsString(), d.get("flag").getAsString(),
                    d.has("count") ? d.get("count").getAsString() : null,
                    d.has("key") ? d.get("key").getAsString() : idField(d.get("coll").getAsString()),
                    d.has("bool") && d.get("bool").getAsBoolean()));
        }
        JsonObject initial = seed.has("marked") ? seed.getAsJsonObject("marked") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : initial.entrySet()) {
            for (JsonElement key : e.getValue().getAsJsonArray()) marked.add(e.getKey() + "|" + key.getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || "marks".equals(e.getKey())) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) items.add(item.getAsJsonObject());
            colls.put(e.getKey(), items);
        }
    }

    /** Reads the seed file: the given path, else stubs/server/seed.json, else server/seed.json on the class path. */
    static Store load(String seedPath) throws IOException {
        Path path = Paths.get(seedPath != null ? seedPath : "stubs/server/seed.json");
        if (Files.exists(path)) {
            return new Store(JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed file not found: " + path.toAbsolutePath());
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    String idField(String coll) {
        String f = idFields.get(coll);
        return f != null ? f : "id";
    }

    synchronized List<JsonObject> items(String coll) {
        List<JsonObject> items = colls.get(coll);
        if (items == null) {
            items = new ArrayList<>();
            colls.put(coll, items);
        }
        return items;
    }

    synchronized JsonObject find(String coll, String id) {
        if (id == null) return null;
        String field = idField(coll);
        for (JsonObject item : items(coll)) {
            if (id.equals(text(item, field))) return item;
        }
        return null;
    }

    synchronized JsonObject findBy(String coll, String field, String value) {
        for (JsonObject item : items(coll)) {
            if (value != null && value.equals(text(item, field))) return item;
        }
        return null;
    }

    /** Stores a new item under a fresh id (unless it has one) at the head of its collection. */
    synchronized JsonObject add(String coll, JsonObject item) {
        String field = idField(coll);
        if (!item.has(field)) item.addProperty(field, String.valueOf(nextId++));
        items(coll).add(0, item);
        return item;
    }

    synchronized boolean remove(String coll, JsonObject item) {
        return items(coll).remove(item);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ------------------------------------------------------------------ marks

    synchronized boolean isMarked(String mark, String uid, String id) {
        return uid != null && marked.contains(mark + "|" + uid + "|" + id);
    }

    /** Sets or clears a user's mark on an item; counts on the marked item follow. True when it changed. */
    synchronized boolean setMark(String mark, String coll, String uid, String id, boolean on) {
        String key = mark + "|" + uid + "|" + id;
        boolean changed = on ? marked.add(key) : marked.remove(key);
        if (changed && coll != null) {
            JsonObject item = find(coll, id);
            for (Mark m : marks) {
                if (item != null && m.coll.equals(coll) && m.mark.equals(mark) && m.count != null && m.key.equals(idField(coll))) {
                    long n = Math.max(0, number(item, m.count) + (on ? 1 : -1));
                    item.addProperty(m.count, String.valueOf(n));
                }
            }
        }
        return changed;
    }

    /** Ids the user has marked, most recent last. */
    synchronized List<String> markedIds(String mark, String uid) {
        List<String> ids = new ArrayList<>();
        String prefix = mark + "|" + uid + "|";
        for (String key : marked) {
            if (key.startsWith(prefix)) ids.add(key.substring(prefix.length()));
        }
        return ids;
    }

    // ------------------------------------------------------------------ views

    /** A copy of the item as the given user sees it: references expanded, mark flags set. */
    synchronized JsonObject view(String coll, JsonObject item, String uid) {
        JsonObject copy = expand(item, uid, 0).getAsJsonObject();
        Set<String> flagsOn = new HashSet<>(); // a flag that several marks set is on when any of them is
        for (Mark m : marks) {
            if (!m.coll.equals(coll)) continue;
            String key = text(copy, m.key);
            boolean on = key != null && isMarked(m.mark, uid, key) || flagsOn.contains(m.flag);
            if (on) flagsOn.add(m.flag);
            if (m.bool) copy.addProperty(m.flag, on);
            else copy.addProperty(m.flag, on ? 1 : 0);
        }
        if ("users".equals(coll) && (uid == null || !uid.equals(text(copy, "uid")))) {
            for (String f : PRIVATE_USER_FIELDS) copy.remove(f);
        }
        return copy;
    }

    synchronized JsonArray views(String coll, List<JsonObject> items, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(view(coll, item, uid));
        return out;
    }

    private JsonElement expand(JsonElement e, String uid, int depth) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            int colon = s.indexOf(':');
            if (s.startsWith("@") && colon > 1 && depth < 4) {
                String coll = s.substring(1, colon);
                JsonObject target = find(coll, s.substring(colon + 1));
                if (target != null) {
                    JsonObject v = expand(target, uid, depth + 1).getAsJsonObject();
                    if ("users".equals(coll)) {
                        for (String f : PRIVATE_USER_FIELDS) v.remove(f);
                    }
                    return v;
                }
                return new JsonObject();
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x, uid, depth));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) out.add(f.getKey(), expand(f.getValue(), uid, depth));
            return out;
        }
        return e.deepCopy();
    }

    // ------------------------------------------------------------------ field helpers

    /** The text of a field (a dotted path reaches into objects and "@" references), or null. */
    synchronized String text(JsonObject item, String path) {
        JsonElement e = item;
        for (String part : path.split("\\.")) {
            if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("@")) {
                String s = e.getAsString();
                int colon = s.indexOf(':');
                e = colon > 1 ? find(s.substring(1, colon), s.substring(colon + 1)) : null;
            }
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsString().startsWith("@") && path.indexOf('.') < 0) {
            String s = e.getAsString();
            return s.substring(s.indexOf(':') + 1);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The text of a top-level field, or null. */
    static String string(JsonObject item, String field) {
        JsonElement e = item == null ? null : item.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long number(JsonObject item, String field) {
        try {
            return item.has(field) ? (long) Double.parseDouble(item.get(field).getAsString()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonPrimitive now() {
        return new JsonPrimitive(String.valueOf(System.currentTimeMillis() / 1000));
    }
}
