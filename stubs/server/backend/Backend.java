// Stand-in for the app's backend server, which can't be had here: a small HTTP server with its state in memory (see below).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend (the server behind utils.Config / UrlUtils), which can't be had here.
 * A JDK HttpServer with its state in memory and its catalogue seeded from catalogue.json.
 * Every endpoint answers HTTP 200 with a JSON body {code, msg, data}; code 200 is success, 202 asks for login
 * (user endpoints whose uid + token don't match), any other code carries a msg for the app to show.
 * Endpoints are found by the last path segment, whatever base the app put in front of it.
 * SMS codes are not sent anywhere: they are printed to the log (stdout). Payments stay unpaid.
 * <p>
 * Box opening (MagicBoxActivity; paytype = how many, 1 or 5): ExeGetBoxVolume answers MagicBoxPayInfoBean with
 * the best usable coupon as default and paymoney = price less that coupon; ExeWriteBoxPay {boxid, paytype, volumeid}
 * answers code 200 with BoxPayBean when the green stones cover the price less the coupon, else code 402 with
 * GreenStoneBuyBean (orderno, paymoney = stones missing, payrmb = their price) for ExeWriteBoxPayRmb.
 */
public class Backend {
    /** Default AES key of the login fields, the same one the DataNdk stand-in returns (setting molimh.aes.key). */
    static final String KEY = com.renlalin.ShadowDataEncryption.DEFAULT_KEY;
    static final String KEY_PROPERTY = com.renlalin.ShadowDataEncryption.KEY_PROPERTY;
    static final List<String> PUBLIC = Arrays.asList("ExeUserReg", "ExeUserPhoneSmsSend", "ExeUserPhoneLogin",
            "ExeUserPhoneReg", "ExeUserRetrievePwd", "ExeUserPhoneSelect", "ExeUserPhoneSmsLogin", "ExeWebConfigure",
            "ExeGetClasstone", "ExeGetmaliProductList", "ExeSystemGGImg", "ExeGetmaliProductByID", "ExeGetBoxProductList",
            "ExeGetBoxProductByIDBoxList", "ExeGetBoxNewPeopleList", "ExeAddVolume", "ExeBoxNotice", "ExeVersionInfo",
            "ExeGetBoxProductByID", "ExeGetBoxProductByIDList");
    static final String PORT_PROPERTY = "molimh.backend.port";
    static final String[] TIERS = {"", "普通款", "隐藏款", "稀有款", "至尊款"};
    static final String[] ADDRESS = {"receivername", "phone", "province", "city", "area", "address"};

    final int port;
    final String root;
    final JSONObject cat;
    final JSONObject rules;
    final String house;
    final Random rnd = Long.getLong("molimh.seed") == null ? new Random() : new Random(Long.getLong("molimh.seed"));
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> products = new LinkedHashMap<>();
    final Map<String, JSONObject> boxes = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JSONObject> items = new ArrayList<>();      // won products (OpenBoxRecordBean)
    final List<JSONObject> orders = new ArrayList<>();     // mall, recharge, box shortfall and fare orders
    final List<JSONObject> exchanges = new ArrayList<>();  // blue-stone exchanges (ExchangeRecordBean)
    final List<JSONObject> records = new ArrayList<>();    // stone records (StoneTradeRecordBean)
    final List<JSONObject> notices = new ArrayList<>();    // winners (RewardUserBean), newest first
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> coupons = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> suggestions = new ArrayList<>();
    int seq;
    long nextUid;

    /** Runs the server alone: java backend.Backend [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** Starts the server once per JVM on a free port, points the app at it (molimh.server) and returns the port. */
    public static int start() {
        synchronized (PORT_PROPERTY) { // a string constant: the same object in every class loader of the JVM
            String running = System.getProperty(PORT_PROPERTY);
            if (running != null) {
                return Integer.parseInt(running);
            }
            // built on a daemon thread, so the server's threads don't keep the JVM alive after the tests
            Backend[] b = new Backend[1];
            Thread t = new Thread(() -> {
                try {
                    b[0] = new Backend(0);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PORT_PROPERTY, String.valueOf(b[0].port));
            System.setProperty("molimh.server", b[0].root);
            return b[0].port;
        }
    }

    /** The last SMS code the server logged for this phone (kept as the JVM setting molimh.sms.PHONE), or null. */
    public static String smsCode(String phone) {
        return System.getProperty("molimh.sms." + phone);
    }

    Backend(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        root = "http://127.0.0.1:" + this.port + "/";
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            cat = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@/", root));
        }
        rules = cat.getJSONObject("rules");
        JSONObject h = cat.getJSONObject("house");
        house = h.getString("uid");
        h.put("bosuid", "0");
        h.put("headimgurl", root + "img/avatar_" + house + ".png");
        users.put(house, h);
        nextUid = Long.parseLong(house) + 1;
        Map<String, String> titles = new HashMap<>();
        for (Object c : cat.getJSONArray("categories")) {
            titles.put(((JSONObject) c).getString("oneid"), ((JSONObject) c).getString("onetitle"));
        }
        for (Object o : cat.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            String id = p.getString("productid");
            p.put("onetitle", titles.get(p.getString("oneid")));
            p.put("bigimgpath", root + "img/product_" + id + ".png");
            p.put("album_pics", root + "img/product_" + id + ".png," + root + "img/product_" + id + "_2.png");
            products.put(id, p);
        }
        for (Object o : cat.getJSONArray("boxes")) {
            JSONObject b = (JSONObject) o;
            b.put("bigimgpath", root + "img/box_" + b.getString("boxid") + ".png");
            boxes.put(b.getString("boxid"), b);
        }
        for (Object o : cat.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            JSONObject u = o("nickname", n.getString("nickname"), "headimgurl", root + "img/avatar_" + n.getString("nickname").hashCode() + ".png");
            notice(u, boxes.get(n.getString("boxid")), products.get(n.getString("productid")), tierOf(boxes.get(n.getString("boxid")), n.getString("productid")), 1);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + root);
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (name.endsWith(".html")) {
                JSONObject page = cat.getJSONObject("pages").getJSONObject(name);
                if (page == null) {
                    send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "<p>" + name + "</p>"));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html(page.getString("title"), page.getString("body")));
                }
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(name));
            } else if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(name);
                }
                send(ex, f == null ? 404 : 200, name.endsWith(".png") ? "image/png" : "image/jpeg", f == null ? new byte[0] : f);
            } else if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk(name));
            } else {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JSONObject r;
                synchronized (this) {
                    if (type != null && type.startsWith("multipart/form-data")) {
                        r = upload(body, type);
                    } else {
                        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
                        r = call(name, p);
                    }
                }
                Map<String, String> shown = new LinkedHashMap<>(p);
                shown.replaceAll((k, v) -> k.contains("pwd") ? "***" : v);
                log(name + " " + shown + " -> " + r.get("code") + (r.getIntValue("code") == 200 ? "" : " " + r.get("msg")));
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(r, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(o("code", 500, "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- dispatcher

    JSONObject call(String name, Map<String, String> p) {
        JSONObject user = users.get(p.get("uid"));
        JSONObject me = user != null && user.getString("token") != null && user.getString("token").equals(p.get("token")) ? user : null;
        if (me == null && !PUBLIC.contains(name)) {
            return o("code", 202, "msg", "请先登录");
        }
        switch (name) {
            // accounts and sessions
            case "ExeUserPhoneSmsSend": return smsSend(p);
            case "ExeUserPhoneLogin": return pwdLogin(p);
            case "ExeUserPhoneSmsLogin": return smsLogin(p);
            case "ExeUserPhoneReg": return phoneReg(p);
            case "ExeUserRetrievePwd": return retrievePwd(p);
            case "ExeUserPhoneSelect": return o("code", 200, "msg", "成功", "data", enc(byPhone(p.get("phone")) == null ? "1" : "0"));
            case "ExeUserReg": return wxLogin(p);
            case "ExeBankPhone": return bindPhone(me, p);
            case "ExeShareUserUid": return bindBoss(me, p);
            case "ExeUserInfo": return ok(userInfo(me));
            case "ExeUserNotSocia": return profile(me, p);
            case "Exelgnlat": me.put("device", new JSONObject(new HashMap<String, Object>(p))); return ok();
            case "ExeAddUserShare": me.put("shares", me.getIntValue("shares") + 1); return ok("分享成功");
            // catalogue
            case "ExeSystemGGImg": return ok(filter(cat.getJSONArray("ads"), a -> a.getString("type").equals(p.get("type"))));
            case "ExeGetClasstone": return ok(cat.getJSONArray("categories"));
            case "ExeWebConfigure": return ok(buttons());
            case "ExeGetmaliProductList": return ok(page(productList(p), p));
            case "ExeGetmaliProductByID": return productDetail(p);
            case "ExeVersionInfo": return ok(version());
            // boxes
            case "ExeGetBoxProductList": return ok(boxList(me, p, filterBoxes(b -> b.getIntValue("boxfrmtype") == 0
                    && (blank(p.get("boxname")) || "0".equals(p.get("boxname")) || b.getString("boxname").contains(p.get("boxname"))))));
            case "ExeGetBoxProductByIDBoxList": return boxesOfProduct(me, p);
            case "ExeGetBoxNewPeopleList": return ok(page(newPeopleBoxes(), p));
            case "ExeGetBoxProductByID": return boxDetail(me, p);
            case "ExeGetBoxProductByIDList": return boxAll(p);
            case "ExeBoxNotice": return ok(page(filter(notices, n -> blank(p.get("boxid")) || "0".equals(p.get("boxid")) || n.getString("boxid").equals(p.get("boxid"))), p));
            case "ExeGetBoxVolume": return boxPayInfo(me, p);
            case "ExeWriteBoxPay": return openBox(me, p);
            case "ExeWriteBoxPayRmb": return payOrder(me, p.get("orderno"), "box", p.get("classtype"));
            // stones, assets and records
            case "ExeGetRmbAssets": return ok(assets(me));
            case "ExeRmbGetPayMoney": return ok(o("thingprice", me.getString("green"), "remake", cat.getJSONObject("recharge").getString("remake"),
                    "list", cat.getJSONObject("recharge").getJSONArray("list")));
            case "ExeRmbUnpaidGoldcoin": return buyStones(me, p);
            case "ExeGetChannelRmbType": return ok("2".equals(p.get("state")) ? cat.getJSONArray("channels") : new JSONArray());
            case "ExeBoxMagicDetails": return ok(page(filter(records, r -> r.getString("uid").equals(me.getString("uid")) && "green".equals(r.getString("coin"))
                    && r.getString("opeatype").equals(p.get("maxstae"))), p));
            case "ExeBoxMjDetails": return ok(page(filter(records, r -> r.getString("uid").equals(me.getString("uid")) && "blue".equals(r.getString("coin"))), p));
            // won items: records, recycle, delivery
            case "ExeGetBoxUserList": autoRecycle(me); return ok(page(filter(items, i -> mine(me, i) && i.getString("state").equals(p.get("maxstae"))
                    && (i(p.get("minstate"), 0) == 0 || i.getIntValue("boxtype") == i(p.get("minstate"), 0))), p));
            case "ExeWriteBoxRecoveryCheck": return recycleOrSendCheck(me, p);
            case "ExeWriteBoxRecovery": return recycleOrSend(me, p);
            case "ExeWriteBoxPayRecoveryRmb": return payFare(me, p);
            case "ExeGetGoodsdetail": return orderDetail(me, p.get("orderid"));
            // mall orders and exchange
            case "ExeUnpayOrders": return mallOrder(me, p);
            case "ExeGetGoodsList": return ok(page(filter(orders, x -> mine(me, x) && "mall".equals(x.getString("kind"))
                    && (i(p.get("status"), -1) == -1 || x.getIntValue("status") == i(p.get("status"), -1))), p));
            case "ExeWriteBoxMjPay": return exchange(me, p);
            case "ExeGetBoxUserDhList": return ok(page(filter(exchanges, x -> mine(me, x) && x.getString("status").equals(p.get("maxstae"))), p));
            // addresses and coupons
            case "ExeGetMallddressList": return ok(page(myAddresses(me), p));
            case "ExeMallddress": return address(me, p);
            case "ExeAddVolume": return ok(gift(me));
            case "ExeGetUserVolumeList": return ok(page(myCoupons(me, p.get("state"), -1), p));
            case "ExeGetBoxVolumeList": {
                JSONObject b = boxes.get(p.get("boxid"));
                return ok(page(myCoupons(me, p.get("state"), b == null ? -1 : d(b.getString("unitprice")) * count(p)), p));
            }
            // messages, feedback, team, payout accounts
            case "systemGGMsg": return ok(page(filter(messages, m -> mine(me, m) && (i(p.get("fromtype"), 0) == 0 || m.getIntValue("fromtype") == i(p.get("fromtype"), 0))), p));
            case "ExeAddUserSuggestion": return suggest(me, p);
            case "Exyqyqhaoyou": return ok(page(team(me, p), p));
            case "ExeAccountaddedit": return bindAccount(me, p);
            case "ExeAccountdetail": return ok(me.getJSONObject("accounts") == null ? null : me.getJSONObject("accounts").getJSONObject(p.get("state")));
            case "ExeAccountDel": {
                JSONObject acc = me.getJSONObject("accounts");
                if (acc == null || acc.remove(p.get("state")) == null) {
                    return err("未绑定该账户");
                }
                return ok("解除绑定成功");
            }
            default: return o("code", 404, "msg", "没有这个接口: " + name);
        }
    }

    // ---------------------------------------------------------------- accounts

    JSONObject smsSend(Map<String, String> p) {
        String phone = p.get("phone");
        String st = purpose(p.get("state"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return err("请输入正确的手机号");
        }
        JSONObject u = byPhone(phone);
        if ("1".equals(st) && u != null) {
            return err("该手机号已注册，请直接登录");
        }
        if ("2".equals(st) && u == null) {
            return err("该手机号未注册");
        }
        if ("4".equals(st) && u != null) {
            return err("该手机号已绑定其他账号");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "#" + st, code);
        System.setProperty("molimh.sms." + phone, code);
        log("SMS to " + phone + " (" + new String[]{"", "注册", "找回密码", "登录", "绑定手机"}[i(st, 4)] + "): 验证码 " + code);
        return ok("验证码已发送");
    }

    /** SMS code purposes: 1 register, 2 recover password, 3 login, 4 (or none) bind phone. */
    static String purpose(String state) {
        return "1".equals(state) || "2".equals(state) || "3".equals(state) ? state : "4";
    }

    boolean codeOk(String phone, String state, String code) {
        String key = phone + "#" + state;
        if (code != null && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    JSONObject pwdLogin(Map<String, String> p) {
        JSONObject u = byPhone(p.get("phone"));
        if (u == null) {
            return err("该手机号未注册");
        }
        if (u.getString("pwd") == null || !u.getString("pwd").equals(hash(p.get("pwd")))) {
            return err("手机号或密码错误");
        }
        return login(u);
    }

    JSONObject smsLogin(Map<String, String> p) {
        if (!codeOk(p.get("phone"), "3", p.get("smscode"))) {
            return err("验证码错误");
        }
        JSONObject u = byPhone(p.get("phone"));
        return login(u != null ? u : newUser(p.get("phone"), null, null));
    }

    JSONObject phoneReg(Map<String, String> p) {
        if (blank(p.get("phone")) || blank(p.get("pwd")) || blank(p.get("smscode"))) {
            return err("请输入手机号密码和手机验证码");
        }
        if (byPhone(p.get("phone")) != null) {
            return err("该手机号已注册，请直接登录");
        }
        if (!codeOk(p.get("phone"), "1", p.get("smscode"))) {
            return err("验证码错误");
        }
        return login(newUser(p.get("phone"), p.get("pwd"), null));
    }

    JSONObject retrievePwd(Map<String, String> p) {
        JSONObject u = byPhone(p.get("phone"));
        if (u == null) {
            return err("该手机号未注册");
        }
        if (blank(p.get("newpwd"))) {
            return err("请输入新密码");
        }
        if (!codeOk(p.get("phone"), "2", p.get("smscode"))) {
            return err("验证码错误");
        }
        u.put("pwd", hash(p.get("newpwd")));
        return ok("找回密码成功");
    }

    /** WeChat login: no WeChat here, the auth code stands for the WeChat identity. */
    JSONObject wxLogin(Map<String, String> p) {
        String code = p.get("code");
        if (blank(code)) {
            return err("微信授权失败");
        }
        JSONObject u = users.values().stream().filter(x -> code.equals(x.getString("wxid"))).findFirst().orElse(null);
        return login(u != null ? u : newUser(null, null, code));
    }

    JSONObject bindPhone(JSONObject me, Map<String, String> p) {
        JSONObject other = byPhone(p.get("phone"));
        if (other != null && other != me) {
            return err("该手机号已绑定其他账号");
        }
        if (!codeOk(p.get("phone"), "4", p.get("smscode"))) {
            return err("验证码错误");
        }
        me.put("phone", p.get("phone"));
        return o("code", 200, "msg", "绑定成功", "token", enc(me.getString("token")));
    }

    JSONObject bindBoss(JSONObject me, Map<String, String> p) {
        JSONObject boss = users.get(p.get("childid") == null ? null : p.get("childid").trim());
        if (boss == null) {
            return err("邀请人不存在");
        }
        if (!"0".equals(me.getString("bosuid"))) {
            return err("您已绑定过邀请人");
        }
        for (JSONObject x = boss; x != null; x = users.get(x.getString("bosuid"))) {
            if (x == me) {
                return err("不能绑定自己或自己的下级为邀请人");
            }
        }
        me.put("bosuid", boss.getString("uid"));
        message(boss, 1, "新粉丝", me.getString("nickname") + "(id:" + me.getString("uid") + ")填写了您的邀请码，成为您的粉丝");
        return ok("绑定成功");
    }

    JSONObject newUser(String phone, String pwd, String wxid) {
        String uid = String.valueOf(nextUid++);
        JSONObject u = o("uid", uid, "phone", phone, "pwd", pwd == null ? null : hash(pwd), "wxid", wxid,
                "nickname", phone != null ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + uid,
                "headimgurl", root + "img/avatar_" + uid + ".png", "wechat", "0", "qqcode", "0", "bosuid", "0",
                "green", 0L, "blue", 0L, "createtime", now());
        users.put(uid, u);
        for (Object w : cat.getJSONArray("welcome")) {
            message(u, ((JSONObject) w).getIntValue("fromtype"), ((JSONObject) w).getString("title"), ((JSONObject) w).getString("msg"));
        }
        log("new account " + uid + (phone != null ? " phone " + phone : " wechat " + wxid));
        return u;
    }

    /** The login answer: every field AES-encrypted; a new session token per login. */
    JSONObject login(JSONObject u) {
        String token = hash(u.getString("uid") + ":" + rnd.nextLong()).substring(0, 32);
        u.put("token", token);
        boolean needBoss = "0".equals(u.getString("bosuid")) && !house.equals(u.getString("uid"));
        return o("code", 200, "msg", "登录成功", "data", enc(u.getString("uid")), "token", enc(token),
                "jusername", enc("molimh_" + u.getString("uid")), "jpassword", enc(token.substring(0, 12)),
                "isBankPhone", enc(u.getString("phone") == null ? "1" : "0"), "isbosuid", enc(needBoss ? "1" : "0"),
                "wuboosid", enc(house), "uservolume", enc(String.valueOf(myCoupons(u, "1", -1).size())));
    }

    JSONObject userInfo(JSONObject me) {
        JSONObject b = users.get(me.getString("bosuid"));
        return o("uid", me.getString("uid"), "nickname", me.getString("nickname"),
                "headimgurl", me.getString("headimgurl"), "phone", me.getString("phone"),
                "wechat", me.getString("wechat"), "qqcode", me.getString("qqcode"), "shareurl", root + "invite/",
                "isbank", me.getString("phone") == null ? "0" : "1", "bosuid", me.getString("bosuid"),
                "bosnickname", b == null ? null : b.getString("nickname"), "bosheadimgurl", b == null ? null : b.getString("headimgurl"),
                "boswechat", b == null || "0".equals(b.getString("wechat")) ? null : b.getString("wechat"), // "0" is not set: none shown
                "bosqqcode", b == null || "0".equals(b.getString("qqcode")) ? null : b.getString("qqcode"));
    }

    /** "0" keeps the avatar and nickname; for wechat and qqcode "0" is the app's "not set". */
    JSONObject profile(JSONObject me, Map<String, String> p) {
        for (String k : new String[]{"headimgurl", "nickname"}) {
            if (!blank(p.get(k)) && !"0".equals(p.get(k))) {
                me.put(k, p.get(k));
            }
        }
        for (String k : new String[]{"wechat", "qqcode"}) {
            if (p.containsKey(k)) {
                me.put(k, blank(p.get(k)) ? "0" : p.get(k));
            }
        }
        return ok("修改成功");
    }

    JSONObject upload(byte[] body, String type) {
        byte[] b = ("--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, b, 0); at >= 0; ) {
            int next = indexOf(body, b, at + b.length);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"") && next - 2 > head + 4) {
                String ext = headers.toLowerCase().contains(".png\"") ? ".png" : ".jpg";
                String name = "upload_" + (++seq) + ext;
                files.put(name, Arrays.copyOfRange(body, head + 4, next - 2));
                return o("code", 200, "msg", "上传成功", "data", root + "files/" + name);
            }
            at = next;
        }
        return err("上传失败，请选择图片");
    }

    // ---------------------------------------------------------------- catalogue

    List<JSONObject> buttons() {
        return cat.getJSONArray("buttons").stream().map(x -> {
            JSONObject b = (JSONObject) ((JSONObject) x).clone();
            b.put("imgurl", root + "img/btn_" + b.getString("btnid") + ".png");
            b.put("istype", "usercenter");
            return b;
        }).collect(Collectors.toList());
    }

    List<JSONObject> productList(Map<String, String> p) {
        String oneid = p.get("oneid");
        String pname = p.get("productname");
        List<JSONObject> l = filter(products.values(), x -> (blank(oneid) || "0".equals(oneid) || oneid.equals(x.getString("oneid")))
                && (blank(pname) || "0".equals(pname) || x.getString("productname").contains(pname))
                && (!"1".equals(p.get("groupwork")) || "1".equals(x.getString("groupwork")))
                && (!"1".equals(p.get("recommand_status")) || x.getIntValue("recommand_status") == 1));
        int sort = i(p.get("sqrint"), 0);
        if (sort > 0) {
            String key = sort <= 2 ? "groupwork_price" : "groupworknum";
            l.sort((a, b) -> Double.compare(d(a.getString(key)), d(b.getString(key))) * (sort % 2 == 1 ? 1 : -1));
        }
        return l;
    }

    JSONObject productDetail(Map<String, String> p) {
        JSONObject x = products.get(p.get("productid"));
        if (x == null) {
            return err("商品不存在");
        }
        JSONObject r = (JSONObject) x.clone();
        JSONObject box = boxes.values().stream().filter(b -> b.getIntValue("boxfrmtype") == 0 && tierOf(b, x.getString("productid")) > 0).findFirst().orElse(null);
        r.put("boxid", box == null ? "0" : box.getString("boxid"));
        r.put("boxunitprice", box == null ? "0" : box.getString("unitprice"));
        return ok(r);
    }

    JSONObject version() {
        JSONObject v = (JSONObject) cat.getJSONObject("version").clone();
        v.put("android_versoncode", System.getProperty("molimh.version.code", v.getString("android_versoncode")));
        v.put("android_verson", System.getProperty("molimh.version.name", v.getString("android_verson")));
        v.put("android_apk_path", root + "download/");
        v.put("android_apk", "molimh-" + v.getString("android_verson") + ".apk");
        return v;
    }

    // ---------------------------------------------------------------- boxes

    List<JSONObject> filterBoxes(Predicate<JSONObject> f) {
        return filter(boxes.values(), f).stream().map(this::boxOut).collect(Collectors.toList());
    }

    /** MagicBoxBean: the box with its counts per tier, value range and thumbnails. */
    JSONObject boxOut(JSONObject b) {
        JSONObject r = (JSONObject) b.clone();
        r.remove("products");
        int[] n = new int[5];
        double min = Double.MAX_VALUE, max = 0;
        List<String> imgs = new ArrayList<>();
        for (Object o : b.getJSONArray("products")) {
            JSONObject x = products.get(((JSONArray) o).getString(0));
            n[((JSONArray) o).getIntValue(1)]++;
            min = Math.min(min, d(x.getString("unitprice")));
            max = Math.max(max, d(x.getString("unitprice")));
            imgs.add(x.getString("bigimgpath"));
        }
        r.put("boxnumber", String.valueOf(n[1] + n[2] + n[3] + n[4]));
        r.put("boptcnumber", String.valueOf(n[1]));
        r.put("boxycnumber", String.valueOf(n[2]));
        r.put("boxxynumber", String.valueOf(n[3]));
        r.put("boxzunumber", String.valueOf(n[4]));
        r.put("minmoney", num(min));
        r.put("maxmoney", num(max));
        r.put("imglist", String.join(",", imgs.subList(0, Math.min(4, imgs.size()))));
        return r;
    }

    JSONObject boxList(JSONObject me, Map<String, String> p, List<JSONObject> list) {
        return o("balance_integral", me == null ? "0" : me.getString("green"), "balance_hit_integral", me == null ? "0" : me.getString("blue"), "boxlist", page(list, p));
    }

    JSONObject boxesOfProduct(JSONObject me, Map<String, String> p) {
        JSONObject x = products.get(p.get("productid"));
        if (x == null) {
            return err("商品不存在");
        }
        JSONObject r = boxList(me, p, filterBoxes(b -> b.getIntValue("boxfrmtype") == 0 && tierOf(b, x.getString("productid")) > 0));
        r.put("bigimgpath", x.getString("bigimgpath"));
        r.put("productname", x.getString("productname"));
        r.put("unitprice", x.getString("unitprice"));
        return ok(r);
    }

    /** FuliBean: new-user boxes, unitprice = the original price, paymoney = the price. */
    List<JSONObject> newPeopleBoxes() {
        return filterBoxes(b -> b.getIntValue("boxfrmtype") == 1).stream().map(r -> {
            r.put("imglist", children(boxes.get(r.getString("boxid"))));
            r.put("paymoney", r.getString("unitprice"));
            r.put("unitprice", r.getString("wunitprice"));
            return r;
        }).collect(Collectors.toList());
    }

    /** MagicBoxDetailChildBean list, best tier first. */
    List<JSONObject> children(JSONObject b) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : b.getJSONArray("products")) {
            JSONObject x = products.get(((JSONArray) o).getString(0));
            l.add(o("productid", x.getString("productid"), "productname", x.getString("productname"), "bigimgpath", x.getString("bigimgpath"),
                    "unitprice", x.getString("unitprice"), "boxtype", ((JSONArray) o).getIntValue(1)));
        }
        l.sort((x, y) -> y.getIntValue("boxtype") - x.getIntValue("boxtype"));
        return l;
    }

    JSONObject boxDetail(JSONObject me, Map<String, String> p) {
        JSONObject b = boxes.get(p.get("boxid"));
        if (b == null) {
            return err("盲盒不存在");
        }
        JSONObject r = boxOut(b);
        r.put("paymone", num(d(b.getString("unitprice")) * 5));
        r.put("balance_integral", me == null ? "0" : me.getString("green"));
        r.put("balance_hit_integral", me == null ? "0" : me.getString("blue"));
        r.put("boxlist", children(b));
        return ok(r);
    }

    /** MagicBoxAllDetail: counts and chances per tier, all products. */
    JSONObject boxAll(Map<String, String> p) {
        JSONObject b = boxes.get(p.get("boxid"));
        if (b == null) {
            return err("盲盒不存在");
        }
        JSONObject r = boxOut(b);
        JSONObject w = weights(b);
        double total = w.values().stream().mapToDouble(v -> ((Number) v).doubleValue()).sum();
        String[] keys = {"boxtage", "boptctage", "boxyctage", "boxxytage", "boxzuntage"};
        r.put(keys[0], "100%");
        for (int t = 1; t <= 4; t++) {
            r.put(keys[t], num(w.getDoubleValue(String.valueOf(t)) * 100 / total) + "%");
        }
        r.put("boxlist", children(b));
        return ok(r);
    }

    /** The tier weights of the tiers this box holds. */
    JSONObject weights(JSONObject b) {
        JSONObject w = new JSONObject();
        for (Object o : b.getJSONArray("products")) {
            String t = ((JSONArray) o).getString(1);
            w.put(t, cat.getJSONObject("tiers").getIntValue(t));
        }
        return w;
    }

    /** How many boxes to open: paytype (MagicBoxActivity), 1 by default. */
    static int count(Map<String, String> p) {
        return i(p.get("paytype"), 1);
    }

    static int tierOf(JSONObject box, String productid) {
        for (Object o : box.getJSONArray("products")) {
            if (((JSONArray) o).getString(0).equals(productid)) {
                return ((JSONArray) o).getIntValue(1);
            }
        }
        return 0;
    }

    JSONObject boxPayInfo(JSONObject me, Map<String, String> p) {
        JSONObject b = boxes.get(p.get("boxid"));
        if (b == null) {
            return err("盲盒不存在");
        }
        double price = d(b.getString("unitprice")) * count(p);
        JSONObject c = myCoupons(me, "1", price).stream().max((x, y) -> Double.compare(x.getDoubleValue("ms_volumemoney"), y.getDoubleValue("ms_volumemoney"))).orElse(null);
        double off = c == null ? 0 : c.getDoubleValue("ms_volumemoney");
        return ok(o("boxname", b.getString("boxname"), "bigimgpath", b.getString("bigimgpath"), "paymoney", Math.max(0, price - off),
                "defaultvolumeid", c == null ? "0" : c.getString("volumeid"), "defaultvolumename", c == null ? "" : c.getString("volumename"),
                "ms_defaultvolumemoney", off));
    }

    /** Opens a box with green stones (less a coupon): one product per count, drawn by tier weight. */
    JSONObject openBox(JSONObject me, Map<String, String> p) {
        JSONObject b = boxes.get(p.get("boxid"));
        int k = count(p);
        if (b == null) {
            return err("盲盒不存在");
        }
        if (k != 1 && k != 5) {
            return err("开盒数量只能是1或5");
        }
        String boxid = b.getString("boxid");
        if (b.getIntValue("boxfrmtype") == 1 && (k != 1 || items.stream().anyMatch(x -> mine(me, x) && boxid.equals(x.getString("boxid"))))) {
            return err("新人盒子每人限开一次");
        }
        double price = d(b.getString("unitprice")) * k;
        JSONObject c = null;
        if (!blank(p.get("volumeid")) && !"0".equals(p.get("volumeid"))) {
            c = coupon(me, p.get("volumeid"), price);
            if (c == null) {
                return err("优惠券不可用");
            }
        }
        long pay = Math.max(0, Math.round(price - (c == null ? 0 : c.getDoubleValue("ms_volumemoney"))));
        long green = me.getLongValue("green");
        if (green < pay) {
            double rmb = (pay - green) * rules.getDoubleValue("stoneRmb");
            JSONObject order = o("orderno", id("BX"), "kind", "box", "uid", me.getString("uid"), "boxid", boxid, "kainumber", k,
                    "volumeid", c == null ? null : c.getString("volumeid"), "payrmb", num(rmb), "title", b.getString("boxname"), "paid", false, "createtime", now());
            orders.add(0, order);
            return o("code", 402, "msg", "魔石不足，请先购买魔石", "data", o("orderno", order.getString("orderno"),
                    "balance_integral", String.valueOf(green), "paymoney", String.valueOf(pay - green), "payrmb", num(rmb)));
        }
        if (c != null) {
            c.put("isuse", 1);
        }
        String orderno = id("KH");
        stones(me, "green", 3, -pay, b.getString("boxname") + (k == 1 ? " 一发入魂" : " 五连暴击"), orderno);
        b.put("opennumber", b.getIntValue("opennumber") + k);
        JSONArray list = new JSONArray();
        long sumGreen = 0, sumBlue = 0;
        for (int n = 0; n < k; n++) {
            JSONObject x = draw(b);
            int tier = tierOf(b, x.getString("productid"));
            double value = d(x.getString("unitprice"));
            long back = Math.round(value * rules.getDoubleValue("recycleGreen")), blue = Math.round(value * rules.getDoubleValue("recycleBlue"));
            long ret = System.currentTimeMillis() + rules.getLongValue("returnDays") * 86400000L;
            JSONObject item = o("orderno", id("WP"), "uid", me.getString("uid"), "boxid", boxid, "boxname", b.getString("boxname"),
                    "boxfrmtype", b.getIntValue("boxfrmtype"), "huistype", b.getString("boxfrmtype"), "kainumber", "1", "productid", x.getString("productid"),
                    "productname", x.getString("productname"), "bigimgpath", x.getString("bigimgpath"), "boxtype", tier, "paymoney", x.getString("unitprice"),
                    "recoverymoney", String.valueOf(back), "baoshimonney", String.valueOf(blue),
                    "createtime", now(), "returntime", time(ret), "ret", ret, "state", "1", "status", 0);
            items.add(0, item);
            list.add(o("orderno", item.getString("orderno"), "productname", x.getString("productname"), "bigimgpath", x.getString("bigimgpath"),
                    "boxname", b.getString("boxname"), "boxtype", tier, "huistype", item.getString("huistype"), "kainumber", "1",
                    "paymoney", x.getString("unitprice"), "recoverymoney", String.valueOf(back), "baoshimonney", String.valueOf(blue)));
            sumGreen += back;
            sumBlue += blue;
            notice(me, b, x, tier, k);
        }
        return o("code", 200, "msg", "开盒成功", "data", o("boxinfo", o("orderno", orderno, "boxname", b.getString("boxname"), "bigimgpath", b.getString("bigimgpath"),
                "kainumber", k, "huistype", b.getString("boxfrmtype"), "paymoney", String.valueOf(pay), "recoverymoney", String.valueOf(sumGreen),
                "baoshimonney", String.valueOf(sumBlue)), "boxlist", list));
    }

    JSONObject draw(JSONObject b) {
        JSONObject w = weights(b);
        int total = w.values().stream().mapToInt(v -> (Integer) v).sum(), r = rnd.nextInt(total);
        String tier = null;
        for (String t : w.keySet()) {
            r -= w.getIntValue(t);
            if (r < 0) {
                tier = t;
                break;
            }
        }
        List<String> ids = new ArrayList<>();
        for (Object o : b.getJSONArray("products")) {
            if (((JSONArray) o).getString(1).equals(tier)) {
                ids.add(((JSONArray) o).getString(0));
            }
        }
        return products.get(ids.get(rnd.nextInt(ids.size())));
    }

    void notice(JSONObject u, JSONObject b, JSONObject x, int tier, int k) {
        notices.add(0, o("notnickname", u.getString("nickname"), "noticeheadimgur", u.getString("headimgurl"),
                "noticeMsg", "恭喜" + u.getString("nickname") + "在" + b.getString("boxname") + "开出" + TIERS[tier] + x.getString("productname"),
                "noticebigimgpath", x.getString("bigimgpath"), "notproductname", x.getString("productname"), "notproductremb", x.getString("unitprice"),
                "notboxname", b.getString("boxname"), "notBoxbigimgpath", b.getString("bigimgpath"), "notboxtype", tier, "notpaytype", k == 1 ? 1 : 2,
                "boxid", b.getString("boxid"), "notcreatetime", now()));
    }

    // ---------------------------------------------------------------- stones, recycle, delivery

    JSONObject assets(JSONObject me) {
        autoRecycle(me);
        int[] n = new int[5];
        for (JSONObject x : filter(items, x -> mine(me, x))) {
            n[x.getIntValue("state")]++;
        }
        return o("balance_integral", me.getString("green"), "balance_hit_integral", me.getString("blue"), "volumeSize", String.valueOf(myCoupons(me, "1", -1).size()),
                "stay_th", String.valueOf(n[1]), "stay_sh", String.valueOf(n[3]), "stay_wc", String.valueOf(n[4]), "stay_hs", String.valueOf(n[2]));
    }

    /** Adds (or with a negative amount takes) stones and writes a record; green opeatype is the kind (1 buy, 2 recycle, 3 open box), blue 1 gain, 2 spend. */
    void stones(JSONObject u, String coin, int kind, long amount, String remark, String orderno) {
        u.put(coin, u.getLongValue(coin) + amount);
        records.add(0, o("uid", u.getString("uid"), "coin", coin, "orderno", orderno, "remark", remark, "paymoney", String.valueOf(Math.abs(amount)),
                "opeatype", String.valueOf("green".equals(coin) ? kind : amount >= 0 ? 1 : 2), "createtime", now()));
    }

    /** The user's warehouse items among the comma-separated ordernos (empty entries ignored), or null if any is not one. */
    List<JSONObject> warehouse(JSONObject me, String ordernos) {
        List<JSONObject> l = new ArrayList<>();
        for (String no : (ordernos == null ? "" : ordernos).split(",")) {
            if (!no.trim().isEmpty()) {
                JSONObject x = items.stream().filter(i -> no.trim().equals(i.getString("orderno"))).findFirst().orElse(null);
                if (x == null || !mine(me, x) || !"1".equals(x.getString("state"))) {
                    return null;
                }
                if (!l.contains(x)) {
                    l.add(x);
                }
            }
        }
        return l;
    }

    boolean inStock(JSONObject item) {
        return products.get(item.getString("productid")).getIntValue("stock") > 0;
    }

    double fare(List<JSONObject> sent) {
        double value = sent.stream().mapToDouble(x -> d(x.getString("paymoney"))).sum();
        return sent.isEmpty() || value >= rules.getDoubleValue("freeDelivery") ? 0 : rules.getDoubleValue("fare");
    }

    JSONObject recycleOrSendCheck(JSONObject me, Map<String, String> p) {
        List<JSONObject> l = warehouse(me, p.get("orderno"));
        if (l == null) {
            return err("商品状态已改变，请刷新");
        }
        if (l.isEmpty()) {
            return err("请选择商品");
        }
        if ("2".equals(p.get("status"))) {
            return ok(o("kainumber", String.valueOf(l.size()), "huistype", p.get("huistype"),
                    "paymoney", num(l.stream().mapToDouble(x -> d(x.getString("paymoney"))).sum()),
                    "recoverymoney", String.valueOf(l.stream().mapToLong(x -> x.getLongValue("recoverymoney")).sum()),
                    "baoshimonney", String.valueOf(l.stream().mapToLong(x -> x.getLongValue("baoshimonney")).sum())));
        }
        List<JSONObject> sent = filter(l, this::inStock);
        double fare = fare(sent);
        String payorderno = "0";
        if (fare > 0) {
            payorderno = id("YF");
            orders.add(0, o("orderno", payorderno, "kind", "fare", "uid", me.getString("uid"), "items", sent.stream().map(x -> x.getString("orderno")).collect(Collectors.toList()),
                    "payrmb", num(fare), "title", "提货运费", "paid", false, "createtime", now()));
        }
        return ok(o("huistype", p.get("huistype"), "payorderno", payorderno, "payrmb", num(fare), "msg", l.stream().map(x -> o("orderno", x.getString("orderno"),
                "bigimgpath", x.getString("bigimgpath"), "boxname", x.getString("productname"), "kainumber", "1", "notsend", inStock(x) ? 1 : 0,
                "attrList", products.get(x.getString("productid")).getJSONArray("attrList"))).collect(Collectors.toList())));
    }

    JSONObject recycleOrSend(JSONObject me, Map<String, String> p) {
        List<JSONObject> l = warehouse(me, p.get("orderno"));
        if (l == null) {
            return err("商品状态已改变，请刷新");
        }
        if (l.isEmpty()) {
            return err("请选择商品");
        }
        if ("2".equals(p.get("status"))) {
            recycle(me, l, "回收");
            return ok("回收成功");
        }
        JSONObject a = myAddress(me, p.get("thid"));
        if (a == null) {
            return err("请选择收货地址");
        }
        if (!l.stream().allMatch(this::inStock)) {
            return err("所选商品补货中，暂不能提货");
        }
        if (fare(l) > 0) {
            return err("请先支付运费");
        }
        for (JSONObject x : l) {
            products.get(x.getString("productid")).put("stock", products.get(x.getString("productid")).getIntValue("stock") - 1);
            x.put("state", "3");
            x.put("status", 0);
            x.put("delivery_company", "");
            x.put("delivery_sn", "");
            for (String k : ADDRESS) {
                x.put(k, a.getString(k));
            }
        }
        message(me, 3, "提货申请已提交", l.size() + "件商品将在1-7个工作日内发货");
        return ok("提货成功");
    }

    void recycle(JSONObject me, List<JSONObject> l, String why) {
        long green = 0, blue = 0;
        for (JSONObject x : l) {
            x.put("state", "2");
            green += x.getLongValue("recoverymoney");
            blue += x.getLongValue("baoshimonney");
        }
        String orderno = id("HS");
        stones(me, "green", 2, green, why + l.size() + "件商品", orderno);
        stones(me, "blue", 2, blue, why + l.size() + "件商品", orderno);
        message(me, 2, why + "到账", why + l.size() + "件商品，获得" + green + "个魔石和" + blue + "个石墨蓝");
    }

    /** Warehouse items past their returntime are recycled automatically. */
    void autoRecycle(JSONObject me) {
        long now = System.currentTimeMillis();
        List<JSONObject> due = filter(items, x -> mine(me, x) && "1".equals(x.getString("state")) && x.getLongValue("ret") < now);
        if (!due.isEmpty()) {
            recycle(me, due, "自动回收");
        }
    }

    JSONObject payFare(JSONObject me, Map<String, String> p) {
        JSONObject a = myAddress(me, p.get("thid"));
        if (a == null) {
            return err("请选择收货地址");
        }
        JSONObject r = payOrder(me, p.get("orderno"), "fare", p.get("classtype"));
        if (r.getIntValue("code") == 200) {
            find(orders, "orderno", p.get("orderno")).put("thid", a.getString("id"));
        }
        return r;
    }

    JSONObject orderDetail(JSONObject me, String id) {
        JSONObject x = find(orders, "orderId", id);
        if (x != null && mine(me, x)) {
            return ok(x);
        }
        x = find(items, "orderno", id);
        if (x == null || !mine(me, x)) {
            return err("订单不存在");
        }
        JSONObject r = o("orderId", id, "Product_name", x.getString("productname"), "product_pic", x.getString("bigimgpath"), "order_Money", x.getString("paymoney"),
                "order_Amount", "1", "create_time", x.getString("createtime"), "pay_time", x.getString("createtime"), "status", x.getIntValue("status"),
                "delivery_company", x.getString("delivery_company"), "delivery_sn", x.getString("delivery_sn"), "receivername", x.getString("receivername"),
                "phone", x.getString("phone"), "province", x.getString("province"), "city", x.getString("city"), "area", x.getString("area"),
                "address", x.getString("address"));
        r.replaceAll((k, v) -> v == null ? "" : v); // an item not sent yet has no receiver: empty texts, not null
        return ok(r);
    }

    // ---------------------------------------------------------------- orders and payment (always unpaid)

    JSONObject buyStones(JSONObject me, Map<String, String> p) {
        JSONObject pk = find(cat.getJSONObject("recharge").getJSONArray("list"), "id", p.get("id"));
        if (pk == null) {
            return err("请选择充值金额");
        }
        if (d(p.get("payprice")) != d(pk.getString("payrmb"))) {
            return err("充值金额有误");
        }
        String no = id("CZ");
        orders.add(0, o("orderno", no, "kind", "recharge", "uid", me.getString("uid"), "msmoney", pk.getString("msmoney"), "payrmb", pk.getString("payrmb"),
                "title", pk.getString("msmoney") + "个魔石", "paid", false, "createtime", now()));
        return payOrder(me, no, "recharge", p.get("paytype"));
    }

    JSONObject mallOrder(JSONObject me, Map<String, String> p) {
        JSONObject x = products.get(p.get("product_id"));
        if (x == null) {
            return err("商品不存在");
        }
        JSONObject a = myAddress(me, p.get("address_id"));
        if (a == null) {
            return err("请选择收货地址");
        }
        if (x.getIntValue("stock") <= 0) {
            return err("商品补货中");
        }
        int n = Math.max(1, i(p.get("pnumber"), 1));
        String no = id("SC");
        JSONObject order = o("orderId", no, "orderno", no, "kind", "mall", "uid", me.getString("uid"), "order_type", 1, "status", -1, "paid", false,
                "product_name", x.getString("productname"), "Product_name", x.getString("productname"), "product_pic", x.getString("bigimgpath"),
                "order_Money", num(d(x.getString("unitprice")) * n), "order_Amount", String.valueOf(n),
                "payrmb", num(d(x.getString("unitprice")) * n), "title", x.getString("productname"), "note", p.get("remark"),
                "create_time", now(), "createtime", now(), "pay_time", "", "delivery_company", "", "delivery_sn", "");
        for (String k : ADDRESS) {
            order.put(k, a.getString(k));
        }
        orders.add(0, order);
        JSONObject r = payOrder(me, no, "mall", p.get("classtype"));
        if (r.getIntValue("code") != 200) {
            orders.remove(order);
        }
        return r;
    }

    /** Pay info (PayOrTXBean) for an unpaid order of the user; nothing here ever marks an order paid. */
    JSONObject payOrder(JSONObject me, String orderno, String kind, String classtype) {
        JSONObject x = find(orders, "orderno", orderno);
        if (x == null || !mine(me, x) || !kind.equals(x.getString("kind"))) {
            return err("订单不存在");
        }
        if (x.getBooleanValue("paid")) {
            return err("订单已支付");
        }
        JSONObject ch = find(cat.getJSONArray("channels"), "classtype", classtype);
        if (ch == null) {
            return err("请选择支付方式");
        }
        x.put("classtype", ch.getIntValue("classtype"));
        JSONObject pay = cat.getJSONObject("pay");
        String data;
        if (ch.getIntValue("classtype") == 1) {
            // prepayid is built from the order number instead of coming from WeChat Pay's unified
            // order. The sign is a cut SHA-256 of this JSON, not WeChat Pay's signature over the
            // sorted fields with the merchant key, so the request carries no valid WeChat Pay
            // signature.
            JSONObject req = o("appid", pay.getString("wxappid"), "partnerid", pay.getString("wxpartnerid"), "prepayid", "wx" + orderno,
                    "package", "Sign=WXPay", "noncestr", hash(orderno).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", hash(req.toJSONString()).substring(0, 32).toUpperCase());
            data = req.toJSONString();
        } else {
            String biz = JSON.toJSONString(o("out_trade_no", orderno, "total_amount", x.getString("payrmb"), "subject", x.getString("title")));
            data = "app_id=" + pay.getString("alipayappid") + "&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz + "&sign=" + hash(biz);
        }
        log("order " + orderno + " (" + kind + ", ￥" + x.getString("payrmb") + ") waits for payment by " + ch.getString("type") + "; it stays unpaid");
        return ok(o("type", ch.getString("type"), "classtype", ch.getIntValue("classtype"), "data", data));
    }

    JSONObject exchange(JSONObject me, Map<String, String> p) {
        JSONObject x = products.get(p.get("product_id"));
        if (x == null || !"1".equals(x.getString("groupwork"))) {
            return err("该商品不可兑换");
        }
        JSONObject a = myAddress(me, p.get("address_id"));
        if (a == null) {
            return err("请选择收货地址");
        }
        long price = Math.round(d(x.getString("groupwork_price")));
        if (me.getLongValue("blue") < price) {
            return err("石墨蓝不足");
        }
        if (x.getIntValue("stock") <= 0) {
            return err("商品补货中");
        }
        String no = id("DH");
        stones(me, "blue", 4, -price, "兑换" + x.getString("productname"), no);
        x.put("stock", x.getIntValue("stock") - 1);
        x.put("groupworknum", String.valueOf(i(x.getString("groupworknum"), 0) + 1));
        JSONObject r = o("orderno", no, "uid", me.getString("uid"), "productid", x.getString("productid"), "productname", x.getString("productname"),
                "bigimgpath", x.getString("bigimgpath"), "paymoney", String.valueOf(price), "kainumber", "1", "status", "0", "createtime", now(),
                "delivery_company", "", "delivery_sn", "", "remark", p.get("remark"));
        for (String k : ADDRESS) {
            r.put(k, a.getString(k));
        }
        exchanges.add(0, r);
        message(me, 3, "兑换成功", "您已用" + price + "个石墨蓝兑换" + x.getString("productname") + "，等待发货");
        return ok("兑换成功");
    }

    // ---------------------------------------------------------------- addresses, coupons, messages, team

    List<JSONObject> myAddresses(JSONObject me) {
        List<JSONObject> l = filter(addresses, a -> mine(me, a));
        l.sort((a, b) -> b.getIntValue("isdefault") - a.getIntValue("isdefault"));
        return l;
    }

    JSONObject myAddress(JSONObject me, String id) {
        JSONObject a = find(addresses, "id", id);
        return a != null && mine(me, a) ? a : null;
    }

    /** ExeMallddress state 1 add, 2 edit, 3 delete, 4 set default; add and edit answer the id at the top level. */
    JSONObject address(JSONObject me, Map<String, String> p) {
        int state = i(p.get("state"), 0);
        JSONObject a = state == 1 ? o("id", String.valueOf(++seq), "uid", me.getString("uid")) : myAddress(me, p.get("id"));
        if (a == null || state < 1 || state > 4) {
            return err("地址不存在");
        }
        if (state == 3) {
            addresses.remove(a);
            return ok("删除成功");
        }
        if (state <= 2) {
            for (String k : ADDRESS) {
                if (blank(p.get(k))) {
                    return err("请填写完整的收货地址");
                }
            }
            for (String k : ADDRESS) {
                a.put(k, p.get(k));
            }
            if (state == 1) {
                a.put("isdefault", 0);
                addresses.add(a);
            }
        }
        if (state == 4 || i(p.get("isdefault"), 0) == 1 || myAddresses(me).size() == 1) {
            for (JSONObject x : myAddresses(me)) {
                x.put("isdefault", x == a ? 1 : 0);
            }
        } else if (state == 2) {
            a.put("isdefault", 0);
        }
        return o("code", 200, "msg", "保存成功", "id", a.getString("id"), "data", a);
    }

    /** Coupons by state (1 usable, 2 used, 3 expired); with price >= 0 only those usable for that price. */
    List<JSONObject> myCoupons(JSONObject me, String state, double price) {
        long now = System.currentTimeMillis();
        return filter(coupons, c -> mine(me, c) && ("2".equals(state) ? c.getIntValue("isuse") == 1
                : c.getIntValue("isuse") == 0 && ("3".equals(state) ? c.getLongValue("end") < now
                : c.getLongValue("end") >= now && (price < 0 || c.getDoubleValue("ms_volumefullmoney") <= price))));
    }

    JSONObject coupon(JSONObject me, String id, double price) {
        return myCoupons(me, "1", price).stream().filter(c -> c.getString("volumeid").equals(id)).findFirst().orElse(null);
    }

    /** The new-user gift: granted once, the first call lists it, later calls answer []. */
    List<JSONObject> gift(JSONObject me) {
        List<JSONObject> l = new ArrayList<>();
        if (me == null || me.getBooleanValue("gift")) {
            return l;
        }
        me.put("gift", true);
        double total = 0;
        for (Object o : cat.getJSONArray("gift")) {
            JSONObject g = (JSONObject) o;
            long end = System.currentTimeMillis() + g.getLongValue("days") * 86400000L;
            coupons.add(o("volumeid", String.valueOf(++seq), "uid", me.getString("uid"), "volumename", g.getString("volumename"),
                    "volumemoney", num(g.getDoubleValue("volumemoney")), "volumefullmoney", num(g.getDoubleValue("volumefullmoney")),
                    "ms_volumemoney", g.getDoubleValue("volumemoney"), "ms_volumefullmoney", g.getDoubleValue("volumefullmoney"),
                    "fromtype", g.getIntValue("fromtype"), "volumeremake", g.getString("volumeremake"), "isuse", 0,
                    "begintime", now(), "endtime", time(end), "end", end));
            total += g.getDoubleValue("volumemoney");
            l.add(o("volumeSize", "1", "volumemoney", num(g.getDoubleValue("volumemoney")), "volumename", g.getString("volumename"),
                    "volumefullmoney", num(g.getDoubleValue("volumefullmoney")), "volumeremake", g.getString("volumeremake")));
        }
        for (JSONObject x : l) {
            x.put("totalvolumemoney", num(total));
        }
        message(me, 4, "新人礼包已到账", "恭喜获得价值" + num(total) + "元的优惠券，可在“我的-优惠券”查看");
        return l;
    }

    void message(JSONObject u, int fromtype, String title, String text) {
        messages.add(0, o("uid", u.getString("uid"), "fromtype", fromtype, "title", title, "msg", text, "createtime", now(), "imgpath", ""));
    }

    JSONObject suggest(JSONObject me, Map<String, String> p) {
        if (blank(p.get("content"))) {
            return err("请填写意见反馈后提交");
        }
        suggestions.add(o("uid", me.getString("uid"), "content", p.get("content").trim(), "createtime", now()));
        log("feedback from " + me.getString("uid") + ": " + p.get("content").trim());
        return ok("提交成功");
    }

    /** Team members of level 1 (invited by me), 2 and 3. */
    List<JSONObject> level(JSONObject me, int level) {
        List<String> ids = new ArrayList<>(List.of(me.getString("uid")));
        List<JSONObject> l = new ArrayList<>();
        for (int n = 0; n < level; n++) {
            List<String> up = ids;
            l = filter(users.values(), u -> up.contains(u.getString("bosuid")));
            ids = l.stream().map(u -> u.getString("uid")).collect(Collectors.toList());
        }
        return l;
    }

    List<JSONObject> team(JSONObject me, Map<String, String> p) {
        String search = p.get("searchuid");
        return level(me, Math.max(1, Math.min(3, i(p.get("type"), 1)))).stream()
                .filter(u -> blank(search) || "0".equals(search) || u.getString("uid").equals(search)).map(u -> {
                    JSONObject b = users.get(u.getString("bosuid"));
                    return o("uid", u.getString("uid"), "nickname", u.getString("nickname"), "headimgurl", u.getString("headimgurl"),
                            "createtime", u.getString("createtime"), "activation", items.stream().anyMatch(x -> mine(u, x)) ? 1 : 0,
                            "wx", "0".equals(u.getString("wechat")) ? "" : u.getString("wechat"), "bosuid", u.getString("bosuid"),
                            "bosnickname", b == null ? null : b.getString("nickname"), "bosheadimgurl", b == null ? null : b.getString("headimgurl"));
                }).collect(Collectors.toList());
    }

    /** Payout accounts: state 1 Alipay, 2 WeChat (both with a receipt QR), 3 bank card. */
    JSONObject bindAccount(JSONObject me, Map<String, String> p) {
        String state = p.get("state");
        if (!"1".equals(state) && !"2".equals(state) && !"3".equals(state)) {
            return err("账户类型错误");
        }
        if (blank(p.get("subacctname")) || blank(p.get("subacctno")) || ("3".equals(state) ? blank(p.get("bankname")) : blank(p.get("qrcode")))) {
            return err("请填写完整的账户信息");
        }
        if (me.getJSONObject("accounts") == null) {
            me.put("accounts", new JSONObject());
        }
        JSONObject acc = o("id", String.valueOf(++seq), "uid", me.getString("uid"), "createtime", now());
        for (String k : new String[]{"subacctname", "subacctno", "bankname", "bank_branch_name", "qrcode"}) {
            acc.put(k, p.get(k));
        }
        me.getJSONObject("accounts").put(state, acc);
        return ok("绑定成功");
    }

    // ---------------------------------------------------------------- helpers

    JSONObject byPhone(String phone) {
        return phone == null ? null : users.values().stream().filter(u -> phone.equals(u.getString("phone"))).findFirst().orElse(null);
    }

    static boolean mine(JSONObject me, JSONObject x) {
        return me.getString("uid").equals(x.getString("uid"));
    }

    static JSONObject find(List<?> l, String key, String value) {
        for (Object o : l) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static <T> List<JSONObject> filter(Iterable<T> l, Predicate<JSONObject> f) {
        List<JSONObject> r = new ArrayList<>();
        for (T o : l) {
            if (f.test((JSONObject) o)) {
                r.add((JSONObject) o);
            }
        }
        return r;
    }

    /** One page (1-based page, rows); past the end null on a later page (the app's "no more data"), [] on page 1. */
    static List<JSONObject> page(List<JSONObject> l, Map<String, String> p) {
        int page = Math.max(1, i(p.get("page"), 1)), rows = Math.max(1, i(p.get("rows"), 10)), from = (page - 1) * rows;
        if (from >= l.size()) {
            return page > 1 ? null : new ArrayList<>();
        }
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + rows)));
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int n = 0; n < kv.length; n += 2) {
            o.put((String) kv[n], kv[n + 1]);
        }
        return o;
    }

    static JSONObject ok(Object data) {
        return o("code", 200, "msg", data instanceof String ? data : "成功", "data", data instanceof String ? null : data);
    }

    static JSONObject ok() {
        return ok("成功");
    }

    static JSONObject err(String msg) {
        return o("code", 400, "msg", msg);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int i(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static double d(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    String id(String prefix) {
        return prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%05d", ++seq);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 with the key setting, in URL-safe Base64 (the app's aesReplaceResp maps it back). */
    static String enc(String s) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(System.getProperty(KEY_PROPERTY, KEY).getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getUrlEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int n = from; n <= a.length - b.length; n++) {
            for (int m = 0; m < b.length; m++) {
                if (a[n + m] != b[m]) {
                    continue outer;
                }
            }
            return n;
        }
        return -1;
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A plain placeholder image: one solid colour, picked from the name; banners (ads, top images, promotion) are wide. */
    static byte[] png(String name) throws IOException {
        int[] colours = {0x4E79A7, 0xF28E2B, 0xE15759, 0x76B7B2, 0x59A14F, 0xEDC948, 0xB07AA1, 0x9C755F};
        int rgb = colours[Math.floorMod(name.hashCode(), colours.length)], w = 160;
        int h = name.startsWith("ad_") ? w / 2 : name.startsWith("top_") || name.startsWith("promotion") ? w / 4 : w;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) {
            z.write(buf, 0, def.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The update file that ExeVersionInfo names: a small archive standing in for the new apk. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Update package " + name + " from the backend stand-in.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
