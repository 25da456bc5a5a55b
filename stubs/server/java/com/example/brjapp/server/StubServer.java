// Stand-in for the app's backend: the JSON API behind HttpConstants (auth/, factory/, agent/, file/) and the h5/ pages.
package com.example.brjapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern REL = Pattern.compile("now([+-]\\d+)([dhm])");
    private static final long DAY = 86400000L;
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "common/sendCode",
            "account/resetPwdByCode", "appPrivate/saveCollapseLog", "appPrivate/getLastAppRelease", "appPrivate/appDownload"));
    private static final String[] PROJECT = {"name", "address", "areaAddress", "extendAddress", "codeAddress",
            "contacts", "phone", "marks", "longiLatitude", "projectType"};
    private static final String[] ZONE = {"name", "theAlias", "sort", "level", "parentId", "unit", "operator"};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject store;

    interface Route {
        Object run(Req r) throws Exception;
    }

    static class Req {
        String path;
        String arg;
        Map<String, String> q;
        JsonElement body;
        byte[] raw;
        String type;
        JsonObject acc;

        JsonObject b() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonObject p() {
            JsonElement p = b().get("param");
            return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        }
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The seed is read once into memory, with each {base} replaced by this server's own URL.
        // Routes change only this copy and nothing is written back, so every start begins from the
        // same seed data.
        String seed = new String(read(StubServer.class.getResourceAsStream("/seed.json")), StandardCharsets.UTF_8);
        store = JsonParser.parseString(seed.replace("{base}", baseUrl())).getAsJsonObject();
        rel(store, System.currentTimeMillis());
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // The live store; handlers change it while holding this server's lock.
    public JsonObject store() {
        return store;
    }

    public synchronized String token(String account) {
        return token(findBy("accounts", "account", account));
    }

    private void routes() {
        on(this::login, "login");
        on(this::sendCode, "common/sendCode");
        on(this::resetPwd, "account/resetPwdByCode");
        on(r -> {
            JsonObject vo = obj("name", s(r.acc, "name"), "mobile", s(r.acc, "phone"), "photoUrl", s(r.acc, "photoUrl"));
            return obj("agentUserVo", vo, "factoryUserVo", vo);
        }, "personalCenter/getPersonCenterInfo");
        on(r -> r.acc.get("cfg"), "personalCenter/getPersonalReceiverConfig");
        on(this::messageNotice, "personalCenter/messageNotice");
        on(r -> obj("unReadMessage", unread(r), "companyName", s(org(r), "name")), "home/getMessage");
        on(r -> list(all("banners"), b -> s(b, "code").equals(r.q.getOrDefault("code", "home"))), "appPrivate/getAppBannerList");
        on(this::consults, "home/getAdConsult");
        on(r -> need(find("consults", r.arg), "资讯不存在"), "home/getAdConsultById/*");
        on(this::patrolRecords, "safetyPatrol/getPatrolRecord");
        on(this::alarmPage, "devicePolice/getAgentProjectDevicePolice", "devicePolice/getFactoryProjectDevicePolice",
                "devicePolice/getAgentDevicePolice", "devicePolice/getFactoryDevicePolice");
        on(this::importDevice, "device/importDevice");
        on(this::projectPage, "project/getProjectLists");
        on(this::projectStats, "project/device/projectStatistics/*");
        on(this::deleteProject, "project/delete");
        on(this::addProject, "project/add", "project/addProject");
        on(this::updateProject, "project/update");
        on(r -> pick(mine(r, r.q.get("projectId")), "id", "name", "address", "areaAddress", "codeAddress", "longiLatitude"),
                "project/getProjectById");
        on(this::structures, "project/getStructureByProjectId", "project/getStructure/*");
        on(this::addStructure, "project/spaceStructure/add", "project/addStructure");
        on(this::updateStructure, "project/spaceStructure/update", "project/updateStructure");
        on(this::deleteStructure, "project/spaceStructure/delete/*", "project/deleteSpaceStructureById/*");
        on(r -> map(projects(r), p -> pick(p, "id", "name")), "project/getProjectSimpleList");
        on(this::agentTypes, "deviceType/getSecondDeviceTypeByAgentId");
        on(this::typeTree, "deviceManager/getDeviceTypeTree");
        on(this::devicePage, "device/getDeviceSimplePage", "deviceManager/getDeviceSimplePage");
        on(this::policeStats, "devicePolice/policeStatisticsByPPR", "policeManage/policeStatisticsByPPR");
        on(this::patrolStats, "safetyPatrol/patrolStatisticsByPolice");
        on(this::patrolProjects, "safetyPatrol/patrolStatisticsByProject");
        on(this::nearProjects, "safetyPatrol/getPoliceProjectSeat");
        on(this::policeDevices, "devicePolice/getPoliceDevicePageByProjectId", "policeManage/getPoliceDevicePageByProjectId",
                "safetyPatrol/getPoliceDevicePage");
        on(r -> assigned(r, "assigneeId"), "devicePolice/countAssignToMePolice");
        on(r -> assigned(r, "assignerId"), "devicePolice/countMyAssignPolice");
        on(r -> page(r, map(alarms(r), a -> alarmRow(a, r))), "devicePolice/getDevicePoliceList");
        on(this::readMessages, "home/devicePolice/readDevicePoliceMessage");
        on(this::finance, "agent/finance/details", "factory/finance/details");
        on(this::dataStats, "personalCenter/getAppDataStatistics");
        on(this::renewStats, "appPrivate/deviceRenewal/statistics", "deviceManager/app/deviceRenewal/statistics");
        on(this::renewList, "agent/finance/deviceService/list", "factory/finance/deviceService/list");
        on(r -> list(all("meals"), m -> s(m, "kind").equals("device")
                && m.getAsJsonArray("dtIds").contains(new JsonPrimitive(r.q.getOrDefault("dtId", "")))), "setMeal/list/device");
        on(this::deviceRecharge, "rechargeManager/deviceRecharge");
        on(r -> list(all("meals"), m -> s(m, "kind").equals("sv") && s(m, "type").equals(s(r.b(), "type"))), "setMeal/list/sv");
        on(r -> packRecharge(r, 2), "rechargeManager/smsRecharge", "factory/finance/recharge/sv");
        on(r -> packRecharge(r, 3), "rechargeManager/voiceRecharge");
        on(this::walletRecharge, "rechargeManager/walletRecharge", "agent/finance/recharge/wallet");
        on(this::records, "rechargeManager/rechargeRecordPageSearch");
        on(r -> payParams(s(r.b(), "prepay_id")), "wx/pay/signature");
        on(r -> map(filter(all("products"), p -> s(p, "factoryId").equals(s(r.acc, "orgId"))), p -> pick(p, "id", "name")),
                "productManager/getProductMenuList");
        on(this::addDevices, "deviceManager/addDeviceBatch");
        on(r -> map(all("faqs"), f -> pick(f, "id", "problem")), "home/getCommonProblemList");
        on(r -> need(find("faqs", r.arg), "问题不存在"), "home/getCommonProblemAnswer/*");
        on(this::upload, "minio/uploadMultipleFile");
        on(r -> keep("suggestions", r, "content", "phone", "resouce"), "home/saveSuggest");
        on(r -> s(releases().get(0), "versionCode"), "appPrivate/getLastAppRelease");
        on(r -> s(releases().get(0), "apkUrl"), "appPrivate/appDownload");
        on(r -> list(releases(), x -> true), "appPrivate/getAppUpdateFunctions");
        on(r -> keep("crashLogs", r, "message"), "appPrivate/saveCollapseLog");
    }

    private void on(Route h, String... paths) {
        for (String p : paths) {
            routes.put(p, h);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int cut = full.indexOf('/');
        Req r = new Req();
        r.path = cut < 0 ? "" : full.substring(cut + 1);
        r.q = query(ex.getRequestURI().getRawQuery());
        r.raw = read(ex.getRequestBody());
        r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (full.startsWith("h5/")) {
            String page;
            synchronized (this) {
                page = h5(r.path, r.q);
            }
            send(ex, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (r.path.startsWith("files/")) {
            file(ex, r.path.substring(6));
            return;
        }
        JsonObject env;
        synchronized (this) {
            env = call(ex.getRequestHeaders(), r);
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject call(Headers headers, Req r) {
        Route h = routes.get(r.path);
        int slash = r.path.lastIndexOf('/');
        if (h == null && slash > 0) {
            h = routes.get(r.path.substring(0, slash) + "/*");
            r.arg = r.path.substring(slash + 1);
        }
        if (h == null) {
            return env(0, "接口不存在", null, 40400, "接口不存在: " + r.path);
        }
        r.acc = account(headers.getFirst("Authorization"));
        if (r.acc == null) {
            r.acc = account(headers.getFirst("token"));
        }
        if (r.acc == null && !OPEN.contains(r.path)) {
            return env(20005, "登录已过期", null, 20011, "登录信息过期，请重新登录");
        }
        try {
            if (r.type.contains("json") && r.raw.length > 0) {
                r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            }
            JsonElement data = el(h.run(r));
            // The patrol card's project sheet only accepts code 0 for this one call.
            return env("project/getProjectById".equals(r.path) ? 0 : 1, "success", data, 0, null);
        } catch (Fail f) {
            return env(0, f.getMessage(), null, 40000, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return env(0, "服务器错误", null, 50000, "服务器错误: " + e);
        }
    }

    private static JsonObject env(int code, String msg, JsonElement data, int exCode, String exMsg) {
        return obj("code", code, "msg", msg, "data", data, "exceptionCode", exCode, "exceptionMsg", exMsg);
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int e = kv.indexOf('=');
            if (!kv.isEmpty()) {
                q.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"),
                        e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
        }
        return q;
    }

    private String h5(String page, Map<String, String> q) {
        // Every h5/ page is only a placeholder: a title looked up in h5Pages (or the page path
        // itself when none is set) and a list of the query parameters it was opened with, all
        // HTML-escaped.
        String title = s(store.getAsJsonObject("h5Pages"), page);
        title = esc(title.isEmpty() ? page : title);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3><p>").append(esc(page)).append("</p><ul>");
        for (Map.Entry<String, String> e : q.entrySet()) {
            sb.append("<li>").append(esc(e.getKey())).append(" = ").append(esc(e.getValue())).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) {
            b = files.get(name);
        }
        // Any .apk name that was not uploaded gets a short text body sent with the Android package
        // type, so a download finishes but yields nothing installable.
        if (b == null && name.endsWith(".apk")) {
            b = ("brjapp stand-in package " + name).getBytes(StandardCharsets.UTF_8);
        } else if (b == null && name.endsWith(".png")) {
            b = png(name);
        }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        send(ex, ext.equals("apk") ? "application/vnd.android.package-archive"
                : ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")
                ? "image/" + ext.replace("jpg", "jpeg") : "application/octet-stream", b);
    }

    // Seeded picture names are served as plain images in a colour taken from the name.
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[320 * 160];
        Arrays.fill(px, 0x404040 | (name.hashCode() & 0xBFBFBF));
        img.setRGB(0, 0, 320, 160, px, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- accounts ----

    private JsonObject account(String header) {
        if (header == null) {
            return null;
        }
        String t = header.replaceFirst("^Bearer\\s+", "").trim();
        for (JsonObject a : all("accounts")) {
            if (token(a).equals(t)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The token is a fixed digest of the account's id, platform and tokenSecret. Logging in twice
     * returns the same value, and it stays valid until one of those changes, so the 20005
     * login-expired reply only ever means that no account matched the header.
     */
    private String token(JsonObject a) {
        return "tk" + hash("SHA-256", id(a) + "/" + s(a, "platform") + "/" + s(store, "tokenSecret")).substring(0, 40);
    }

    private Object login(Req r) {
        String name = s(r.b(), "account");
        List<JsonObject> found = filter(all("accounts"), a -> name.equals(s(a, "account")) || name.equals(s(a, "phone")));
        if (found.isEmpty()) {
            throw new Fail("账号不存在");
        }
        JsonObject a = found.stream().filter(x -> s(x, "platform").equals(s(r.b(), "platform"))).findFirst()
                .orElseThrow(() -> new Fail("该账号不属于所选平台"));
        if (!s(a, "pwd").equalsIgnoreCase(s(r.b(), "password"))) {
            throw new Fail("账号或密码错误");
        }
        return token(a);
    }

    private Object sendCode(Req r) {
        String phone = r.q.getOrDefault("phone", "");
        if (findBy("accounts", "phone", phone) == null) {
            throw new Fail("该手机号未注册");
        }
        // No SMS is sent: the six-digit code is kept for five minutes (300000 ms) and printed on
        // the server's console, where a tester must read it before calling account/resetPwdByCode.
        String code = String.format("%06d", new Random().nextInt(1000000));
        store.getAsJsonObject("smsCodes").add(phone, obj("code", code, "expires", System.currentTimeMillis() + 300000));
        System.out.println("StubServer SMS code for " + phone + ": " + code);
        return true;
    }

    private Object resetPwd(Req r) {
        String phone = s(r.b(), "phone");
        JsonObject c = store.getAsJsonObject("smsCodes").getAsJsonObject(phone);
        if (c == null || !s(c, "code").equals(s(r.b(), "code"))) {
            throw new Fail("验证码错误");
        }
        if (c.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Fail("验证码已过期");
        }
        if (s(r.b(), "newPwd").isEmpty()) {
            throw new Fail("新密码不能为空");
        }
        for (JsonObject a : filter(all("accounts"), a -> phone.equals(s(a, "phone")))) {
            a.addProperty("pwd", s(r.b(), "newPwd").toLowerCase(Locale.ROOT));
        }
        store.getAsJsonObject("smsCodes").remove(phone);
        return true;
    }

    private Object messageNotice(Req r) {
        JsonObject cfg = r.acc.getAsJsonObject("cfg");
        for (String k : new String[]{"voiceState", "oaState", "shortMessageState", "soundSwitch"}) {
            if (r.b().has(k)) {
                cfg.addProperty(k, i(r.b(), k));
            }
        }
        return true;
    }

    // ---- visibility ----

    private JsonObject org(Req r) {
        return find("orgs", s(r.acc, "orgId"));
    }

    private boolean factory(Req r) {
        return s(r.acc, "platform").equals("5");
    }

    private static int role(JsonObject p, JsonObject acc) {
        for (JsonElement m : p.getAsJsonArray("members")) {
            if (s(m.getAsJsonObject(), "accountId").equals(id(acc))) {
                return i(m.getAsJsonObject(), "roleType");
            }
        }
        return 0;
    }

    private List<JsonObject> projects(Req r) {
        List<JsonObject> l = filter(all("projects"), p -> role(p, r.acc) > 0);
        l.sort(desc("createTime"));
        return l;
    }

    private JsonObject mine(Req r, String pid) {
        JsonObject p = find("projects", pid);
        if (p == null || role(p, r.acc) == 0) {
            throw new Fail("项目不存在或无权访问");
        }
        return p;
    }

    private List<JsonObject> devices(Req r) {
        return filter(all("devices"), d -> s(r.acc, "orgId").equals(factory(r) ? s(product(d), "factoryId") : s(d, "agentId")));
    }

    private List<JsonObject> devicesIn(String pid) {
        return filter(all("devices"), d -> s(d, "projectId").equals(pid));
    }

    private List<JsonObject> alarms(Req r) {
        Set<String> dv = ids(devices(r));
        Set<String> pj = ids(projects(r));
        List<JsonObject> l = filter(all("alarms"), a -> dv.contains(s(a, "deviceId")) || pj.contains(s(a, "projectId")));
        l.sort(desc("policeTime"));
        return l;
    }

    private static boolean read(JsonObject a, Req r) {
        return a.getAsJsonArray("readBy").contains(new JsonPrimitive(id(r.acc)));
    }

    private String unread(Req r) {
        return alarms(r).stream().anyMatch(a -> !read(a, r)) ? "1" : "0";
    }

    private JsonObject product(JsonObject d) {
        return find("products", s(d, "productId"));
    }

    private JsonObject type(JsonObject d) {
        return find("deviceTypes", s(product(d), "deviceTypeId"));
    }

    private static String addr(JsonObject p) {
        return (s(p, "areaAddress") + s(p, "address") + s(p, "extendAddress")).replace(",", "");
    }

    // ---- home, news, patrol ----

    private Object consults(Req r) {
        String kw = s(r.p(), "keyWord");
        String pf = s(r.p(), "publishPlatform");
        List<JsonObject> l = filter(all("consults"), c -> (s(c, "title") + s(c, "content")).contains(kw)
                && (pf.isEmpty() || pf.equals(s(c, "publishPlatform"))));
        l.sort(desc("publishTime"));
        return page(r, list(l, c -> true));
    }

    private Object patrolRecords(Req r) {
        Set<String> pj = ids(projects(r));
        JsonObject p = r.p();
        List<JsonObject> l = filter(all("patrols"), x -> pj.contains(s(x, "projectId"))
                && (!p.has("status") || s(x, "status").equals(s(p, "status"))));
        l.sort(desc("reportDate"));
        return page(r, map(l, x -> {
            JsonObject pr = find("projects", s(x, "projectId"));
            return obj("id", id(x), "projectId", id(pr), "projectName", s(pr, "name"), "address", s(x, "address"),
                    "type", i(x, "type"), "reportDate", s(x, "reportDate"), "projectType", s(pr, "projectType"), "status", i(x, "status"));
        }));
    }

    private JsonObject alarmRow(JsonObject a, Req r) {
        JsonObject d = find("devices", s(a, "deviceId"));
        JsonObject p = find("projects", s(a, "projectId"));
        return obj("id", id(a), "deviceId", s(a, "deviceId"), "deviceName", s(d, "name"), "serialNo", s(d, "serialNo"),
                "projectId", s(a, "projectId"), "projectName", s(p, "name"), "projectAddress", addr(p),
                "project2Address", s(p, "address"), "areaAddress", s(p, "areaAddress"), "codeAddress", s(p, "codeAddress"),
                "policeAddress", s(a, "policeAddress"), "policeTime", s(a, "policeTime"), "policeType", i(a, "policeType"),
                "policeNum", filter(all("alarms"), x -> s(x, "deviceId").equals(s(a, "deviceId"))).size(),
                "resources", s(a, "resources"), "message", s(a, "message"), "state", i(a, "state"), "readState", read(a, r) ? 1 : 0);
    }

    private Object alarmPage(Req r) {
        JsonObject p = r.p();
        return page(r, map(filter(alarms(r), a -> (!p.has("state") || s(a, "state").equals(s(p, "state")))
                && (i(p, "policeType") == 0 || i(p, "policeType") == i(a, "policeType"))), a -> alarmRow(a, r)));
    }

    private Object importDevice(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement sn : r.b().getAsJsonArray("serialNos")) {
            l.add(need(findBy("devices", "serialNo", sn.getAsString()), "设备不存在: " + sn.getAsString()));
        }
        for (JsonObject d : l) {
            d.addProperty("agentId", s(r.acc, "orgId"));
        }
        return true;
    }

    // ---- projects and zones ----

    private Object projectPage(Req r) {
        String kw = s(r.p(), "keyWord").isEmpty() ? s(r.p(), "name") : s(r.p(), "keyWord");
        return page(r, map(filter(projects(r), p -> s(p, "name").contains(kw)), p -> obj("id", id(p), "name", s(p, "name"),
                "areaAddress", s(p, "areaAddress"), "address", s(p, "address"), "extendAddress", s(p, "extendAddress"),
                "deviceCount", devicesIn(id(p)).size(), "projectType", i(p, "projectType"), "roleType", role(p, r.acc),
                "longiLatitude", s(p, "longiLatitude"))));
    }

    private Object projectStats(Req r) {
        JsonObject p = mine(r, r.arg);
        String pid = id(p);
        List<JsonObject> al = filter(all("alarms"), a -> s(a, "projectId").equals(pid));
        List<JsonObject> dv = devicesIn(pid);
        List<JsonObject> pt = filter(all("patrols"), x -> s(x, "projectId").equals(pid));
        JsonObject o = pick(p, "id", "name", "address", "areaAddress", "codeAddress", "extendAddress", "contacts", "phone",
                "marks", "createTime", "longiLatitude", "projectType");
        o.addProperty("roleType", String.valueOf(role(p, r.acc)));
        o.addProperty("policeUnProcessedNum", count(al, "state", "0"));
        o.addProperty("policeProcessedNum", count(al, "state", "1"));
        o.addProperty("notInstalledNum", count(dv, "installed", "false"));
        o.addProperty("installedNum", count(dv, "installed", "true"));
        o.addProperty("patrolUnProcessedNum", count(pt, "status", "0"));
        o.addProperty("patrolProcessedNum", count(pt, "status", "1"));
        o.addProperty("deviceNum", String.valueOf(dv.size()));
        o.addProperty("memberNum", String.valueOf(p.getAsJsonArray("members").size()));
        return o;
    }

    private Object deleteProject(Req r) {
        JsonObject p = mine(r, r.q.get("projectId"));
        String pid = id(p);
        if (role(p, r.acc) != 1) {
            removeIf(p.getAsJsonArray("members"), m -> s(m, "accountId").equals(id(r.acc)));
            return true;
        }
        removeIf(arr("projects"), x -> x == p);
        removeIf(arr("structures"), z -> s(z, "projectId").equals(pid));
        for (JsonObject d : devicesIn(pid)) {
            d.add("projectId", JsonNull.INSTANCE);
            d.add("structureId", JsonNull.INSTANCE);
            d.addProperty("installed", false);
        }
        return true;
    }

    private Object addProject(Req r) {
        if (s(r.b(), "name").isEmpty()) {
            throw new Fail("项目名称不能为空");
        }
        JsonArray members = new JsonArray();
        members.add(obj("accountId", id(r.acc), "roleType", 1));
        JsonObject p = obj("id", nextId("projects"), "createTime", now(), "members", members);
        copy(r.b(), p, PROJECT);
        arr("projects").add(p);
        return true;
    }

    private Object updateProject(Req r) {
        JsonObject p = mine(r, s(r.b(), "id"));
        if (role(p, r.acc) != 1) {
            throw new Fail("只有项目创建者可以修改项目");
        }
        copy(r.b(), p, PROJECT);
        return true;
    }

    private Object structures(Req r) {
        String pid = id(mine(r, r.arg != null ? r.arg : r.q.get("projectId")));
        List<JsonObject> l = filter(all("structures"), z -> s(z, "projectId").equals(pid));
        l.sort(Comparator.comparingDouble((JsonObject z) -> num(s(z, "sort"))).thenComparingDouble(z -> num(id(z))));
        return map(l, z -> {
            JsonObject o = pick(z, "id", "projectId", "name", "theAlias", "sort", "parentId", "unit", "operator");
            o.addProperty("level", i(z, "level"));
            return o;
        });
    }

    private Object addStructure(Req r) {
        String pid = id(mine(r, s(r.b(), "projectId")));
        if (s(r.b(), "name").isEmpty()) {
            throw new Fail("区域名称不能为空");
        }
        JsonObject z = obj("id", nextId("structures"), "projectId", pid);
        for (String k : ZONE) {
            z.addProperty(k, s(r.b(), k));
        }
        arr("structures").add(z);
        return true;
    }

    private Object updateStructure(Req r) {
        JsonObject z = need(find("structures", s(r.b(), "id")), "区域不存在");
        mine(r, s(z, "projectId"));
        for (String k : ZONE) {
            if (r.b().has(k)) {
                z.addProperty(k, s(r.b(), k));
            }
        }
        return true;
    }

    private Object deleteStructure(Req r) {
        JsonObject z = need(find("structures", r.arg), "区域不存在");
        mine(r, s(z, "projectId"));
        Set<String> gone = new HashSet<>();
        gone.add(id(z));
        for (int n = -1; n != gone.size(); ) {
            n = gone.size();
            for (JsonObject c : all("structures")) {
                if (gone.contains(s(c, "parentId"))) {
                    gone.add(id(c));
                }
            }
        }
        removeIf(arr("structures"), c -> gone.contains(id(c)));
        for (JsonObject d : filter(all("devices"), d -> gone.contains(s(d, "structureId")))) {
            d.add("structureId", JsonNull.INSTANCE);
        }
        return true;
    }

    // ---- devices, alarms, patrol map ----

    private Object agentTypes(Req r) {
        Set<String> t = devices(r).stream().map(d -> s(product(d), "deviceTypeId")).collect(Collectors.toSet());
        return map(filter(all("deviceTypes"), x -> t.contains(id(x))), x -> pick(x, "id", "name", "code"));
    }

    private Object typeTree(Req r) {
        return map(filter(all("deviceTypes"), x -> s(x, "parentId").isEmpty()), x -> {
            JsonObject o = pick(x, "id", "name", "code");
            o.add("children", map(filter(all("deviceTypes"), c -> s(c, "parentId").equals(id(x))),
                    c -> pick(c, "id", "name", "code", "parentId", "logoUrl")));
            return o;
        });
    }

    private Object devicePage(Req r) {
        String type = s(r.p(), "deviceTypeId");
        String sn = s(r.p(), "serialNo");
        JsonElement ids = r.p().get("projectIds");
        JsonArray pids = ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
        return page(r, map(filter(devices(r), d -> (type.isEmpty() || type.equals(s(product(d), "deviceTypeId")))
                && s(d, "serialNo").contains(sn) && (pids.size() == 0 || pids.contains(new JsonPrimitive(s(d, "projectId"))))), d -> {
            JsonObject t = type(d);
            return obj("id", id(d), "deviceName", s(d, "name"), "serialNo", s(d, "serialNo"), "deviceTypeId", id(t),
                    "deviceTypeCode", s(t, "code"), "deviceTypeLogoUrl", s(t, "logoUrl"), "status", i(d, "status"),
                    "warnStatus", i(d, "warnStatus"), "extend", s(d, "signal").isEmpty() ? "" : "{\"signalNumber\":" + i(d, "signal") + "}",
                    "projectId", s(d, "projectId"), "projectName", s(find("projects", s(d, "projectId")), "name"));
        }));
    }

    private Object policeStats(Req r) {
        List<JsonObject> al = filter(alarms(r), a -> i(a, "state") == 0);
        return obj("projectCount", String.valueOf(al.stream().map(a -> s(a, "projectId")).distinct().count()),
                "policeRecordCount", String.valueOf(al.size()));
    }

    private Object patrolStats(Req r) {
        Set<String> pj = ids(projects(r));
        List<JsonObject> dv = filter(devices(r), d -> pj.contains(s(d, "projectId")));
        return obj("projectCount", String.valueOf(pj.size()), "deviceCount", String.valueOf(dv.size()),
                "policeRecordCount", count(alarms(r), "state", "0"), "offLineDeviceCount", count(dv, "status", "0"));
    }

    private boolean policeStatus(JsonObject p) {
        return all("alarms").stream().noneMatch(a -> s(a, "projectId").equals(id(p)) && i(a, "state") == 0);
    }

    private Object patrolProjects(Req r) {
        String name = r.q.getOrDefault("projectName", "");
        return map(filter(projects(r), p -> s(p, "name").contains(name)), p -> obj("id", id(p), "name", s(p, "name"),
                "areaAddress", s(p, "areaAddress"), "longiLatitude", s(p, "longiLatitude"), "policeStatus", policeStatus(p),
                "deviceCount", devicesIn(id(p)).size()));
    }

    private Object nearProjects(Req r) {
        double lat = num(r.q.getOrDefault("latitude", "0"));
        double lng = num(r.q.getOrDefault("longitude", "0"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : filter(projects(r), p -> s(p, "longiLatitude").contains(","))) {
            String[] ll = s(p, "longiLatitude").split(",");
            JsonObject o = pick(p, "id", "name", "areaAddress", "longiLatitude");
            o.addProperty("distance", dist(lat, lng, num(ll[1]), num(ll[0])));
            l.add(o);
        }
        l.sort(Comparator.comparingInt(o -> i(o, "distance")));
        return list(l, o -> true);
    }

    private static int dist(double lat1, double lng1, double lat2, double lng2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (int) Math.round(12742000 * Math.asin(Math.sqrt(h)));
    }

    private Object policeDevices(Req r) {
        String pid = s(r.p(), "projectId");
        if (!pid.isEmpty()) {
            mine(r, pid);
        }
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject a : alarms(r)) {
            if (pid.isEmpty() || s(a, "projectId").equals(pid)) {
                last.putIfAbsent(s(a, "deviceId"), a);
            }
        }
        return page(r, map(new ArrayList<>(last.values()), a -> {
            JsonObject d = find("devices", s(a, "deviceId"));
            JsonObject p = find("projects", s(a, "projectId"));
            return obj("deviceId", s(a, "deviceId"), "deviceName", s(d, "name"), "serialNo", s(d, "serialNo"),
                    "projectId", s(a, "projectId"), "projectName", s(p, "name"),
                    "address", s(a, "policeAddress").isEmpty() ? addr(p) : s(a, "policeAddress"), "lastPoliceTime", s(a, "policeTime"));
        }));
    }

    private Object assigned(Req r, String key) {
        List<JsonObject> l = filter(all("alarms"), a -> s(a, key).equals(id(r.acc)));
        return obj("processedNum", Integer.parseInt(count(l, "state", "1")), "unProcessedNum", Integer.parseInt(count(l, "state", "0")));
    }

    private Object readMessages(Req r) {
        for (JsonElement e : r.b().getAsJsonArray("devicePoliceIds")) {
            JsonObject a = find("alarms", e.getAsString());
            if (a != null && !read(a, r)) {
                a.getAsJsonArray("readBy").add(id(r.acc));
            }
        }
        return true;
    }

    // ---- mine, finance ----

    private Object finance(Req r) {
        JsonObject o = org(r);
        JsonObject w = o.getAsJsonObject("wallet");
        return obj("id", id(o), "factoryId", factory(r) ? id(o) : s(o, "factoryId"), "operator", s(r.acc, "name"),
                "balanceTotal", money(d(w, "balance")), "payTotal", money(d(w, "payTotal")),
                "smsAmountBalance", s(w, "sms"), "voiceAmountBalance", s(w, "voice"));
    }

    private Object dataStats(Req r) {
        Set<String> pj = ids(projects(r));
        return obj("projectNum", String.valueOf(pj.size()),
                "patrolNum", String.valueOf(filter(all("patrols"), x -> pj.contains(s(x, "projectId"))).size()),
                "policeNum", count(alarms(r), "state", "0"), "unReadMessage", unread(r));
    }

    private Object renewStats(Req r) {
        boolean bound = "1".equals(r.q.get("hasBind"));
        List<JsonObject> dv = filter(devices(r), d -> s(d, "projectId").isEmpty() != bound);
        long t = System.currentTimeMillis();
        String now = fmt(t);
        String week = fmt(t + 7 * DAY);
        String month = fmt(t + 30 * DAY);
        return obj("expireDeviceNum", String.valueOf(filter(dv, d -> s(d, "expirationTime").compareTo(now) < 0).size()),
                "expireInWeekNum", String.valueOf(filter(dv, d -> between(s(d, "expirationTime"), now, week)).size()),
                "expireInMonthNum", String.valueOf(filter(dv, d -> between(s(d, "expirationTime"), now, month)).size()),
                "deviceTotalNum", String.valueOf(dv.size()));
    }

    private static String end(String day) {
        return day.length() == 10 ? day + " 23:59:59" : day;
    }

    private static boolean between(String v, String from, String to) {
        return v.compareTo(from) >= 0 && v.compareTo(to) < 0;
    }

    private Object renewList(Req r) {
        JsonObject p = r.p();
        String hb = s(p, "hasBingding");
        String st = s(p, "startTime");
        String et = end(s(p, "endTime"));
        List<JsonObject> l = filter(devices(r), d -> {
            String exp = s(d, "expirationTime");
            return s(find("projects", s(d, "projectId")), "name").contains(s(p, "projectName"))
                    && s(d, "serialNo").contains(s(p, "serialNo")) && s(product(d), "name").contains(s(p, "productName"))
                    && (hb.isEmpty() || hb.equals(s(d, "projectId").isEmpty() ? "0" : "1"))
                    && (st.isEmpty() || exp.compareTo(st) >= 0) && (et.isEmpty() || exp.compareTo(et) <= 0);
        });
        l.sort(Comparator.comparing((JsonObject d) -> s(d, "expirationTime")));
        return page(r, map(l, d -> {
            JsonObject pr = find("projects", s(d, "projectId"));
            return obj("deviceId", id(d), "projectId", s(d, "projectId"), "deviceTypeId", s(product(d), "deviceTypeId"),
                    "projectName", s(pr, "name"), "address", addr(pr), "productName", s(product(d), "name"),
                    "serialNo", s(d, "serialNo"), "resourcesUrl", s(type(d), "logoUrl"), "expirationTime", s(d, "expirationTime"),
                    "hasBingding", s(d, "projectId").isEmpty() ? 0 : 1);
        }));
    }

    private Object deviceRecharge(Req r) throws ParseException {
        JsonObject m = need(find("meals", s(r.b(), "comboId")), "套餐不存在");
        Set<String> mine = ids(devices(r));
        List<JsonObject> dv = new ArrayList<>();
        for (JsonElement e : r.b().getAsJsonArray("deviceIds")) {
            JsonObject d = find("devices", e.getAsString());
            if (d == null || !mine.contains(id(d))) {
                throw new Fail("设备不存在: " + e.getAsString());
            }
            if (!m.getAsJsonArray("dtIds").contains(new JsonPrimitive(s(product(d), "deviceTypeId")))) {
                throw new Fail("套餐与设备类型不符");
            }
            dv.add(d);
        }
        if (dv.isEmpty()) {
            throw new Fail("请选择要续费的设备");
        }
        double total = d(m, "amount") * dv.size();
        pay(r, total);
        for (JsonObject d : dv) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(c.getTimeInMillis(), parse(s(d, "expirationTime"))));
            c.add(Calendar.MONTH, i(m, "months"));
            d.addProperty("expirationTime", fmt(c.getTimeInMillis()));
        }
        return order(record(r, 4, total, s(r.b(), "payType"), 1), false);
    }

    private Object packRecharge(Req r, int type) {
        JsonObject m = need(find("meals", s(r.b(), "comboId")), "套餐不存在");
        // Only pay type 3 spends the wallet and adds availableNum to the sms or voice count at
        // once. Any other pay type just stores an unpaid record (status 0) with WeChat parameters,
        // and because no payment is ever confirmed, the count is never credited for it.
        if (!"3".equals(s(r.b(), "payType"))) {
            return order(record(r, type, d(m, "amount"), s(r.b(), "payType"), 0), true);
        }
        pay(r, d(m, "amount"));
        JsonObject w = org(r).getAsJsonObject("wallet");
        String key = type == 2 ? "sms" : "voice";
        w.addProperty(key, i(w, key) + i(m, "availableNum"));
        return order(record(r, type, d(m, "amount"), "3", 1), false);
    }

    // WeChat orders stay unpaid (status 0): nothing here ever confirms a payment.
    private Object walletRecharge(Req r) {
        double amount = d(r.b(), "rechargeAmount");
        if (amount <= 0) {
            throw new Fail("请输入正确的充值金额");
        }
        return order(record(r, 1, amount, s(r.b(), "payType"), 0), true);
    }

    private void pay(Req r, double amount) {
        JsonObject w = org(r).getAsJsonObject("wallet");
        if (d(w, "balance") < amount) {
            throw new Fail("余额不足，请先充值");
        }
        w.addProperty("balance", round(d(w, "balance") - amount));
        w.addProperty("payTotal", round(d(w, "payTotal") + amount));
    }

    private JsonObject record(Req r, int type, double amount, String payType, int status) {
        String id = nextId("recharges");
        JsonObject rec = obj("id", id, "orgId", s(r.acc, "orgId"),
                "orderNum", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "rechargeTime", now(),
                "payAmount", round(amount), "rechargeType", type, "payType", payType, "status", status,
                "comboId", s(r.b(), "comboId"), "description", s(r.b(), "description"));
        arr("recharges").add(rec);
        return rec;
    }

    private JsonObject order(JsonObject rec, boolean wx) {
        return obj("result", true, "outTradeNo", s(rec, "orderNum"), "codeUrl", null,
                "wxSignatureApp", wx ? payParams("wx" + s(rec, "orderNum")) : null, "wxSignatureJsApi", null);
    }

    /**
     * No order is placed with WeChat Pay. The prepay id comes from the caller, or from order as
     * "wx" plus the order number, and it is signed here with MD5 over the APP fields in key order
     * plus the stored key. The parameters are well formed, but no WeChat order stands behind an id
     * made by order.
     */
    private JsonObject payParams(String prepayId) {
        JsonObject wx = store.getAsJsonObject("wechat");
        String nonce = hash("MD5", prepayId + System.nanoTime()).substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = hash("MD5", "appid=" + s(wx, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(wx, "partnerId") + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=" + s(wx, "key")).toUpperCase(Locale.ROOT);
        return obj("appId", s(wx, "appId"), "partnerId", s(wx, "partnerId"), "prepayId", prepayId,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "sign", sign);
    }

    private Object records(Req r) {
        JsonObject p = r.p();
        String type = s(p, "rechargeType");
        String pt = s(p, "playType");
        String st = s(p, "startTime");
        String et = end(s(p, "endTime"));
        List<JsonObject> l = filter(all("recharges"), x -> s(x, "orgId").equals(s(r.acc, "orgId"))
                && (type.isEmpty() || type.equals(s(x, "rechargeType"))) && (pt.isEmpty() || pt.equals(s(x, "payType")))
                && s(x, "orderNum").contains(s(p, "orderNum")) && (st.isEmpty() || s(x, "rechargeTime").compareTo(st) >= 0)
                && (et.isEmpty() || s(x, "rechargeTime").compareTo(et) <= 0));
        l.sort(desc("rechargeTime").thenComparing(Comparator.comparingDouble((JsonObject x) -> num(id(x))).reversed()));
        return page(r, map(l, x -> obj("id", id(x), "orderNum", s(x, "orderNum"), "rechargeTime", s(x, "rechargeTime"),
                "payAmount", money(d(x, "payAmount")), "rechargeType", i(x, "rechargeType"), "payType", s(x, "payType"),
                "status", i(x, "status"))));
    }

    private Object addDevices(Req r) {
        JsonArray items = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
        if (items.size() == 0) {
            throw new Fail("没有要添加的设备");
        }
        Set<String> seen = new HashSet<>();
        for (JsonElement e : items) {
            JsonObject pr = find("products", s(e.getAsJsonObject(), "productId"));
            String sn = s(e.getAsJsonObject(), "serialNo");
            if (pr == null || !s(pr, "factoryId").equals(s(r.acc, "orgId"))) {
                throw new Fail("产品不存在");
            }
            if (sn.isEmpty() || !seen.add(sn) || findBy("devices", "serialNo", sn) != null) {
                throw new Fail("设备编号无效或已存在: " + sn);
            }
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        for (JsonElement e : items) {
            JsonObject pr = find("products", s(e.getAsJsonObject(), "productId"));
            String sn = s(e.getAsJsonObject(), "serialNo");
            arr("devices").add(obj("id", nextId("devices"), "serialNo", sn,
                    "name", s(pr, "name") + "-" + sn.substring(Math.max(0, sn.length() - 4)), "productId", id(pr),
                    "installed", false, "status", 0, "warnStatus", 1, "expirationTime", fmt(c.getTimeInMillis())));
        }
        return true;
    }

    // ---- files, feedback, releases ----

    private Object upload(Req r) {
        // Parts are cut out of the raw body using the boundary from Content-Type, read as
        // ISO-8859-1 so each byte survives, and kept only in memory as up1, up2 and so on. The
        // returned link, for example base + file/files/up1.png, comes back through handle, which
        // strips the first path segment and then finds the files/ prefix.
        String boundary = r.type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonArray urls = new JsonArray();
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("filename")) {
                continue;
            }
            byte[] b = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String given = fn.find() ? fn.group(1) : "";
            String ext = given.contains(".") ? given.substring(given.lastIndexOf('.'))
                    : b.length > 1 && b[0] == (byte) 0x89 ? ".png" : ".jpg";
            String name = "up" + (files.size() + 1) + ext;
            files.put(name, b);
            urls.add(baseUrl() + "file/files/" + name);
        }
        if (urls.size() == 0) {
            throw new Fail("没有上传文件");
        }
        return urls;
    }

    private Object keep(String name, Req r, String... keys) {
        JsonObject o = obj("id", nextId(name), "accountId", r.acc == null ? null : id(r.acc), "createTime", now());
        for (String k : keys) {
            o.addProperty(k, s(r.b(), k));
        }
        arr(name).add(o);
        return true;
    }

    private List<JsonObject> releases() {
        List<JsonObject> l = all("releases");
        l.sort(Comparator.comparingDouble((JsonObject x) -> num(s(x, "versionCode"))).reversed());
        return l;
    }

    // ---- store helpers ----

    private JsonArray arr(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject findBy(String name, String key, String value) {
        for (JsonElement e : arr(name)) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject find(String name, String id) {
        return id == null || id.isEmpty() ? null : findBy(name, "id", id);
    }

    private String nextId(String name) {
        long max = 0;
        for (JsonObject o : all(name)) {
            max = Math.max(max, (long) num(id(o)));
        }
        return String.valueOf(max + 1);
    }

    private static void removeIf(JsonArray a, Predicate<JsonObject> f) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (f.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    private static <T> T need(T o, String msg) {
        if (o == null) {
            throw new Fail(msg);
        }
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
    }

    private static JsonObject page(Req r, JsonArray rows) {
        int cur = Math.max(1, i(r.b(), "current"));
        int size = i(r.b(), "size") > 0 ? i(r.b(), "size") : 10;
        JsonArray rec = new JsonArray();
        for (int n = (cur - 1) * size; n < Math.min(rows.size(), cur * size); n++) {
            rec.add(rows.get(n));
        }
        return obj("records", rec, "total", rows.size(), "size", size, "current", cur, "pages", (rows.size() + size - 1) / size);
    }

    private static Set<String> ids(List<JsonObject> l) {
        return l.stream().map(StubServer::id).collect(Collectors.toSet());
    }

    private static String count(List<JsonObject> l, String key, String value) {
        return String.valueOf(l.stream().filter(o -> s(o, key).equals(value)).count());
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(f.apply(o));
        }
        return a;
    }

    private static JsonArray list(List<JsonObject> l, Predicate<JsonObject> f) {
        return map(filter(l, f), o -> o);
    }

    private static Comparator<JsonObject> desc(String key) {
        return (x, y) -> s(y, key).compareTo(s(x, key));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, s(from, k));
        }
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], el(kv[n + 1]));
        }
        return o;
    }

    private static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    private static String id(JsonObject o) {
        return s(o, "id");
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    private static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String hash(String alg, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private static long parse(String v) throws ParseException {
        return v.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
    }

    // Seed times are written relative to start-up ("now-2d", "now+365d", "now-3h") so the data never goes stale.
    private static void rel(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                rel(x, now);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                Matcher m = v.isJsonPrimitive() ? REL.matcher(v.getAsString()) : null;
                if (m != null && m.matches()) {
                    long unit = m.group(2).equals("d") ? DAY : m.group(2).equals("h") ? 3600000L : 60000L;
                    o.addProperty(k, fmt(now + Long.parseLong(m.group(1)) * unit));
                } else {
                    rel(v, now);
                }
            }
        }
    }
}
