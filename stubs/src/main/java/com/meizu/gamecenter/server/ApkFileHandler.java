/*
 * STAND-IN: the download server of the game-center app's APK is an outside server that is not
 * rebuilt here, and so is the APK itself. This handler of the local GameServerStandIn serves, for
 * GET PATH, a small stand-in file in the place of the APK: a properties text naming the app's
 * package, version code and version name, which the example's installer stand-in reads.
 */
package com.meizu.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

public final class ApkFileHandler implements HttpHandler {

    public static final String PATH = "/download/com.meizu.gamecenter.service.apk";
    public static final String PACKAGE = "com.meizu.gamecenter.service";
    /** The version of the app that the server offers. */
    public static final int VERSION_CODE = 4008000;
    public static final String VERSION_NAME = "4.8.0";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        System.out.println("game server stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] apk = ("package=" + PACKAGE + "\nversionCode=" + VERSION_CODE + "\nversionName=" + VERSION_NAME + "\n")
                .getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        OutputStream out = exchange.getResponseBody();
        out.write(apk);
        out.close();
    }
}
