// Stand-in for the app's API server and for the host of the offer registration form, neither of which can be
// reached here. It does the API's work for every endpoint ApiClient declares (paths, methods, form fields and
// query names as ApiClient has them, JSON in the shapes the data/model classes read), on data loaded from
// stubs/server/api-data.json, and serves the image, PDF, video and page URLs of that data as tiny placeholders.
// Tests start it in-process; `main` runs it on its own (stubs/README.md).
package com.gt.vestatexpo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class ApiStubServer {
    public static final String DEFAULT_DATA_FILE = "stubs/server/api-data.json";
    private static final int DEFAULT_LENGTH = 30;

    /** One request as it reached the server: its method, decoded path, query and form fields. */
    public static class Received {
        public final String method, path;
        public final Map<String, String> query, form;

        Received(String method, String path, Map<String, String> query, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form;
        }
    }

    /** An answer other than 2xx: the status and the message of its error body. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Every request received, oldest first. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** What info/update/device and info/update/fcm stored, by device_id. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The offer registration forms received. */
    public final List<Map<String, String>> offerRegistrations = new CopyOnWriteArrayList<>();

    private final JsonObject data;
    private final Map<String, JsonObject> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Boolean> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastResetCode;
    private HttpServer server;
    private String root;

    public ApiStubServer() throws IOException {
        this(Paths.get(DEFAULT_DATA_FILE));
    }

    public ApiStubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) addUser(user.getAsJsonObject().deepCopy());
    }

    /** Binds a free loopback port and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    public synchronized int start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", this::handle);
        server.start();
        root = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        absolute(data);
        for (JsonObject user : usersByEmail.values()) user.addProperty("connex_url", connexUrl("Auditorium"));
        return server.getAddress().getPort();
    }

    /** The API base URL, ending in a slash as Retrofit needs. */
    public String baseUrl() {
        return root + "api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code that the last forgot-password/initiate issued (it is printed too). */
    public String lastResetCode() {
        return lastResetCode;
    }

    /** The last request received on that path (such as "/api/login"), or null. */
    public Received last(String path) {
        Received found = null;
        for (Received r : received) if (r.path.equals(path)) found = r;
        return found;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), rawPath = ex.getRequestURI().getRawPath();
        try {
            String path = decodePath(rawPath);
            Map<String, String> query = fields(ex.getRequestURI().getRawQuery());
            Map<String, String> form = fields("POST".equals(method) ? new String(read(ex.getRequestBody()), StandardCharsets.UTF_8) : null);
            received.add(new Received(method, path, query, form));
            if (path.startsWith("/files/") && "GET".equals(method)) {
                file(ex, path.substring("/files/".length()));
            } else if (path.equals("/registration/mobile-submit.php") && "POST".equals(method)) {
                send(ex, 200, offerForm(form));
            } else if (rawPath.startsWith("/api/")) {
                send(ex, 200, api(method, rawPath.substring("/api/".length()), query, form));
            } else {
                throw new Fail(404, "Not found.");
            }
        } catch (Fail f) {
            send(ex, f.status, error(f.status, f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    /** The answer to an API call: ok(data) or done(message), or a Fail. */
    private JsonObject api(String method, String p, Map<String, String> q, Map<String, String> f) {
        String route = method + " " + p;
        if (route.startsWith("GET news/tag/")) {
            user(q);
            return ok(news(decodePath(p.substring("news/tag/".length())), q));
        }
        if (route.startsWith("GET inventory/") && !p.equals("inventory/get-locations")) {
            user(q);
            return ok(unit(decodePath(p.substring("inventory/".length()))));
        }
        switch (route) {
            case "POST login": return ok(login(f));
            case "POST register": return ok(register(f, q));
            case "POST forgot-password/initiate": return forgotPassword(need(f, "email"));
            case "POST forgot-password/change": return changePassword(need(f, "code"), need(f, "newPassword"));
            case "POST info/update/fcm": return fcm(f);
            case "POST info/update/device": return device(f);
            case "GET user/country-code": return ok(obj("country_code", data.get("country_code").getAsString()));
            case "GET user/switch-language": user(q).addProperty("lang", need(q, "lang")); return done("Language switched.");
            case "POST user/update": return ok(updateUser(user(f), f, q));
            case "POST user/update/pic": return ok(updatePic(user(f), f.get("profile_pic")));
            case "POST user/update/password": return ok(updatePassword(user(f), f.get("password")));
            case "GET user/company-url": user(q); return ok(obj("connex_url", connexUrl(need(q, "company"))));
            case "GET companies": user(q); return ok(companies());
            case "GET projects": user(q); return ok(page(rows("projects", byCompany(q)), q, "projects"));
            case "GET inventory": user(q); return ok(page(sorted(rows("inventory", filters(q)), q), q, "inventory"));
            case "GET pdfs": user(q); return ok(page(sorted(rows("pdfs", filters(q)), q), q, "pdfs"));
            case "GET inventory/get-locations": user(q); return ok(locations());
            case "GET offers": user(q); return ok(page(rows("offers", r -> true), q, "offers"));
            case "GET news": user(q); return ok(news(q.get("tag"), q));
            case "GET media": user(q); return ok(media(need(q, "type"), q));
            case "GET notifications": user(q); return ok(notifications());
            case "GET events": user(q); return ok(rows("events", r -> true));
            case "GET tutorials": optionalUser(q); return ok(data.get("tutorials"));
            default: throw new Fail(404, "No route for " + route + ".");
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(Map<String, String> f) {
        JsonObject user = usersByEmail.get(need(f, "email").toLowerCase());
        if (user == null || !user.get("password").getAsString().equals(need(f, "password")))
            throw new Fail(401, "These credentials do not match our records.");
        return view(user);
    }

    private JsonObject register(Map<String, String> f, Map<String, String> q) {
        JsonObject user = new JsonObject();
        for (String name : new String[]{"email", "password", "first_name", "last_name", "phone"}) user.addProperty(name, need(f, name));
        if (usersByEmail.containsKey(user.get("email").getAsString().toLowerCase()))
            throw new Fail(422, "The email has already been taken.");
        if (f.get("profile_pic") != null) updatePic(user, f.get("profile_pic"));
        user.addProperty("fcm_token", f.get("fcm_token"));
        user.addProperty("lang", q.get("lang"));
        addUser(user);
        return view(user);
    }

    private void addUser(JsonObject user) {
        user.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        if (root != null) user.addProperty("connex_url", connexUrl("Auditorium"));
        usersByEmail.put(user.get("email").getAsString().toLowerCase(), user);
        usersByToken.put(user.get("api_token").getAsString(), user);
    }

    private JsonObject forgotPassword(String email) {
        if (!usersByEmail.containsKey(email.toLowerCase())) throw new Fail(404, "We can't find a user with that email address.");
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(code, email.toLowerCase());
        lastResetCode = code;
        System.out.println("ApiStubServer: forgot-password code for " + email + ": " + code);
        return done("A code was sent to " + email + ".");
    }

    private JsonObject changePassword(String code, String newPassword) {
        String email = resetCodes.remove(code);
        if (email == null) throw new Fail(422, "The code is invalid.");
        usersByEmail.get(email).addProperty("password", newPassword);
        return done("Password changed.");
    }

    private JsonObject updateUser(JsonObject user, Map<String, String> f, Map<String, String> q) {
        String email = need(f, "email"), oldEmail = user.get("email").getAsString().toLowerCase();
        JsonObject other = usersByEmail.get(email.toLowerCase());
        if (other != null && other != user) throw new Fail(422, "The email has already been taken.");
        if (f.get("profile_pic") != null) updatePic(user, f.get("profile_pic"));
        for (String name : new String[]{"first_name", "last_name", "phone"}) user.addProperty(name, need(f, name));
        if (f.get("fcm_token") != null) user.addProperty("fcm_token", f.get("fcm_token"));
        user.addProperty("lang", q.get("lang"));
        user.addProperty("email", email);
        usersByEmail.remove(oldEmail);
        usersByEmail.put(email.toLowerCase(), user);
        return view(user);
    }

    /** Stores the Base64 picture (the app sends a JPEG) as a file and points profile_pic at it. */
    private JsonObject updatePic(JsonObject user, String base64) {
        if (base64 == null || base64.isEmpty()) throw new Fail(422, "The profile_pic field is required.");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new Fail(422, "The profile_pic must be a Base64 image.");
        String name = "profile-" + UUID.randomUUID() + ".jpg";
        uploads.put(name, bytes);
        user.addProperty("profile_pic", root + "files/" + name);
        return view(user);
    }

    private JsonObject updatePassword(JsonObject user, String password) {
        if (password != null) user.addProperty("password", password);
        return view(user);
    }

    private JsonObject fcm(Map<String, String> f) {
        JsonObject user = optionalUser(f);
        JsonObject device = devices.computeIfAbsent(need(f, "device_id"), id -> new JsonObject());
        device.addProperty("fcm_token", need(f, "fcm_token"));
        device.addProperty("lang", f.get("lang"));
        if (user != null) {
            user.addProperty("fcm_token", f.get("fcm_token"));
            device.addProperty("email", user.get("email").getAsString());
        }
        return done("Token stored.");
    }

    private JsonObject device(Map<String, String> f) {
        JsonObject device = devices.computeIfAbsent(need(f, "device_id"), id -> new JsonObject());
        for (String name : new String[]{"model_name", "model_type", "os_version", "os_type"}) device.addProperty(name, f.get(name));
        return done("Device stored.");
    }

    /** The user of the api_token; refuses a missing or unknown token. */
    private JsonObject user(Map<String, String> params) {
        String token = params.get("api_token");
        if (token == null || token.isEmpty()) throw new Fail(401, "Unauthenticated.");
        JsonObject user = usersByToken.get(token);
        if (user == null) throw new Fail(401, "Unauthenticated.");
        return user;
    }

    /** As user(), for the calls the app also makes before login: no token is no user. */
    private JsonObject optionalUser(Map<String, String> params) {
        String token = params.get("api_token");
        return token == null || token.isEmpty() ? null : user(params);
    }

    private JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray companies() {
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("companies")) out.add(company(c.getAsJsonObject().get("tag").getAsString()));
        return out;
    }

    /** The company by tag or name (the app sends either), as the Company model reads it. */
    private JsonObject company(String tagOrName) {
        JsonObject copy = companyEntry(tagOrName).deepCopy();
        copy.remove("connex_url");
        return copy;
    }

    private String connexUrl(String tagOrName) {
        return companyEntry(tagOrName).get("connex_url").getAsString();
    }

    private JsonObject companyEntry(String tagOrName) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("tag").getAsString().equalsIgnoreCase(tagOrName) || c.get("name").getAsString().equalsIgnoreCase(tagOrName)) return c;
        }
        throw new Fail(404, "Unknown company " + tagOrName + ".");
    }

    /** The rows of a data list that pass the test, with company tags and project titles resolved to objects. */
    private JsonArray rows(String list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!test.test(row)) continue;
            if (row.has("company")) row.add("company", company(row.get("company").getAsString()));
            if (row.has("project")) row.add("project", obj("title", row.get("project").getAsString(), "company", row.get("company")));
            out.add(row);
        }
        return out;
    }

    private Predicate<JsonObject> byCompany(Map<String, String> q) {
        String tag = company(need(q, "company")).get("tag").getAsString();
        return r -> r.get("company").getAsString().equals(tag);
    }

    /** company, project, location, price_from/price_to and area_from/area_to, as inventory and pdfs take them. */
    private Predicate<JsonObject> filters(Map<String, String> q) {
        Predicate<JsonObject> test = byCompany(q);
        for (String name : new String[]{"project", "location"}) {
            String value = q.get(name);
            if (value != null) test = test.and(r -> r.get(name).getAsString().equalsIgnoreCase(value));
        }
        for (String name : new String[]{"price", "area"}) {
            Double from = number(q.get(name + "_from"), name + "_from"), to = number(q.get(name + "_to"), name + "_to");
            test = test.and(r -> (from == null || number(r.get(name).getAsString(), name) >= from)
                    && (to == null || number(r.get(name).getAsString(), name) <= to));
        }
        return test;
    }

    /** Sorted by order_by (built_at unless given) in order_dir (desc unless given); numbers compare as numbers. */
    private JsonArray sorted(JsonArray rows, Map<String, String> q) {
        String by = q.containsKey("order_by") ? q.get("order_by") : "built_at";
        String dir = q.containsKey("order_dir") ? q.get("order_dir") : "desc";
        if (!dir.equals("asc") && !dir.equals("desc")) throw new Fail(422, "The order_dir must be asc or desc.");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            if (!e.getAsJsonObject().has(by)) throw new Fail(422, "Cannot order by " + by + ".");
            list.add(e.getAsJsonObject());
        }
        Comparator<JsonObject> order = (a, b) -> {
            String x = a.get(by).getAsString(), y = b.get(by).getAsString();
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareToIgnoreCase(y);
            }
        };
        list.sort(dir.equals("desc") ? order.reversed() : order);
        JsonArray out = new JsonArray();
        for (JsonObject row : list) out.add(row);
        return out;
    }

    /** One page of rows from start, at most length long, with total_count and remaining_count. */
    private JsonObject page(JsonArray rows, Map<String, String> q, String key) {
        Double from = number(q.get("start"), "start"), count = number(q.get("length"), "length");
        int start = from == null ? 0 : from.intValue(), length = count == null ? DEFAULT_LENGTH : count.intValue();
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 0); i < rows.size() && items.size() < length; i++) items.add(rows.get(i));
        JsonObject out = obj("total_count", rows.size(), "remaining_count", Math.max(0, rows.size() - start - items.size()));
        out.add(key, items);
        return out;
    }

    private JsonObject unit(String id) {
        JsonArray found = rows("inventory", r -> r.get("id").getAsString().equals(id));
        if (found.size() == 0) throw new Fail(404, "Unit " + id + " not found.");
        return obj("details", found.get(0));
    }

    private JsonObject locations() {
        TreeSet<String> names = new TreeSet<>();
        boolean unnamed = false;
        for (String list : new String[]{"inventory", "pdfs"})
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonElement location = e.getAsJsonObject().get("location");
                if (location.isJsonNull()) unnamed = true;
                else names.add(location.getAsString());
            }
        JsonArray out = new JsonArray();
        for (String name : names) out.add(name);
        if (unnamed) out.add(JsonNull.INSTANCE); // a unit without a location lists as null
        return obj("locations", out);
    }

    /** News, newest first, whose tags contain the tag (when given). */
    private JsonObject news(String tag, Map<String, String> q) {
        JsonArray rows = rows("news", r -> {
            if (tag == null || tag.isEmpty()) return true;
            for (JsonElement t : r.getAsJsonArray("tags")) if (t.getAsString().toLowerCase().contains(tag.toLowerCase())) return true;
            return false;
        });
        Map<String, String> order = new LinkedHashMap<>(q);
        order.put("order_by", "created_at");
        order.put("order_dir", "desc");
        return page(sorted(rows, order), q, "news");
    }

    private JsonObject media(String type, Map<String, String> q) {
        if (!type.equals("image") && !type.equals("video")) throw new Fail(422, "The type must be image or video.");
        return page(rows("media", r -> r.get("type").getAsString().equals(type)), q, "media");
    }

    private JsonObject notifications() {
        JsonArray rows = rows("notifications", r -> true);
        JsonObject out = obj("total_count", rows.size());
        out.add("notifications", rows);
        return out;
    }

    /** The offer registration form: keeps it when the offer exists, belongs to camp and has not ended. */
    private JsonObject offerForm(Map<String, String> f) {
        for (String name : new String[]{"fname", "lname", "email", "phone", "camp", "offerid"}) need(f, name);
        JsonArray offers = rows("offers", r -> r.get("id").getAsString().equals(f.get("offerid")));
        if (offers.size() == 0) throw new Fail(422, "Unknown offer.");
        JsonObject offer = offers.get(0).getAsJsonObject();
        if (!offer.getAsJsonObject("company").get("tag").getAsString().equals(f.get("camp")))
            throw new Fail(422, "The offer does not belong to " + f.get("camp") + ".");
        if (offer.get("end_at").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0)
            throw new Fail(422, "The offer has ended.");
        offerRegistrations.add(f);
        return done("Thank you, we will call you soon.");
    }

    // ---------------------------------------------------------------- files

    /** Makes every "files/..." string of the data an absolute URL on this server, and remembers the file. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(absolute(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, absolute(array.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) {
            files.put(e.getAsString().substring("files/".length()), true);
            return new JsonPrimitive(root + e.getAsString());
        }
        return e;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        byte[] bytes = uploads.containsKey(name) ? uploads.get(name) : files.containsKey(name) ? Placeholders.bytes(name, ext) : null;
        if (bytes == null) throw new Fail(404, "No file " + name + ".");
        ex.getResponseHeaders().set("Content-Type", uploads.containsKey(name) ? "image/jpeg" : Placeholders.type(ext));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject out = done("OK");
        out.add("data", data);
        return out;
    }

    /** A success body without data, in the shape of ForgetPasswordResponse and BaseResponse. */
    private static JsonObject done(String message) {
        return obj("code", 200, "success", true, "status", true, "message", message);
    }

    /** The error body: ErrorModel's shape (code, data.error, message, status), with success as well. */
    private static JsonObject error(int status, String message) {
        JsonObject out = obj("code", status, "success", false, "status", false, "message", message);
        out.add("data", obj("error", message));
        return out;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) out.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) out.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean) out.addProperty((String) pairs[i], (Boolean) v);
            else out.addProperty((String) pairs[i], (String) v);
        }
        return out;
    }

    private static String need(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) throw new Fail(422, "The " + name + " field is required.");
        return value.trim();
    }

    private static Double number(String value, String name) {
        if (value == null || value.isEmpty()) return null;
        try {
            return Double.valueOf(value.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Fail(422, "The " + name + " must be a number.");
        }
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return Collections.unmodifiableMap(out);
    }

    /** A path keeps its "+" (only forms and queries write a space as "+"). */
    private static String decodePath(String s) {
        return decode(s.replace("+", "%2B"));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server on its own: [port (0 = a free one)] [data file]. */
    public static void main(String[] args) throws IOException {
        ApiStubServer server = new ApiStubServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiStubServer: serving " + server.baseUrl());
    }
}
