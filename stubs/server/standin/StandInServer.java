// Stands in for the app's own server, which cannot be had. It serves exactly the endpoints that
// unnamed.CashBusApiService calls, with the {code, message, data} envelope, on 127.0.0.1:18080
// (system property standin.port). Plain JDK only; state lives in memory; data.json beside it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The backend stand-in. Tests call {@link #start()} (idempotent), {@link #reset()} between cases,
 * {@link #lastLoginCode(String)} in place of the SMS, and {@link #advanceClock(long)} to let
 * reviews, transfers and due dates pass.
 */
public final class StandInServer {
    static final String OK = "100200", REFUSED = "100400", NO_LOGIN = "100401", CODE_WRONG = "100500";
    static final int S_REVIEW = 1000, S_REFUSED = 1002, S_REPAYING = 1200, S_OVERDUE = 1300, S_CLEARED = 1500;
    /** Time from application to disbursement, and from a transfer or USSD order to its arrival. */
    public static final long REVIEW_MS = Long.getLong("standin.reviewMs", 20000L);
    public static final long SETTLE_MS = Long.getLong("standin.settleMs", 10000L);
    static final long DAY = 86400000L;
    static final String[] FORMS = {"Personal Information", "Contact Information", "Work Information", "Bank Information"};
    static final String[][] REQUIRED = {{"firstName", "lastName", "birthday", "faceImg"},
        {"familyContactFullName", "familyContactPhone", "otherContactFullName", "otherContactPhone", "homeStateId", "homeCityId", "homeDetailAddr"},
        {"employmentStatus"}, {"bvn", "receiveBankCode", "receiveBankAccount"}};
    static final List<String> INFO_KEYS = Arrays.asList("bvn", "receiveBankCode", "receiveBankAccount", "firstName", "middleName",
        "lastName", "familyContactRelation", "familyContactFullName", "familyContactPhone", "otherContactRelation",
        "otherContactFullName", "otherContactPhone", "homeStateId", "homeCityId", "homeDetailAddr", "whatsapp", "faceImg",
        "idCardImg", "birthday", "gender", "maritalStatus", "childrenNumber", "educationLevel", "employmentStatus",
        "employmentPeriod", "payday");
    static final List<String> PRIVATE = Arrays.asList("user/logout", "message/unread", "message/list", "message/read",
        "user/check", "user/info", "user/save", "upload/face", "upload/idcard", "verify/items", "verify/check",
        "bank/repay-info", "bank/bind", "bvn/match", "bvn/resolve", "loan/limit", "loan/apply", "loan/pending-summary",
        "loan/list", "loan/info", "repay/part", "repay/check", "repay/methods", "repay/submit");
    static final Pattern SORT = Pattern.compile("(application_sort|day_rate|pass_rate_sort)\\((desc|asc)\\)");
    static final Random RND = new Random();

    private static HttpServer server;
    static State st;
    private static long clockOffset;

    private StandInServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[standin] listening on http://127.0.0.1:" + port() + "/");
        Thread.currentThread().join();
    }

    /** Starts the server once; later calls only return the port. */
    public static synchronized int start() {
        if (server != null) return port();
        System.setProperty("java.awt.headless", "true");
        try {
            reset();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.port", 18080)), 0);
            server.createContext("/", StandInServer::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(server::start);   // a daemon's threads are daemons, so test JVMs can exit
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return port();
        } catch (IOException | InterruptedException e) {
            server = null;
            throw new IllegalStateException("stand-in server cannot listen", e);
        }
    }

    public static synchronized int port() {
        return server == null ? Integer.getInteger("standin.port", 18080) : server.getAddress().getPort();
    }

    /** Forgets every user, loan and message, reloads data.json and resets the clock. */
    public static synchronized void reset() {
        st = new State();
        clockOffset = 0;
    }

    /** The last login code sent to a mobile (the stand-in's SMS), or null. */
    public static synchronized String lastLoginCode(String mobile) {
        return st.loginCodes.get(mobile);
    }

    /** The last verification code (bank-info OTP) sent to a mobile, or null. */
    public static synchronized String lastOtp(String mobile) {
        return st.otps.get(mobile);
    }

    /** The text of the last picture code drawn for a mobile, or null. */
    public static synchronized String lastCaptcha(String mobile) {
        return st.captchas.get(mobile);
    }

    /** Moves the server clock forward and runs what fell due (disbursement, transfers, overdue). */
    public static synchronized void advanceClock(long ms) {
        clockOffset += ms;
        tick();
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** All server state; reset() replaces it whole. */
    static final class State {
        final Map<String, Object> data = loadData();
        final List<Map<String, Object>> products = list(data.get("products"));
        final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
        final Map<String, String> loginCodes = new HashMap<>(), otps = new HashMap<>(), captchas = new HashMap<>();
        final Map<String, String> bvnOwner = new HashMap<>(), bindRefs = new HashMap<>();
        final Map<String, Long> otpSentAt = new HashMap<>();
        final Map<String, Loan> loans = new LinkedHashMap<>();
        final Map<String, Order> orders = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        int seq = 1000;
    }

    static final class User {
        String mobile, token;
        long created;
        final Map<String, Object> info = new LinkedHashMap<>();
        final Set<Integer> forms = new HashSet<>();
        final Set<String> verified = new HashSet<>();
        final List<Map<String, Object>> messages = new ArrayList<>(), cards = new ArrayList<>();
    }

    static final class Loan {
        String sn, mobile;
        Map<String, Object> product;
        long amount, term, interest, paid, created, due, settled;
        int state = S_REVIEW;

        long remain() {
            return amount + interest - paid;
        }

        long dueAt() {
            return created + REVIEW_MS + term * DAY;
        }
    }

    static final class Order {
        String id, loanSn, method;
        long amount, settleAt;
        boolean done;
    }

    private static Map<String, Object> loadData() {
        String prop = System.getProperty("standin.data");
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            byte[] b = prop != null ? Files.readAllBytes(Paths.get(prop)) : in != null ? in.readAllBytes()
                    : Files.readAllBytes(Paths.get("stubs/server/standin/data.json"));
            return cast(Json.parse(new String(b, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/standin/data.json not found (set -Dstandin.data)", e);
        }
    }

    // ---------------------------------------------------------------- time-driven events

    static void tick() {
        long now = now();
        for (Loan l : st.loans.values()) {
            User u = st.users.get(l.mobile);
            if (l.state == S_REVIEW && now >= l.created + REVIEW_MS && num(l.product.get("passRate")) < 50) {
                l.state = S_REFUSED;   // lenders that pass fewer than half of their applicants refuse at review
                message(u, "Application not approved", l.product.get("productName") + " did not approve loan " + l.sn + ". You may apply again.");
            } else if (l.state == S_REVIEW && now >= l.created + REVIEW_MS) {
                l.state = S_REPAYING;
                l.due = l.dueAt();
                message(u, "Loan disbursed", "₦" + l.amount + " from " + l.product.get("productName")
                        + " was sent to your account. Repay ₦" + l.remain() + " by " + date(l.due) + ".");
            }
            if (l.state == S_REPAYING && now > l.due) {
                l.state = S_OVERDUE;
                message(u, "Loan overdue", "Loan " + l.sn + " is overdue. ₦" + l.remain() + " is outstanding.");
            }
        }
        for (Order o : st.orders.values()) if (!o.done && o.settleAt > 0 && now >= o.settleAt) pay(o);
    }

    /** Books an order's money against its loan; returns the amount taken. */
    static long pay(Order o) {
        o.done = true;
        Loan l = st.loans.get(o.loanSn);
        if (l == null || !owing(l)) return 0;
        long amt = Math.min(o.amount, l.remain());
        l.paid += amt;
        User u = st.users.get(l.mobile);
        message(u, "Repayment received", "We received ₦" + amt + " for loan " + l.sn + ". Outstanding: ₦" + l.remain() + ".");
        if (l.remain() <= 0) {
            l.state = S_CLEARED;
            l.settled = now();
            message(u, "Loan cleared", "Loan " + l.sn + " is fully repaid. Thank you!");
        }
        return amt;
    }

    static void message(User u, String title, String content) {
        if (u != null) {
            u.messages.add(0, obj("id", String.valueOf(++st.seq), "title", title, "content", content,
                    "createdDate", date(now()), "readState", 0));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, Object> q = form(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("token");
        byte[] out;
        String type;
        int status = 200;
        synchronized (StandInServer.class) {
            tick();
            if (path.startsWith("/api/")) {
                Map<String, Object> env;
                try {
                    if (body.trim().startsWith("{")) q.putAll(cast(Json.parse(body)));
                    env = api(path.substring(5), q, token == null ? null : st.tokens.get(token.trim()), base);
                } catch (IllegalArgumentException e) {
                    env = env(REFUSED, e.getMessage(), null);
                } catch (RuntimeException e) {
                    env = env("100900", "Server error: " + e, null);
                }
                if (env == null) {
                    status = 404;
                    env = env("100404", "Unknown endpoint " + path, null);
                }
                System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " -> " + env.get("code"));
                out = Json.write(env).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.matches("/(files|img|logo)/.+")) {
                out = st.files.containsKey(path) ? st.files.get(path)
                        : png(160, 90, path.replaceAll(".*/|\\.\\w+$", ""), new Color(0x2E7D5B), Color.WHITE, false);
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
            } else {
                q.putAll(form(body.contains("=") ? body : null));
                String html = Pages.page(path, q);
                if (html == null) {
                    status = 404;
                    html = Pages.html("Not found", "<p>No page here.</p>");
                }
                out = html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> form(String raw) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static Map<String, Object> env(String code, String message, Object data) {
        return obj("code", code, "message", message == null ? "" : message, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return env(OK, "success", data);
    }

    static Map<String, Object> paged(List<?> all, Map<String, Object> q, boolean fromStart, int total) {
        int size = (int) Math.max(1, amount(s(q, "s"), 10)), page = (int) Math.max(1, amount(s(q, "p"), 1));
        int from = fromStart ? 0 : (page - 1) * size;
        Map<String, Object> env = ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))));
        env.put("pc", obj("total", total, "maxPages", (total + size - 1) / size));
        return env;
    }

    // ---------------------------------------------------------------- API

    /** Answers one API call; null for an unknown path. */
    static Map<String, Object> api(String p, Map<String, Object> q, User u, String base) {
        switch (p) {
            case "login/code": {
                String mobile = s(q, "mobile"), code = String.format("%06d", RND.nextInt(1000000));
                if (!mobile.matches("\\+?\\d{10,14}")) return env(REFUSED, "Enter a valid mobile number", null);
                st.loginCodes.put(mobile, code);
                System.out.println("[standin] SMS to " + mobile + ": your login code is " + code);
                return env(OK, "Code sent", null);
            }
            case "login": return login(s(q, "mobile"), s(q, "code"));
            case "product/list": return productList(q, u, base);
            case "product/info": {
                Map<String, Object> pr = product(s(q, "productId"));
                return ok(obj("productName", pr.get("productName"), "merchantName", pr.get("merchantName"), "customerServiceTel", pr.get("customerServiceTel"),
                        "workTime", pr.get("workTime"), "email", pr.get("email"), "whatsApp", pr.get("whatsApp")));
            }
            case "elements": {
                Map<String, Object> d = new LinkedHashMap<>(), opts = cast(st.data.get("options"));
                for (String k : s(q, "keys").split(",")) if (opts.containsKey(k.trim())) d.put(k.trim(), opts.get(k.trim()));
                return ok(d);
            }
            case "address/list": return ok(st.data.get("states"));
            case "bank/list": return ok(st.data.get("banks"));
            case "note/add": return ok(null);
            case "about": return ok(obj("faceBook", base + "pages/about", "website", base + "pages/about",
                    "supportEmail", "support@standin.example", "supportHotline", "+2348000000000", "whatsapp", "+2348000000000"));
            case "app/update": return ok(obj("appVersions", System.getProperty("standin.appVersion", "1"),
                    "appUpdateForcedSupport", System.getProperty("standin.appForced", "0"), "appDownloadUrl", base + "pages/download",
                    "appUpdateDescribe", "Faster loading and a clearer repayment page."));
            case "help/url": return ok(obj("url", base + "pages/help"));
            case "privacy/url": return ok(obj("url", base + "pages/privacy"));
            case "announcement": return ok(obj("content", "Repay on time to raise your limit. Support never asks for your PIN."));
            case "banner/list": return ok(Arrays.asList(obj("img", "/img/banner1.png"), obj("img", "/img/banner2.png")));
            case "captcha": {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
                st.captchas.put(s(q, "mobile"), b.toString());
                byte[] img = png(120, 44, b.toString(), new Color(0xF2F2F2), new Color(0x333366), true);
                return ok(obj("src", "data:image/png;base64," + Base64.getEncoder().encodeToString(img)));
            }
            case "sms/dnd": return ok(s(q, "mobile").endsWith("9") ? 1 : 0);   // numbers ending in 9 are on the DND list
            case "sms/send": return sendOtp(s(q, "mobile"), s(q, "verifyType"), s(q, "captcha"));
            case "sms/verify": {
                String mobile = s(q, "mobile"), sent = st.otps.get(mobile);
                if (sent == null || !sent.equals(s(q, "verifyCode"))) return env(CODE_WRONG, "The verification code is wrong", null);
                st.otps.remove(mobile);
                if (u != null) u.verified.add(mobile);
                return env(OK, "Verified", null);
            }
            default:
                if (!PRIVATE.contains(p)) return null;
                return u == null ? env(NO_LOGIN, "Please log in first", null) : user(p, q, u, base);
        }
    }

    /** The calls that need a logged-in user. */
    static Map<String, Object> user(String p, Map<String, Object> q, User u, String base) {
        switch (p) {
            case "user/logout": {
                st.tokens.remove(u.token);
                Map<String, Object> m = env(OK, "You have logged out", null);
                m.put("status", true);
                return m;
            }
            case "message/unread":
                return ok(u.messages.stream().anyMatch(m -> m.get("readState").equals(0)) ? 1 : 0);
            case "message/list": return ok(u.messages);
            case "message/read":
                for (Map<String, Object> m : u.messages) {
                    if (m.get("id").equals(s(q, "id"))) {
                        m.put("readState", 1);
                        return ok(m);
                    }
                }
                return env(REFUSED, "No such message", null);
            case "user/check": {
                Map<String, Object> pr = product(s(q, "productId"));
                boolean free = openLoan(u, pr) == null;
                return env(OK, free ? "You can apply" : "You have an unfinished loan with " + pr.get("productName")
                        + ". Repay it before applying again.", free);
            }
            case "user/info": {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : INFO_KEYS) m.put(k, "");
                m.putAll(u.info);
                if (!s(m, "birthday").isEmpty()) m.put("birthday", m.get("birthday") + " 00:00:00");
                m.putAll(obj("mobile", u.mobile, "createdDate", date(u.created), "checkLivingState", 0));
                return ok(m);
            }
            case "user/save": return save(u, q, base);
            case "upload/face":
            case "upload/idcard": {
                byte[] img;
                try {
                    String f = s(q, "file");
                    img = Base64.getMimeDecoder().decode(f.substring(f.indexOf(',') + 1));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) return env(REFUSED, "The picture is empty or unreadable", null);
                String path = "/files/" + p.substring(7) + (++st.seq) + ".jpg";
                st.files.put(path, img);
                return ok(path);
            }
            case "verify/items": {
                product(s(q, "productId"));
                String[] what = {"Name, birthday and photos", "Family and other contacts, address", "Employment and payday", "Bank account and BVN"};
                List<Object> l = new ArrayList<>();
                boolean locked = false, used = loans(u, null, false) > 0;
                for (int i = 0; i < 4; i++) {   // 1 locked, 2 to do, 3 done and locked by a loan, 4 done
                    boolean done = u.forms.contains(i + 1);
                    l.add(obj("type", i + 1, "title", FORMS[i], "describe", what[i], "authState", done ? (used ? 3 : 4) : locked ? 1 : 2));
                    locked |= !done;
                }
                return ok(obj("authInfo", l));
            }
            case "verify/check": {
                product(s(q, "productId"));
                String missing = missingForm(u);
                return missing == null ? env(OK, "Verification complete", true) : env(REFUSED, "Please complete " + missing, false);
            }
            case "bank/repay-info": {
                Map<String, Object> pr = product(s(q, "productId"));
                boolean need = pr.get("requireCard").equals(true);   // bindState "1": the app shows the card list and "add card"
                List<Object> cards = new ArrayList<>();   // logos as full URLs, as in the USSD list
                for (Map<String, Object> c : u.cards) cards.add(merge(new LinkedHashMap<>(c), obj("bankLogo", base + s(c, "bankLogo").substring(1))));
                return ok(obj("bindState", need || !u.cards.isEmpty() ? "1" : "0", "requiredState", need ? "1" : "0",
                        "cardList", cards));
            }
            case "bank/bind": {
                String ref = "REF" + (++st.seq);
                st.bindRefs.put(ref, u.mobile);
                return env(OK, "Open the page to add your card", obj("authorizationUrl", base + "pages/bind-card?reference=" + ref, "reference", ref));
            }
            case "bvn/match": {
                Map<String, Object> refused = bvnRefusal(u, s(q, "bvn"), false);
                if (bank(s(q, "bankCode")) == null) return env(REFUSED, "Unknown bank", null);
                if (!s(q, "bankAccount").matches("\\d{10}")) return env(REFUSED, "An account number has 10 digits", null);
                return refused != null ? refused : ok(obj("matched", true));
            }
            case "bvn/resolve": {
                Map<String, Object> refused = bvnRefusal(u, s(q, "bvn"), true);
                return refused != null ? refused : ok(obj("sendBvnCodeState", u.verified.contains(u.mobile) ? "0" : "1", "mobile", u.mobile));
            }
            case "loan/limit": return ok(limit(u, product(s(q, "productId"))));
            case "loan/apply": return apply(u, q);
            case "loan/pending-summary": {
                long count = 0, remain = 0;
                for (Loan l : st.loans.values()) {
                    if (!l.mobile.equals(u.mobile) || closed(l)) continue;
                    count++;
                    remain += l.state == S_REVIEW ? 0 : l.remain();
                }
                return ok(obj("loanSum", String.valueOf(count), "remainRepaymentAmount", String.valueOf(remain)));
            }
            case "loan/list": {
                String type = s(q, "type"), state = s(q, "loanState");
                List<Object> mine = new ArrayList<>();
                for (Loan l : st.loans.values()) {
                    boolean in = type.equals("pending") ? l.state == S_REVIEW || l.state == S_REFUSED
                            : type.equals("outstanding") ? owing(l)
                            : type.equals("paid") ? l.state == S_CLEARED : state.isEmpty() || state.equals(String.valueOf(l.state));
                    if (in && l.mobile.equals(u.mobile)) mine.add(0, loanJson(l));
                }
                return paged(mine, q, false, mine.size());
            }
            case "loan/info": return ok(loanJson(loan(u, s(q, "loanSn"))));
            case "repay/part": {
                Loan l = loan(u, s(q, "loanSn"));
                return ok(obj("loanSn", l.sn, "remainRepaymentAmount", String.valueOf(l.remain()), "minRepayAmount", String.valueOf(minRepay(l))));
            }
            case "repay/check": {   // "" = repay in the app; products with repayByUrl send the user to the lender's page
                Loan l = repayable(u, s(q, "loanSn"), s(q, "repayAmount"));
                return ok(l.product.get("repayByUrl").equals(true) ? base + "pages/card-repay?order=" + order(l, "web", q, "repayAmount").id : "");
            }
            case "repay/methods": return ok(obj("repaymentMethodArray", methods(loan(u, s(q, "loanSn")), base)));
            case "repay/submit": return repay(u, q, base);
            default: return null;
        }
    }

    static Map<String, Object> login(String mobile, String code) {
        String sent = st.loginCodes.get(mobile);
        if (sent == null) return env(REFUSED, "Request a code first", null);
        if (!sent.equals(code)) return env(CODE_WRONG, "The code is wrong", null);
        st.loginCodes.remove(mobile);
        User u = st.users.get(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            u.created = now();
            st.users.put(mobile, u);
            message(u, "Welcome", "Your account is ready. Complete your profile to apply for a loan.");
        }
        st.tokens.remove(u.token);
        u.token = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + Long.toHexString(now());
        st.tokens.put(u.token, u);
        return env(OK, "Logged in", obj("token", u.token, "mobile", mobile));
    }

    /** The first code in ten minutes goes out freely; later ones need the picture code (100407/100408). */
    static Map<String, Object> sendOtp(String mobile, String verifyType, String captcha) {
        if (!mobile.matches("\\+?\\d{6,14}")) return env(REFUSED, "Enter a valid mobile number", null);
        if (!verifyType.matches("SMS|VOICE")) return env(REFUSED, "verifyType is SMS or VOICE", null);
        Long last = st.otpSentAt.get(mobile);
        if (last != null && now() - last < 600000L) {
            if (captcha.isEmpty()) return env("100407", "Enter the picture code", verifyType);
            String want = st.captchas.remove(mobile);
            if (!captcha.equalsIgnoreCase(want)) return env("100408", "The picture code is wrong", verifyType);
        }
        String code = String.format("%04d", RND.nextInt(10000));
        st.otps.put(mobile, code);
        st.otpSentAt.put(mobile, now());
        System.out.println("[standin] " + verifyType + " to " + mobile + ": your verification code is " + code);
        return env(OK, "Code sent", null);
    }

    static Map<String, Object> bvnRefusal(User u, String bvn, boolean claim) {
        if (!bvn.matches("\\d{11}")) return env(REFUSED, "A BVN has 11 digits", null);
        String owner = claim ? st.bvnOwner.putIfAbsent(bvn, u.mobile) : st.bvnOwner.get(bvn);
        return owner == null || owner.equals(u.mobile) ? null : env(REFUSED, "This BVN is linked to another account", null);
    }

    // ---------------------------------------------------------------- products

    static Map<String, Object> product(String id) {
        for (Map<String, Object> pr : st.products) if (pr.get("id").equals(id)) return pr;
        throw new IllegalArgumentException(id.isEmpty() ? "productId is required" : "No product " + id);
    }

    static Map<String, Object> bank(String code) {
        for (Map<String, Object> b : list(st.data.get("banks"))) if (b.get("bankCode").equals(code)) return b;
        return null;
    }

    static Loan openLoan(User u, Map<String, Object> pr) {
        for (Loan l : st.loans.values()) if (l.mobile.equals(u.mobile) && l.product == pr && !closed(l)) return l;
        return null;
    }

    static boolean closed(Loan l) {
        return l.state == S_CLEARED || l.state == S_REFUSED;
    }

    static boolean owing(Loan l) {
        return l.state == S_REPAYING || l.state == S_OVERDUE;
    }

    /** The user's loans with pr, or with any product when pr is null. */
    static int loans(User u, Map<String, Object> pr, boolean clearedOnly) {
        int n = 0;
        for (Loan l : st.loans.values()) if (l.mobile.equals(u.mobile) && (pr == null || l.product == pr) && (!clearedOnly || l.state == S_CLEARED)) n++;
        return n;
    }

    /** Filters by category, name and borrowed; sorts by scs; pages by p/s, or skips the productIds already shown. */
    static Map<String, Object> productList(Map<String, Object> q, User u, String base) {
        String cat = s(q, "productCategory"), name = s(q, "productName").toLowerCase(Locale.ROOT);
        List<String> shown = Arrays.asList(s(q, "productIds").split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> pr : st.products) {
            if (!cat.isEmpty() && !Arrays.asList(s(pr, "categories").split(",")).contains(cat)) continue;
            if (!s(pr, "productName").toLowerCase(Locale.ROOT).contains(name)) continue;
            if (s(q, "borrowed").equals("1") && (u == null || loans(u, pr, false) == 0)) continue;
            found.add(pr);
        }
        Matcher m = SORT.matcher(s(q, "scs"));
        if (m.matches()) {
            String key = m.group(1).equals("application_sort") ? "applications" : m.group(1).equals("day_rate") ? "dayRate" : "passRate";
            Comparator<Map<String, Object>> c = Comparator.comparingDouble(pr -> num(pr.get(key)));
            found.sort(m.group(2).equals("desc") ? c.reversed() : c);
        }
        List<Object> rest = new ArrayList<>();
        for (Map<String, Object> pr : found) if (!shown.contains(s(pr, "id"))) rest.add(productJson(pr, u, base));
        return paged(rest, q, rest.size() < found.size(), found.size());
    }

    static Map<String, Object> productJson(Map<String, Object> pr, User u, String base) {
        Loan open = u == null ? null : openLoan(u, pr);
        List<?> terms = (List<?>) pr.get("terms");
        long lo = (long) num(terms.get(0)), hi = (long) num(terms.get(terms.size() - 1));
        return obj("id", pr.get("id"), "productSn", pr.get("productSn"), "productName", pr.get("productName"),
                "productLogo", "/logo/" + pr.get("id") + ".png", "productLabel", pr.get("productLabel"),
                "loanLimit", String.format(Locale.US, "₦%,d-₦%,d", (long) num(pr.get("minAmount")), (long) num(pr.get("maxAmount"))),
                "dayRate", s(pr, "dayRate") + "%", "loanTerm", (lo == hi ? "" + lo : lo + "-" + hi) + " days",
                "expireDate", pr.get("expireDate"), "dueDate", open == null || open.due == 0 ? "" : date(open.due),
                "stateText", open == null ? "Apply Now" : open.state == S_REVIEW ? "In Review" : "Repay",
                "applyState", open == null ? "1" : "0", "productType", (int) num(pr.get("productType")),
                "applyH5Url", base + "pages/lender?productId=" + pr.get("id"));
    }

    // ---------------------------------------------------------------- forms and loans

    static Map<String, Object> save(User u, Map<String, Object> q, String base) {
        int type = (int) amount(s(q, "type"), 0);
        if (type < 1 || type > 4) return env(REFUSED, "type is 1 to 4", null);
        for (String k : REQUIRED[type - 1]) {
            if (s(q, k).isEmpty() || k.endsWith("Id") && s(q, k).equals("0")) return env(REFUSED, k + " is required", null);
        }
        if (type == 1 && !s(q, "birthday").matches("\\d{2}-\\d{2}-\\d{4}")) return env(REFUSED, "birthday is dd-MM-yyyy", null);
        if (type == 4) {
            Map<String, Object> refused = bvnRefusal(u, s(q, "bvn"), true);
            if (refused != null) return refused;
            if (bank(s(q, "receiveBankCode")) == null) return env(REFUSED, "Unknown bank", null);
            if (!u.verified.contains(u.mobile)) return env(REFUSED, "Verify the mobile linked to your BVN first", null);
        }
        for (String k : q.keySet()) if (!k.equals("type") && !k.equals("productId") && q.get(k) != null) u.info.put(k, s(q, k));
        u.forms.add(type);
        boolean score = type == 4 && !s(q, "productId").isEmpty() && product(s(q, "productId")).get("creditScore").equals(true);
        return env(OK, FORMS[type - 1] + " saved", score ? base + "pages/credit-score?mobile=" + u.mobile : "");
    }

    static String missingForm(User u) {
        for (int i = 1; i <= 4; i++) if (!u.forms.contains(i)) return FORMS[i - 1];
        return null;
    }

    /** The limit grows a step per loan cleared with the product, which also opens the longest term. */
    static Map<String, Object> limit(User u, Map<String, Object> pr) {
        long step = (long) num(pr.get("amountStep")), cleared = loans(u, pr, true);
        List<?> terms = (List<?>) pr.get("terms");
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            boolean enable = cleared > 0 || i == 0 || i < terms.size() - 1;
            l.add(obj("days", (int) num(terms.get(i)), "enable", enable ? 1 : 0, "checked", i == 0 ? 1 : 0));
        }
        return obj("minLoanAmount", (int) num(pr.get("minAmount")), "maxLoanAmount", (int) (num(pr.get("maxAmount")) + step * cleared),
                "amountStep", String.valueOf(step), "loanTerm", l);
    }

    static Map<String, Object> apply(User u, Map<String, Object> q) {
        Map<String, Object> pr = product(s(q, "productId")), lim = limit(u, pr);
        String missing = missingForm(u);
        if (missing != null) return env(REFUSED, "Please complete " + missing, null);
        if (openLoan(u, pr) != null) return env(REFUSED, "You have an unfinished loan with " + pr.get("productName"), null);
        long amt = amount(s(q, "borrowAmount"), 0), min = (long) num(lim.get("minLoanAmount"));
        long max = (long) num(lim.get("maxLoanAmount")), step = (long) num(lim.get("amountStep"));
        if (amt < min || amt > max || amt != max && (amt - min) % step != 0) {
            return env(REFUSED, "Choose an amount from ₦" + min + " to ₦" + max + " in steps of ₦" + step, null);
        }
        long term = amount(s(q, "term").isEmpty() ? s(q, "Term") : s(q, "term"), 0);
        if (list(lim.get("loanTerm")).stream().noneMatch(t -> num(t.get("days")) == term && num(t.get("enable")) == 1)) {
            return env(REFUSED, "This term is not available", null);
        }
        Loan l = new Loan();
        l.sn = "L" + (++st.seq) + String.format("%04d", RND.nextInt(10000));
        l.mobile = u.mobile;
        l.product = pr;
        l.amount = amt;
        l.term = term;
        l.interest = Math.round(amt * num(pr.get("dayRate")) / 100.0 * term);
        l.created = now();
        st.loans.put(l.sn, l);
        pr.put("applications", num(pr.get("applications")) + 1);
        message(u, "Application submitted", "Your application for ₦" + amt + " over " + term + " days with "
                + pr.get("productName") + " is under review.");
        return env(OK, "Application submitted", obj("loanSn", l.sn));
    }

    static Loan loan(User u, String sn) {
        Loan l = st.loans.get(sn);
        if (l == null || !l.mobile.equals(u.mobile)) throw new IllegalArgumentException(sn.isEmpty() ? "loanSn is required" : "No loan " + sn);
        return l;
    }

    static long minRepay(Loan l) {
        return Math.min(l.remain(), 500);
    }

    static Loan repayable(User u, String sn, String amountText) {
        Loan l = loan(u, sn);
        long amt = amount(amountText, 0);
        if (!owing(l)) throw new IllegalArgumentException("This loan has nothing to repay");
        if (amt < minRepay(l) || amt > l.remain()) throw new IllegalArgumentException("Repay from ₦" + minRepay(l) + " to ₦" + l.remain());
        return l;
    }

    /** reapplyState: 1 repay, 2 nothing to do (grey), 3 apply again. */
    static Map<String, Object> loanJson(Loan l) {
        Map<String, Object> pr = l.product;
        String[] t = l.state == S_REVIEW ? new String[]{"In Review", "Under review", "2"} : l.state == S_REFUSED
                ? new String[]{"Re-Apply", "Not approved", "3"} : l.state == S_CLEARED
                ? new String[]{"Re-Apply", "Cleared", "3"} : l.state == S_OVERDUE ? new String[]{"Repay Now", "Overdue", "1"}
                : new String[]{"Repay", "Repaying", "1"};
        return obj("productId", pr.get("id"), "productSn", pr.get("productSn"), "loanSn", l.sn, "productName", pr.get("productName"),
                "productLogo", "/logo/" + pr.get("id") + ".png", "stateText", t[0], "loanStateStr", t[1], "loanTitle", t[1],
                "reapplyState", t[2], "remainRepaymentAmount", String.valueOf(l.remain()), "loanAmount", String.valueOf(l.amount),
                "repaymentAmount", String.valueOf(l.amount + l.interest), "paidAmount", String.valueOf(l.paid),
                "interest", String.valueOf(l.interest), "loanTerm", String.valueOf(l.term), "applyDate", date(l.created),
                "dueDate", date(l.due != 0 ? l.due : l.dueAt()),
                "settleDate", l.settled == 0 ? "" : date(l.settled), "loanState", l.state);
    }

    static Order order(Loan l, String method, Map<String, Object> q, String amountKey) {
        for (Order o : st.orders.values()) if (!o.done && o.loanSn.equals(l.sn) && o.method.equals(method)) o.done = true;
        Order o = new Order();
        o.id = String.valueOf(++st.seq);
        o.loanSn = l.sn;
        o.method = method;
        o.amount = amount(s(q, amountKey), 0);
        o.settleAt = method.matches("[23]") ? now() + SETTLE_MS : 0;   // card and web orders wait for their page
        st.orders.put(o.id, o);
        return o;
    }

    static Map<String, Object> account(Loan l) {
        String number = ("9" + l.sn.replaceAll("\\D", "") + "000000000").substring(0, 10);
        return obj("bankName", "Wema Bank", "accountNumber", number, "accountName", "Stand-in Collections " + l.sn);
    }

    static List<Object> methods(Loan l, String base) {
        List<Object> ussd = new ArrayList<>();
        for (Map<String, Object> b : list(st.data.get("banks"))) {
            ussd.add(obj("img", base + "img/bank" + b.get("bankCode") + ".png", "bank", b.get("bankName"), "typeDesc", b.get("ussd"),
                    "type", b.get("bankCode"), "checked", 0));
        }
        Map<String, Object> none = obj("accountNumber", "", "bankName", "", "accountName", "");
        List<Object> m = new ArrayList<>();
        m.add(merge(obj("repaymentMethod", 1, "repaymentMethodTitle", "Pay with bank card", "ussdList", new ArrayList<>()), none));
        m.add(merge(obj("repaymentMethod", 2, "repaymentMethodTitle", "Pay by USSD", "ussdList", ussd), none));
        m.add(merge(obj("repaymentMethod", 3, "repaymentMethodTitle", "Bank transfer", "ussdList", new ArrayList<>()), account(l)));
        return m;
    }

    /** Method 1 answers a card page URL, 2 a USSD code to dial, 3 the transfer account. */
    static Map<String, Object> repay(User u, Map<String, Object> q, String base) {
        String method = s(q, "repaymentMethod");
        Loan l = repayable(u, s(q, "loanSn"), s(q, "repaymentAmount"));
        if (!method.matches("[123]")) return env(REFUSED, "repaymentMethod is 1, 2 or 3", null);
        Map<String, Object> bank = bank(s(q, "ussdType"));
        if (method.equals("2") && bank == null) return env(REFUSED, "Choose a bank for USSD", null);
        if (method.equals("1") && amount(s(q, "repaymentAmount"), 0) > Long.getLong("standin.cardBalance", Long.MAX_VALUE)) {
            return env(REFUSED, "Your card balance is running low", null);   // tests set standin.cardBalance
        }
        Order o = order(l, method, q, "repaymentAmount");
        String ussd = bank == null ? "" : s(bank, "ussd").replace("#", "*000*" + o.amount + "*" + o.id + "#");
        return ok(merge(obj("orderId", o.id, "repaymentAmount", String.valueOf(o.amount),
                "cardRepayUrl", method.equals("1") ? base + "pages/card-repay?order=" + o.id : "",
                "ussdCode", method.equals("2") ? ussd : ""), account(l)));
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> merge(Map<String, Object> a, Map<String, Object> b) {
        a.putAll(b);
        return a;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("expected a JSON object");
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    /** A value as trimmed text ("" when absent); whole numbers lose any ".0". */
    static String s(Map<String, Object> q, String k) {
        Object v = q.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v).trim();
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    static long amount(String text, long empty) {
        try {
            return text.isEmpty() ? empty : Math.round(Double.parseDouble(text.replace(",", "")));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a number: " + text);
        }
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    /** A PNG with centred text; the picture code gets noise lines. */
    static byte[] png(int w, int h, String text, Color bg, Color fg, boolean noisy) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        Random r = new Random(text.hashCode());
        for (int i = 0; noisy && i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setColor(fg);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 2));
        g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, h / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
