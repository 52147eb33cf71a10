// Stand-in for the club server (ws.motionvibe.com), used by the tests and the start, not part of the app.
// Serves the endpoints of AppService, MotionvibeAPI and LoginService over HTTP on 127.0.0.1, from in-memory state (State).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import backend.State.Club;
import backend.State.Event;
import backend.State.Reg;
import backend.State.Session;
import backend.State.User;
import backend.State.When;

public final class BackendStandIn {

    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Shape of an endpoint's answer; decides the answer given for an unknown NetworkID. */
    private enum Kind { USER, LIST, IDVALUE, VALUE, OBJECT }

    private record Route(String method, Kind kind, Function<Req, Answer> handler) {}

    private record Answer(int status, JsonElement body) {}

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private State st;
    private LocalDate loadDay;
    private volatile boolean approvePayments;

    // ================================================================ public API for tests

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port), state loaded from the seed. */
    public static BackendStandIn start(int port) {
        try { return new BackendStandIn(port); } catch (IOException e) { throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e); }
    }

    public int port() { return server.getAddress().getPort(); }

    /** Base URL for Retrofit, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** State back to the seed (dates re-computed from today), billing approvals off, request log cleared. */
    public synchronized void reset() {
        st = new State(seed); loadDay = LocalDate.now(); approvePayments = false; requests.clear();
    }

    /** Billing stand-in: false (default) = every payment/purchase is declined; true = they succeed and are recorded. */
    public void approvePayments(boolean approve) { approvePayments = approve; }

    /** Paths of the requests received so far, in order, e.g. "/appuserservice.asmx/AppUserLogin". */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** Club check-ins plus class check-ins of the member (the User's TotalCheckIns). */
    public synchronized int checkInCount(int appUserId) { return st.checkInCount(appUserId); }

    /** Adds club check-ins at the member's home club, one a day going back from a year ago, until the member has [total]. */
    public synchronized void checkInUntil(int appUserId, int total) {
        User u = st.users.get(appUserId);
        for (int day = 365; st.checkInCount(appUserId) < total; day++) {
            State.CheckIn c = new State.CheckIn(); c.userId = appUserId; c.orgId = u.homeClubId;
            c.time = LocalDateTime.now().minusDays(day); c.location = "Front Desk";
            st.checkIns.add(c);
        }
    }

    /** The stars of the member's review of a class (a registration's ScheduleID), or null when none was sent. */
    public synchronized Integer reviewStars(int scheduleId) {
        for (State.Review r : st.reviews) if (r.scheduleId == scheduleId) return r.stars;
        return null;
    }

    public synchronized String lastDeviceToken() { return st.lastDeviceToken; }

    /** The member as AppUserGetInfoByAppUserID answers it, or null when there is no such member (e.g. deleted). */
    public synchronized JsonObject user(int appUserId) { User u = st.users.get(appUserId); return u == null ? null : st.user(u); }

    /** Total balance owed (current + 30 + 60 + 90 days). */
    public synchronized BigDecimal balance(int appUserId) { State.Balance b = st.balances.get(appUserId); return b == null ? BigDecimal.ZERO : b.total(); }

    /** All transactions of the member, newest first, as AppUserTransactions answers them. */
    public synchronized JsonArray transactions(int appUserId) { return txnsJson(appUserId, null, null); }

    public synchronized List<Integer> notificationIds(int appUserId) {
        List<Integer> ids = new ArrayList<>();
        for (State.Notification n : st.notifications.values()) if (n.userId == appUserId) ids.add(n.id);
        return ids;
    }

    public synchronized String paidProgramStatus(int appUserId) { User u = st.users.get(appUserId); return u == null ? null : u.paidProgramStatus; }

    /** All registrations (registered or waitlisted) of the member, as ScheduleListAppUserNetwork rows. */
    public synchronized JsonArray schedule(int appUserId) {
        JsonArray a = new JsonArray(); LocalDateTime now = LocalDateTime.now();
        st.regs.values().stream().filter(r -> r.userId == appUserId).sorted(Comparator.comparing((Reg r) -> r.s.start))
                .forEach(r -> a.add(st.scheduleItem(r, now)));
        return a;
    }

    /** Bytes of the last photo uploaded through AppUserUpdateMemberImageString, or null. */
    public synchronized byte[] photo(int appUserId) { User u = st.users.get(appUserId); return u == null ? null : u.photoBytes; }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStandIn b = start(port);
        System.out.println("Club server stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ================================================================ server

    private BackendStandIn(int port) throws IOException {
        seed = State.readSeed();
        reset();
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), params);
            Route route = routes.get(path.replaceFirst("^/+", "").toLowerCase(Locale.ROOT));
            Answer a;
            if (route == null) a = new Answer(404, message("Not found: " + path));
            else if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) a = new Answer(405, message("Use " + route.method));
            else {
                Req req = new Req(params);
                synchronized (this) {
                    if (req.has("NetworkID") && !st.networkIds.contains(req.i("NetworkID"))) a = new Answer(200, unknownNetwork(route.kind));
                    else {
                        try { a = route.handler.apply(req); }
                        catch (RuntimeException e) { a = new Answer(400, message("Bad request: " + e.getMessage())); }
                    }
                }
            }
            byte[] out = GSON.toJson(a.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(a.status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Query and form parameters, read by the exact names of the interfaces. */
    private record Req(Map<String, String> p) {
        boolean has(String k) { return p.containsKey(k) && !p.get(k).isBlank(); }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { return has(k) ? Integer.parseInt(s(k)) : 0; }
    }

    private static JsonObject message(String m) { JsonObject o = new JsonObject(); o.addProperty("Message", m); return o; }

    private static JsonElement unknownNetwork(Kind k) {
        return switch (k) {
            case USER -> State.emptyUser();
            case LIST -> new JsonArray();
            case IDVALUE -> idv("0", "Unknown network");
            case VALUE -> val(0, "Unknown network");
            case OBJECT -> message("Unknown network");
        };
    }

    /** List<IdValueResponse>: ID is a string, "0" marks failure. */
    private static JsonArray idv(Object id, String value) {
        JsonObject o = new JsonObject(); o.addProperty("ID", String.valueOf(id)); o.addProperty("Value", value);
        JsonArray a = new JsonArray(); a.add(o); return a;
    }

    /** List<ValueResponse>: ID is a number, 0 marks failure. */
    private static JsonArray val(int id, String value) {
        JsonObject o = new JsonObject(); o.addProperty("ID", id); o.addProperty("Value", value);
        JsonArray a = new JsonArray(); a.add(o); return a;
    }

    private static Answer ok(JsonElement e) { return new Answer(200, e); }

    private static Answer fail(String m) { return ok(idv("0", m)); }

    private static JsonArray scheduleAnswer(int scheduleId, int waitlist, String message) {
        JsonObject o = new JsonObject(); o.addProperty("ScheduleID", scheduleId); o.addProperty("WaitlistNumber", waitlist);
        o.addProperty("Message", message); JsonArray a = new JsonArray(); a.add(o); return a;
    }

    private void get(String path, Kind k, Function<Req, Answer> h) { routes.put(path.toLowerCase(Locale.ROOT), new Route("GET", k, h)); }

    private void post(String path, Kind k, Function<Req, Answer> h) { routes.put(path.toLowerCase(Locale.ROOT), new Route("POST", k, h)); }

    // ================================================================ endpoints

    private void defineRoutes() {
        String U = "appuserservice.asmx/", O = "organizationservice.asmx/", S = "scheduleservice.asmx/";

        // ---- login, session, member
        post(U + "AppUserLogin", Kind.USER, r -> login(st.userByLogin(r.s("UserName"), r.p().getOrDefault("Password", ""))));
        get(U + "AppUserLoginBarcode", Kind.USER, r -> login(st.userByBarcode(r.s("Barcode"))));
        get(U + "AppUserValidate", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null || u.memberId == null || !u.memberId.equals(r.s("Barcode"))) return fail("Invalid member or barcode");
            return ok(idv(u.id, String.valueOf(st.checkInCount(u.id))));
        });
        post(U + "AppUserLogout", Kind.IDVALUE, r -> {
            Integer id = st.sessionTokens.remove(r.s("SessionID"));
            return id == null ? fail("Session not found") : ok(idv(id, "Success"));
        });
        get(U + "AppUserGetInfo", Kind.USER, r -> {
            Integer id = st.sessionTokens.get(r.s("SessionID"));
            User u = id == null ? null : st.users.get(id);
            return ok(u == null ? State.emptyUser() : st.user(u));
        });
        get(U + "AppUserGetInfoByAppUserID", Kind.USER, r -> {
            User u = st.users.get(r.i("AppUserID"));
            return ok(u == null ? State.emptyUser() : st.user(u));
        });
        get(U + "AppUserGetFamily", Kind.LIST, r -> {
            JsonArray a = new JsonArray(); User u = st.users.get(r.i("AppUserID"));
            if (u != null) for (User f : st.family(u)) a.add(st.familyMember(f));
            return ok(a);
        });
        post(U + "AppUserForgotPassword", Kind.IDVALUE, r -> {
            for (User u : st.users.values()) if (u.email != null && u.email.equalsIgnoreCase(r.s("EmailAddress"))) return ok(idv(u.id, "Success"));
            return fail("Email address not found");
        });
        post(U + "AppUserUpdateDeviceTokenAndroid", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return fail("Member not found");
            if (!r.has("DeviceToken")) return fail("Device token is required");
            u.deviceToken = r.s("DeviceToken"); st.lastDeviceToken = u.deviceToken;
            return ok(idv(u.id, "Success"));
        });
        post(U + "AppUserUpdateNew", Kind.IDVALUE, r -> updateProfile(st.users.get(r.i("AppUserId")), r, "Username", false));
        post(U + "AppUserUpdateInfo", Kind.IDVALUE, r -> updateProfile(st.users.get(r.i("AppUserID")), r, "UserName", true));
        post(U + "appUserCopperUnionInsert", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u != null) return updateProfile(u, r, "UserName", true);
            if (!r.has("UserName") || !r.has("Password") || !r.has("Email") || !r.has("LastName")) return fail("UserName, Password, Email and LastName are required");
            u = new User(); u.id = ++st.nextUserId; u.first = r.s("FirstName"); u.last = r.s("LastName");
            u.dob = LocalDate.of(1990, 1, 1); u.appUserType = "Basic"; u.memberType = "Member"; u.paidProgramStatus = "TrialAvailable";
            u.networkMemberId = 5000000 + u.id; u.rewardExpires = LocalDate.now().plusDays(365);
            u.homeClubId = u.primaryClubId = st.clubs.keySet().iterator().next(); u.clubAccess.add(u.homeClubId);
            st.users.put(u.id, u);
            Answer a = updateProfile(u, r, "UserName", true);
            if (a.body.getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString().equals("0")) st.users.remove(u.id);
            return a;
        });
        post(U + "AppUserUpdateMemberID", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserId"));
            String id = r.s("memberId");
            if (u == null) return fail("Member not found");
            if (id.isEmpty() || id.equals("null")) return fail("Member ID is required");
            User other = st.userByBarcode(id);
            if (other != null && other != u) return fail("Member ID already in use");
            u.memberId = id;
            return ok(idv(u.id, "Success"));
        });
        post(U + "AppUserUpdateMemberImageString", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return fail("Member not found");
            byte[] img;
            try { img = Base64.getMimeDecoder().decode(r.s("MemberImage")); } catch (IllegalArgumentException e) { img = new byte[0]; }
            if (img.length == 0) return fail("Invalid image");
            String file = r.has("FileName") ? r.s("FileName").replaceAll("[^A-Za-z0-9._-]", "_") : "photo.jpg";
            u.photoBytes = img;
            u.photo = st.network.get("ImageBase").getAsString() + "members/" + u.id + "/" + file;
            return ok(idv(u.id, "Success"));
        });
        get(U + "AppUserDeleteAccount", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return fail("Member not found");
            st.removeUser(u);
            return ok(idv(u.id, "Success"));
        });
        post(U + "AppUserUpdateFavorite", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID")); Event ev = st.events.get(r.i("EventID"));
            if (u == null) return fail("Member not found");
            if (ev == null) return fail("Class not found");
            boolean fav = r.s("Favorite").equalsIgnoreCase("true") || r.s("Favorite").equals("1");
            if (fav) u.favorites.add(ev.id); else u.favorites.remove(ev.id);
            return ok(idv(ev.id, fav ? "True" : "False"));
        });

        // ---- notifications and reviews
        post(U + "AppUserNotificationsList", Kind.LIST, r -> {
            JsonArray a = new JsonArray(); LocalDateTime now = LocalDateTime.now();
            st.notifications.values().stream().filter(n -> n.userId == r.i("AppUserID"))
                    .sorted(Comparator.comparing((State.Notification n) -> n.time).reversed()).forEach(n -> a.add(st.notification(n, now)));
            return ok(a);
        });
        post(U + "NotificationDelete", Kind.IDVALUE, r -> {
            State.Notification n = st.notifications.get(r.i("NotificationID"));
            if (n == null || n.userId != r.i("AppUserID")) return fail("Notification not found");
            st.notifications.remove(n.id);
            return ok(idv(n.id, "Success"));
        });
        post(U + "ClassReviewReminderDelete", Kind.IDVALUE, r -> {
            int v = r.i("NotificationID"); // the app sends the reminder's ScheduleID here; its NotificationID is accepted too
            for (State.Notification n : st.notifications.values())
                if ("ClassReview".equals(n.type) && (n.id == v || (n.scheduleId != null && n.scheduleId == v))) {
                    st.notifications.remove(n.id);
                    return ok(idv(n.id, "Success"));
                }
            return fail("Class review reminder not found");
        });
        post(U + "EventReviewInsert", Kind.IDVALUE, r -> {
            Reg reg = st.regs.get(r.i("ScheduleID"));
            if (reg == null || (r.has("AppUserID") && reg.userId != r.i("AppUserID"))) return fail("Registration not found");
            if (LocalDateTime.now().isBefore(reg.s.end())) return fail("Class has not finished yet");
            int stars = r.i("StarCount");
            if (stars < 1 || stars > 5) return fail("StarCount must be 1 to 5");
            st.reviews.removeIf(x -> x.scheduleId == reg.scheduleId);
            State.Review rv = new State.Review(); rv.scheduleId = reg.scheduleId; rv.userId = reg.userId; rv.stars = stars; rv.comment = r.s("Comment");
            st.reviews.add(rv);
            return ok(idv(reg.scheduleId, "Success"));
        });

        // ---- organizations
        post(O + "OrganizationGet", Kind.OBJECT, r -> {
            Club c = st.clubs.get(r.i("organizationID"));
            return c == null ? new Answer(404, message("Organization not found")) : ok(st.organization(c));
        });
        post(O + "OrganizationHoursList", Kind.LIST, r -> { Club c = st.clubs.get(r.i("organizationID")); return ok(c == null ? new JsonArray() : st.clubHoursToday(c)); });
        post(O + "OrganizationHoursListAllDays", Kind.LIST, r -> { Club c = st.clubs.get(r.i("organizationID")); return ok(c == null ? new JsonArray() : st.clubHoursAll(c)); });
        post(O + "OrganizationPromotionsGet", Kind.LIST, r -> { Club c = st.clubs.get(r.i("organizationID")); return ok(c == null ? new JsonArray() : c.promotions.deepCopy()); });
        post(O + "OrganizationChildrenList", Kind.LIST, r -> clubs(r, c -> true, st::organization));
        post(O + "ClubList", Kind.LIST, r -> clubs(r, c -> true, st::clubDetailed));
        post(O + "OnelifePremierClubList", Kind.LIST, r -> clubs(r, c -> c.premier, st::organization));
        post(O + "OrganizationChildrenListByMember", Kind.LIST, r -> {
            User u = st.users.get(r.i("AppUserId"));
            return clubs(r, c -> u != null && u.clubAccess.contains(c.id), st::organization);
        });
        post(O + "OrganizationMovieList", Kind.LIST, r -> {
            Club c = st.clubs.get(r.i("OrganizationID")); JsonArray a = new JsonArray();
            When w = State.parseWhen(r.s("StartDate"));
            long offset = ChronoUnit.DAYS.between(loadDay, w == null ? LocalDate.now() : w.at().toLocalDate());
            if (c != null) for (JsonElement m : c.movies) {
                for (JsonElement d : m.getAsJsonObject().getAsJsonArray("Days")) if (d.getAsLong() == offset) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"MovieName", "MovieImage", "MoviePlot"}) o.add(k, m.getAsJsonObject().get(k));
                    a.add(o); break;
                }
            }
            return ok(a);
        });
        get(O + "AppBannerGet", Kind.LIST, r -> banners(st.clubs.get(r.i("OrganizationID")), null));
        post(O + "AppBannerGetByAppUser", Kind.LIST, r -> {
            User u = st.users.get(r.i("AppUserID"));
            return u == null ? ok(new JsonArray()) : banners(st.clubs.get(r.i("OrganizationID")), u.appUserType);
        });
        post(O + "DepartmentImageList", Kind.LIST, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : st.departments.values()) a.add(st.department(d));
            return ok(a);
        });
        get(O + "ScheduleBannerGet", Kind.OBJECT, r -> {
            JsonObject o = new JsonObject(); o.addProperty("BannerText", scheduleBanner(st.clubs.get(r.i("OrganizationID")), r.i("DepartmentID")));
            return ok(o);
        });
        get(O + "EventGroupInstructorList", Kind.LIST, r -> {
            JsonArray a = new JsonArray(); List<Integer> seen = new ArrayList<>();
            for (Event ev : st.events.values())
                if (ev.groupId == r.i("EventGroupID") && (r.i("OrganizationID") == 0 || ev.orgId == r.i("OrganizationID")))
                    for (int id : ev.instructorIds) if (!seen.contains(id) && st.instructors.containsKey(id)) { seen.add(id); a.add(st.instructor(st.instructors.get(id))); }
            return ok(a);
        });

        // ---- class schedule
        get(O + "ClassScheduleList", Kind.OBJECT, r -> {
            LocalDateTime[] range = sessionRange(r, LocalDate.now().atStartOfDay(), LocalDate.now().plusDays(7).atStartOfDay());
            int org = r.i("OrganizationID"), dept = r.i("DepartmentID"), nc = r.i("NetworkCategoryID"), ns = r.i("NetworkScheduleID");
            JsonArray list = new JsonArray(); LocalDateTime now = LocalDateTime.now();
            st.sessions.values().stream()
                    .filter(s -> org == 0 || s.ev.orgId == org)
                    .filter(s -> dept == 0 || s.ev.deptId == dept)
                    .filter(s -> nc == 0 || deptField(s.ev.deptId, "NetworkCategoryID") == nc)
                    .filter(s -> ns == 0 || deptField(s.ev.deptId, "NetworkScheduleID") == ns)
                    .filter(s -> !s.start.isBefore(range[0]) && s.start.isBefore(range[1]))
                    .sorted(Comparator.comparing((Session s) -> s.start))
                    .forEach(s -> list.add(st.scheduleResult(s, r.i("AppUserID"), now)));
            JsonObject o = new JsonObject(); o.add("ScheduleResultList", list);
            o.addProperty("BannerText", scheduleBanner(st.clubs.get(org), dept));
            return ok(o);
        });
        post(U + "ScheduleListAppUserNetwork", Kind.LIST, r -> {
            LocalDateTime[] range = sessionRange(r, LocalDate.now().atStartOfDay(), LocalDate.now().plusDays(1).atStartOfDay());
            JsonArray a = new JsonArray(); LocalDateTime now = LocalDateTime.now();
            st.regs.values().stream().filter(x -> x.userId == r.i("AppUserID"))
                    .filter(x -> !x.s.start.isBefore(range[0]) && x.s.start.isBefore(range[1]))
                    .sorted(Comparator.comparing((Reg x) -> x.s.start)).forEach(x -> a.add(st.scheduleItem(x, now)));
            return ok(a);
        });
        get(S + "ScheduleStudioCyclesGetAll", Kind.LIST, r -> {
            Event ev = st.events.get(r.i("EventID"));
            Session s = ev == null ? null : findSession(ev, State.parseWhen(r.s("ScheduleDate")));
            JsonArray a = new JsonArray();
            if (s == null || (r.has("StudioID") && r.i("StudioID") != ev.studioId)) return ok(a);
            JsonObject studio = st.studios.get(ev.studioId);
            java.util.Set<Integer> taken = st.seatsTaken(s);
            for (JsonObject seat : st.seats(ev.studioId)) {
                int id = State.i(seat, "StudioCycleID"); boolean bike = "green".equals(State.s(seat, "CycleType"));
                Integer holder = null;
                for (Reg x : st.regsOf(s)) if (x.seatId != null && x.seatId == id) holder = x.userId;
                JsonObject o = new JsonObject();
                o.addProperty("AppUserID", holder == null ? 0 : holder); o.addProperty("CycleName", State.s(seat, "CycleName"));
                o.addProperty("CycleType", State.s(seat, "CycleType")); o.addProperty("IsAvailable", bike && !taken.contains(id));
                o.add("_StudioCycleID", com.google.gson.JsonNull.INSTANCE); o.addProperty("StudioCycleID", id);
                o.addProperty("StudioMapName", State.s(studio, "StudioMapName"));
                o.addProperty("XCoord", State.i(seat, "X")); o.addProperty("YCoord", State.i(seat, "Y"));
                a.add(o);
            }
            return ok(a);
        });
        post(S + "ScheduleInsert", Kind.LIST, r -> register(r, null));
        post(S + "ScheduleInsertCycle", Kind.LIST, r -> register(r, r.i("StudioCycleID")));
        post(S + "ScheduleDelete", Kind.LIST, r -> {
            Reg reg = st.regs.get(r.i("ScheduleID"));
            if (reg == null || reg.userId != r.i("AppUserID")) return ok(scheduleAnswer(0, 0, "Registration not found"));
            if (!LocalDateTime.now().isBefore(reg.s.start)) return ok(scheduleAnswer(0, 0, "Class has already started"));
            st.regs.remove(reg.scheduleId);
            if (reg.registered()) st.promoteWaitlist(reg.s);
            return ok(scheduleAnswer(reg.scheduleId, 0, "Unregistered"));
        });
        post(S + "ScheduleCheckIn", Kind.IDVALUE, r -> {
            Reg reg = st.regs.get(r.i("ScheduleID")); LocalDateTime now = LocalDateTime.now();
            if (reg == null || reg.userId != r.i("AppUserID")) return fail("Registration not found");
            if (reg.checkedIn) return fail("Already checked in");
            if (now.isBefore(reg.s.start.minusMinutes(st.checkInBefore))) return fail("Check-in is not open yet");
            if (!st.checkInOpen(reg.s, now)) return fail("Check-in has closed");
            reg.checkedIn = true; reg.checkInAt = now;
            return ok(idv(reg.scheduleId, "Success"));
        });
        get(S + "ClubCheckIn", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return fail("Member not found");
            LocalDate today = LocalDate.now();
            for (State.CheckIn c : st.checkIns)
                if (c.userId == u.id && c.orgId == u.homeClubId && c.time.toLocalDate().equals(today)) return fail("Already checked in today");
            State.CheckIn c = new State.CheckIn(); c.userId = u.id; c.orgId = u.homeClubId; c.time = LocalDateTime.now(); c.location = "Mobile App";
            st.checkIns.add(c);
            return ok(idv(st.checkInCount(u.id), "Success"));
        });

        // ---- club services (CSI), check-ins, reservations
        post(U + "AppUserCSIServices", Kind.LIST, r -> {
            JsonArray a = new JsonArray();
            for (State.Service v : st.services) if (v.userId == r.i("AppUserID")) {
                JsonObject o = new JsonObject();
                o.addProperty("ServiceName", v.name); o.addProperty("ServiceID", v.serviceId); o.addProperty("SessionsRemaining", v.sessionsRemaining);
                o.addProperty("PurchaseDate", State.MDY.format(v.purchased)); o.addProperty("ExpireDate", State.MDY.format(v.expires));
                o.addProperty("Price", v.price); o.addProperty("SSGuid", v.ssGuid);
                a.add(o);
            }
            return ok(a);
        });
        post(U + "AppUserCSICheckins", Kind.LIST, r -> {
            User u = st.users.get(r.i("AppUserID")); LocalDate[] range = dateRange(r); JsonArray a = new JsonArray();
            if (u == null) return ok(a);
            st.checkIns.stream().filter(c -> c.userId == u.id && inRange(c.time.toLocalDate(), range))
                    .sorted(Comparator.comparing((State.CheckIn c) -> c.time).reversed()).forEach(c -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("MemName", u.first + " " + u.last); o.addProperty("Date", State.MDY.format(c.time));
                        o.addProperty("CheckinTime", State.H_MM_A.format(c.time)); o.addProperty("Site", st.clubs.get(c.orgId).name);
                        o.addProperty("Location", c.location);
                        a.add(o);
                    });
            return ok(a);
        });
        post(U + "AppUserCSIReservations", Kind.LIST, r -> {
            User u = st.users.get(r.i("AppUserID")); LocalDate[] range = dateRange(r); JsonArray a = new JsonArray();
            if (u == null) return ok(a);
            LocalDateTime now = LocalDateTime.now();
            st.reservations.stream().filter(v -> v.userId == u.id && inRange(v.start.toLocalDate(), range))
                    .sorted(Comparator.comparing((State.Reservation v) -> v.start)).forEach(v -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("ScheduleGuid", v.scheduleGuid); o.addProperty("CSIScheduleGuid", v.guid);
                        o.addProperty("MemberNumber", u.memberId); o.addProperty("Schedule", v.schedule);
                        Club c = st.clubs.get(v.siteId);
                        o.addProperty("Site", c == null ? null : c.name); o.addProperty("SiteId", v.siteId);
                        o.addProperty("Date", State.MDY.format(v.start)); o.addProperty("Time", State.H_MM_A.format(v.start));
                        o.addProperty("ScheduleDate", State.dotNet(v.start)); o.addProperty("Instructor", v.instructor);
                        o.addProperty("Resources", v.resources); o.addProperty("EventId", v.eventId);
                        o.addProperty("StartTime", State.dotNet(v.start)); o.addProperty("CanBeCanceled", v.start.isAfter(now) ? "Yes" : "No");
                        a.add(o);
                    });
            return ok(a);
        });
        post(U + "AppUserCancelCSIReservation", Kind.IDVALUE, r -> {
            for (State.Reservation v : st.reservations)
                if (v.userId == r.i("AppUserID") && v.guid.equalsIgnoreCase(r.s("CSIScheduleGuid")) && (r.i("SiteId") == 0 || r.i("SiteId") == v.siteId)) {
                    if (!v.start.isAfter(LocalDateTime.now())) return fail("Reservation can no longer be canceled");
                    st.reservations.remove(v);
                    return ok(idv(1, "Reservation canceled"));
                }
            return fail("Reservation not found");
        });

        // ---- billing
        post(U + "AppUserTransactions", Kind.LIST, r -> ok(txnsJson(r.i("AppUserID"), r.s("StartDate"), r.s("EndDate"))));
        post(U + "GetCreditCard", Kind.LIST, r -> {
            JsonArray a = new JsonArray(); State.Card c = st.cards.get(r.i("AppUserID"));
            if (c != null && st.users.containsKey(r.i("AppUserID"))) {
                JsonObject o = new JsonObject();
                o.addProperty("CreditCardName", c.name); o.addProperty("CreditCardNumber", "*".repeat(c.number.length() - 4) + last4(c));
                o.addProperty("CreditCardExpirationMMYY", c.exp); o.addProperty("CreditCardAddress", c.address);
                o.addProperty("CreditCardZip", c.zip); o.addProperty("CreditCardType", c.type);
                a.add(o);
            }
            return ok(a);
        });
        post(U + "GetPaymentInfo", Kind.LIST, r -> {
            JsonArray a = new JsonArray(); User u = st.users.get(r.i("AppUserID"));
            if (u == null) return ok(a);
            State.Card c = st.cards.get(u.id); State.Balance b = balanceOf(u.id);
            JsonObject o = new JsonObject();
            o.addProperty("Last4Digits", c == null ? "" : last4(c)); o.addProperty("Address", c == null ? "" : c.address);
            o.addProperty("Zipcode", c == null ? "" : c.zip); o.addProperty("Balance30Days", State.money(b.d30));
            o.addProperty("Balance60Days", State.money(b.d60)); o.addProperty("Balance90Days", State.money(b.d90));
            o.addProperty("BalanceCurrent", State.money(b.current)); o.addProperty("TotalBalance", State.money(b.total()));
            a.add(o);
            return ok(a);
        });
        post(U + "MakePayment", Kind.VALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            BigDecimal amount;
            try { amount = new BigDecimal(r.s("PaymentAmount").replaceAll("[$,\\s]", "")); } catch (NumberFormatException e) { amount = BigDecimal.ZERO; }
            if (u == null || !approvePayments || amount.signum() <= 0 || !st.cards.containsKey(u.id)) return ok(val(0, "Payment failed"));
            State.Balance b = balanceOf(u.id);
            if (amount.compareTo(b.total()) > 0) return ok(val(0, "Payment failed"));
            BigDecimal left = amount; // oldest debt first
            BigDecimal[] parts = {b.d90, b.d60, b.d30, b.current};
            for (int k = 0; k < 4; k++) { BigDecimal take = left.min(parts[k]); parts[k] = parts[k].subtract(take); left = left.subtract(take); }
            b.d90 = parts[0]; b.d60 = parts[1]; b.d30 = parts[2]; b.current = parts[3];
            State.Txn t = st.addTxn(u.id, "Payment - Thank You", amount);
            return ok(val(t.invoice, "Success"));
        });
        post(U + "UpdateCreditCard", Kind.VALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return ok(val(0, "Member not found"));
            if (!approvePayments) return ok(val(0, "Card declined"));
            if (!r.has("CreditCardNumber")) { // no card fields: remove the card on file
                return st.cards.remove(u.id) == null ? ok(val(0, "No card on file")) : ok(val(1, "Success"));
            }
            String number = r.s("CreditCardNumber").replaceAll("[\\s-]", ""), exp = r.s("CreditCardExpirationMMYY").replace("/", "");
            if (!number.matches("\\d{13,19}") || !luhn(number)) return ok(val(0, "Card declined: invalid number"));
            if (!exp.matches("(0[1-9]|1[0-2])\\d\\d")
                    || LocalDate.of(2000 + Integer.parseInt(exp.substring(2)), Integer.parseInt(exp.substring(0, 2)), 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1)))
                return ok(val(0, "Card declined: expired"));
            if (r.has("CreditCardCVV") && !r.s("CreditCardCVV").matches("\\d{3,4}")) return ok(val(0, "Card declined: invalid CVV"));
            State.Card c = new State.Card();
            c.name = r.has("CreditCardName") ? r.s("CreditCardName") : u.first + " " + u.last; c.number = number; c.exp = exp;
            c.address = r.s("CreditCardBillingAddress"); c.zip = r.s("CreditCardBillingZip");
            c.type = number.startsWith("4") ? "VISA" : "Mastercard";
            if (!number.startsWith("4") && !number.matches("(5[1-5]|2[2-7]).*")) return ok(val(0, "Card declined: card type not accepted"));
            st.cards.put(u.id, c);
            return ok(val(1, "Success"));
        });
        post(U + "AppUserGetPaidProgramStatus", Kind.LIST, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return ok(new JsonArray());
            return ok(idv(st.programs.keySet().iterator().next(), u.paidProgramStatus));
        });
        post(U + "AppUserPurchasePaidProgram", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID")); Club c = st.clubs.get(r.i("ClubID"));
            JsonObject program = null;
            for (JsonObject p : st.programs.values()) if (State.s(p, "ProgramName").equalsIgnoreCase(r.s("ProgramName"))) program = p;
            if (u == null || c == null || program == null) return new Answer(400, idv("0", "Unknown member, club or program"));
            if ("Purchased".equals(u.paidProgramStatus)) return new Answer(409, idv("0", "Already purchased"));
            if (!approvePayments || !st.cards.containsKey(u.id)) return new Answer(402, idv("0", "Payment failed"));
            u.paidProgramStatus = "Purchased";
            st.addTxn(u.id, State.s(program, "ProgramName") + " Program - " + c.name, new BigDecimal(State.s(program, "Price")));
            return ok(idv(State.i(program, "ProgramID"), "Success"));
        });
        post(U + "OnelifeMemberUpgrade", Kind.IDVALUE, r -> {
            User u = st.users.get(r.i("AppUserID"));
            if (u == null) return new Answer(400, idv("0", "Member not found"));
            if ("Premier".equals(u.appUserType)) return new Answer(409, idv("0", "Already a Premier member"));
            if (!approvePayments || !st.cards.containsKey(u.id)) return new Answer(402, idv("0", "Payment failed"));
            u.appUserType = "Premier";
            st.addTxn(u.id, "Premier Membership Upgrade", st.premierPrice);
            return ok(idv(u.id, "Success"));
        });
    }

    // ================================================================ helpers

    private Answer login(User u) {
        if (u == null) return ok(State.emptyUser());
        st.sessionTokens.put(UUID.randomUUID().toString(), u.id);
        return ok(st.user(u));
    }

    /** Profile update shared by AppUserUpdateNew / AppUserUpdateInfo / appUserCopperUnionInsert; blank fields keep their value. */
    private Answer updateProfile(User u, Req r, String userNameField, boolean full) {
        if (u == null) return fail("Member not found");
        String userName = r.s(userNameField), email = r.s("Email");
        if (!userName.isEmpty())
            for (User o : st.users.values()) if (o != u && userName.equalsIgnoreCase(o.userName)) return fail("Username already exists");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Invalid email address");
        int club = r.i("HomeClubID");
        if (club != 0 && !st.clubs.containsKey(club)) return fail("Unknown home club");
        LocalDate dob = null;
        if (full && r.has("DOB")) { dob = State.parseDob(r.s("DOB")); if (dob == null) return fail("Invalid date of birth"); }
        String memberId = full ? r.s("MemberID") : "";
        if (!memberId.isEmpty() && !memberId.equals("null")) {
            User other = st.userByBarcode(memberId);
            if (other != null && other != u) return fail("Member ID already in use");
            u.memberId = memberId;
        }
        if (r.has("FirstName")) u.first = r.s("FirstName");
        if (r.has("LastName")) u.last = r.s("LastName");
        if (!userName.isEmpty()) u.userName = userName;
        if (r.has("Password")) u.password = r.p().get("Password");
        if (!email.isEmpty()) u.email = email;
        if (full && r.has("Phone")) u.phone = r.s("Phone");
        if (dob != null) u.dob = dob;
        if (club != 0) u.homeClubId = club;
        return ok(idv(u.id, "Success"));
    }

    private Answer register(Req r, Integer seatId) {
        User u = st.users.get(r.i("AppUserID")); Event ev = st.events.get(r.i("EventID"));
        LocalDateTime now = LocalDateTime.now();
        if (u == null) return ok(scheduleAnswer(0, 0, "Member not found"));
        if (ev == null) return ok(scheduleAnswer(0, 0, "Class not found"));
        Session s = findSession(ev, State.parseWhen(r.s("ScheduleDate")));
        if (s == null) return ok(scheduleAnswer(0, 0, "Class not found on that date"));
        Reg existing = st.regFor(u.id, s);
        if (existing != null) return ok(scheduleAnswer(0, st.waitlistPlace(existing), existing.registered() ? "Already registered" : "Already on the waitlist"));
        if (!now.isBefore(s.start)) return ok(scheduleAnswer(0, 0, "Class has already started"));
        if (now.isBefore(st.regOpens(s)))
            return ok(scheduleAnswer(0, 0, "Registration opens " + DateTimeFormatter.ofPattern("h:mm a, MM/dd", Locale.US).format(st.regOpens(s))));
        JsonObject dept = st.departments.get(ev.deptId);
        boolean paidProgram = dept != null && st.programs.values().stream().anyMatch(p -> State.s(p, "ProgramName").equalsIgnoreCase(State.s(dept, "DepartmentName")));
        if (paidProgram && !"Purchased".equals(u.paidProgramStatus) && !"TrialAvailable".equals(u.paidProgramStatus))
            return ok(scheduleAnswer(0, 0, State.s(dept, "DepartmentName") + " program required"));
        boolean full = st.registeredCount(s) >= ev.max;
        if (full && !ev.allowWaitlist) return ok(scheduleAnswer(0, 0, "Class is full"));
        if (ev.isCycle && !full) {
            java.util.Set<Integer> taken = st.seatsTaken(s);
            if (seatId != null && seatId != 0) {
                int wanted = seatId;
                boolean bike = st.seats(ev.studioId).stream().anyMatch(x -> State.i(x, "StudioCycleID") == wanted && "green".equals(State.s(x, "CycleType")));
                if (!bike || taken.contains(wanted)) return ok(scheduleAnswer(0, 0, "Bike is not available"));
            } else { // no bike chosen: the first free one
                seatId = st.seats(ev.studioId).stream().filter(x -> "green".equals(State.s(x, "CycleType")))
                        .map(x -> State.i(x, "StudioCycleID")).filter(id -> !taken.contains(id)).findFirst().orElse(null);
            }
        }
        if (paidProgram && "TrialAvailable".equals(u.paidProgramStatus)) u.paidProgramStatus = "TrialNotAvailable";
        Reg reg = new Reg();
        reg.scheduleId = ++st.nextScheduleId; reg.userId = u.id; reg.s = s; reg.seq = ++st.seq; reg.registeredAt = now;
        reg.status = full ? "Waitlisted" : "Registered"; reg.seatId = full || !ev.isCycle ? null : seatId;
        st.regs.put(reg.scheduleId, reg);
        return ok(scheduleAnswer(reg.scheduleId, st.waitlistPlace(reg), full ? "Waitlisted" : "Registered"));
    }

    /** The class of an event at the given start; a bare date (or an unmatched time) picks the only class of that day. */
    private Session findSession(Event ev, When w) {
        if (w == null) return null;
        if (w.hasTime()) for (Session s : ev.sessions) if (s.start.equals(w.at().withSecond(0).withNano(0))) return s;
        Session only = null;
        for (Session s : ev.sessions) if (s.start.toLocalDate().equals(w.at().toLocalDate())) { if (only != null) return null; only = s; }
        return only;
    }

    /**
     * Range of class start times. A date-only EndDate counts through the end of that day, except when StartDate carries a
     * time of day (the app's default pair "yesterday 11:59pm" .. "tomorrow"), where it means the start of that day.
     */
    private static LocalDateTime[] sessionRange(Req r, LocalDateTime defStart, LocalDateTime defEnd) {
        When a = State.parseWhen(r.s("StartDate")), b = State.parseWhen(r.s("EndDate"));
        LocalDateTime start = a == null ? defStart : a.at();
        LocalDateTime end = b == null ? defEnd : b.hasTime() || (a != null && a.hasTime()) ? b.at() : b.at().plusDays(1);
        return new LocalDateTime[]{start, end};
    }

    /** Inclusive date range for dated records (transactions, check-ins, reservations); a missing bound is open. */
    private static LocalDate[] dateRange(Req r) {
        When a = State.parseWhen(r.s("StartDate")), b = State.parseWhen(r.s("EndDate"));
        return new LocalDate[]{a == null ? null : a.at().toLocalDate(), b == null ? null : b.at().toLocalDate()};
    }

    private static boolean inRange(LocalDate d, LocalDate[] range) {
        return (range[0] == null || !d.isBefore(range[0])) && (range[1] == null || !d.isAfter(range[1]));
    }

    private JsonArray txnsJson(int userId, String from, String to) {
        Map<String, String> p = new HashMap<>();
        if (from != null) p.put("StartDate", from);
        if (to != null) p.put("EndDate", to);
        LocalDate[] range = dateRange(new Req(p));
        JsonArray a = new JsonArray();
        st.txns.stream().filter(t -> t.userId == userId && inRange(t.date, range))
                .sorted(Comparator.comparing((State.Txn t) -> t.date).thenComparingLong(t -> t.seq).reversed())
                .forEach(t -> a.add(st.transaction(t)));
        return a;
    }

    private State.Balance balanceOf(int userId) {
        return st.balances.computeIfAbsent(userId, k -> {
            State.Balance b = new State.Balance(); b.current = b.d30 = b.d60 = b.d90 = BigDecimal.ZERO; return b;
        });
    }

    private static String last4(State.Card c) { return c.number.substring(c.number.length() - 4); }

    private static boolean luhn(String n) {
        int sum = 0; boolean dbl = false;
        for (int k = n.length() - 1; k >= 0; k--) {
            int d = n.charAt(k) - '0';
            if (dbl) { d *= 2; if (d > 9) d -= 9; }
            sum += d; dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Clubs of the network named by the OrganizationID field (the app sends the network id there). */
    private Answer clubs(Req r, java.util.function.Predicate<Club> keep, Function<Club, JsonObject> shape) {
        JsonArray a = new JsonArray();
        if (st.networkIds.contains(r.i("OrganizationID"))) for (Club c : st.clubs.values()) if (keep.test(c)) a.add(shape.apply(c));
        return ok(a);
    }

    /** Banners of a club; appUserType null = the general ones only, else also those aimed at that member type. */
    private Answer banners(Club c, String appUserType) {
        JsonArray a = new JsonArray();
        if (c != null) for (JsonElement e : c.appBanners) {
            String target = State.s(e, "AppUserType");
            if (target != null && !target.equals(appUserType)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"BannerSubject", "BannerText", "BannerLink"}) o.add(k, e.getAsJsonObject().get(k));
            a.add(o);
        }
        return ok(a);
    }

    /** The department's own banner, else the club-wide one (DepartmentID 0), else "". */
    private static String scheduleBanner(Club c, int deptId) {
        if (c == null) return "";
        String general = "";
        for (JsonElement e : c.scheduleBanners) {
            int d = State.i(e, "DepartmentID");
            if (d == deptId && deptId != 0) return State.s(e, "BannerText");
            if (d == 0) general = State.s(e, "BannerText");
        }
        return general;
    }

    private int deptField(int deptId, String field) {
        JsonObject d = st.departments.get(deptId);
        return d == null || d.get(field).isJsonNull() ? -1 : d.get(field).getAsInt();
    }
}
