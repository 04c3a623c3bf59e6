// Stands in for the P2P engine of the native library "ffnet": the loopback HTTP API that
// network.P2PServer calls (enablep2pnet, addplayurl, getp2ptask, taskcontrol, gettaskstate).
// There are no peers here: a task fetches its ffhd://host:port/path url as http from that host
// into <cachePath>/ffhd/FFMedia/<last path segment>. Started and stopped by ShadowFFNetThread.
package com.soldeza.ffvideoplayer.stubs;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class P2PEngine {
    private static HttpServer server;
    private static File mediaDir;
    private static volatile boolean p2pEnabled;
    private static final Map<String, Task> tasks = new LinkedHashMap<>();

    private P2PEngine() {
    }

    /** Starts (or restarts, with no tasks) the engine on the port of the setting p2p_base_url; 0 on success. */
    public static synchronized int start(String cachePath) {
        stop();
        Application app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(app.getResources().getIdentifier("p2p_base_url", "string",
                app.getPackageName()))).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            return -1;
        }
        mediaDir = new File(cachePath, "ffhd/FFMedia");
        server.createContext("/", P2PEngine::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "P2PEngine");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return 0;
    }

    /** Stops the server and every download; the tasks are forgotten, their files stay. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        synchronized (tasks) {
            for (Task t : tasks.values()) t.running = false;
            tasks.clear();
        }
        p2pEnabled = false;
    }

    public static boolean isP2PEnabled() {
        return p2pEnabled;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Uri uri = Uri.parse(ex.getRequestURI().toString());
        Object reply;
        switch (uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment()) {
            case "enablep2pnet":
                p2pEnabled = "1".equals(uri.getQueryParameter("enable"));
                FFPlayerBean.EnableP2PNet e = new FFPlayerBean.EnableP2PNet();
                e.setResult("ok");
                reply = e;
                break;
            case "addplayurl":
                reply = add(uri.getQueryParameter("url"));
                break;
            case "getp2ptask":
                FFPlayerBean.GetP2PTasks all = new FFPlayerBean.GetP2PTasks();
                List<FFPlayerBean.InfoBean> nodes = new ArrayList<>();
                synchronized (tasks) {
                    for (Task t : tasks.values()) nodes.add(t.info());
                }
                all.setResult("ok");
                all.setNodes(nodes);
                reply = all;
                break;
            case "taskcontrol":
                FFPlayerBean.ControlTask c = new FFPlayerBean.ControlTask();
                c.setResult(control(uri.getQueryParameter("sha1"), uri.getQueryParameter("action")) ? "ok" : "fail");
                reply = c;
                break;
            case "gettaskstate":
                FFPlayerBean.GetTaskState s = new FFPlayerBean.GetTaskState();
                Task t;
                synchronized (tasks) {
                    t = tasks.get(uri.getQueryParameter("sha1"));
                }
                s.setResult(t != null ? "ok" : "fail");
                s.setInfo(t != null ? t.info() : null);
                reply = s;
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static FFPlayerBean.AddPlayUrl add(String url) {
        FFPlayerBean.AddPlayUrl r = new FFPlayerBean.AddPlayUrl();
        r.setResule("ok");
        Task t;
        synchronized (tasks) {
            t = url == null ? null : tasks.get(sha1(url));
        }
        if (t == null && url != null && url.startsWith("ffhd://") && Uri.parse(url).getLastPathSegment() != null) {
            t = new Task(url);
            try {
                t.connection = t.connect();
            } catch (IOException e) {
                t = null;
            }
            if (t != null) {
                synchronized (tasks) {
                    tasks.put(t.sha1, t);
                }
                t.resume();
            }
        }
        if (t == null) {
            r.setResule("fail");
            r.setErr(1);
            return r;
        }
        r.setSh1(t.sha1);
        r.setName(t.name);
        r.setFile_size(Math.max(t.size, 0));
        return r;
    }

    private static boolean control(String sha1, String action) {
        Task t;
        synchronized (tasks) {
            t = sha1 == null ? null : tasks.get(sha1);
            if (t != null && "delete".equals(action)) tasks.remove(sha1);
        }
        if (t == null) return false;
        if ("stop".equals(action)) {
            t.running = false;
        } else if ("start".equals(action)) {
            t.resume();
        } else if ("delete".equals(action)) {
            t.delete();
        } else {
            return false;
        }
        return true;
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One download: "dl" while running, "up" when stopped or finished. */
    private static final class Task implements Runnable {
        final String sha1;
        final String name;
        final URL source;
        final File file;
        HttpURLConnection connection;
        Thread thread;
        volatile boolean running;
        volatile long size = -1;
        volatile long done;
        volatile double speed;
        volatile int error;

        Task(String url) {
            sha1 = sha1(url);
            Uri u = Uri.parse(url);
            name = u.getLastPathSegment();
            try {
                source = new URL("http", u.getHost(), u.getPort(), u.getEncodedPath());
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            file = new File(mediaDir, name);
        }

        HttpURLConnection connect() throws IOException {
            HttpURLConnection c = (HttpURLConnection) source.openConnection();
            if (done > 0) c.setRequestProperty("Range", "bytes=" + done + "-");
            int code = c.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code);
            if (code != 206) done = 0;
            long length = c.getContentLengthLong();
            size = length < 0 ? -1 : done + length;
            return c;
        }

        synchronized void resume() {
            if (running || (size >= 0 && done >= size)) return;
            running = true;
            thread = new Thread(this, "P2PEngine " + name);
            thread.setDaemon(true);
            thread.start();
        }

        synchronized void delete() {
            running = false;
            if (thread != null) {
                try {
                    thread.join(2000);
                } catch (InterruptedException ignored) {
                }
            }
            file.delete();
        }

        @Override
        public void run() {
            try {
                HttpURLConnection c = connection != null ? connection : connect();
                connection = null;
                file.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buf = new byte[16 * 1024];
                    long since = System.nanoTime();
                    long mark = done;
                    int n;
                    while (running && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.nanoTime();
                        if (now - since >= 250_000_000L) {
                            speed = (done - mark) * 1e9 / (now - since);
                            since = now;
                            mark = done;
                        }
                    }
                    if (running) size = done;
                }
                error = 0;
            } catch (IOException e) {
                error = 1;
            } finally {
                speed = 0;
                running = false;
            }
        }

        FFPlayerBean.InfoBean info() {
            FFPlayerBean.InfoBean i = new FFPlayerBean.InfoBean();
            i.setName(name);
            i.setSha1(sha1);
            i.setFilesize(Math.max(size, 0));
            i.setDlpercent(size > 0 ? Math.min(100.0, done * 100.0 / size) : size == 0 ? 100 : 0);
            i.setTasktp(running ? "dl" : "up");
            i.setTaskerr(error);
            i.setDlspeed(speed);
            i.setUpspeed(0);
            return i;
        }
    }
}
