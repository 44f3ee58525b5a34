// Stand-in for the app's server (not the real one): a small HTTP server on 127.0.0.1 that answers
// the staff app's calls (net/Url.java) from in-memory data loaded from stubs/server/seed.json.
// Every answer is {"success", "msg", "data"}; refusals carry a Chinese message.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {
    public static final String SESSION_LOST = "登录异常，请重新登录";
    private static final Set<String> ROUTES = new HashSet<String>(Arrays.asList(
            "employee/login", "Client/Version/query/Version/With/Client", "emp/orders/getOrderDetail",
            "emp/orders/acceptOrder", "emp/orders/refuseOrder", "emp/start/server", "emp/finish/order",
            "emp/orders/issueFeedback", "problem/feedback/all", "emp/orders/showlist", "emp/info/detail",
            "emp/info/modify/info", "emp/info/modify/status", "employee/schedule", "system/message/list",
            "employee/employee/uploadTest", "user/message/center/viewUserProtocol"));

    /** The in-memory data; handlers synchronize on it. */
    public final Data data;
    /** Where uploaded files are kept (a fresh temp folder per start). */
    public final File uploadDir;
    /** The seed file's folder, from which the employees' portrait files are served. */
    public final File seedDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;

    private StubServer(int port, String seedPath) throws IOException {
        File seed = new File(seedPath);
        Reader r = new InputStreamReader(new java.io.FileInputStream(seed), StandardCharsets.UTF_8);
        try {
            data = gson.fromJson(r, Data.class);
        } finally {
            r.close();
        }
        for (Data.Order o : data.orders) o.statusName = Data.orderStatusName(o.statusId);
        seedDir = seed.getAbsoluteFile().getParentFile();
        uploadDir = Files.createTempDirectory("stubserver-files").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable run) {
                Thread t = new Thread(run, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                StubServer.this.handle(ex);
            }
        });
    }

    /** Binds 127.0.0.1:port, loads the seed and starts serving; returns at once. */
    public static StubServer start(int port, String seedPath) {
        try {
            StubServer s = new StubServer(port, seedPath);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("stub server could not start on port " + port + ": " + e, e);
        }
    }

    /** Stops at once and frees the port; removes the uploaded files. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's beedao.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Opens a session for an account as login does (replacing its token); returns the token or null. */
    public String login(String account) {
        synchronized (data) {
            if (data.employeeByAccount(account) == null) return null;
            String token = UUID.randomUUID().toString().replace("-", "");
            data.tokens.put(account, token);
            return token;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        StubServer s = start(port, seed);
        System.out.println("StubServer listening on " + s.baseUrl() + " (seed " + seed + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        int status = 200;
        boolean success;
        String msg;
        Object data;
    }

    private static Reply ok(Object data) {
        Reply r = new Reply();
        r.success = true;
        r.data = data;
        return r;
    }

    private static Reply fail(String msg) {
        Reply r = new Reply();
        r.msg = msg;
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Reply reply;
            if (!ROUTES.contains(path) && !path.matches("emp/orders/getOrders/\\d+/\\d+")) {
                reply = fail("接口不存在");
                reply.status = 404;
            } else if (path.equals("employee/employee/uploadTest")) {
                reply = upload(type, body, host);
            } else {
                Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
                JsonObject json = null;
                if (type.toLowerCase().contains("application/json")) {
                    try {
                        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                        json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    } catch (RuntimeException e) {
                        json = null;
                    }
                    if (json == null) {
                        send(ex, 200, fail("请求格式错误"));
                        return;
                    }
                } else {
                    p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
                synchronized (data) {
                    if (!path.equals("employee/login") && !sessionOk(ex)) reply = fail(SESSION_LOST);
                    else reply = route(path, p, json == null ? new JsonObject() : json, host);
                }
            }
            send(ex, reply.status, reply);
        } catch (Exception e) {
            Reply r = fail("服务器错误: " + e);
            r.status = 500;
            send(ex, 500, r);
        } finally {
            ex.close();
        }
    }

    private boolean sessionOk(HttpExchange ex) {
        String account = ex.getRequestHeaders().getFirst("account");
        String token = ex.getRequestHeaders().getFirst("token");
        return account != null && token != null && !token.isEmpty() && token.equals(data.tokens.get(account));
    }

    private void send(HttpExchange ex, int status, Reply r) throws IOException {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("success", r.success);
        m.put("msg", r.msg);
        m.put("data", r.data);
        byte[] out = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static int num(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(p.get(k).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int num(JsonObject o, String k, int def) {
        try {
            return o.get(k).getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    /** Integral doubles as longs, so that 150.0 is written as 150. */
    private static Number n(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) (long) d : (Number) d;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<T>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static Map<String, Object> listOf(List<?> items) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", items);
        return m;
    }

    // ---- endpoints ----

    private Reply route(String path, Map<String, String> p, JsonObject j, String host) {
        if (path.equals("employee/login")) return login(p);
        if (path.equals("Client/Version/query/Version/With/Client")) {
            Data.Version v = data.versions.get(str(p, "client"));
            return v == null ? fail("客户端不存在") : ok(v);
        }
        if (path.startsWith("emp/orders/getOrders/")) return getOrders(path, j);
        if (path.equals("emp/orders/getOrderDetail")) return orderDetail(num(p, "orderId", -1));
        if (path.equals("emp/orders/acceptOrder")) {
            Reply r = move(p, "employeeId", 2, 4);
            String arrival = str(p, "arrivalDatetime");
            if (r.success && !arrival.isEmpty() && !arrival.equals("null"))
                data.order(num(p, "orderId", -1)).arrivalDatetime = arrival;
            return r;
        }
        if (path.equals("emp/orders/refuseOrder")) return move(p, "employeeId", 2, 6);
        if (path.equals("emp/start/server")) return move(p, "empId", 4, 5);
        if (path.equals("emp/finish/order")) return move(p, "empId", 5, 7);
        if (path.equals("emp/orders/issueFeedback")) return issueFeedback(j);
        if (path.equals("problem/feedback/all")) return problem(p);
        if (path.equals("emp/orders/showlist")) return showlist(p);
        if (path.equals("emp/info/detail")) return empDetail(num(p, "employeeId", -1), host);
        if (path.equals("emp/info/modify/info")) return modifyHours(j);
        if (path.equals("emp/info/modify/status")) return modifyStatus(p);
        if (path.equals("employee/schedule")) return schedule(num(p, "employeeId", -1));
        if (path.equals("system/message/list")) return messages(p);
        if (path.equals("user/message/center/viewUserProtocol")) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("content", data.agreement);
            return ok(m);
        }
        Reply r = fail("接口不存在");
        r.status = 404;
        return r;
    }

    private Reply login(Map<String, String> p) {
        String account = str(p, "account"), password = str(p, "password");
        if (account.isEmpty() || password.isEmpty()) return fail("请输入账号和密码");
        Data.Employee e = data.employeeByAccount(account);
        if (e == null || !password.equals(e.password)) return fail("账号或密码错误");
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("account", e.account);
        m.put("employeeId", e.id);
        m.put("token", login(account));
        return ok(m);
    }

    private Reply getOrders(String path, JsonObject j) {
        String[] parts = path.split("/");
        int page = Integer.parseInt(parts[3]), size = Integer.parseInt(parts[4]);
        int emp = num(j, "employeeId", -1);
        Set<Integer> wanted = new HashSet<Integer>();
        if (j.has("statusId") && j.get("statusId").isJsonArray()) {
            JsonArray a = j.getAsJsonArray("statusId");
            for (JsonElement e : a) if (e != null && !e.isJsonNull()) wanted.add(e.getAsInt());
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Data.Order o : data.orders) {
            if (o.employeeId != emp || (!wanted.isEmpty() && !wanted.contains(o.statusId))) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", o.id);
            m.put("statusId", o.statusId);
            m.put("statusName", o.statusName);
            m.put("businessName", o.businessName);
            m.put("appointmentDatetime", o.appointmentDatetime);
            m.put("address", o.address);
            items.add(m);
        }
        return ok(listOf(page(items, page, size)));
    }

    private Reply orderDetail(int id) {
        Data.Order o = data.order(id);
        if (o == null) return fail("订单不存在");
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        Map<String, Object> business = new LinkedHashMap<String, Object>();
        business.put("name", o.businessName);
        m.put("id", o.id);
        m.put("statusId", o.statusId);
        m.put("statusName", o.statusName);
        m.put("business", business);
        m.put("price", n(o.price()));
        m.put("orderCode", o.orderCode);
        m.put("orderDatetime", o.orderDatetime);
        m.put("typeId", o.typeId);
        m.put("appointmentDatetime", o.appointmentDatetime);
        m.put("amount", o.amount);
        m.put("univalence", n(o.univalence));
        m.put("univalenceUnit", o.univalenceUnit);
        m.put("contactsName", o.contactsName);
        m.put("contactsPhone", o.contactsPhone);
        m.put("province", o.province);
        m.put("city", o.city);
        m.put("region", o.region);
        m.put("address", o.address);
        m.put("comments", o.comments);
        m.put("arrivalDatetime", o.arrivalDatetime);
        return ok(m);
    }

    /** Moves an order of the given employee from one status to the next. */
    private Reply move(Map<String, String> p, String empKey, int from, int to) {
        Data.Order o = data.order(num(p, "orderId", -1));
        if (o == null || o.employeeId != num(p, empKey, -1)) return fail("订单不存在");
        if (o.statusId != from) return fail("订单状态不允许此操作");
        o.statusId = to;
        o.statusName = Data.orderStatusName(to);
        return ok(null);
    }

    private Reply issueFeedback(JsonObject j) {
        Data.Order o = data.order(num(j, "orderId", -1));
        if (o == null) return fail("订单不存在");
        String comments = str(j, "comments");
        if (comments.isEmpty()) return fail("请填写问题描述");
        Data.OrderFeedback f = new Data.OrderFeedback();
        f.orderId = o.id;
        f.comments = comments;
        if (j.has("imageUrls") && j.get("imageUrls").isJsonArray())
            for (JsonElement e : j.getAsJsonArray("imageUrls")) if (!e.isJsonNull()) f.imageUrls.add(e.getAsString());
        data.orderFeedbacks.add(f);
        return ok(null);
    }

    private Reply problem(Map<String, String> p) {
        String description = str(p, "description");
        if (description.isEmpty()) return fail("请填写问题描述");
        Data.Employee e = data.employee(num(p, "employeeId", -1));
        if (e == null) return fail("员工不存在");
        Data.Problem pr = new Data.Problem();
        pr.employeeId = e.id;
        pr.description = description;
        pr.picture = str(p, "picture");
        data.problems.add(pr);
        return ok(null);
    }

    private Reply showlist(Map<String, String> p) {
        int emp = num(p, "employeeId", -1);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Data.Order o : data.orders) {
            if (o.employeeId != emp || (o.statusId != 5 && o.statusId != 7)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", o.id);
            m.put("orderCode", o.orderCode);
            m.put("businessName", o.businessName);
            m.put("price", n(o.price()));
            m.put("statusName", o.statusName);
            m.put("orderDatetime", o.orderDatetime);
            items.add(m);
        }
        return ok(listOf(page(items, num(p, "page", 1), num(p, "size", 10))));
    }

    private Reply empDetail(int id, String host) {
        Data.Employee e = data.employee(id);
        if (e == null) return fail("员工不存在");
        int done = 0;
        double income = 0;
        for (Data.Order o : data.orders) {
            if (o.employeeId == e.id && o.statusId == 7) {
                done++;
                income += o.price();
            }
        }
        String portrait = e.portrait == null || e.portrait.isEmpty() || e.portrait.startsWith("http")
                ? e.portrait : "http://" + host + "/files/" + e.portrait;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", e.id);
        m.put("name", e.name);
        m.put("portrait", portrait);
        m.put("score", n(e.score));
        m.put("phone", e.phone);
        m.put("sex", e.sex);
        m.put("birthday", e.birthday);
        m.put("startTime", e.startTime);
        m.put("endTime", e.endTime);
        m.put("statusId", e.statusId);
        m.put("statusName", Data.empStatusName(e.statusId));
        m.put("ordersAmount", done);
        m.put("generalIncome", n(income));
        m.put("balance", n(e.balance));
        Map<String, Object> wrap = new LinkedHashMap<String, Object>();
        wrap.put("emp", m);
        return ok(wrap);
    }

    private Reply modifyHours(JsonObject j) {
        Data.Employee e = data.employee(num(j, "id", -1));
        if (e == null) return fail("员工不存在");
        String start = str(j, "startTime"), end = str(j, "endTime");
        if (!start.matches("\\d{1,2}:\\d{2}") || !end.matches("\\d{1,2}:\\d{2}")) return fail("请选择上下班时间");
        e.startTime = start;
        e.endTime = end;
        return ok(null);
    }

    private Reply modifyStatus(Map<String, String> p) {
        Data.Employee e = data.employee(num(p, "employeeId", -1));
        if (e == null) return fail("员工不存在");
        int status = num(p, "statusId", -1);
        if (status != 1 && status != 3) return fail("工作状态不正确");
        e.statusId = status;
        return ok(null);
    }

    private Reply schedule(int emp) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Data.Schedule s : data.schedules) {
            if (s.employeeId != emp) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("workDate", s.workDate);
            m.put("startTime", s.startTime);
            m.put("endTime", s.endTime);
            m.put("content", s.content);
            items.add(m);
        }
        return ok(items);
    }

    private Reply messages(Map<String, String> p) {
        String client = str(p, "client");
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Data.Message msg : data.messages) {
            if (!msg.client.equals(client)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("title", msg.title);
            m.put("content", msg.content);
            m.put("createTime", msg.createTime);
            items.add(m);
        }
        return ok(listOf(page(items, num(p, "page", 1), num(p, "size", 10))));
    }

    // ---- files ----

    private Reply upload(String type, byte[] body, String host) throws IOException {
        int b = type.indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/form-data") || b < 0) return fail("请选择上传文件");
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length;
            int next = indexOf(body, marker, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                if (head.contains("name=\"uploadFile\"")) {
                    int from = headEnd + 4, to = next - 2; // the part ends with CRLF before the marker
                    if (to < from) to = from;
                    String ext = "";
                    int fn = head.indexOf("filename=\"");
                    if (fn >= 0) {
                        String fname = head.substring(fn + 10, head.indexOf('"', fn + 10));
                        int dot = fname.lastIndexOf('.');
                        if (dot >= 0 && fname.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = fname.substring(dot);
                    }
                    String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + ext;
                    Files.write(new File(uploadDir, name).toPath(), Arrays.copyOfRange(body, from, to));
                    synchronized (data) {
                        data.uploads.add(name);
                    }
                    Reply r = ok(null);
                    r.msg = "http://" + host + "/files/" + name;
                    return r;
                }
            }
            at = next;
        }
        return fail("请选择上传文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = null;
        if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")) {
            synchronized (data) {
                if (data.uploads.contains(name)) f = new File(uploadDir, name);
                else for (Data.Employee e : data.employees) if (name.equals(e.portrait)) f = new File(seedDir, name);
            }
        }
        if (f == null || !f.isFile()) {
            Reply r = fail("文件不存在");
            r.status = 404;
            send(ex, 404, r);
            return;
        }
        byte[] out = Files.readAllBytes(f.toPath());
        String lower = name.toLowerCase();
        String ct = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", ct);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }
}
