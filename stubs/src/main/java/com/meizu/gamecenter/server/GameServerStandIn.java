/*
 * STAND-IN: the SDK's HTTP servers (hosts ending in .example) are outside servers that are not
 * rebuilt here. This small local server (the JDK's com.sun.net.httpserver, on the loopback address)
 * answers the requests that the SDK's code makes, from their inputs; start() points the SDK's
 * server settings at it. It runs only on a JVM (the example and the tests under Robolectric).
 */
package com.meizu.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameServerStandIn {

    /** The SDK's setting for its update server address (UpdateExecutor.KEY_UPDATE_SERVER). */
    public static final String KEY_UPDATE_SERVER = "gamesdk.update.server";

    /** Handlers of the other requests live in their own classes in this package and are added in the constructor. */
    final HttpServer server;
    /** Each request received: its path and its form fields. */
    public final List<String> paths = new ArrayList<String>();
    public final List<Map<String, String>> forms = new ArrayList<Map<String, String>>();

    /** The plugin version this server offers (null: none); a test's own call sets it. */
    public String offeredPluginVersion;
    public String offeredPluginUrl = "";
    public String offeredPluginDesc = "";
    public String offeredPluginDigest = "";

    private GameServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game/sdk/plugin/update/check", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = received(exchange);
                JSONObject value = new JSONObject();
                try {
                    String version = form.get("version_name");
                    boolean exists = offeredPluginVersion != null && !offeredPluginVersion.equals(version);
                    value.put("existsUpdate", exists);
                    value.put("versionDesc", exists ? offeredPluginDesc : "");
                    value.put("updateUrl", exists ? offeredPluginUrl : "");
                    value.put("digest", exists ? offeredPluginDigest : "");
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                answer(exchange, 200, value);
            }
        });
        PlayerInfoHandler.register(this);
        VersionVerifyHandler.register(this);
        PluginFileHandler.register(this);
        server.start();
    }

    /** Starts a server on a free loopback port and points the SDK's settings at it. */
    public static GameServerStandIn start() throws IOException {
        GameServerStandIn standIn = new GameServerStandIn();
        System.setProperty(KEY_UPDATE_SERVER, standIn.address());
        return standIn;
    }

    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    synchronized Map<String, String> received(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        paths.add(exchange.getRequestURI().getPath());
        forms.add(form);
        System.out.println("game server stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
        notifyAll();
        return form;
    }

    /** Waits up to 10 s for a request to the given path and returns its form, or null. */
    public synchronized Map<String, String> await(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!paths.contains(path) && System.currentTimeMillis() < end) {
            wait(100);
        }
        int i = paths.lastIndexOf(path);
        return i < 0 ? null : forms.get(i);
    }

    static void answer(HttpExchange exchange, int code, Object value) throws IOException {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("value", value);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = json.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
