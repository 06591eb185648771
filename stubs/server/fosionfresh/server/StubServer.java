package fosionfresh.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (not the real one): serves the /FS/api/... endpoints the app calls,
 * state in memory, loaded from stubs/server/seed.json (or the path in system property fosionfresh.seed).
 * Seed images are generated solid-colour PNGs: /FS/img/RRGGBB.png; uploads are served from /FS/upload/.
 */
public class StubServer {

    static class Row { int id; }
    static class User extends Row { String phone, password, username, photo, type, jiedan; int marketId; boolean approved; }
    static class Spec { int id, goodsId, xsdanweinum; String guige, xsdanwei; double xsdanweiyajin, danweiPrice, caichaungPrice; }
    static class Goods { int id; String title, photos, type1, type2, type3, candi, baozhuang, goodsguige, zhiliang, details, tuijian; List<Spec> fsGoodsGuigeList; }
    static class T1 { int id; String type1; }
    static class T2 { int id; String type2; int pId; }
    static class T3 { int id; String type3; int pId, ppId; }
    static class Cart extends Row { int userId, guigeId, num; }
    static class Addr extends Row { int userId; String name, phone, area, addr, isdefault; }
    static class Order extends Row {
        int userId, tixin; // tixin: reminders received
        String orderNo, createTime, payMoney, orderStatus, peisongshijian, payTime, username, userphone, userarea, useraddr, remake;
        JsonArray fsGoods;
        Integer addr;     // seed only: receiver snapshot taken from this address
        int[][] lines;    // seed only: {goodsId, guiGeId, num}
    }
    static class Mes extends Row { int userId; String title, content, createTime; }
    static class Report { int id, marketUserId; String title, content, createTime; }
    static class Seed {
        List<T1> type1; List<T2> type2; List<T3> type3; List<Goods> goods; List<User> users; List<Addr> addrs;
        List<Cart> carts; List<Order> orders; List<Mes> messages; Map<String, List<String>> history;
        String xieyi, about, phone;
    }

    private static final String WX_APP_ID = "YOUR_WX_APP_ID"; // the app id the app hands to WXPay
    private static final String AVATAR = "img/bdbdbd.png";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<Integer, Spec> specs = new HashMap<>();
    private final Map<Integer, Goods> goodsById = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(); // stand-in SMS gateway: the last code sent to each phone
    private Seed db;
    private String base;
    private int nextId = 1000;
    private HttpServer server;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/FS/";
        s.load(System.getProperty("fosionfresh.seed", "stubs/server/seed.json"));
        s.server.createContext("/FS/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts the state back to the seed data (tests start each case from it). */
    public synchronized void reset() throws IOException {
        uploads.clear();
        reports.clear();
        sms.clear();
        nextId = 1000;
        load(System.getProperty("fosionfresh.seed", "stubs/server/seed.json"));
    }

    /** The last code the stand-in SMS gateway sent to a phone, as its owner reads it there. */
    public synchronized String sms(String phone) {
        return sms.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + s.getPort() + "/FS/");
    }

