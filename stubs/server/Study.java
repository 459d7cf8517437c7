// Stand-in for one study's records on the study server (config, images, PROMIS files, participants, results, messages); used by StudyServer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One study folder, {@code <dataDir>/<studyCode>/}:
 * <ul>
 * <li>{@code config.json}: the project configuration. Read on every request. Convenience forms are turned into what the
 * app reads: an object in a task's {@code extendedConfigJson} or a field's {@code providerInfo} is sent as JSON text, and a
 * PROMIS task also gets {@code extendedConfig.promisExtendedConfig}. Missing list keys are sent as empty lists.</li>
 * <li>{@code images/}: every file under it goes into the images zip, by its path relative to that folder.</li>
 * <li>{@code promis/form/<oid>.json}, {@code promis/calibration/<oid>.json}: PROMIS item banks.</li>
 * <li>{@code participants.json}: {@code [{"code":"P001","zeroDate":"yyyy-MM-dd"?}]} (a zeroDate here is what getUserZeroDate
 * returns until the app sends one), read on every request.</li>
 * <li>{@code messages.json} (optional): study messages, {@code [{"identifier","type","body","sentDate" (s),"to"?}]};
 * without {@code to} a message goes to every participant. Read on every request.</li>
 * </ul>
 * Everything uploaded is kept in memory only.
 */
public final class Study {
    static final String SERVER = ".Server";
    private static final String[] LISTS = {"pages", "permissions", "tasks", "contacts", "links"};

    public final String code;
    public final File dir;

    private String configHash;
    private int version;
    private final Map<String, String[]> properties = new HashMap<>();          // par -> {joinDate, zeroDate}
    private final Map<String, Map<String, StoredResult>> results = new HashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();        // added at run time
    private final Map<String, long[]> receipts = new HashMap<>();               // par + '\n' + id -> {received, read}

    Study(String code, File dir) {
        this.code = code;
        this.dir = dir;
    }

    // ---- config ----

