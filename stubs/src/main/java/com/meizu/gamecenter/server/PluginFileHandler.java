/*
 * STAND-IN: the server that the plugin update downloads the new plugin from (the update check's
 * updateUrl) is an outside server that is not rebuilt here. This handler of the local
 * GameServerStandIn serves the plugin files that a test's or the example's own call offers with
 * offer(): GET <address>/game/sdk/plugin/file/<version>.apk answers the file's bytes with a
 * Content-Type and a Content-Length, sent in ten pieces a little apart as over a slow network; a
 * file that nobody offered answers 404.
 */
package com.meizu.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginFileHandler implements HttpHandler {

    public static final String PATH = "/game/sdk/plugin/file/";

    /** The offered files by their URL. */
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();

    private final GameServerStandIn standIn;

    private PluginFileHandler(GameServerStandIn standIn) {
        this.standIn = standIn;
    }

    static void register(GameServerStandIn standIn) {
        standIn.server.createContext(PATH, new PluginFileHandler(standIn));
    }

    /**
     * Makes the server's update check offer plugin (the plugin file's bytes) as version, described
     * by desc (HTML), and serves the file at the URL it gives.
     */
    public static void offer(GameServerStandIn standIn, String version, String desc, byte[] plugin) {
        String url = standIn.address() + PATH + version + ".apk";
        FILES.put(url, plugin);
        standIn.offeredPluginUrl = url;
        standIn.offeredPluginDesc = desc;
        try {
            standIn.offeredPluginDigest = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plugin)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        standIn.offeredPluginVersion = version;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        standIn.received(exchange);
        byte[] plugin = FILES.get(standIn.address() + exchange.getRequestURI().getPath());
        if (plugin == null) {
            byte[] message = ("no plugin at " + exchange.getRequestURI()).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(404, message.length);
            exchange.getResponseBody().write(message);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, plugin.length);
        OutputStream out = exchange.getResponseBody();
        int piece = Math.max(1, (plugin.length + 9) / 10);
        try {
            for (int off = 0; off < plugin.length; off += piece) {
                out.write(plugin, off, Math.min(piece, plugin.length - off));
                out.flush();
                Thread.sleep(30);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        out.close();
    }
}