    private void load(String path) throws IOException {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            db = gson.fromJson(r, Seed.class);
        }
        for (T3 t : db.type3) {
            for (T2 p : db.type2) if (p.id == t.pId) t.ppId = p.pId;
        }
        for (Goods g : db.goods) {
            g.photos = abs(g.photos);
            g.details = g.details.replace("src=\"img/", "src=\"" + base + "img/");
            T3 t3 = findT3(Integer.parseInt(g.type3));
            g.type2 = String.valueOf(t3.pId);
            g.type1 = String.valueOf(t3.ppId);
            goodsById.put(g.id, g);
            for (Spec s : g.fsGoodsGuigeList) {
                s.goodsId = g.id;
                specs.put(s.id, s);
            }
        }
        for (User u : db.users) u.photo = abs(u.photo);
        for (Order o : db.orders) {
            User u = user(o.userId);
            Addr a = find(db.addrs, o.addr);
            o.username = a.name;
            o.userphone = a.phone;
            o.userarea = a.area;
            o.useraddr = a.addr;
            o.remake = "";
            if (o.peisongshijian == null) o.peisongshijian = "";
            if (o.payTime == null) o.payTime = "";
            o.fsGoods = new JsonArray();
            double sum = 0;
            for (int[] l : o.lines) sum += addLine(o.fsGoods, goodsById.get(l[0]), specs.get(l[1]), l[2], u.type);
            o.payMoney = money(sum);
            o.addr = null;
            o.lines = null;
        }
    }

    private String abs(String photos) {
        StringBuilder sb = new StringBuilder();
        for (String p : photos.split(",")) {
            if (sb.length() > 0) sb.append(',');
            sb.append(p.startsWith("http") ? p : base + p);
        }
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/FS/".length());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/") || path.startsWith("upload/")) {
                byte[] data;
                synchronized (this) {
                    data = path.startsWith("img/") ? png(path) : uploads.get(path);
                }
                if (data == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
                }
                return;
            }
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            Object r;
            synchronized (this) {
                try {
                    r = route(path, p, type, body);
                } catch (RuntimeException e) {
                    r = res(500, "服务器错误: " + e);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p, String contentType, byte[] body) {
        switch (path) {
            // accounts
            case "api/fsMarketUser/send-message": {
                if (!p.get("phone").matches("1\\d{10}")) return res(1, "手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(p.get("phone"), code);
                // The code is only printed here and kept in sms, where tests read it through
                // sms(phone); no text message leaves this process.
                System.out.println("SMS to " + p.get("phone") + ": " + code);
                return res(0, "验证码已发送");
            }
            case "api/fsMarketUser/register": {
                String phone = p.get("phone"), pwd = p.get("password"), type = p.get("type");
                if (phone.isEmpty() || pwd.isEmpty()) return res(1, "手机号和密码不能为空");
                if (!type.equals("0") && !type.equals("1")) return res(1, "用户类型错误");
                if (byPhone(phone) != null) return res(1, "该手机号已注册");
                if (!codeOk(phone, p.get("code"))) return res(1, "验证码错误");
                User u = new User();
                u.id = id();
                u.phone = phone;
                u.password = pwd;
                u.type = type;
                u.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                u.photo = base + AVATAR;
                u.jiedan = "";
                db.users.add(u);
                return res(0, "注册成功,请等待审核");
            }
            case "api/fsMarketUser/login": {
                User u = byPhone(p.get("phone"));
                if (u == null || !u.password.equals(p.get("password"))) return res(1, "手机号或密码错误");
                return loginResult(u);
            }
            case "api/fsMarketUser/yanzlogin": {
                User u = byPhone(p.get("phone"));
                if (u == null) return res(1, "该手机号未注册");
                if (!codeOk(u.phone, p.get("code"))) return res(1, "验证码错误");
                return loginResult(u);
            }
            case "api/fsMarketUser/wangjimima": {
                User u = byPhone(p.get("phone"));
                if (u == null) return res(1, "该手机号未注册");
                if (p.get("password").isEmpty()) return res(1, "密码不能为空");
                if (!codeOk(u.phone, p.get("code"))) return res(1, "验证码错误");
                u.password = p.get("password");
                return res(0, "密码重置成功");
            }
            case "api/fsMarketUser/editpassword": {
                User u = byPhone(p.get("phone"));
                if (u == null || !u.password.equals(p.get("oldpassword"))) return res(1, "原密码错误");
                if (p.get("password").isEmpty()) return res(1, "新密码不能为空");
                if (!codeOk(u.phone, p.get("code"))) return res(1, "验证码错误");
                u.password = p.get("password");
                return res(0, "修改成功");
            }
            case "api/fsMarketUser/editphone": {
                User u = byPhone(p.get("oldphone"));
                if (u == null) return res(1, "原手机号不存在");
                if (!u.password.equals(p.get("password"))) return res(1, "密码错误");
                String phone = p.get("phone");
                if (!phone.matches("1\\d{10}")) return res(1, "手机号格式错误");
                User other = byPhone(phone);
                if (other != null && other != u) return res(1, "该手机号已被注册");
                if (!codeOk(phone, p.get("code"))) return res(1, "验证码错误");
                u.phone = phone;
                return res(0, "修改成功");
            }
            case "api/fsMarketUser/edit": {
                User u = user(num(p, "id"));
                if (u == null) return res(1, "用户不存在");
                if (p.get("username").trim().isEmpty()) return res(1, "昵称不能为空");
                u.username = p.get("username").trim();
                return res(0, "修改成功");
            }
            case "api/fsMarketUser/updatePortrait": {
                User u = user(num(p, "id"));
                if (u == null) return res(1, "用户不存在");
                byte[] file = filePart(contentType, body);
                if (file == null || file.length == 0) return res(1, "未收到图片");
                String name = "upload/" + u.id + "_" + id() + ".jpg";
                uploads.put(name, file);
                u.photo = base + name;
                return res(0, "上传成功");
            }
            case "api/fsMarketUser/info": {
                User u = user(num(p, "id"));
                if (u == null) return res(1, "用户不存在");
                JsonObject o = gson.toJsonTree(u).getAsJsonObject();
                o.remove("password");
                o.remove("approved");
                return res(0, "成功", "fsMarketUser", o);
            }
            // content
            case "api/fsXieyi/info":
                return res(0, "成功", "fsXieyi", Collections.singletonMap("xieyi", db.xieyi));
            case "api/fsAboutme/info": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", 1);
                m.put("content", db.about);
                return res(0, "成功", "fsAboutme", m);
            }
            case "api/fsPhone/info":
                return res(0, "成功", "fsPhone", Collections.singletonMap("phone", db.phone));
            case "api/fsMarketUserMes/list": {
                List<Mes> rows = new ArrayList<>();
                for (Mes m : db.messages) if (m.userId == num(p, "marketUserId")) rows.add(m);
                rows.sort((a, b) -> b.createTime.compareTo(a.createTime));
                return res(0, "成功", "rows", rows, "total", rows.size());
            }
            case "api/fsReport/add": {
                if (user(num(p, "marketUserId")) == null) return res(1, "请先登录");
                if (p.get("title").trim().isEmpty() || p.get("content").trim().isEmpty()) return res(1, "请填写投诉标题和内容");
                Report r = new Report();
                r.id = id();
                r.marketUserId = num(p, "marketUserId");
                r.title = p.get("title");
                r.content = p.get("content");
                r.createTime = now();
                reports.add(r);
                return res(0, "提交成功");
            }
            // categories and goods
            case "api/fsGoodsType1/list":
                return res(0, "成功", "rows", db.type1);
            case "api/fsGoodsType2/list": {
                List<T2> rows = new ArrayList<>();
                for (T2 t : db.type2) if (t.pId == num(p, "pId")) rows.add(t);
                return res(0, "成功", "rows", rows);
            }
            case "api/fsGoodsType3/list": {
                List<T3> rows = new ArrayList<>();
                for (T3 t : db.type3) {
                    if (p.containsKey("pId") ? t.pId == num(p, "pId") : t.ppId == num(p, "ppId")) rows.add(t);
                }
                return res(0, "成功", "rows", rows);
            }
            case "api/fsGoods/list": {
                String title = p.get("title").trim();
                int uid = num(p, "marketUserId");
                if (!title.isEmpty() && user(uid) != null) {
                    List<String> h = db.history.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>());
                    h.remove(title);
                    h.add(0, title);
                }
                List<Goods> rows = new ArrayList<>();
                for (Goods g : db.goods) {
                    if (g.fsGoodsGuigeList.isEmpty()) continue;
                    boolean ok;
                    if (!title.isEmpty()) ok = g.title.contains(title);
                    else if (num(p, "type3") > 0) ok = g.type3.equals(p.get("type3").trim());
                    else if (num(p, "type2") > 0) ok = g.type2.equals(p.get("type2").trim());
                    else if (num(p, "type1") > 0) ok = g.type1.equals(p.get("type1").trim());
                    else ok = true;
                    if (ok) rows.add(g);
                }
                return res(0, "成功", "rows", rows, "total", rows.size());
            }
            case "api/fsGoods/search": {
                List<String> h = db.history.get(String.valueOf(num(p, "marketUserId")));
                List<Map<String, String>> rows = new ArrayList<>();
                if (h != null) for (String s : h) rows.add(Collections.singletonMap("search", s));
                return page(rows, p);
            }
            case "api/fsGoods/info": {
                Goods g = goodsById.get(num(p, "id"));
                if (g == null) return res(1, "商品不存在");
                return res(0, "成功", "fsGoods", g);
            }
            case "api/fsGoods/tuijian": {
                int t3 = num(p, "type3");
                List<Goods> rows = new ArrayList<>();
                for (Goods g : db.goods) {
                    if ("1".equals(g.tuijian) && !g.fsGoodsGuigeList.isEmpty() && (t3 <= 0 || g.type3.equals(String.valueOf(t3)))) rows.add(g);
                }
                return page(rows, p);
            }
            // cart
            case "api/fsGoodsCart/add": {
                User u = user(num(p, "marketUserId"));
                if (u == null) return res(1, "请先登录");
                Spec s = specs.get(num(p, "goodsId"));
                if (s == null) return res(1, "商品规格不存在");
                int n = num(p, "num");
                if (n < 1) return res(1, "数量错误");
                for (Cart c : db.carts) {
                    if (c.userId == u.id && c.guigeId == s.id) {
                        c.num += n;
                        return res(0, "加入购物车成功");
                    }
                }
                Cart c = new Cart();
                c.id = id();
                c.userId = u.id;
                c.guigeId = s.id;
                c.num = n;
                db.carts.add(c);
                return res(0, "加入购物车成功");
            }
            case "api/fsGoodsCart/list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Cart c : db.carts) {
                    Spec s = specs.get(c.guigeId);
                    if (c.userId != num(p, "marketUserId") || s == null) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", c.id);
                    row.put("num", c.num);
                    row.put("fsGoods", goodsWith(goodsById.get(s.goodsId), s));
                    rows.add(row);
                }
                return res(0, "成功", "rows", rows, "total", rows.size());
            }
            case "api/fsGoodsCart/edit": {
                Cart c = find(db.carts, num(p, "id"));
                if (c == null) return res(1, "购物车记录不存在");
                if (num(p, "num") < 1) return res(1, "数量不能小于1");
                c.num = num(p, "num");
                return res(0, "修改成功");
            }
            case "api/fsGoodsCart/remove":
                return removeIds(db.carts, p.get("ids"), "购物车记录不存在");
            // addresses
            case "api/fsMarketUserAddr/list": {
                List<Addr> rows = new ArrayList<>();
                for (Addr a : db.addrs) {
                    if (a.userId == num(p, "maeketUserId")) rows.add(a);
                }
                return res(0, "成功", "rows", rows, "total", rows.size());
            }
            case "api/fsMarketUserAddr/add": {
                User u = user(num(p, "maeketUserId"));
                if (u == null) return res(1, "请先登录");
                Addr a = new Addr();
                a.id = id();
                a.userId = u.id;
                String err = fillAddr(a, p, String.valueOf(num(p, "isdefault") == 1 ? 1 : 0));
                if (err != null) return res(1, err);
                db.addrs.add(a);
                return res(0, "添加成功");
            }
            case "api/fsMarketUserAddr/edit": {
                Addr a = find(db.addrs, num(p, "id"));
                if (a == null) return res(1, "地址不存在");
                String err = fillAddr(a, p, "1".equals(p.get("isdefault").trim()) ? "1" : "0");
                if (err != null) return res(1, err);
                return res(0, "修改成功");
            }
            case "api/fsMarketUserAddr/remove":
                return removeIds(db.addrs, p.get("ids"), "地址不存在");
            // orders
            case "api/fsGoodsOrder/add":
                return addOrder(p);
            case "api/fsGoodsOrder/list": {
                String status = p.get("orderStatus").trim(), str = p.get("str").trim();
                List<Order> rows = new ArrayList<>();
                for (Order o : db.orders) {
                    if (o.userId != num(p, "marketUserId") || !(status.isEmpty() || status.equals(o.orderStatus))) continue;
                    boolean hit = str.isEmpty() || o.orderNo.contains(str);
                    for (JsonElement g : o.fsGoods) hit |= g.getAsJsonObject().get("title").getAsString().contains(str);
                    if (hit) rows.add(o);
                }
                rows.sort((a, b) -> a.createTime.equals(b.createTime) ? b.id - a.id : b.createTime.compareTo(a.createTime));
                return res(0, "成功", "rows", rows, "total", rows.size());
            }
            case "api/fsGoodsOrder/info": {
                Order o = find(db.orders, num(p, "id"));
                if (o == null) return res(1, "订单不存在");
                return res(0, "成功", "fsGoodsOrder", o);
            }
            case "api/fsGoodsOrder/remove": {
                List<Order> hit = new ArrayList<>();
                for (String s : p.get("ids").split(",")) {
                    Order o = find(db.orders, parse(s));
                    if (o == null) return res(1, "订单不存在");
                    if (!"0".equals(o.orderStatus)) return res(1, "订单已发货,无法取消");
                    hit.add(o);
                }
                for (Order o : hit) {
                    db.orders.remove(o);
                    message(o.userId, "订单已取消", "订单" + o.orderNo + "已取消。");
                }
                return res(0, "订单已取消");
            }
            case "api/fsGoodsOrder/tixin": {
                Order o = find(db.orders, num(p, "orderId"));
                if (o == null || o.userId != num(p, "userId")) return res(1, "订单不存在");
                if (!"0".equals(o.orderStatus)) return res(1, "订单不是待发货状态");
                o.tixin++;
                return res(0, "已提醒发货");
            }
            case "api/fsGoodsOrder/pay":
                return pay(p);
            default:
                return res(404, "接口不存在: " + path);
        }
    }

    private Object loginResult(User u) {
        if (!u.approved) return res(1, "账号未审核,请耐心等待");
        return res(0, "登录成功", "userId", u.id);
    }

    /** Whether code is the last one sent to phone; a right code is used up. */
    private boolean codeOk(String phone, String code) {
        if (code.isEmpty() || !code.equals(sms.get(phone.trim()))) return false;
        sms.remove(phone.trim());
        return true;
    }

    private String fillAddr(Addr a, Map<String, String> p, String isdefault) {
        for (String k : new String[]{"name", "phone", "area", "addr"}) {
            if (p.get(k).trim().isEmpty()) return "请填写完整的地址信息";
        }
        a.name = p.get("name").trim();
        a.phone = p.get("phone").trim();
        a.area = p.get("area").trim();
        a.addr = p.get("addr").trim();
        a.isdefault = isdefault;
        if ("1".equals(isdefault)) {
            for (Addr o : db.addrs) if (o.userId == a.userId && o != a) o.isdefault = "0";
        }
        return null;
    }

    private Object addOrder(Map<String, String> p) {
        User u = user(num(p, "marketUserId"));
        if (u == null) return res(1, "请先登录");
        if (!u.approved) return res(1, "账号未审核");
        if (u.marketId == 0) return res(1, "您的账户还没有分配菜场,请联系客服");
        JsonArray lines;
        try {
            lines = gson.fromJson(p.get("fsGoodsOrderGood"), JsonArray.class);
        } catch (RuntimeException e) {
            lines = null;
        }
        if (lines == null || lines.size() == 0) return res(1, "请选择商品");
        Order o = new Order();
        o.fsGoods = new JsonArray();
        List<Integer> specIds = new ArrayList<>();
        double sum = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonElement sid = l.has("guiGeId") ? l.get("guiGeId") : l.get("guigeId");
            Spec s = sid == null ? null : specs.get(parse(sid.getAsString()));
            int n = l.has("num") ? parse(l.get("num").getAsString()) : -1;
            if (s == null || !l.has("goodsId") || parse(l.get("goodsId").getAsString()) != s.goodsId) return res(1, "商品规格不存在");
            if (n < 1) return res(1, "商品数量错误");
            sum += addLine(o.fsGoods, goodsById.get(s.goodsId), s, n, u.type);
            specIds.add(s.id);
        }
        o.id = id();
        o.userId = u.id;
        o.createTime = now();
        o.orderNo = "FS" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + o.id;
        o.orderStatus = "0";
        o.payMoney = money(sum);
        o.peisongshijian = "";
        o.payTime = "";
        o.username = p.get("username");
        o.userphone = p.get("userphone");
        o.userarea = p.get("userarea");
        o.useraddr = p.get("useraddr");
        o.remake = p.get("remake");
        db.orders.add(o);
        db.carts.removeIf(c -> c.userId == u.id && specIds.contains(c.guigeId));
        message(u.id, "订单已提交", "订单" + o.orderNo + "已提交,金额￥" + o.payMoney + "。");
        return res(0, "下单成功");
    }

    /** Appends an order line (goods snapshot with buyNum and the ordered spec) and returns its amount. */
    private double addLine(JsonArray into, Goods g, Spec s, int n, String userType) {
        JsonObject line = goodsWith(g, s);
        line.addProperty("buyNum", n);
        into.add(line);
        return n * ("0".equals(userType) ? s.caichaungPrice : s.danweiPrice) + n * s.xsdanweinum * s.xsdanweiyajin;
    }

    private JsonObject goodsWith(Goods g, Spec s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("photos", g.photos);
        JsonArray list = new JsonArray();
        list.add(gson.toJsonTree(s));
        o.add("fsGoodsGuigeList", list);
        return o;
    }

    private Object pay(Map<String, String> p) {
        Order o = find(db.orders, num(p, "id"));
        if (o == null) return res(1, "订单不存在");
        if (!"1".equals(o.orderStatus) && !"3".equals(o.orderStatus)) return res(1, "该订单当前不能支付");
        String subject = o.fsGoods.get(0).getAsJsonObject().get("title").getAsString();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = Long.toHexString(random.nextLong());
        // Neither answer is a payment order a real payment SDK could complete. The WeChat fields
        // carry partnerid "stub" and a sign built from String.hashCode, not a WeChat Pay
        // signature. The Alipay string has app_id=stub and no sign field. The app's pay SDK stubs
        // answer onCancel either way.
        if (num(p, "payType") == 0) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", WX_APP_ID);
            wx.addProperty("partnerid", "stub");
            wx.addProperty("prepayid", "wx" + o.orderNo + stamp);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", stamp);
            wx.addProperty("sign", Integer.toHexString((o.orderNo + o.payMoney + nonce + stamp).hashCode()));
            return res(0, "成功", "orderString", wx.toString());
        }
        if (num(p, "payType") == 1) {
            String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + o.payMoney + "\",\"subject\":\"" + subject + "\"}";
            String s = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + stamp + "&biz_content=" + enc(biz);
            return res(0, "成功", "orderString", s);
        }
        return res(1, "支付方式错误");
    }

    private <T extends Row> Object removeIds(List<T> list, String ids, String missing) {
        List<T> hit = new ArrayList<>();
        for (String s : ids.split(",")) {
            T t = find(list, parse(s));
            if (t != null) hit.add(t);
        }
        if (hit.isEmpty()) return res(1, missing);
        list.removeAll(hit);
        return res(0, "删除成功");
    }

    private Object page(List<?> rows, Map<String, String> p) {
        int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : num(p, "pagesize") > 0 ? num(p, "pagesize") : 10;
        int from = Math.min(rows.size(), (Math.max(1, num(p, "pageNum")) - 1) * size);
        return res(0, "成功", "rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), "total", rows.size());
    }

    private void message(int userId, String title, String content) {
        Mes m = new Mes();
        m.id = id();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.createTime = now();
        db.messages.add(m);
    }

    private User user(int id) {
        return find(db.users, id);
    }

    private User byPhone(String phone) {
        for (User u : db.users) if (u.phone.equals(phone.trim())) return u;
        return null;
    }

    private T3 findT3(int id) {
        for (T3 t : db.type3) if (t.id == id) return t;
        throw new IllegalStateException("seed: no type3 " + id);
    }

    private static <T extends Row> T find(List<T> list, Integer id) {
        if (id == null) return null;
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    private synchronized int id() {
        return ++nextId;
    }

    private static Map<String, Object> res(int code, String msg, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static int num(Map<String, String> p, String key) {
        return parse(p.get(key));
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query parameters; a missing one reads as "" (Retrofit leaves null arguments out). */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) m.put(URLDecoder.decode(kv, "UTF-8"), "");
            else m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String b = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0) return null;
            int h = indexOf(body, sep, start);
            if (h > 0 && h < next) {
                String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"")) {
                    byte[] data = new byte[next - 2 - (h + 4)];
                    System.arraycopy(body, h + 4, data, 0, data.length);
                    return data;
                }
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour PNG for img/RRGGBB.png. */
    private byte[] png(String path) throws IOException {
        String hex = path.substring("img/".length()).replace(".png", "");
        if (!hex.matches("[0-9a-fA-F]{6}")) return null;
        byte[] data = pngs.get(hex);
        if (data == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(Integer.parseInt(hex, 16)).getRGB();
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            data = out.toByteArray();
            pngs.put(hex, data);
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
