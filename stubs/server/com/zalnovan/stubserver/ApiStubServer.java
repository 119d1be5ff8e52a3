/*
 * Stand-in for the app's REST back end, which can't be had here: a small in-memory server that
 * does the real work for exactly the calls the app makes (MainService, AuthService), so the app
 * can be run and tested against it on loopback.
 *
 * - Routing is on the END of the request path, so any prefix (the app keeps Constants.BASE_URL's
 *   "/app/v2/" when its interceptor swaps scheme/host/port; the absolute version URL keeps
 *   "/public/v2/android/") is accepted.
 * - Errors answer {"message": "..."}: 401 no/unknown token or bad password, 403 wrong Instagram
 *   password, 404 unknown id or another user's row, 405 wrong method, 422 bad input.
 * - Cellphones are accepted as +989XXXXXXXXX, 00989..., 09... or 9XXXXXXXXX and stored and
 *   answered as +989XXXXXXXXX. One-time codes are 5 digits and are printed to System.out in
 *   place of the SMS ("OTP for +989121234567: 12345").
 * - Lists are paged 10 per page, newest first, in Laravel's paginator shape.
 *
 * Run alone: java ApiStubServer [port (0 = any free)] [version] [cellphone=password ...]
 */
package com.zalnovan.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStubServer {

    static final int PER_PAGE = 10;
    static final String STREAM_URL = "rtmp://127.0.0.1/live/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private final SecureRandom random = new SecureRandom();

    // ---- the store; every access holds the lock on this server ----
    private static final class User {
        int id, walletId; String cellphone, password, code, firstName, lastName, email, created, updated;
    }
    private static final class Dest {
        int id, userId, type, rotation, proxyStatus = 2, autoConnect, editable = 1;
        String name, streamUrl, streamKey, username, password, created, updated;
        JsonElement details;
    }
    private static final class Program {
        int id, userId, type = 1, plan = 1, archiveStatus = 2;
        String name, streamKey, created, updated;
    }
    private static final class Link { int id, programId, destinationId; String created, updated; }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Dest> dests = new LinkedHashMap<>();
    private final Map<Integer, Program> programs = new LinkedHashMap<>();
    private final Map<Integer, Link> links = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int nextId = 1;

    private final String version;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** An error answer: the status and the text sent as {"message": ...}. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** A request: the exchange, its method, the path's segments, the query and the raw body. */
    private record Req(HttpExchange ex, String method, List<String> segs, Map<String, String> query, byte[] body) {}

    private ApiStubServer(int port, String version, Map<String, String> passwordUsers) throws IOException {
        this.version = version;
        passwordUsers.forEach((phone, pass) -> {
            String cellphone = normalizePhone(phone);
            if (cellphone == null) throw new IllegalArgumentException("bad cellphone: " + phone);
            newUser(cellphone).password = pass;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. passwordUsers: cellphone -> password. */
    public static ApiStubServer start(int port, String version, Map<String, String> passwordUsers) {
        try {
            return new ApiStubServer(port, version, passwordUsers == null ? Map.of() : passwordUsers);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last one-time code issued for this number (any accepted form), or null. */
    public synchronized String lastCode(String cellphone) {
        String phone = normalizePhone(cellphone);
        return phone == null ? null : lastCodes.get(phone);
    }

    /** Args: [port, default 0 = any free] [version, default "1"] [cellphone=password ...]. Runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String version = args.length > 1 ? args[1] : "1";
        Map<String, String> users = new LinkedHashMap<>();
        for (String a : Arrays.asList(args).subList(Math.min(2, args.length), args.length)) {
            int eq = a.indexOf('=');
            if (eq < 1) throw new IllegalArgumentException("expected cellphone=password, got " + a);
            users.put(a.substring(0, eq), a.substring(eq + 1));
        }
        ApiStubServer s = start(port, version, users);
        System.out.println("ApiStubServer listening on " + s.baseUrl() + " (version " + version
                + ", password users " + users.keySet() + ")");
        Thread.currentThread().join(); // serve until the JVM is stopped
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        int status;
        Object answer;
        try (ex) {
            String path = ex.getRequestURI().getPath();
            List<String> segs = new ArrayList<>();
            for (String s : path.split("/")) if (!s.isEmpty()) segs.add(s);
            Req req = new Req(ex, ex.getRequestMethod(), segs, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestBody().readAllBytes());
            try {
                synchronized (this) {
                    Object[] result = route(req);
                    status = (Integer) result[0];
                    answer = result[1];
                }
            } catch (ApiError e) {
                status = e.status;
                answer = Map.of("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = Map.of("message", "Server Error: " + e);
            }
            System.out.println("[stub] " + req.method + " " + ex.getRequestURI() + " -> " + status);
            if (answer == null) {
                ex.sendResponseHeaders(status, -1);
            } else {
                byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(status, bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
            }
        }
    }

    /**
     * Matches the end of the path against a pattern such as "programs/{}/destinations", where "{}"
     * takes a non-negative integer. Returns that integer (0 when there is none), or null when the
     * path does not end so.
     */
    private static Integer match(List<String> segs, String pattern) {
        String[] p = pattern.split("/");
        if (segs.size() < p.length) return null;
        int id = 0;
        for (int i = 0; i < p.length; i++) {
            String seg = segs.get(segs.size() - p.length + i);
            boolean isId = p[i].equals("{}");
            if (isId ? !seg.matches("[0-9]{1,9}") : !p[i].equals(seg)) return null;
            if (isId) id = Integer.parseInt(seg);
        }
        return id;
    }

    /** Routes by path suffix, longest patterns first. Returns {status, body or null}. */
    private Object[] route(Req r) {
        Integer id;
        if ((id = match(r.segs, "destinations/{}/login")) != null) {
            User u = user(r);
            allow(r, "POST");
            return instagramLogin(u, id, json(r));
        }
        if ((id = match(r.segs, "programs/{}/destinations")) != null) {
            User u = user(r);
            allow(r, "GET", "POST");
            return r.method.equals("GET") ? ok(listLinks(u, id)) : createLink(u, id, form(r));
        }
        if (match(r.segs, "otp/request") != null) { allow(r, "POST"); return otpRequest(form(r)); }
        if (match(r.segs, "otp/verify") != null) { allow(r, "POST"); return otpVerify(form(r)); }
        if ((id = match(r.segs, "programDestinations/{}")) != null) {
            User u = user(r);
            allow(r, "DELETE");
            Link l = links.get(id);
            if (l == null || ownProgram(u, l.programId) == null) throw notFound("program destination");
            links.remove(l.id);
            return NO_CONTENT;
        }
        if ((id = match(r.segs, "destinations/{}")) != null) {
            User u = user(r);
            allow(r, "PUT", "DELETE");
            Dest d = ownDest(u, id);
            if (d == null) throw notFound("destination");
            if (r.method.equals("DELETE")) {
                dests.remove(d.id);
                links.values().removeIf(l -> l.destinationId == d.id);
                return NO_CONTENT;
            }
            saveDest(d, json(r), false);
            return ok(destJson(d));
        }
        if ((id = match(r.segs, "programs/{}")) != null) {
            User u = user(r);
            allow(r, "GET", "PUT", "DELETE");
            Program p = ownProgram(u, id);
            if (p == null) throw notFound("program");
            if (r.method.equals("DELETE")) {
                programs.remove(p.id);
                links.values().removeIf(l -> l.programId == p.id);
                return NO_CONTENT;
            }
            if (r.method.equals("PUT")) saveProgram(p, json(r), false);
            return ok(programJson(p));
        }
        if (match(r.segs, "login") != null) { allow(r, "POST"); return passwordLogin(form(r)); }
        if (match(r.segs, "version") != null) { allow(r, "GET"); return ok(Map.of("version", version)); }
        if (match(r.segs, "profile") != null) {
            User u = user(r);
            allow(r, "GET", "PUT");
            if (r.method.equals("PUT")) updateProfile(u, form(r));
            return ok(profileJson(u));
        }
        if (match(r.segs, "destinations") != null) {
            User u = user(r);
            allow(r, "GET", "POST");
            if (r.method.equals("GET"))
                return ok(page(r, dests.values().stream().filter(d -> d.userId == u.id)
                        .sorted(Comparator.comparingInt((Dest d) -> d.id).reversed()).map(ApiStubServer::destJson)));
            Dest d = new Dest();
            d.userId = u.id;
            saveDest(d, json(r), true);
            d.id = nextId++;
            d.created = d.updated;
            dests.put(d.id, d);
            return new Object[]{201, destJson(d)};
        }
        if (match(r.segs, "programs") != null) {
            User u = user(r);
            allow(r, "GET", "POST");
            if (r.method.equals("GET")) {
                Integer type = r.query.containsKey("type") ? parseIntOr(r.query.get("type"), -1) : null;
                return ok(page(r, programs.values().stream().filter(p -> p.userId == u.id && (type == null || p.type == type))
                        .sorted(Comparator.comparingInt((Program p) -> p.id).reversed()).map(ApiStubServer::programJson)));
            }
            Program p = new Program();
            p.userId = u.id;
            saveProgram(p, json(r), true);
            p.id = nextId++;
            p.streamKey = hex(16);
            p.created = p.updated;
            programs.put(p.id, p);
            return new Object[]{201, programJson(p)};
        }
        throw notFound("route");
    }

    private static final Object[] NO_CONTENT = {204, null};

    private static Object[] ok(Object body) { return new Object[]{200, body}; }

    private static ApiError notFound(String what) { return new ApiError(404, "No such " + what + "."); }

    /**
     * When validation fails, Laravel answers 422 with both a "message" and an "errors" object that
     * lists the messages for each field. Here a 422 carries only the one "message".
     */
    private static ApiError invalid(String message) { return new ApiError(422, message); }

    private static void allow(Req r, String... methods) {
        if (!Arrays.asList(methods).contains(r.method))
            throw new ApiError(405, "The " + r.method + " method is not supported for this route.");
    }

    /** The user behind "Authorization: Bearer TOKEN", else 401. */
    private User user(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        Integer id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (id == null || !users.containsKey(id)) throw new ApiError(401, "Unauthenticated.");
        return users.get(id);
    }

    // ---- auth ----
    private Object[] passwordLogin(Map<String, String> f) {
        String phone = requirePhone(f.get("cellphone"));
        String password = f.get("password");
        if (password == null || password.isEmpty()) throw invalid("The password field is required.");
        User u = findUser(phone);
        if (u == null || u.password == null || !u.password.equals(password))
            throw new ApiError(401, "Cellphone or password is wrong.");
        return ok(signIn(u));
    }

    private Object[] otpRequest(Map<String, String> f) {
        String phone = requirePhone(f.get("cellphone"));
        String captcha = f.get("captcha");
        if (captcha == null || captcha.isBlank()) throw invalid("The captcha field is required.");
        String code = String.valueOf(10000 + random.nextInt(90000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
        return ok(Map.of("message", "The code was sent."));
    }

    private Object[] otpVerify(Map<String, String> f) {
        String phone = requirePhone(f.get("cellphone"));
        String otp = f.get("otp");
        if (otp == null || otp.isBlank()) throw invalid("The otp field is required.");
        if (!otp.trim().equals(pendingCodes.get(phone))) throw invalid("The code is wrong or has expired.");
        pendingCodes.remove(phone);
        User u = findUser(phone);
        if (u == null) u = newUser(phone);
        return ok(signIn(u));
    }

    private Map<String, Object> signIn(User u) {
        String token = hex(20);
        tokens.put(token, u.id);
        return obj("token", token, "user", profileJson(u));
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.walletId = nextId++;
        u.cellphone = phone;
        u.code = hex(3).toUpperCase();
        u.created = u.updated = now();
        users.put(u.id, u);
        return u;
    }

    private User findUser(String phone) {
        return users.values().stream().filter(u -> u.cellphone.equals(phone)).findFirst().orElse(null);
    }

    /** "+989XXXXXXXXX", or null when the number is not an Iranian mobile number. */
    static String normalizePhone(String raw) {
        if (raw == null) return null;
        String s = raw.replaceAll("[\\s-]", "");
        Matcher m = Pattern.compile("(?:\\+98|0098|0)?(9[0-9]{9})").matcher(s);
        return m.matches() ? "+98" + m.group(1) : null;
    }

    private static String requirePhone(String raw) {
        if (raw == null || raw.isBlank()) throw invalid("The cellphone field is required.");
        String phone = normalizePhone(raw);
        if (phone == null) throw invalid("The cellphone format is invalid.");
        return phone;
    }

    // ---- profile ----
    private void updateProfile(User u, Map<String, String> f) {
        String email = emptyToNull(f.get("email"));
        if (email != null && !EMAIL.matcher(email).matches()) throw invalid("The email must be a valid email address.");
        if (f.containsKey("first_name")) u.firstName = emptyToNull(f.get("first_name"));
        if (f.containsKey("last_name")) u.lastName = emptyToNull(f.get("last_name"));
        if (f.containsKey("email")) u.email = email;
        u.updated = now();
    }

    /** The user in AccountResponses' shape; also the "user" of a sign-in answer. */
    private Map<String, Object> profileJson(User u) {
        Object wallet = obj("id", u.walletId, "user_id", u.id, "type", 1, "balance", 0,
                "created_at", u.created, "updated_at", u.created);
        return obj("id", u.id, "cellphone", u.cellphone, "cellphone_verified_at", u.created, "code", u.code,
                "first_name", u.firstName, "last_name", u.lastName, "email", u.email, "email_verified_at", null,
                "has_password", u.password != null, "status", 1, "created_at", u.created, "updated_at", u.updated,
                "programs_count", programs.values().stream().filter(p -> p.userId == u.id).count(),
                "destinations_count", dests.values().stream().filter(d -> d.userId == u.id).count(),
                "wallets", List.of(wallet));
    }

    // ---- destinations ----
    /** Applies a create (all rules) or a partial update (only the keys sent) to d. */
    private void saveDest(Dest d, JsonObject b, boolean create) {
        d.name = name(b, create, d.name, 1);
        Integer type = integer(b, "type");
        if (create && type == null) throw invalid("The type field is required.");
        if (type != null) {
            if (type < 1 || type > 13) throw invalid("The selected type is invalid.");
            d.type = type;
        }
        d.rotation = oneOf(b, "rotation", d.rotation, 0, 90, 180, 270);
        d.proxyStatus = oneOf(b, "proxy_status", d.proxyStatus, 1, 2);
        d.autoConnect = oneOf(b, "auto_connect", d.autoConnect, 0, 1);
        d.editable = oneOf(b, "editable", d.editable, 0, 1);
        if (b.has("details")) d.details = b.get("details");
        JsonObject info = b.has("information") && b.get("information").isJsonObject()
                ? b.getAsJsonObject("information") : new JsonObject();
        if (info.has("stream_url")) d.streamUrl = emptyToNull(str(info, "stream_url"));
        if (info.has("stream_key")) d.streamKey = emptyToNull(str(info, "stream_key"));
        if (info.has("username")) d.username = emptyToNull(str(info, "username"));
        if (info.has("password")) d.password = emptyToNull(str(info, "password"));
        if (d.type == 3 && d.username == null) throw invalid("The information.username field is required.");
        if (d.type != 3 && d.streamUrl == null) throw invalid("The information.stream_url field is required.");
        d.updated = now();
    }

    /** A destination as the app's destinations Data reads it; the password is never echoed. */
    private static Map<String, Object> destJson(Dest d) {
        Object info = d.type == 3 ? obj("username", d.username)
                : obj("stream_url", d.streamUrl, "stream_key", d.streamKey);
        return obj("id", d.id, "user_id", d.userId, "name", d.name, "type", d.type, "rotation", d.rotation,
                "proxy_status", d.proxyStatus, "auto_connect", d.autoConnect, "editable", d.editable,
                "details", d.details == null ? List.of() : d.details, "information", info,
                "created_at", d.created, "updated_at", d.updated);
    }

    /**
     * Signs the Instagram destination in. The app's create/update bodies carry no password, so a
     * destination without one takes the first non-empty password it is given; after that (or when
     * information.password was sent on create/update) only that password passes.
     */
    private Object[] instagramLogin(User u, int id, JsonObject b) {
        Dest d = ownDest(u, id);
        if (d == null) throw notFound("destination");
        if (d.type != 3) throw invalid("Only Instagram destinations can log in.");
        String password = str(b, "password");
        if (password == null || password.isEmpty()) throw new ApiError(403, "The Instagram password is required.");
        if (d.password == null) d.password = password;
        if (!d.password.equals(password)) throw new ApiError(403, "Instagram username or password is wrong.");
        return ok(Map.of("message", "Logged in to Instagram as " + d.username + "."));
    }

    private Dest ownDest(User u, int id) {
        Dest d = dests.get(id);
        return d != null && d.userId == u.id ? d : null;
    }

    // ---- programs ----
    private void saveProgram(Program p, JsonObject b, boolean create) {
        p.name = name(b, create, p.name, 5);
        p.type = oneOf(b, "type", p.type, 1, 2, 3);
        p.plan = oneOf(b, "plan", p.plan, 1, 2, 3);
        p.archiveStatus = oneOf(b, "archive_status", p.archiveStatus, 1, 2);
        p.updated = now();
    }

    /** A program as programs read Data (and CreateProgramResponses) read it. */
    private static Map<String, Object> programJson(Program p) {
        return obj("id", p.id, "user_id", p.userId, "name", p.name, "type", p.type, "plan", p.plan,
                "archive_status", p.archiveStatus, "information", List.of(), "android_stream_url", STREAM_URL,
                "stream_key", p.streamKey, "created_at", p.created, "updated_at", p.updated);
    }

    private Program ownProgram(User u, int id) {
        Program p = programs.get(id);
        return p != null && p.userId == u.id ? p : null;
    }

    // ---- program destinations ----
    private List<Object> listLinks(User u, int programId) {
        if (ownProgram(u, programId) == null) throw notFound("program");
        List<Object> rows = new ArrayList<>();
        for (Link l : links.values())
            if (l.programId == programId) rows.add(obj("id", l.id, "destination_id", l.destinationId, "program_id", l.programId));
        return rows;
    }

    private Object[] createLink(User u, int programId, Map<String, String> f) {
        if (ownProgram(u, programId) == null) throw notFound("program");
        String raw = f.get("destination");
        if (raw == null || raw.isBlank()) throw invalid("The destination field is required.");
        int destId = parseIntOr(raw.trim(), -1);
        if (destId < 1) throw invalid("The destination must be an integer.");
        if (ownDest(u, destId) == null) throw notFound("destination");
        if (links.values().stream().anyMatch(l -> l.programId == programId && l.destinationId == destId))
            throw invalid("This destination is already active on the program.");
        Link l = new Link();
        l.id = nextId++;
        l.programId = programId;
        l.destinationId = destId;
        l.created = l.updated = now();
        links.put(l.id, l);
        // destination_id is echoed as the form sent it (a string), as Laravel does.
        return new Object[]{201, obj("destination_id", raw.trim(), "program_id", programId,
                "updated_at", l.updated, "created_at", l.created, "id", l.id)};
    }

    // ---- helpers ----
    /** Laravel-style page of rows for ?page=N (missing or bad = 1). */
    private static Map<String, Object> page(Req r, Stream<Map<String, Object>> all) {
        List<Object> rows = new ArrayList<>(all.toList());
        int page = Math.max(1, parseIntOr(r.query.get("page"), 1));
        int total = rows.size();
        int lastPage = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        int from = (page - 1) * PER_PAGE;
        List<Object> slice = from < total ? rows.subList(from, Math.min(total, from + PER_PAGE)) : List.of();
        String next = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + r.ex.getRequestURI().getPath() + "?"
                + (r.query.containsKey("type") ? "type=" + r.query.get("type") + "&" : "") + "page=" + (page + 1);
        // Laravel's length-aware paginator also returns first_page_url, last_page_url,
        // prev_page_url, path, from and to. This stub sends only current_page, data, last_page,
        // next_page_url, per_page and total.
        return obj("current_page", page, "data", slice, "last_page", lastPage,
                "next_page_url", page < lastPage ? next : null, "per_page", PER_PAGE, "total", total);
    }

    /** The body as a JSON object; an empty body is an empty object. */
    private static JsonObject json(Req r) {
        String text = new String(r.body, UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            throw invalid("The body must be a JSON object.");
        }
    }

    /** Form fields from a urlencoded, multipart/form-data or JSON-object body. */
    private static Map<String, String> form(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, String> f = new LinkedHashMap<>();
        if (type.startsWith("multipart/form-data")) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(
                    r.ex.getRequestHeaders().getFirst("Content-Type"));
            if (!bm.find()) throw invalid("Multipart body without boundary.");
            String body = new String(r.body, ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!nm.find()) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                f.put(nm.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            f.putAll(parseQuery(new String(r.body, UTF_8)));
        } else {
            json(r).entrySet().forEach(e -> f.put(e.getKey(),
                    e.getValue().isJsonNull() ? null
                            : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        }
        return f;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An integer field (number or numeric string), null when absent; 422 when not an integer. */
    private static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return null;
        if (!s.trim().matches("-?[0-9]{1,9}(\\.0+)?")) throw invalid("The " + key + " must be an integer.");
        return (int) Double.parseDouble(s.trim());
    }

    /** The trimmed name when sent (it must be on create), else current; 422 when blank or short. */
    private static String name(JsonObject b, boolean create, String current, int minLength) {
        if (!create && !b.has("name")) return current;
        String name = emptyToNull(str(b, "name"));
        if (name == null) throw invalid("The name field is required.");
        if (name.length() < minLength) throw invalid("The name must be at least " + minLength + " characters.");
        return name;
    }

    /** The field if present and one of the allowed values (else 422), or the current value. */
    private static int oneOf(JsonObject o, String key, int current, int... allowed) {
        Integer v = integer(o, key);
        if (v == null) return current;
        for (int a : allowed) if (a == v) return v;
        throw invalid("The selected " + key + " is invalid.");
    }

    private static int parseIntOr(String s, int fallback) {
        return s != null && s.trim().matches("-?[0-9]{1,9}") ? Integer.parseInt(s.trim()) : fallback;
    }

    /** An ordered JSON object from key, value pairs; values may be null. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String emptyToNull(String s) { return s == null || s.isBlank() ? null : s.trim(); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String now() { return ZonedDateTime.now(ZoneOffset.UTC).format(TIME); }
}
