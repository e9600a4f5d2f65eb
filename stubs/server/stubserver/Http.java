// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/** Request, reply, routing and JSON helpers shared by the route classes. */
final class Http {
    private Http() {
    }

    /** Nulls are left out, as the app's Gson does. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Reply handle(Req req);
    }

    /** Who may call a path: REQUIRED answers 401 without a known Bearer token; OPEN reads it if there. */
    enum Auth { REQUIRED, OPEN }

    static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters if the path fits, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equalsIgnoreCase(path[i])) return null;
            }
            return params;
        }
    }

    /** The path table; patterns have no leading slash, e.g. "api/loadorders/{orderId}". */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void get(String pattern, Handler h) {
            routes.add(new Route("GET", pattern, Auth.REQUIRED, h));
        }

        void post(String pattern, Handler h) {
            routes.add(new Route("POST", pattern, Auth.REQUIRED, h));
        }

        /** A path reachable before login (the caller is still known if a valid token comes). */
        void open(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, Auth.OPEN, h));
        }
    }

    /** An answer other than 2xx; the dispatcher turns it into a JSON error body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonArray errors;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, JsonArray errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }

        static ApiError field(String key, String message) {
            return new Errors().add(key, message).error(message);
        }

        JsonObject body() {
            JsonObject o = obj("Message", getMessage());
            if (errors != null) o.add("errors", errors);
            return o;
        }
    }

    /** Collects field errors: {"key": field, "errors": [text]} in the order they are found. */
    static final class Errors {
        private final JsonArray list = new JsonArray();

        Errors add(String key, String message) {
            JsonArray texts = new JsonArray();
            texts.add(message);
            list.add(obj("key", key, "errors", texts));
            return this;
        }

        Errors check(boolean ok, String key, String message) {
            return ok ? this : add(key, message);
        }

        boolean any() {
            return list.size() > 0;
        }

        ApiError error() {
            return error("The request is not valid.");
        }

        ApiError error(String message) {
            return new ApiError(400, message, list);
        }

        void throwIfAny() {
            if (any()) throw error();
        }
    }

    static final class Reply {
        int status = 200;
        String type;
        byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            Reply r = new Reply();
            r.status = status;
            r.type = "application/json; charset=utf-8";
            r.bytes = GSON.toJson(toJson(value)).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** A download: the app takes the name verbatim after "filename=", so it goes unquoted. */
        static Reply file(String type, String fileName, byte[] bytes) {
            Reply r = new Reply();
            r.type = type;
            r.bytes = bytes;
            r.headers.put("content-disposition", "attachment; filename=" + fileName);
            return r;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One request: method, path and query parameters, headers, body, and the caller (null if anonymous). */
    static final class Req {
        final String method;
        final Map<String, String> path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] raw;
        Model.User user;
        String token;
        private Body body;

        Req(String method, Map<String, String> path, String rawQuery, Headers headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.raw = raw;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The JSON body, keys matched without regard to case. */
        Body body() {
            if (body == null) body = Body.parse(new String(raw, StandardCharsets.UTF_8));
            return body;
        }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        Integer qInt(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.field(name, "The value '" + v + "' is not a whole number.");
            }
        }

        Boolean qBool(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) return Boolean.valueOf(v);
            throw ApiError.field(name, "The value '" + v + "' is not true or false.");
        }

        /** A date query value (the app sends yyyy-MM-ddTHH:mm:ss) as its calendar day. */
        LocalDate qDay(String name) {
            String v = q(name);
            if (v == null || v.trim().isEmpty()) return null;
            LocalDate d = Store.day(v);
            if (d == null) throw ApiError.field(name, "The value '" + v + "' is not a date.");
            return d;
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(path.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found.");
            }
        }

        int page() {
            Integer p = qInt("page");
            return p == null || p < 1 ? 1 : p;
        }

        int size() {
            Integer s = qInt("size");
            return s == null || s < 1 ? 10 : s;
        }

        private static Map<String, String> parseQuery(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(decode(k), decode(v));
            }
            return m;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * A JSON object body read leniently: keys in any case (the app mixes DriverId, driverId and ID),
     * numbers also as numeric strings ("placeId":"12", "amount":"100,5"), "" and "null" as absent.
     */
    static final class Body {
        final JsonObject json;

        Body(JsonObject json) {
            this.json = json;
        }

        static Body parse(String text) {
            if (text == null || text.trim().isEmpty()) return new Body(new JsonObject());
            try {
                JsonElement e = GSON.fromJson(text, JsonElement.class);
                if (e != null && e.isJsonObject()) return new Body(e.getAsJsonObject());
            } catch (JsonSyntaxException ignored) {
                // answered below
            }
            throw new ApiError(400, "The body must be a JSON object.");
        }

        JsonElement get(String key) {
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getKey().equalsIgnoreCase(key)) return e.getValue().isJsonNull() ? null : e.getValue();
            return null;
        }

        String str(String key) {
            JsonElement e = get(key);
            if (e == null || !e.isJsonPrimitive()) return null;
            String s = e.getAsString().trim();
            return s.isEmpty() ? null : s;
        }

        Double num(String key) {
            String s = str(key);
            if (s == null || s.equalsIgnoreCase("null")) return null;
            try {
                return Double.valueOf(s.replace(',', '.'));
            } catch (NumberFormatException e) {
                throw ApiError.field(key, "The value '" + s + "' is not a number.");
            }
        }

        Integer integer(String key) {
            Double d = num(key);
            if (d == null) return null;
            if (d != Math.rint(d)) throw ApiError.field(key, "The value '" + d + "' is not a whole number.");
            return d.intValue();
        }

        Boolean bool(String key) {
            String s = str(key);
            return s == null || s.equalsIgnoreCase("null") ? null : Boolean.valueOf(s);
        }

        List<Body> list(String key) {
            List<Body> out = new ArrayList<>();
            JsonElement e = get(key);
            if (e != null && e.isJsonArray())
                for (JsonElement item : e.getAsJsonArray())
                    if (item.isJsonObject()) out.add(new Body(item.getAsJsonObject()));
            return out;
        }

        Body child(String key) {
            JsonElement e = get(key);
            return new Body(e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        }
    }

    /** A part of a multipart/form-data body. */
    static final class Part {
        String name, fileName, type;
        byte[] bytes;
    }

    /** Splits a multipart/form-data body into its parts, by name. */
    static Map<String, Part> multipart(Req req) {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) throw new ApiError(400, "A multipart/form-data body is expected.");
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the round trip.
        String all = new String(req.raw, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) p.type = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                }
            }
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            p.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.name != null) parts.put(p.name, p);
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith(name + "=")) return t.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    // ---- JSON building ----

    /** {k1: v1, k2: v2, ...}; null values are left out, as the app's Gson does. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], toJson(keysAndValues[i + 1]));
        return o;
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, ?> render) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(toJson(render.apply(item)));
        return a;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return GSON.toJsonTree(v);
    }

    /** {key: int, value: text}, the app's KeyValueModel. */
    static JsonObject keyValue(int key, String value) {
        return obj("key", key, "value", value);
    }

    /** One page (1-based) of a list; size may be Integer.MAX_VALUE ("all"). */
    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** {listKey: [page rows], total: count of all rows}. */
    static <T> JsonObject paged(String listKey, List<T> all, Req req, Function<T, ?> render) {
        return obj(listKey, arr(page(all, req.page(), req.size()), render), "total", all.size());
    }

    static boolean contains(String haystack, String term) {
        return haystack != null && haystack.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    /** True if the search term is empty or any of the values contains it. */
    static boolean matches(String term, Object... values) {
        if (term == null || term.trim().isEmpty()) return true;
        for (Object v : values) if (v != null && contains(String.valueOf(v), term.trim())) return true;
        return false;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