    /**
     * The config as served. Its {@code version} is the file's declared version, except that whenever the file's content
     * changes and the declared version is not above the last one served, the server serves the last one + 1. So the
     * version rises on every change of the file (and is the declared one again after a server restart).
     */
    public JsonObject servedConfig() throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dir, "config.json").toPath());
        JsonObject config = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        int declared = config.has("version") ? config.get("version").getAsInt() : 1;
        String hash = sha1(bytes);
        synchronized (this) {
            if (!hash.equals(configHash)) {
                version = configHash == null ? declared : Math.max(declared, version + 1);
                configHash = hash;
            }
            config.addProperty("version", version);
        }
        for (String key : LISTS) {
            if (!config.has(key) || config.get(key).isJsonNull()) config.add(key, new JsonArray());
        }
        for (JsonElement t : config.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            JsonElement ext = task.get("extendedConfigJson");
            if (ext != null && ext.isJsonObject()) {
                if (".PROMIS".equals(string(task, "format")) && !task.has("extendedConfig")) {
                    JsonObject extended = new JsonObject();
                    extended.add("promisExtendedConfig", ext);
                    task.add("extendedConfig", extended);
                }
                task.addProperty("extendedConfigJson", ext.toString());
            }
            if (task.has("fields")) {
                for (JsonElement f : task.getAsJsonArray("fields")) {
                    JsonElement info = f.getAsJsonObject().get("providerInfo");
                    if (info != null && info.isJsonObject()) f.getAsJsonObject().addProperty("providerInfo", info.toString());
                }
            }
        }
        return config;
    }

    /** The version last served (0 before the config was first asked for). */
    public synchronized int configVersion() {
        return version;
    }

    // ---- files ----

    /** A zip of every file under {@code images/}, entry names relative to it, in name order. */
    public byte[] imagesZip() throws IOException {
        File images = new File(dir, "images");
        List<File> files = new ArrayList<>();
        collect(images, files);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        String root = images.getCanonicalPath() + File.separator;
        for (File f : files) {
            entries.put(f.getCanonicalPath().substring(root.length()).replace(File.separatorChar, '/'), Files.readAllBytes(f.toPath()));
        }
        return zip(entries);
    }

    private static void collect(File folder, List<File> into) {
        File[] list = folder.listFiles();
        if (list == null) return;
        Arrays.sort(list);
        for (File f : list) {
            if (f.isDirectory()) collect(f, into);
            else if (f.isFile()) into.add(f);
        }
    }

    /** A PROMIS file by name ({@code <oid>.json}) and category ({@code .PromisForm} / {@code .PromisCalibration}), or null. */
    public byte[] promisFile(String name, String category) throws IOException {
        String folder = ".PromisForm".equals(category) ? "form" : ".PromisCalibration".equals(category) ? "calibration" : null;
        if (folder == null || name == null || !name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")) return null;
        File f = new File(new File(new File(dir, "promis"), folder), name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    // ---- participants and properties ----

    public boolean hasParticipant(String participantCode) throws IOException {
        return participant(participantCode) != null;
    }

    private JsonObject participant(String participantCode) throws IOException {
        File f = new File(dir, "participants.json");
        if (participantCode == null || !f.isFile()) return null;
        for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (participantCode.equals(string(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stores the dates sent by saveUserProperties (a null leaves the stored value). */
    public synchronized void saveProperties(String participantCode, String joinDate, String zeroDate) {
        String[] p = properties.get(participantCode);
        if (p == null) properties.put(participantCode, p = new String[2]);
        if (joinDate != null) p[0] = joinDate;
        if (zeroDate != null) p[1] = zeroDate;
    }

    /** The last zero date received ({@code yyyy-MM-dd}), else the one in participants.json, else null. */
    public String zeroDate(String participantCode) throws IOException {
        synchronized (this) {
            String[] p = properties.get(participantCode);
            if (p != null && p[1] != null) return p[1];
        }
        JsonObject participant = participant(participantCode);
        return participant == null ? null : string(participant, "zeroDate");
    }

    public synchronized String joinDate(String participantCode) {
        String[] p = properties.get(participantCode);
        return p == null ? null : p[0];
    }

    public synchronized void addPushToken(String participantCode, String token) {
        Set<String> tokens = pushTokens.get(participantCode);
        if (tokens == null) pushTokens.put(participantCode, tokens = new LinkedHashSet<>());
        tokens.add(token);
    }

    public synchronized List<String> pushTokens(String participantCode) {
        Set<String> tokens = pushTokens.get(participantCode);
        return tokens == null ? Collections.<String>emptyList() : new ArrayList<>(tokens);
    }

    // ---- results ----

    /** One uploaded result: the flat {@code result} form field, the raw Result JSON from result.zip, and the other files. */
    public static final class StoredResult {
        public final String uuid;
        public final JsonObject fields;
        public final String rawJson;
        public final Map<String, StudyServer.Upload> files;

        StoredResult(String uuid, JsonObject fields, String rawJson, Map<String, StudyServer.Upload> files) {
            this.uuid = uuid;
            this.fields = fields;
            this.rawJson = rawJson;
            this.files = files;
        }

        public String status() {
            return string(fields, "@MC-TASK-STATUS");
        }
    }

    /** Upsert by uuid (a re-sent partial result replaces the earlier one); status "0" (deleted) removes it. */
    public synchronized void saveResult(String participantCode, StoredResult result) {
        Map<String, StoredResult> mine = results.get(participantCode);
        if (mine == null) results.put(participantCode, mine = new LinkedHashMap<>());
        mine.remove(result.uuid);
        if (!"0".equals(result.status())) mine.put(result.uuid, result);
    }

    public synchronized List<StoredResult> results(String participantCode) {
        Map<String, StoredResult> mine = results.get(participantCode);
        return mine == null ? Collections.<StoredResult>emptyList() : new ArrayList<>(mine.values());
    }

    // ---- messages ----

    static final class Message {
        String identifier, type, from, to, body;
        long sentDate;

        JsonObject toJson(String participantCode, long[] receipt) {
            JsonObject o = new JsonObject();
            o.addProperty("identifier", identifier);
            o.addProperty("type", type);
            o.addProperty("from", from);
            o.addProperty("to", to == null ? participantCode : to);
            o.addProperty("body", body);
            o.addProperty("sentDate", sentDate);
            o.addProperty("receivedDate", receipt == null ? -1 : receipt[0]);
            o.addProperty("readDate", receipt == null ? -1 : receipt[1]);
            return o;
        }
    }

    private List<Message> allMessages() throws IOException {
        Map<String, Message> all = new LinkedHashMap<>();
        File f = new File(dir, "messages.json");
        if (f.isFile()) {
            for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Message m = new Message();
                m.identifier = string(o, "identifier");
                m.type = o.has("type") ? string(o, "type") : ".Announcement";
                m.from = SERVER;
                m.to = string(o, "to");
                m.body = string(o, "body");
                m.sentDate = o.has("sentDate") ? o.get("sentDate").getAsLong() : f.lastModified() / 1000;
                all.put(m.identifier, m);
            }
        }
        synchronized (this) {
            all.putAll(messages);
        }
        return new ArrayList<>(all.values());
    }

    /**
     * A study message from the server, to one participant or (participantCode null) to all. Its sentDate is now, kept
     * above every earlier message's so that the app's "after" cursor never skips it. Returns its identifier.
     */
    public String addMessage(String participantCode, String type, String body) throws IOException {
        long latest = System.currentTimeMillis() / 1000;
        for (Message m : allMessages()) latest = Math.max(latest, m.sentDate + 1);
        Message m = new Message();
        m.identifier = "srv-" + java.util.UUID.randomUUID();
        m.type = type == null ? ".Announcement" : type;
        m.from = SERVER;
        m.to = participantCode;
        m.body = body == null ? "" : body;
        m.sentDate = latest;
        synchronized (this) {
            messages.put(m.identifier, m);
        }
        return m.identifier;
    }

    /** The participant's messages (study-wide, addressed to them, or sent by them) with sentDate &gt; after. */
    public JsonArray messagesFor(String participantCode, long after, boolean ascending) throws IOException {
        List<Message> mine = new ArrayList<>();
        for (Message m : allMessages()) {
            boolean visible = m.to == null || m.to.equals(participantCode) || participantCode.equals(m.from);
            if (visible && m.sentDate > after) mine.add(m);
        }
        Comparator<Message> bySent = new Comparator<Message>() {
            public int compare(Message a, Message b) {
                return Long.compare(a.sentDate, b.sentDate);
            }
        };
        Collections.sort(mine, ascending ? bySent : Collections.reverseOrder(bySent));
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (Message m : mine) out.add(m.toJson(participantCode, receipts.get(participantCode + '\n' + m.identifier)));
        }
        return out;
    }

    /**
     * saveParticipantMessage: a new identifier is stored as a new message (from the fields sent); a known one only gets
     * the participant's received and read dates. Returns the message as the participant now sees it.
     */
    public JsonObject postMessage(String participantCode, Map<String, String> p) throws IOException {
        String id = p.get("msg_id");
        Message known = null;
        for (Message m : allMessages()) if (m.identifier.equals(id)) known = m;
        synchronized (this) {
            if (known == null) {
                known = new Message();
                known.identifier = id;
                known.type = p.containsKey("msg_type") ? p.get("msg_type") : ".Standard";
                known.from = p.containsKey("msg_from") ? p.get("msg_from") : participantCode;
                known.to = p.containsKey("msg_to") ? p.get("msg_to") : SERVER;
                known.body = p.containsKey("msg_body") ? p.get("msg_body") : "";
                known.sentDate = number(p.get("msg_sentdate"), System.currentTimeMillis() / 1000);
                messages.put(id, known);
            }
            long[] receipt = new long[] {number(p.get("msg_receiveddate"), -1), number(p.get("msg_readdate"), -1)};
            receipts.put(participantCode + '\n' + id, receipt);
            return known.toJson(participantCode, receipt);
        }
    }

    // ---- helpers ----

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long number(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            zip.putNextEntry(new ZipEntry(e.getKey()));
            zip.write(e.getValue());
            zip.closeEntry();
        }
        zip.close();
        return out.toByteArray();
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
