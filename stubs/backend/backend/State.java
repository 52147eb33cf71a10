// Stand-in for the club server (ws.motionvibe.com), used by the tests and the start, not part of the app.
// In-memory state of the stand-in, built from seed.json; dates in the seed are relative to the load day.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {

    // ---------------------------------------------------------------- model

    static final class Club {
        int id; String name, description, address1, address2, city, state, zip, phone; double lat, lng; boolean premier;
        List<String[]> hoursNamesAndWeeks = new ArrayList<>(); // [name, mon, tue, ..., sun]
        JsonArray promotions, appBanners, scheduleBanners, movies;
    }

    static final class Event {
        int id, groupId, orgId, deptId, studioId, duration, calories, max;
        String name, type, description, image, intensity, experience, tag;
        boolean allowWaitlist, isCycle, highDemand;
        List<Integer> instructorIds = new ArrayList<>();
        List<Session> sessions = new ArrayList<>();
    }

    static final class Session {
        int id; Event ev; LocalDateTime start;
        int othersRegistered, othersWaitlist;          // people outside the stand-in's users
        Set<Integer> takenSeats = new LinkedHashSet<>(); // bikes held by others
        LocalDateTime end() { return start.plusMinutes(ev.duration); }
    }

    static final class Reg {
        int scheduleId, userId; Session s; String status; long seq; boolean checkedIn, movedOffWaitlist;
        LocalDateTime registeredAt, checkInAt; Integer seatId;
        boolean registered() { return "Registered".equals(status); }
    }

    static final class User {
        int id, networkMemberId, homeClubId, primaryClubId, rewardPoints, totalVibing, familyGroup;
        String userName, password, first, last, email, phone, memberId, screenName, about, photo, appUserType, memberType,
                deviceToken, paidProgramStatus;
        LocalDate dob, rewardExpires; byte[] photoBytes;
        List<Integer> clubAccess = new ArrayList<>(); Set<Integer> favorites = new LinkedHashSet<>();
    }

    static final class Notification {
        int id, userId; Integer scheduleId; boolean read; LocalDateTime time;
        String type, header, label, subject, text, profile;
    }

    static final class CheckIn { int userId, orgId; LocalDateTime time; String location; }

    static final class Service {
        int userId, serviceId, price; String name, sessionsRemaining, ssGuid; LocalDate purchased, expires;
    }

    static final class Reservation {
        int userId, siteId; Integer eventId; String guid, scheduleGuid, schedule, instructor, resources; LocalDateTime start;
    }

    static final class Txn { int userId, invoice; long seq; String description; LocalDate date; BigDecimal amount; }

    static final class Card { String name, number, exp, address, zip, type; }

    static final class Balance { BigDecimal current, d30, d60, d90; BigDecimal total() { return current.add(d30).add(d60).add(d90); } }

    static final class Review { int scheduleId, userId, stars; String comment; }

    // ---------------------------------------------------------------- state

    JsonObject network;
    int networkId; Set<Integer> networkIds = new LinkedHashSet<>();
    int regOpensHours, checkInBefore, checkInAfter;
    BigDecimal premierPrice;
    Map<Integer, Club> clubs = new LinkedHashMap<>();
    Map<Integer, JsonObject> departments = new LinkedHashMap<>(), instructors = new LinkedHashMap<>(), studios = new LinkedHashMap<>(),
            programs = new LinkedHashMap<>();
    Map<Integer, Event> events = new LinkedHashMap<>();
    Map<Integer, Session> sessions = new LinkedHashMap<>();
    Map<Integer, User> users = new LinkedHashMap<>();
    Map<Integer, Reg> regs = new LinkedHashMap<>();
    Map<Integer, Notification> notifications = new LinkedHashMap<>();
    List<CheckIn> checkIns = new ArrayList<>();
    List<Service> services = new ArrayList<>();
    List<Reservation> reservations = new ArrayList<>();
    List<Txn> txns = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    Map<Integer, Card> cards = new LinkedHashMap<>();
    Map<Integer, Balance> balances = new LinkedHashMap<>();
    Map<String, Integer> sessionTokens = new LinkedHashMap<>();
    String lastDeviceToken;
    int nextScheduleId = 70000, nextInvoice = 600000, nextUserId = 1000; long seq;

    // ---------------------------------------------------------------- seed

    static JsonObject readSeed() {
        Path file = Path.of("stubs/backend/seed.json");
        try {
            if (Files.isRegularFile(file)) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("seed not found: " + file.toAbsolutePath() + " nor classpath /backend/seed.json");
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) { throw new IllegalStateException("cannot read seed", e); }
    }

    State(JsonObject seed) {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        LocalDate today = now.toLocalDate();
        network = seed.getAsJsonObject("Network");
        networkId = network.get("NetworkID").getAsInt();
        networkIds.add(networkId);
        for (JsonElement e : network.getAsJsonArray("NetworkIDAliases")) networkIds.add(e.getAsInt());
        regOpensHours = network.get("RegistrationOpensHoursBefore").getAsInt();
        checkInBefore = network.get("CheckInOpensMinutesBefore").getAsInt();
        checkInAfter = network.get("CheckInClosesMinutesAfter").getAsInt();
        premierPrice = new BigDecimal(network.get("PremierUpgradePrice").getAsString());
        for (JsonElement e : network.getAsJsonArray("PaidPrograms")) programs.put(i(e, "ProgramID"), e.getAsJsonObject());

        for (JsonElement e : seed.getAsJsonArray("Clubs")) {
            JsonObject o = e.getAsJsonObject(); Club c = new Club();
            c.id = i(o, "OrganizationID"); c.name = s(o, "OrganizationName"); c.description = s(o, "OrganizationDescription");
            c.address1 = s(o, "Address1"); c.address2 = s(o, "Address2"); c.city = s(o, "City"); c.state = s(o, "State");
            c.zip = s(o, "Zipcode"); c.phone = s(o, "Phone"); c.lat = o.get("Latitude").getAsDouble(); c.lng = o.get("Longitude").getAsDouble();
            c.premier = o.get("Premier").getAsBoolean();
            for (JsonElement h : o.getAsJsonArray("Hours")) {
                String[] row = new String[8]; row[0] = s(h.getAsJsonObject(), "HoursName");
                JsonArray week = h.getAsJsonObject().getAsJsonArray("Week");
                for (int d = 0; d < 7; d++) row[d + 1] = week.get(d).getAsString();
                c.hoursNamesAndWeeks.add(row);
            }
            c.promotions = o.getAsJsonArray("Promotions"); c.appBanners = o.getAsJsonArray("AppBanners");
            c.scheduleBanners = o.getAsJsonArray("ScheduleBanners"); c.movies = o.getAsJsonArray("Movies");
            clubs.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("Departments")) departments.put(i(e, "DepartmentID"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("Instructors")) instructors.put(i(e, "AppUserID"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("Studios")) studios.put(i(e, "StudioID"), e.getAsJsonObject());

        int sessionId = 1;
        for (JsonElement e : seed.getAsJsonArray("Events")) {
            JsonObject o = e.getAsJsonObject(); Event ev = new Event();
            ev.id = i(o, "EventID"); ev.groupId = i(o, "EventGroupID"); ev.orgId = i(o, "OrganizationID"); ev.deptId = i(o, "DepartmentID");
            ev.studioId = i(o, "StudioID"); ev.name = s(o, "EventName"); ev.type = s(o, "EventTypeName"); ev.description = s(o, "EventDescription");
            ev.image = s(o, "Image"); ev.duration = i(o, "DurationMinutes"); ev.calories = i(o, "Calories"); ev.max = i(o, "MaximumSignUp");
            ev.allowWaitlist = o.get("AllowWaitlist").getAsBoolean(); ev.isCycle = o.get("IsCycle").getAsBoolean();
            ev.highDemand = o.get("HighDemand").getAsBoolean(); ev.intensity = s(o, "IntensityLevel"); ev.experience = s(o, "Experience");
            ev.tag = s(o, "TagTitle");
            for (JsonElement x : o.getAsJsonArray("InstructorIDs")) ev.instructorIds.add(x.getAsInt());
            if (ev.isCycle) ev.max = (int) seats(ev.studioId).stream().filter(x -> "green".equals(s(x, "CycleType"))).count();
            for (JsonElement x : o.getAsJsonArray("Sessions")) {
                JsonObject so = x.getAsJsonObject(); Session s = new Session();
                s.id = sessionId++; s.ev = ev;
                if (so.has("StartsInMinutes")) {
                    LocalDateTime t = now.plusMinutes(i(so, "StartsInMinutes"));
                    s.start = t.toLocalDate().equals(today) ? t.withMinute(t.getMinute() / 5 * 5) : today.atTime(23, 55); // stays today's class late in the day
                } else s.start = today.plusDays(i(so, "DayOffset")).atTime(LocalTime.parse(s(so, "Time")));
                s.othersRegistered = so.has("Registered") ? i(so, "Registered") : 0;
                s.othersWaitlist = so.has("Waitlist") ? i(so, "Waitlist") : 0;
                if (so.has("TakenSeats")) for (JsonElement t : so.getAsJsonArray("TakenSeats")) s.takenSeats.add(t.getAsInt());
                if (ev.isCycle) s.othersRegistered = s.takenSeats.size();
                ev.sessions.add(s); sessions.put(s.id, s);
            }
            events.put(ev.id, ev);
        }

        for (JsonElement e : seed.getAsJsonArray("Users")) {
            JsonObject o = e.getAsJsonObject(); User u = new User();
            u.id = i(o, "AppUserID"); u.userName = s(o, "UserName"); u.password = s(o, "Password"); u.first = s(o, "FirstName");
            u.last = s(o, "LastName"); u.email = s(o, "Email"); u.phone = s(o, "Phone"); u.dob = LocalDate.parse(s(o, "DOB"));
            u.memberId = s(o, "MemberID"); u.networkMemberId = i(o, "NetworkMemberID"); u.homeClubId = i(o, "HomeClubID");
            u.primaryClubId = i(o, "PrimaryClubID"); u.appUserType = s(o, "AppUserType"); u.memberType = s(o, "MemberType");
            u.screenName = s(o, "ScreenName"); u.about = s(o, "About"); u.photo = s(o, "ProfileFileNameMobile");
            u.rewardPoints = i(o, "RewardPoints"); u.rewardExpires = today.plusDays(i(o, "RewardExpiresInDays"));
            u.totalVibing = i(o, "TotalVibing"); u.familyGroup = i(o, "FamilyGroup"); u.paidProgramStatus = s(o, "PaidProgramStatus");
            for (JsonElement x : o.getAsJsonArray("ClubAccess")) u.clubAccess.add(x.getAsInt());
            for (JsonElement x : o.getAsJsonArray("Favorites")) u.favorites.add(x.getAsInt());
            users.put(u.id, u); nextUserId = Math.max(nextUserId, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("Registrations")) {
            JsonObject o = e.getAsJsonObject(); Reg r = new Reg();
            r.scheduleId = i(o, "ScheduleID"); r.userId = i(o, "AppUserID");
            r.s = events.get(i(o, "EventID")).sessions.get(i(o, "Session"));
            r.status = s(o, "Status"); r.seq = ++seq; r.registeredAt = r.s.start.minusHours(Math.min(48, regOpensHours));
            r.checkedIn = o.get("CheckedIn").getAsBoolean();
            if (r.checkedIn) r.checkInAt = r.s.start.minusMinutes(10);
            if (o.has("StudioCycleID")) r.seatId = i(o, "StudioCycleID");
            regs.put(r.scheduleId, r); nextScheduleId = Math.max(nextScheduleId, r.scheduleId);
        }
        for (JsonElement e : seed.getAsJsonArray("Notifications")) {
            JsonObject o = e.getAsJsonObject(); Notification n = new Notification();
            n.id = i(o, "NotificationID"); n.userId = i(o, "AppUserID"); n.type = s(o, "MessageType"); n.header = s(o, "MessageHeader");
            n.label = s(o, "MessageLabel"); n.subject = s(o, "MessageSubject"); n.text = s(o, "MessageText");
            n.time = now.minusMinutes(i(o, "MinutesAgo")); n.profile = s(o, "ProfileFileName");
            n.scheduleId = o.get("ScheduleID").isJsonNull() ? null : o.get("ScheduleID").getAsInt(); n.read = o.get("Read").getAsBoolean();
            notifications.put(n.id, n);
        }
        for (JsonElement e : seed.getAsJsonArray("ClubCheckIns")) {
            JsonObject o = e.getAsJsonObject(); CheckIn c = new CheckIn();
            c.userId = i(o, "AppUserID"); c.orgId = i(o, "OrganizationID"); c.location = s(o, "Location");
            c.time = today.minusDays(i(o, "DaysAgo")).atTime(LocalTime.parse(s(o, "Time")));
            checkIns.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("Services")) {
            JsonObject o = e.getAsJsonObject(); Service v = new Service();
            v.userId = i(o, "AppUserID"); v.serviceId = i(o, "ServiceID"); v.name = s(o, "ServiceName");
            v.sessionsRemaining = s(o, "SessionsRemaining"); v.purchased = today.minusDays(i(o, "PurchasedDaysAgo"));
            v.expires = today.plusDays(i(o, "ExpiresInDays")); v.price = i(o, "Price"); v.ssGuid = s(o, "SSGuid");
            services.add(v);
        }
        for (JsonElement e : seed.getAsJsonArray("Reservations")) {
            JsonObject o = e.getAsJsonObject(); Reservation r = new Reservation();
            r.userId = i(o, "AppUserID"); r.guid = s(o, "CSIScheduleGuid"); r.scheduleGuid = s(o, "ScheduleGuid"); r.schedule = s(o, "Schedule");
            r.siteId = i(o, "SiteId"); r.start = today.plusDays(i(o, "DayOffset")).atTime(LocalTime.parse(s(o, "Time")));
            r.instructor = s(o, "Instructor"); r.resources = s(o, "Resources"); r.eventId = i(o, "EventId");
            reservations.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("Transactions")) {
            JsonObject o = e.getAsJsonObject(); Txn t = new Txn();
            t.userId = i(o, "AppUserID"); t.invoice = i(o, "InvoiceNumber"); t.description = s(o, "Description");
            t.date = today.minusDays(i(o, "DaysAgo")); t.amount = new BigDecimal(s(o, "Amount")); t.seq = ++seq;
            txns.add(t); nextInvoice = Math.max(nextInvoice, t.invoice);
        }
        for (JsonElement e : seed.getAsJsonArray("Cards")) {
            JsonObject o = e.getAsJsonObject(); Card c = new Card();
            c.name = s(o, "CreditCardName"); c.number = s(o, "CreditCardNumber"); c.exp = s(o, "CreditCardExpirationMMYY");
            c.address = s(o, "CreditCardAddress"); c.zip = s(o, "CreditCardZip"); c.type = s(o, "CreditCardType");
            cards.put(i(o, "AppUserID"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("Balances")) {
            JsonObject o = e.getAsJsonObject(); Balance b = new Balance();
            b.current = new BigDecimal(s(o, "BalanceCurrent")); b.d30 = new BigDecimal(s(o, "Balance30Days"));
            b.d60 = new BigDecimal(s(o, "Balance60Days")); b.d90 = new BigDecimal(s(o, "Balance90Days"));
            balances.put(i(o, "AppUserID"), b);
        }
    }

    static int i(JsonElement o, String k) { return o.getAsJsonObject().get(k).getAsInt(); }

    static String s(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    List<JsonObject> seats(int studioId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject st = studios.get(studioId);
        if (st != null) for (JsonElement e : st.getAsJsonArray("Seats")) out.add(e.getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- rules

    LocalDateTime regOpens(Session s) { return s.start.minusHours(regOpensHours); }

    boolean registrationOpen(Session s, LocalDateTime now) { return !now.isBefore(regOpens(s)) && now.isBefore(s.start); }

    boolean checkInOpen(Session s, LocalDateTime now) {
        return !now.isBefore(s.start.minusMinutes(checkInBefore)) && !now.isAfter(s.start.plusMinutes(checkInAfter));
    }

    List<Reg> regsOf(Session s) {
        List<Reg> out = new ArrayList<>();
        for (Reg r : regs.values()) if (r.s == s) out.add(r);
        out.sort(Comparator.comparingLong(r -> r.seq));
        return out;
    }

    int registeredCount(Session s) { return s.othersRegistered + (int) regsOf(s).stream().filter(Reg::registered).count(); }

    int waitlistCount(Session s) { return s.othersWaitlist + (int) regsOf(s).stream().filter(r -> !r.registered()).count(); }

    /** 1-based place on the waitlist (people outside the stand-in come first), 0 when not waitlisted. */
    int waitlistPlace(Reg r) {
        if (r == null || r.registered()) return 0;
        int place = r.s.othersWaitlist;
        for (Reg x : regsOf(r.s)) { if (!x.registered()) place++; if (x == r) return place; }
        return 0;
    }

    Reg regFor(int userId, Session s) {
        for (Reg r : regs.values()) if (r.userId == userId && r.s == s) return r;
        return null;
    }

    /** A spot freed up: the first on the waitlist moves onto the roster. */
    void promoteWaitlist(Session s) {
        if (registeredCount(s) >= s.ev.max) return;
        if (s.othersWaitlist > 0) { s.othersWaitlist--; s.othersRegistered++; return; }
        for (Reg x : regsOf(s)) if (!x.registered()) { x.status = "Registered"; x.movedOffWaitlist = true; return; }
    }

    Set<Integer> seatsTaken(Session s) {
        Set<Integer> taken = new LinkedHashSet<>(s.takenSeats);
        for (Reg r : regsOf(s)) if (r.seatId != null) taken.add(r.seatId);
        return taken;
    }

    int checkInCount(int userId) {
        int n = 0;
        for (CheckIn c : checkIns) if (c.userId == userId) n++;
        for (Reg r : regs.values()) if (r.userId == userId && r.checkedIn) n++;
        return n;
    }

    List<User> family(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) if (x != u && u.familyGroup != 0 && x.familyGroup == u.familyGroup) out.add(x);
        return out;
    }

    User userByLogin(String userName, String password) {
        for (User u : users.values())
            if (u.userName != null && u.password != null && u.userName.equalsIgnoreCase(userName) && u.password.equals(password)) return u;
        return null;
    }

    User userByBarcode(String barcode) {
        for (User u : users.values()) if (u.memberId != null && !u.memberId.isEmpty() && u.memberId.equals(barcode)) return u;
        return null;
    }

    String latestToken(int userId) {
        String t = null;
        for (Map.Entry<String, Integer> e : sessionTokens.entrySet()) if (e.getValue() == userId) t = e.getKey();
        return t;
    }

    void removeUser(User u) {
        users.remove(u.id);
        for (Reg r : new ArrayList<>(regs.values())) if (r.userId == u.id) { regs.remove(r.scheduleId); if (r.registered()) promoteWaitlist(r.s); }
        notifications.values().removeIf(n -> n.userId == u.id);
        checkIns.removeIf(c -> c.userId == u.id);
        services.removeIf(v -> v.userId == u.id);
        reservations.removeIf(v -> v.userId == u.id);
        txns.removeIf(t -> t.userId == u.id);
        cards.remove(u.id); balances.remove(u.id);
        sessionTokens.values().removeIf(id -> id == u.id);
    }

    Txn addTxn(int userId, String description, BigDecimal amount) {
        Txn t = new Txn(); t.userId = userId; t.invoice = ++nextInvoice; t.seq = ++seq; t.description = description;
        t.date = LocalDate.now(); t.amount = amount.setScale(2, RoundingMode.HALF_UP); txns.add(t);
        return t;
    }

    // ---------------------------------------------------------------- formats

    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US);
    static final DateTimeFormatter MMDDYYYY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final DateTimeFormatter HHMM_A = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter H_MM_A = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    private static final List<DateTimeFormatter> IN_DATE_TIME = new ArrayList<>();
    private static final List<DateTimeFormatter> IN_DATE = new ArrayList<>();
    static {
        for (String p : new String[]{"M/d/yyyy h:mm[:ss] a", "M/d/yyyy h:mm[:ss]a", "M/d/yyyy H:mm[:ss]", "yyyy-MM-dd'T'H:mm[:ss]", "yyyy-MM-dd H:mm[:ss]"})
            IN_DATE_TIME.add(new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US));
        for (String p : new String[]{"M/d/yyyy", "yyyy-MM-dd"})
            IN_DATE.add(new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US));
    }

    /** Parsed date and time; hasTime is false for a bare date (then at midnight). Null when blank or unreadable. */
    record When(LocalDateTime at, boolean hasTime) {}

    static When parseWhen(String raw) {
        if (raw == null || raw.isBlank()) return null;
        String v = raw.trim();
        if (v.startsWith("/Date(")) {
            String digits = v.replaceAll("[^0-9-]", "");
            return new When(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(digits)), ZoneId.systemDefault()), true);
        }
        for (DateTimeFormatter f : IN_DATE_TIME) try { return new When(LocalDateTime.parse(v, f), true); } catch (RuntimeException ignored) { }
        for (DateTimeFormatter f : IN_DATE) try { return new When(LocalDate.parse(v, f).atStartOfDay(), false); } catch (RuntimeException ignored) { }
        return null;
    }

    /** Date of birth as the app sends it (MM/dd/yy, or M/d/yyyy / yyyy-MM-dd / /Date(ms)/). */
    static LocalDate parseDob(String raw) {
        if (raw == null || raw.isBlank()) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{2})").matcher(raw.trim());
        if (m.matches()) {
            int y = 2000 + Integer.parseInt(m.group(3));
            if (y > LocalDate.now().getYear()) y -= 100;
            try { return LocalDate.of(y, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))); } catch (RuntimeException e) { return null; }
        }
        When w = parseWhen(raw);
        return w == null ? null : w.at().toLocalDate();
    }

    static String dotNet(LocalDateTime t) {
        return t == null ? null : "/Date(" + t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
    }

    static String money(BigDecimal b) {
        return b.signum() == 0 ? "$0" : "$" + b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String ago(LocalDateTime t, LocalDateTime now) {
        long min = Math.max(0, ChronoUnit.MINUTES.between(t, now));
        if (min < 1) return "now";
        if (min < 60) return min + " mins ago";
        if (min < 24 * 60) return (min / 60) + " hrs ago";
        long days = min / (24 * 60);
        return days == 1 ? "1 day ago" : days + " days ago";
    }

    // ---------------------------------------------------------------- hours

    /** One period "5:00 AM-10:00 PM" as [start, end]; "24 Hours" and "Closed" have no period. */
    static String[][] periods(String day) {
        if (day == null || day.equalsIgnoreCase("Closed") || day.equalsIgnoreCase("24 Hours")) return new String[0][];
        String[] parts = day.split(",");
        String[][] out = new String[parts.length][];
        for (int k = 0; k < parts.length; k++) { String[] se = parts[k].split("-"); out[k] = new String[]{se[0].trim(), se[1].trim()}; }
        return out;
    }

    static String hoursText(String day, int period) {
        if (day.equalsIgnoreCase("24 Hours")) return period == 0 ? "Open 24 Hours" : null;
        if (day.equalsIgnoreCase("Closed")) return period == 0 ? "Closed" : null;
        String[][] p = periods(day);
        return period < p.length ? p[period][0] + " - " + p[period][1] : null;
    }

    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    // ---------------------------------------------------------------- JSON shapes

    JsonObject organization(Club c) {
        JsonObject o = new JsonObject();
        o.addProperty("OrganizationID", c.id); o.addProperty("OrganizationName", c.name);
        o.addProperty("OrganizationDescription", c.description); o.addProperty("Address1", c.address1);
        o.addProperty("Address2", c.address2); o.addProperty("City", c.city); o.addProperty("State", c.state);
        o.addProperty("Zipcode", c.zip); o.addProperty("Latitude", c.lat); o.addProperty("Longitude", c.lng); o.addProperty("Phone", c.phone);
        String[] main = c.hoursNamesAndWeeks.get(0);
        o.addProperty("HoursName", main[0]);
        boolean all24 = true;
        for (int d = 0; d < 7; d++) all24 &= main[d + 1].equalsIgnoreCase("24 Hours");
        o.addProperty("Open24Hours", all24);
        for (int d = 0; d < 7; d++) {
            String[][] p = periods(main[d + 1]);
            o.addProperty(DAYS[d] + "Start", p.length > 0 ? p[0][0] : "");
            o.addProperty(DAYS[d] + "Start1", p.length > 1 ? p[1][0] : null);
            o.addProperty(DAYS[d] + "End", p.length > 0 ? p[0][1] : "");
            o.addProperty(DAYS[d] + "End1", p.length > 1 ? p[1][1] : null);
        }
        for (int d = 0; d < 7; d++) o.addProperty(DAYS[d] + "24Hours", main[d + 1].equalsIgnoreCase("24 Hours"));
        LocalDate today = LocalDate.now();
        o.addProperty("CheckInCount", (int) checkIns.stream().filter(x -> x.orgId == c.id && x.time.toLocalDate().equals(today)).count());
        return o;
    }

    JsonObject clubDetailed(Club c) {
        JsonObject o = new JsonObject();
        o.addProperty("Address1", c.address1); o.addProperty("Address2", c.address2); o.addProperty("City", c.city);
        o.addProperty("Hours", hoursText(c.hoursNamesAndWeeks.get(0)[todayIndex() + 1], 0));
        o.addProperty("Latitude", String.valueOf(c.lat)); o.addProperty("Longitude", String.valueOf(c.lng));
        o.addProperty("OrganizationID", c.id); o.addProperty("OrganizationName", c.name); o.addProperty("Phone", c.phone);
        o.addProperty("State", c.state); o.addProperty("Zipcode", c.zip);
        return o;
    }

    static int todayIndex() { return LocalDate.now().getDayOfWeek().getValue() - 1; }

    JsonArray clubHoursToday(Club c) {
        JsonArray a = new JsonArray();
        for (String[] h : c.hoursNamesAndWeeks) {
            JsonObject o = new JsonObject(); String day = h[todayIndex() + 1];
            o.addProperty("HoursName", h[0]); o.addProperty("Hours", hoursText(day, 0)); o.addProperty("Hours1", hoursText(day, 1));
            a.add(o);
        }
        return a;
    }

    JsonArray clubHoursAll(Club c) {
        JsonArray a = new JsonArray();
        for (String[] h : c.hoursNamesAndWeeks) {
            JsonObject o = new JsonObject();
            o.addProperty("HoursName", h[0]);
            o.addProperty("DayName", LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            o.addProperty("Hours1", hoursText(h[todayIndex() + 1], 1));
            for (int d = 0; d < 7; d++) { o.addProperty(DAYS[d] + "Hours", hoursText(h[d + 1], 0)); o.addProperty(DAYS[d] + "Hours1", hoursText(h[d + 1], 1)); }
            a.add(o);
        }
        return a;
    }

    JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("SessionID", latestToken(u.id)); o.addProperty("AppUserID", u.id);
        o.addProperty("NetworkUserName", u.userName); o.addProperty("Password", u.password);
        o.addProperty("FirstName", u.first); o.addProperty("LastName", u.last); o.addProperty("ProfileFileNameMobile", u.photo);
        o.addProperty("Email", u.email); o.addProperty("ScreenName", u.screenName); o.addProperty("MemberID", u.memberId);
        o.addProperty("FullName", u.first + " " + u.last); o.addProperty("FavoriteOrganizationID", u.homeClubId);
        o.addProperty("DeviceToken", u.deviceToken); o.addProperty("PrimaryClubID", u.primaryClubId); o.addProperty("About", u.about);
        o.addProperty("TotalCheckIns", checkInCount(u.id)); o.addProperty("MemberType", u.memberType);
        o.addProperty("UserName", u.userName == null ? "" : u.userName); o.addProperty("TotalVibing", u.totalVibing);
        o.addProperty("TotalFavorites", u.favorites.size()); o.addProperty("AppUserType", u.appUserType);
        o.addProperty("DOB", dotNet(u.dob.atStartOfDay())); o.addProperty("Phone", u.phone == null ? "" : u.phone);
        o.addProperty("NetworkMemberID", u.networkMemberId); o.addProperty("RewardPoints", u.rewardPoints);
        o.addProperty("RewardExpirationDate", MDY.format(u.rewardExpires));
        return o;
    }

    /** The answer for "no such member": AppUserID 0, strings empty, numbers zero. */
    static JsonObject emptyUser() {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"SessionID", "NetworkUserName", "Password", "FirstName", "LastName", "ProfileFileNameMobile", "Email",
                "ScreenName", "MemberID", "FullName", "DeviceToken", "About", "MemberType", "UserName", "AppUserType", "DOB", "Phone",
                "RewardExpirationDate"}) o.addProperty(k, "");
        for (String k : new String[]{"AppUserID", "FavoriteOrganizationID", "PrimaryClubID", "TotalCheckIns", "TotalVibing", "TotalFavorites",
                "NetworkMemberID", "RewardPoints"}) o.addProperty(k, 0);
        return o;
    }

    JsonObject familyMember(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("AppUserID", u.id); o.addProperty("FirstName", u.first); o.addProperty("LastName", u.last);
        o.addProperty("MemberID", u.memberId == null ? "" : u.memberId); o.addProperty("AppUserType", u.appUserType);
        return o;
    }

    List<JsonObject> instructorsOf(Event ev) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ev.instructorIds) if (instructors.containsKey(id)) out.add(instructors.get(id));
        return out;
    }

    String instructorNames(Event ev) {
        List<String> names = new ArrayList<>();
        for (JsonObject i : instructorsOf(ev)) names.add(s(i, "FirstName") + " " + s(i, "LastName"));
        return String.join(" & ", names);
    }

    String seatName(Reg r) {
        if (r == null || r.seatId == null) return null;
        for (JsonObject seat : seats(r.s.ev.studioId)) if (i(seat, "StudioCycleID") == r.seatId) return s(seat, "CycleName");
        return null;
    }

    /** ClassScheduleList row for one class as seen by the asking member. */
    JsonObject scheduleResult(Session s, int viewerId, LocalDateTime now) {
        Event ev = s.ev; Reg r = regFor(viewerId, s); Club c = clubs.get(ev.orgId); JsonObject dept = departments.get(ev.deptId);
        User viewer = users.get(viewerId);
        JsonObject o = new JsonObject();
        o.addProperty("Calories", ev.calories); o.addProperty("CategoryName", dept == null ? null : s(dept, "DepartmentName"));
        o.addProperty("CheckInDate", r == null ? null : dotNet(r.checkInAt)); o.addProperty("CheckInDateLocal", r == null ? null : dotNet(r.checkInAt));
        o.addProperty("CheckInOpen", checkInOpen(s, now)); o.addProperty("DepartmentID", ev.deptId);
        o.addProperty("Duration", ev.duration + " min"); o.addProperty("EventDescription", ev.description); o.addProperty("EventID", ev.id);
        o.addProperty("EventImageFileLargeLive", ev.image); o.addProperty("EventName", ev.name); o.addProperty("EventStatus", "Active");
        o.addProperty("EventTypeName", ev.type); o.addProperty("HighDemand", ev.highDemand);
        List<JsonObject> ins = instructorsOf(ev);
        o.addProperty("InstructorAboutMe", ins.isEmpty() ? null : s(ins.get(0), "About"));
        o.addProperty("InstructorName", instructorNames(ev));
        JsonArray names = new JsonArray(), pics = new JsonArray(), live = new JsonArray();
        for (JsonObject i : ins) {
            names.add(s(i, "FirstName") + " " + s(i, "LastName"));
            String url = s(i, "ProfileFileNameMobile"); live.add(url); pics.add(url.substring(url.lastIndexOf('/') + 1));
        }
        o.add("InstructorNameArray", names); o.add("InstructorPics", pics); o.add("InstructorPicsLiveArray", live);
        o.addProperty("IsCheckedIn", r != null && r.checkedIn); o.addProperty("IsCycle", ev.isCycle);
        o.addProperty("IsFavorite", viewer != null && viewer.favorites.contains(ev.id)); o.addProperty("IsRegistered", r != null);
        o.addProperty("LocalEndTime", HHMM_A.format(s.end())); o.addProperty("LocalTime", HHMM_A.format(s.start));
        o.addProperty("MaximumSignUp", ev.max); o.addProperty("OrganizationID", ev.orgId); o.addProperty("OrganizationName", c.name);
        o.addProperty("Priority", 0); o.addProperty("RecurEndTime", HHMM_A.format(s.end())); o.addProperty("RecurTime", HHMM_A.format(s.start));
        o.addProperty("RegistrationDate", dotNet(regOpens(s))); o.addProperty("RegistrationDateLocal", dotNet(regOpens(s)));
        o.addProperty("RegistrationOpen", registrationOpen(s, now)); o.addProperty("RosterCreated", checkInOpen(s, now) || !now.isBefore(s.start) ? "True" : "False");
        o.addProperty("ScheduleDate", dotNet(s.start)); o.addProperty("ScheduleDateLocal", dotNet(s.start));
        o.addProperty("ScheduleDateLocalShort", MMDDYYYY.format(s.start)); o.addProperty("ScheduleDateShort", MMDDYYYY.format(s.start));
        o.addProperty("ScheduleID", r == null ? 0 : r.scheduleId); o.add("ScheduleName", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("ScheduleRegisterCount", registeredCount(s)); o.addProperty("ScheduleType", "Class");
        o.addProperty("ScheduleWaitListCount", waitlistCount(s)); o.addProperty("StudioID", ev.studioId);
        JsonObject studio = studios.get(ev.studioId);
        o.addProperty("StudioName", studio == null ? null : s(studio, "StudioName"));
        o.addProperty("TotalCheckIns", (int) regsOf(s).stream().filter(x -> x.checkedIn).count());
        o.addProperty("WaitingListID", waitlistPlace(r)); o.addProperty("IntensityLevel", ev.intensity);
        o.addProperty("Experience", ev.experience); o.addProperty("EventGroupID", ev.groupId);
        o.addProperty("StudioMapName", studio == null ? null : s(studio, "StudioMapName"));
        o.addProperty("AllowWaitlist", ev.allowWaitlist); o.addProperty("TagTitle", ev.tag);
        return o;
    }

    /** ScheduleListAppUserNetwork row: one of the member's registrations. */
    JsonObject scheduleItem(Reg r, LocalDateTime now) {
        Session s = r.s; Event ev = s.ev; Club c = clubs.get(ev.orgId); User u = users.get(r.userId);
        JsonObject studio = studios.get(ev.studioId);
        JsonObject o = new JsonObject();
        o.addProperty("EventName", ev.name); o.addProperty("EventTypeName", ev.type); o.addProperty("OrganizationName", c.name);
        o.addProperty("EventImageFileLargeLive", ev.image); o.addProperty("EventDescription", ev.description);
        o.addProperty("StudioName", studio == null ? null : s(studio, "StudioName")); o.addProperty("InstructorName", instructorNames(ev));
        o.addProperty("IsRegistered", true); o.addProperty("ScheduleID", String.valueOf(r.scheduleId));
        o.addProperty("CheckInOpen", checkInOpen(s, now)); o.addProperty("RegistrationOpen", registrationOpen(s, now));
        o.addProperty("IsRecommended", false); o.addProperty("Priority", 0); o.addProperty("IsCheckedIn", r.checkedIn);
        o.addProperty("Calories", ev.calories); o.addProperty("OrganizationID", ev.orgId); o.addProperty("EventID", ev.id);
        o.addProperty("WaitingListID", waitlistPlace(r)); o.addProperty("ScheduleWaitListCount", waitlistCount(s));
        o.addProperty("ScheduleRegisterCount", registeredCount(s)); o.addProperty("DepartmentID", ev.deptId);
        o.addProperty("IsFavorite", u != null && u.favorites.contains(ev.id));
        o.addProperty("ScheduleDate", dotNet(s.start)); o.addProperty("ScheduleDateShort", MMDDYYYY.format(s.start));
        o.addProperty("ScheduleDateLocal", dotNet(s.start)); o.addProperty("ScheduleDateLocalShort", MMDDYYYY.format(s.start));
        o.addProperty("LocalTime", HHMM_A.format(s.start)); o.addProperty("LocalEndTime", HHMM_A.format(s.end()));
        o.addProperty("RosterCreated", checkInOpen(s, now) || !now.isBefore(s.start) ? "True" : "False");
        o.add("ScheduleName", com.google.gson.JsonNull.INSTANCE); o.addProperty("ScheduleType", "Class");
        o.addProperty("CheckInCount", (int) regsOf(s).stream().filter(x -> x.checkedIn).count());
        o.addProperty("MaximumSignUp", ev.max); o.addProperty("RegistrationDate", dotNet(r.registeredAt));
        o.addProperty("CheckInDate", dotNet(r.checkInAt)); o.addProperty("Duration", ev.duration + " min");
        o.addProperty("MovedOffWaitlist", r.movedOffWaitlist); o.addProperty("CycleName", seatName(r));
        return o;
    }

    JsonObject notification(Notification n, LocalDateTime now) {
        JsonObject o = new JsonObject();
        Reg r = n.scheduleId == null ? null : regs.get(n.scheduleId);
        Event ev = r == null ? null : r.s.ev;
        List<JsonObject> ins = ev == null ? List.of() : instructorsOf(ev);
        o.addProperty("NotificationID", n.id); o.addProperty("MessageType", n.type); o.addProperty("MessageHeader", n.header);
        o.addProperty("MessageLabel", n.label); o.addProperty("MessageSubject", n.subject); o.addProperty("MessageText", n.text);
        o.addProperty("MessageTime", ago(n.time, now)); o.addProperty("ProfileFileName", n.profile); o.addProperty("ScheduleID", n.scheduleId);
        o.addProperty("ReviewDateHeader", r == null ? null
                : r.s.start.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + ", "
                + r.s.start.format(DateTimeFormatter.ofPattern("MMMM d", Locale.US)) + " at " + H_MM_A.format(r.s.start));
        for (int k = 0; k < 3; k++) {
            o.addProperty("InstructorName" + (k + 1), k < ins.size() ? s(ins.get(k), "FirstName") + " " + s(ins.get(k), "LastName") : null);
            o.addProperty("InstructorPic" + (k + 1), k < ins.size() ? s(ins.get(k), "ProfileFileNameMobile") : null);
        }
        o.addProperty("ActivityName", ev == null ? null : departments.containsKey(ev.deptId) ? s(departments.get(ev.deptId), "DepartmentName") : null);
        o.addProperty("EventName", ev == null ? null : ev.name);
        return o;
    }

    JsonObject department(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"DepartmentID", "DepartmentName", "DepartmentDescription", "DirectorName", "DirectorEmail", "ImageURL"}) o.add(k, d.get(k));
        o.add("DepartmentLink", d.get("DepartmentLink")); o.add("NetworkCategoryID", d.get("NetworkCategoryID"));
        o.add("NetworkScheduleID", d.get("NetworkScheduleID"));
        o.addProperty("UpdatedBy", 1); o.addProperty("UpdatedDate", dotNet(LocalDate.now().minusDays(30).atStartOfDay()));
        o.addProperty("CreatedBy", 1); o.addProperty("CreatedDate", dotNet(LocalDate.now().minusDays(365).atStartOfDay()));
        o.addProperty("Deleted", 0);
        return o;
    }

    JsonObject instructor(JsonObject i) {
        JsonObject o = new JsonObject();
        o.add("AppUserID", i.get("AppUserID")); o.add("Email", i.get("Email")); o.add("FirstName", i.get("FirstName"));
        o.add("LastName", i.get("LastName")); o.add("Networks", com.google.gson.JsonNull.INSTANCE);
        o.add("ProfileFileNameMobile", i.get("ProfileFileNameMobile")); o.addProperty("RoleID", 3);
        o.add("Roles", com.google.gson.JsonNull.INSTANCE); o.addProperty("VibingWith", false);
        return o;
    }

    JsonObject transaction(Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("Description", t.description); o.addProperty("InvoiceNumber", t.invoice);
        o.addProperty("TransactionDate", MDY.format(t.date)); o.addProperty("Amount", t.amount.floatValue());
        return o;
    }

}
