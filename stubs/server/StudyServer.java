// Stand-in for the study's project server: the 12 POST actions the app sends to the QR code's endpoint, on loopback.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The study server on 127.0.0.1. Every action is a POST to {@code http://127.0.0.1:<port>/api/} (any path under
 * {@code /api}), form-encoded, or multipart for {@code saveResult}; see {@link #handle}. Studies are the folders of the
 * data directory (see {@link Study}); what the app uploads stays in memory.
 * <p>
 * Settings (system properties): {@code mycap.server.port} (default 8765; 0 picks a free port),
 * {@code mycap.server.data} (default {@code stubs/server/study}). The {@code signature} field must be the lower-case
 * hex HMAC-SHA256 of the signed text under the access key.
 * <p>
 * Run: {@code java -cp <classes>:<gson>:<zxing> server.StudyServer [dataDir]}.
 */
public final class StudyServer {
    public static final String PORT_PROPERTY = "mycap.server.port";
    public static final String DATA_PROPERTY = "mycap.server.data";
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/server/study";

    private final HttpServer http;
    private final ExecutorService executor;
    private final File dataDir;
    /** The app asks for the access key once, at join, so a restarted server keeps its data directory's key. */
    private static final Map<String, String> ACCESS_KEYS = new ConcurrentHashMap<>();
    private final String accessKey;
    private final Map<String, Study> studies = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private StudyServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        // The key lives only in this static map, keyed by the data directory's absolute path. A
        // second server started in the same JVM on that directory gets the same key. A new JVM
        // process draws a fresh random key, because nothing is written to disk.
        accessKey = ACCESS_KEYS.computeIfAbsent(dataDir.getAbsolutePath(), dir -> UUID.randomUUID().toString().replace("-", ""));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "study-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                StudyServer.this.handle(exchange);
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) serving the studies in dataDir. */
    public static StudyServer start(File dataDir, int port) throws IOException {
        return new StudyServer(dataDir, port);
    }

    /** Starts with the settings (system properties) or their defaults. */
    public static StudyServer start() throws IOException {
        return start(new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The key getAccessKey hands out (one per server run). */
    public String accessKey() {
        return accessKey;
    }

    /** Every request so far, as {@code "<action> <stu_code> <par_code>"}. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The study with that code, or null when the data directory has no such folder with a config.json. */
    public Study study(String studyCode) {
        if (studyCode == null || !studyCode.matches("[A-Za-z0-9_~%-][A-Za-z0-9_.~%-]*")) return null;
        File dir = new File(dataDir, studyCode);
        if (!new File(dir, "config.json").isFile()) return null;
        synchronized (studies) {
            Study s = studies.get(studyCode);
            if (s == null) studies.put(studyCode, s = new Study(studyCode, dir));
            return s;
        }
    }

    /** The text of the QR code the app scans to join. */
    public String qrText(String studyCode, String participantCode) {
        JsonObject o = new JsonObject();
        o.addProperty("endpoint", endpoint());
        o.addProperty("studyCode", studyCode);
        o.addProperty("participantCode", participantCode);
        return o.toString();
    }

    /** Writes a QR code of text as a black-on-white PNG (6 pixels per module, 4-module quiet zone). */
    public static void writeQr(File png, String text) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int scale = 6;
        BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            }
        }
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        if (!ImageIO.write(image, "png", png)) throw new IOException("no PNG writer");
    }

    // ---- HTTP ----

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String name, filename, contentType;
        public final byte[] data;

        Upload(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            if (!exchange.getRequestURI().getPath().startsWith("/api")) {
                reply = fail(404, "not found", false);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                reply = fail(405, "POST only", false);
            } else {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> params = new TreeMap<>();
                List<Upload> files = new ArrayList<>();
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, boundary(type), params, files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                reply = dispatch(params, files);
            }
        } catch (IOException | RuntimeException e) {
            reply = fail(500, "server error: " + e, false);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /**
     * Actions and their answers: every request needs {@code action} and {@code expires}; every
     * action but getAccessKey needs a {@code signature} and a known {@code stu_code}; the participant actions also a
     * known {@code par_code}. Refusals come as JSON {@code {"success":false,"error":…}} with a 4xx status (for
     * getAccessKey the message is in {@code data.accessKey}, where the app shows it).
     */
    private Reply dispatch(Map<String, String> p, List<Upload> files) throws IOException {
        String action = p.get("action");
        String par = p.get("par_code");
        received.add(action + " " + p.get("stu_code") + " " + par);
        boolean keyRequest = "getAccessKey".equals(action);
        if (action == null || Study.number(p.get("expires"), -1) < 0) return fail(400, "action and expires are required", keyRequest);
        if (keyRequest) {
            JsonObject data = new JsonObject();
            data.addProperty("accessKey", accessKey);
            return ok(data);
        }
        Study study = study(p.get("stu_code"));
        String signature = p.get("signature");
        if (signature == null || signature.isEmpty()) return fail(403, "missing signature", false);
        if (!signature.equalsIgnoreCase(sign(p))) return fail(403, "bad signature", false);
        if (study == null) return fail(403, "unknown study code", false);

        switch (action) {
            case "getStudyConfig": {
                JsonObject o = new JsonObject();
                o.add("data", study.servedConfig());
                return json(200, o);
            }
            case "getStudyImages":
                return new Reply(200, "application/zip", study.imagesZip());
            case "getStudyFile": {
                byte[] file = study.promisFile(p.get("fil_name"), p.get("fil_category"));
                return file == null ? fail(404, "no such file", false) : new Reply(200, "application/json; charset=utf-8", file);
            }
            default:
        }
        if (!study.hasParticipant(par)) return fail(403, "unknown participant code", false);
        switch (action) {
            case "authenticateParticipant":
                return ok(null);
            case "getUserZeroDate": {
                JsonObject data = new JsonObject();
                data.addProperty("zeroDate", study.zeroDate(par));
                return ok(data);
            }
            case "saveUserProperties": {
                study.saveProperties(par, p.get("joindate"), p.get("zerodate"));
                JsonObject data = new JsonObject();
                data.addProperty("note", "saved" + (p.containsKey("joindate") ? " joindate" : "") + (p.containsKey("zerodate") ? " zerodate" : ""));
                return ok(data);
            }
            case "saveParticipantPushIdentifier": {
                String token = p.get("par_pushids");
                if (token == null || token.isEmpty()) return fail(400, "par_pushids is required", false);
                study.addPushToken(par, token);
                return ok(null);
            }
            case "getParticipantMessages": {
                JsonObject data = new JsonObject();
                data.add("messages", study.messagesFor(par, Study.number(p.get("after"), 0), ".Asc".equalsIgnoreCase(p.get("sort"))));
                return ok(data);
            }
            case "saveParticipantMessage": {
                if (p.get("msg_id") == null || p.get("msg_id").isEmpty()) return fail(400, "msg_id is required", false);
                JsonObject data = new JsonObject();
                data.add("message", study.postMessage(par, p));
                return ok(data);
            }
            case "saveResult":
                return saveResult(study, par, p, files);
            case "getResults": {
                Map<String, byte[]> entries = new LinkedHashMap<>();
                for (Study.StoredResult r : study.results(par)) {
                    if (r.rawJson != null) entries.put(r.uuid + ".json", r.rawJson.getBytes(StandardCharsets.UTF_8));
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", entries.size());
                if (!entries.isEmpty()) data.addProperty("file", Base64.getEncoder().encodeToString(Study.zip(entries)));
                return ok(data);
            }
            default:
                return fail(400, "unknown action " + action, false);
        }
    }

    /**
     * saveResult: {@code result} is the flat upload JSON ({@code @MC-TASK-UUID}, status, dates, answers); the part
     * {@code @MC-TASK-SERIALIZEDRESULT} is a zip whose entry is the raw Result JSON, kept as sent for getResults. A
     * {@code result} of the form {@code {"result":{raw Result}}} is taken too. Other file parts (photos) are kept by part name.
     */
    private Reply saveResult(Study study, String par, Map<String, String> p, List<Upload> files) throws IOException {
        JsonObject fields;
        try {
            fields = JsonParser.parseString(String.valueOf(p.get("result"))).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return fail(400, "result must be a JSON object", false);
        }
        String raw = null;
        Map<String, Upload> others = new LinkedHashMap<>();
        for (Upload u : files) {
            if ("@MC-TASK-SERIALIZEDRESULT".equals(u.name)) raw = firstEntry(u.data);
            else others.put(u.name, u);
        }
        JsonElement wrapped = fields.get("result");
        if (raw == null && wrapped != null && wrapped.isJsonObject()) raw = wrapped.toString();
        String uuid = Study.string(fields, "@MC-TASK-UUID");
        if (uuid == null && raw != null) {
            try {
                uuid = Study.string(JsonParser.parseString(raw).getAsJsonObject(), "uuid");
            } catch (JsonParseException | IllegalStateException e) {
                return fail(400, "serialized result is not JSON", false);
            }
        }
        if (uuid == null || uuid.isEmpty()) return fail(400, "result has no uuid", false);
        study.saveResult(par, new Study.StoredResult(uuid, fields, raw, others));
        JsonObject data = new JsonObject();
        data.addProperty("record", par);
        return ok(data);
    }

    private static String firstEntry(byte[] zip) throws IOException {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        try {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                if (!e.isDirectory()) return new String(readAll(in), StandardCharsets.UTF_8);
            }
            return null;
        } finally {
            in.close();
        }
    }

    /** "POST" + key + value for every field but signature, in key order (the app's signed text). */
    private String sign(Map<String, String> p) {
        StringBuilder text = new StringBuilder("POST");
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!"signature".equals(e.getKey())) text.append(e.getKey()).append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (data != null) o.add("data", data);
        return json(200, o);
    }

    private static Reply fail(int status, String message, boolean asAccessKey) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        if (asAccessKey) {
            JsonObject data = new JsonObject();
            data.addProperty("accessKey", message);
            o.add("data", data);
        }
        return json(status, o);
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- request bodies ----

    private static void parseForm(String body, Map<String, String> into) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String boundary(String contentType) throws IOException {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) return part.substring(9).replace("\"", "");
        }
        throw new IOException("multipart without boundary");
    }

    /** multipart/form-data: parts with a filename are files, the others text fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Upload> files) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;  // closing delimiter
            start += 2;  // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) throw new IOException("bad multipart body");
            String name = null, filename = null, type = "application/octet-stream";
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] data = new byte[next - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            if (name != null) {
                if (filename != null) files.add(new Upload(name, filename, type, data));
                else fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    /** A quoted parameter of a Content-Disposition line; quotes, CR and LF arrive percent-encoded. */
    private static String headerParam(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 4;
        int end = line.indexOf('"', start);
        return line.substring(start, end).replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- command line ----

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        StudyServer server = start(data, Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("Study server at " + server.endpoint() + " serving " + data.getAbsolutePath());
        File[] dirs = data.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (server.study(dir.getName()) != null) {
                    System.out.println("  study " + dir.getName() + ", QR text for its first participant: "
                            + server.qrText(dir.getName(), firstParticipant(dir)));
                }
            }
        }
        System.out.println("Press Ctrl-C to stop.");
    }

    private static String firstParticipant(File dir) throws IOException {
        File f = new File(dir, "participants.json");
        if (!f.isFile()) return "";
        for (JsonElement e : JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
            return Study.string(e.getAsJsonObject(), "code");
        }
        return "";
    }
}
