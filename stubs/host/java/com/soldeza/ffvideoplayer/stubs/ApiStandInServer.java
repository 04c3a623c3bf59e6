/*
 * Stand-in for the app's backend, which can't be had here: a loopback HTTP server (JDK HttpServer) that answers every
 * ApiServer call in the BaseResult shape {"code","msg","data"} (200 success, 387 not logged in, 308 token replaced by a
 * newer login, other codes with a message) from its own state seeded from resources/apiserver/*.json (users, videos,
 * games, latest version), and serves what its answers name: PNG images, play pages with ffhd:// links, media files,
 * uploaded avatars and downloadable packages.
 */
package com.soldeza.ffvideoplayer.stubs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.javabean.GameBannerBean;
import com.soldeza.ffvideoplayer.javabean.GameBean;
import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.javabean.GameLatestBean;
import com.soldeza.ffvideoplayer.javabean.GameRecommendBeans;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.javabean.ThirdLoginInfoBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiStandInServer {

    private static final Map<Integer, ApiStandInServer> RUNNING = new HashMap<>();
    private static volatile Integer latestVersion;
    private static volatile int chunkDelayMillis = 10;

    private final HttpServer server;
    private final int port;
    private final String base;
    private final Gson gson = new Gson();
    private JsonArray users, videos, games;
    private JsonObject version;
    private final Map<String, JsonObject> tokens = new HashMap<>(), oldTokens = new HashMap<>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private int nextId;

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized ApiStandInServer start(int port) {
        ApiStandInServer s = RUNNING.get(port);
        if (s == null) {
            s = new ApiStandInServer(port);
            RUNNING.put(s.port, s);
        }
        return s;
    }

    /** Starts on the port of the app's api_base_url setting. */
    public static ApiStandInServer startFromSettings(Context context) {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        return start(URI.create(context.getString(id)).getPort());
    }

    /** Overrides the seed's latest android versions number (null restores the seed value). */
    public static void setLatestVersion(Integer versions) {
        latestVersion = versions;
    }

    /** Pause after each 16 KB of a served media/package file (0 serves at full speed). */
    public static void setChunkDelayMillis(int millis) {
        chunkDelayMillis = millis;
    }

    private ApiStandInServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        reset();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Stops every running stand-in server (static, so both ApiStandInServer.stop() and server.stop() work). */
    public static synchronized void stop() {
        for (ApiStandInServer s : RUNNING.values()) {
            s.server.stop(0);
        }
        RUNNING.clear();
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return base + "/";
    }

    /** Drops every change (registrations, logins, uploads, points, cloud edits) and reloads the seed. */
    public synchronized void reset() {
        users = seed("users.json").getAsJsonArray();
        videos = seed("videos.json").getAsJsonArray();
        games = seed("games.json").getAsJsonArray();
        version = seed("version.json").getAsJsonObject();
        tokens.clear();
        oldTokens.clear();
        avatars.clear();
        nextId = 1000;
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("vod_pic", base + "/img/vod-" + v.get("vod_id").getAsInt() + ".png");
            v.addProperty("play_url", base + "/play/" + v.get("vod_id").getAsInt() + ".html");
        }
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("id").getAsString();
            g.addProperty("images", base + "/img/game-" + id + ".png");
            g.addProperty("big_images", base + "/img/game-" + id + "-big.png");
            g.addProperty("newgameimages", base + "/img/game-" + id + "-new.png");
            g.addProperty("androidinstallation", base + "/download/game-" + id + ".apk");
            g.addProperty("iosinstallation", base + "/download/game-" + id + ".ipa");
        }
        for (JsonElement u : users) {
            for (JsonElement v : u.getAsJsonObject().getAsJsonArray("video")) {
                JsonObject o = v.getAsJsonObject();
                o.addProperty("video_ffhd", ffhd(o.remove("media").getAsString()));
            }
        }
    }

    /** Logs the user in as login/index does and returns the new token (the previous one becomes invalid: 308). */
    public synchronized String login(String username, String password) {
        JsonObject u = findUser(username);
        if (u == null || !u.get("password").getAsString().equals(password)) {
            throw new Fail(401, "用户名或密码错误");
        }
        return newToken(u);
    }

    /** A field of the user's record as the server now keeps it (nickname, sex, email, head_portrait...), or null. */
    public synchronized String userField(String username, String field) {
        JsonObject u = findUser(username);
        return u == null || !u.has(field) ? null : u.get(field).getAsString();
    }

    private static JsonElement seed(String name) {
        InputStream in = ApiStandInServer.class.getResourceAsStream("/apiserver/" + name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private String ffhd(String media) {
        return "ffhd://127.0.0.1:" + port + "/media/" + media + ".mp4";
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/img/") && name.endsWith(".png")) {
                send(ex, 200, "image/png", png(name));
            } else if (path.startsWith("/media/") && name.endsWith(".mp4") && hasMedia(name.replace(".mp4", ""))) {
                sendFile(ex, "video/mp4", blob(name, 300_000));
            } else if (path.startsWith("/download/") && hasPackage(name)) {
                sendFile(ex, "application/vnd.android.package-archive", blob(name, 400_000));
            } else if (path.startsWith("/play/") && name.endsWith(".html")) {
                String html = playPage(name.replace(".html", ""));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", bytes(html == null ? "not found" : html));
            } else if (path.startsWith("/avatar/") && avatars.containsKey(name)) {
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", avatars.get(name));
            } else if (path.matches("/(media|download|avatar|img|play)/.*")) {
                send(ex, 404, "text/plain", bytes("not found"));
            } else {
                JsonObject r = new JsonObject();
                try {
                    JsonElement data = api(path.replaceAll("^/+|/+$", ""), fields(ex));
                    r.addProperty("code", 200);
                    r.addProperty("msg", "success");
                    r.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (Fail f) {
                    r.addProperty("code", f.code);
                    r.addProperty("msg", f.getMessage());
                    r.add("data", JsonNull.INSTANCE);
                }
                send(ex, 200, "application/json; charset=utf-8", bytes(gson.toJson(r)));
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Sends a file in 16 KB chunks (paced by chunkDelayMillis), honouring "Range: bytes=N-". */
    private static void sendFile(HttpExchange ex, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-.*") ? Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")) : 0;
        from = Math.min(from, body.length);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        OutputStream out = ex.getResponseBody();
        for (int i = from; i < body.length; i += 16384) {
            out.write(body, i, Math.min(16384, body.length - i));
            out.flush();
            try {
                Thread.sleep(chunkDelayMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Query and form fields; a multipart file part is kept (latin-1) under its field name, its file name as "filename". */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] buf = ex.getRequestBody().readAllBytes();
        if (type.startsWith("multipart/")) {
            String body = new String(buf, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !m.find() || m.start() > split) {
                    continue;
                }
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (m.group(3) != null) {
                    f.put("filename", m.group(3));
                } else {
                    value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
                f.put(m.group(1), value);
            }
        } else {
            decode(new String(buf, StandardCharsets.UTF_8), f);
        }
        decode(ex.getRequestURI().getRawQuery(), f);
        return f;
    }

    private static void decode(String form, Map<String, String> f) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            f.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- served files ----

    private static byte[] png(String name) throws IOException {
        boolean big = name.contains("-big");
        BufferedImage img = new BufferedImage(big ? 640 : 160, big ? 280 : 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0x3ff) / 1024f, 0.6f, 0.85f);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Deterministic file content for a name: size base..base+64K, starting with an MP4 ftyp box. */
    private static byte[] blob(String name, int size) {
        byte[] b = new byte[size + (name.hashCode() & 0xffff)];
        new Random(name.hashCode()).nextBytes(b);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(ftyp, 0, b, 0, ftyp.length);
        return b;
    }

    private synchronized boolean hasMedia(String media) {
        for (JsonElement v : videos) {
            if (v.getAsJsonObject().getAsJsonArray("media").contains(new JsonPrimitive(media))) {
                return true;
            }
        }
        return false;
    }

    private synchronized boolean hasPackage(String name) {
        return name.equals(version.get("file").getAsString()) || find(games, g -> name.matches(
                "game-" + g.get("id").getAsString() + "\\.(apk|ipa)")) != null;
    }

    /** The play page of a video: ffhd:// links to its media; each visit counts as a hit. */
    private synchronized String playPage(String id) {
        JsonObject v = find(videos, o -> o.get("vod_id").getAsString().equals(id));
        if (v == null) {
            return null;
        }
        v.addProperty("vod_hits", String.valueOf(v.get("vod_hits").getAsLong() + 1));
        StringBuilder links = new StringBuilder();
        for (JsonElement m : v.getAsJsonArray("media")) {
            links.append("<li><a href=\"").append(ffhd(m.getAsString())).append("\">").append(m.getAsString())
                    .append(".mp4</a></li>\n");
        }
        String name = v.get("vod_name").getAsString();
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title>\n"
                + "<script>function judge() { return document.links.length; }</script></head>\n<body><h1>" + name
                + "</h1>\n<img src=\"" + v.get("vod_pic").getAsString() + "\">\n<p>" + v.get("vod_content").getAsString()
                + "</p>\n<ul>\n" + links + "</ul></body></html>\n";
    }

    // ---- API ----

    private synchronized JsonElement api(String call, Map<String, String> f) {
        switch (call) {
            case "index/versions": {
                JsonObject a = new JsonObject();
                a.addProperty("versions", latestVersion != null ? latestVersion : version.get("versions").getAsInt());
                a.add("text", version.get("text"));
                a.addProperty("download", base + "/download/" + version.get("file").getAsString());
                JsonObject v = new JsonObject();
                v.add("android", a);
                return bean(v, VersionInfoBean.class);
            }
            case "index/index":
                return list(sorted(videos, "vod_hits", 10), HottestVideoBean.class);
            case "search/search_info": {
                String word = need(f, "guanjianzi", "请输入搜索关键字").toLowerCase();
                JsonArray found = new JsonArray();
                for (JsonElement e : videos) {
                    JsonObject v = e.getAsJsonObject();
                    for (String k : new String[]{"vod_name", "vod_actor", "vod_keywords"}) {
                        if (v.get(k).getAsString().toLowerCase().contains(word)) {
                            found.add(v);
                            break;
                        }
                    }
                }
                return list(found, SearchVideoResultBean.class);
            }
            case "game/index": {
                JsonObject r = new JsonObject();
                r.add("new", sorted(games, "updatetime", 4));
                r.add("hot", sorted(games, "clicks", 4));
                return bean(r, GameRecommendBeans.class);
            }
            case "game/banner": {
                JsonArray r = new JsonArray();
                for (JsonElement g : sorted(games, "clicks", 3)) {
                    JsonObject b = new JsonObject();
                    b.add("dizhi", g.getAsJsonObject().get("big_images"));
                    r.add(b);
                }
                return list(r, GameBannerBean.class);
            }
            case "game/updateadd":
                return list(games, GameBean.class);
            case "game/newgame":
                return list(sorted(games, "updatetime", games.size()), GameLatestBean.class);
            case "game/gamedetails": {
                String id = need(f, "id", "缺少游戏id");
                JsonObject g = find(games, o -> o.get("id").getAsString().equals(id));
                if (g == null) {
                    throw new Fail(404, "游戏不存在");
                }
                return bean(g, GameDetailsBean.class);
            }
            case "login/index": {
                String token = login(need(f, "username", "请输入账号"), need(f, "password", "请输入密码"));
                return bean(loginInfo(tokens.get(token), token), LoginInfoBean.class);
            }
            case "login/login_third": {
                String type = need(f, "type", "缺少登录类型");
                String name = "third_" + type + "_" + need(f, "openid", "缺少openid");
                JsonObject u = findUser(name);
                u = u != null ? u : newUser(name, UUID.randomUUID().toString(), type);
                return bean(loginInfo(u, newToken(u)), ThirdLoginInfoBean.class);
            }
            case "register/index": {
                String name = need(f, "username", "请输入账号");
                String password = need(f, "password", "请输入密码");
                if (findUser(name) != null) {
                    throw new Fail(409, "用户名已存在");
                }
                if (password.length() < 6) {
                    throw new Fail(400, "密码至少6位");
                }
                JsonObject u = newUser(name, password, "0");
                u.addProperty("email", f.getOrDefault("email", ""));
                return bean(loginInfo(u, newToken(u)), RegisterInfoBean.class);
            }
            case "login/usermessage":
                return bean(user(f), UserInfoBean.class);
            case "register/updateuser": {
                JsonObject u = user(f);
                if (f.containsKey("nickname")) {
                    String nickname = f.get("nickname").trim();
                    if (nickname.isEmpty() || nickname.length() > 20) {
                        throw new Fail(400, "昵称需为1到20个字符");
                    }
                    u.addProperty("nickname", nickname);
                } else if (f.containsKey("sex")) {
                    if (!f.get("sex").matches("[012]")) {
                        throw new Fail(400, "性别取值无效");
                    }
                    u.addProperty("sex", f.get("sex"));
                } else {
                    throw new Fail(400, "没有要修改的内容");
                }
                return new JsonPrimitive("修改成功");
            }
            case "register/email": {
                JsonObject u = user(f);
                String email = need(f, "email", "请输入邮箱").trim();
                if (!"0".equals(u.get("type").getAsString())) {
                    throw new Fail(403, "第三方账号不能设置邮箱");
                }
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail(400, "邮箱格式不正确");
                }
                u.addProperty("email", email);
                return new JsonPrimitive("邮箱设置成功");
            }
            case "register/upload": {
                JsonObject u = user(f);
                String fileName = f.getOrDefault("filename", "");
                String content = f.get("photo1");
                if (content == null || content.isEmpty()) {
                    throw new Fail(400, "请选择头像图片");
                }
                String ext = fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                String name = u.get("username").getAsString() + "-" + (++nextId) + ext;
                avatars.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                u.addProperty("head_portrait", base + "/avatar/" + name);
                JsonObject r = new JsonObject();
                r.add("head_portrait", u.get("head_portrait"));
                return bean(r, AvatarInfoBean.class);
            }
            case "integral/game_integral": {
                JsonObject u = user(f);
                int points;
                try {
                    points = Integer.parseInt(need(f, "integral", "缺少积分"));
                } catch (NumberFormatException e) {
                    points = -1;
                }
                if (points <= 0) {
                    throw new Fail(400, "积分无效");
                }
                u.addProperty("integral", u.get("integral").getAsInt() + points);
                return new JsonPrimitive(u.get("integral").getAsString());
            }
            case "lxcache/index": {
                JsonObject u = user(f);
                JsonObject r = new JsonObject();
                r.add("nickname", u.get("nickname"));
                r.add("head_portrait", u.get("head_portrait"));
                r.add("space", u.get("space"));
                r.addProperty("surplus", u.get("space").getAsDouble() - used(u));
                JsonArray list = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("video")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.add("username", u.get("username"));
                    list.add(v);
                }
                r.add("video", list);
                return bean(r, CloudStorageBean.class);
            }
            case "lxcache/addcache": {
                JsonObject u = f.containsKey("token") ? user(f) : findUser(need(f, "username", "未登录"));
                if (u == null) {
                    throw new Fail(387, "未登录");
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", String.valueOf(++nextId));
                v.addProperty("video_name", need(f, "video_name", "缺少视频名称"));
                v.addProperty("video_ffhd", need(f, "video_ffhd", "缺少视频地址"));
                v.addProperty("video_size", f.getOrDefault("video_size", "0"));
                if (used(u) + v.get("video_size").getAsDouble() > u.get("space").getAsDouble()) {
                    throw new Fail(413, "网盘空间不足");
                }
                u.getAsJsonArray("video").add(v);
                return new JsonPrimitive(v.get("id").getAsString());
            }
            case "lxcache/deletecache": {
                JsonObject u = findUser(need(f, "username", "缺少用户名"));
                String id = need(f, "id", "缺少视频id");
                JsonArray list = u == null ? new JsonArray() : u.getAsJsonArray("video");
                JsonObject v = find(list, o -> o.get("id").getAsString().equals(id));
                if (v == null) {
                    throw new Fail(404, "视频不存在");
                }
                list.remove(v);
                return new JsonPrimitive("删除成功");
            }
            case "email/fpwd": {
                JsonObject u = findUser(need(f, "username", "请输入账号"));
                String email = need(f, "email", "请输入邮箱").trim();
                if (u == null) {
                    throw new Fail(404, "用户不存在");
                }
                if (!email.equalsIgnoreCase(u.get("email").getAsString())) {
                    throw new Fail(403, "用户名与邮箱不匹配");
                }
                return new JsonPrimitive("重置密码邮件已发送至" + email);
            }
            default:
                throw new Fail(404, "未知接口: " + call);
        }
    }

    private static String need(Map<String, String> f, String key, String msg) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(400, msg);
        }
        return v;
    }

    /** The user of the request's token: 387 without a known token, 308 for a token replaced by a newer login. */
    private JsonObject user(Map<String, String> f) {
        String token = f.get("token");
        if (token != null && tokens.containsKey(token)) {
            return tokens.get(token);
        }
        if (token != null && oldTokens.containsKey(token)) {
            throw new Fail(308, "登录信息已失效，请重新登录");
        }
        throw new Fail(387, "未登录");
    }

    private JsonObject findUser(String username) {
        return find(users, u -> u.get("username").getAsString().equals(username));
    }

    private JsonObject newUser(String username, String password, String type) {
        JsonObject u = new JsonObject();
        u.addProperty("id", ++nextId);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("email", "");
        u.addProperty("nickname", "");
        u.addProperty("sex", "0");
        u.addProperty("head_portrait", "");
        u.addProperty("integral", 0);
        u.addProperty("type", type);
        u.addProperty("space", 1024);
        u.add("video", new JsonArray());
        users.add(u);
        return u;
    }

    private String newToken(JsonObject u) {
        if (u.has("token")) {
            String old = u.get("token").getAsString();
            tokens.remove(old);
            oldTokens.put(old, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        tokens.put(token, u);
        return token;
    }

    private static JsonObject loginInfo(JsonObject u, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.add("username", u.get("username"));
        r.add("id", u.get("id"));
        return r;
    }

    private static double used(JsonObject u) {
        double used = 0;
        for (JsonElement v : u.getAsJsonArray("video")) {
            used += v.getAsJsonObject().get("video_size").getAsDouble();
        }
        return used;
    }

    private static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first n items, highest numeric value of key first. */
    private static JsonArray sorted(JsonArray a, String key, int n) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get(key).getAsLong()));
        JsonArray r = new JsonArray();
        l.stream().limit(n).forEach(r::add);
        return r;
    }

    /** Keeps exactly the bean's fields, under the bean's JSON names. */
    private JsonElement bean(JsonElement e, Class<?> type) {
        return gson.toJsonTree(gson.fromJson(e, type));
    }

    private JsonArray list(JsonArray a, Class<?> type) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) {
            r.add(bean(e, type));
        }
        return r;
    }
}
