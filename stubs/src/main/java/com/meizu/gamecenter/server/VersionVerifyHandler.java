/*
 * STAND-IN: the game servers' version-verify request (POST /game/sdk/external/version/verify),
 * which tells the SDK where to download the game-center app, is an outside server that is not
 * rebuilt here. This handler of the local GameServerStandIn answers it from the form fields posted:
 * the app needs an update when the installed version_code is below the version it offers, and
 * download_url names the APK that ApkFileHandler serves; a request without its package name or
 * sign gets an error code.
 */
package com.meizu.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public final class VersionVerifyHandler implements HttpHandler {

    public static final String PATH = "/game/sdk/external/version/verify";

    private final GameServerStandIn standIn;

    private VersionVerifyHandler(GameServerStandIn standIn) {
        this.standIn = standIn;
    }

    /** Adds this handler and the APK's to the server. */
    static void register(GameServerStandIn standIn) {
        standIn.server.createContext(PATH, new VersionVerifyHandler(standIn));
        standIn.server.createContext(ApkFileHandler.PATH, new ApkFileHandler());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = standIn.received(exchange);
        if (isEmpty(form.get("package_name")) || isEmpty(form.get("sign"))) {
            GameServerStandIn.answer(exchange, 400, "package_name and sign are required");
            return;
        }
        int installed;
        try {
            installed = Integer.parseInt(form.get("version_code"));
        } catch (NumberFormatException e) {
            installed = 0;
        }
        JSONObject value = new JSONObject();
        try {
            value.put("title", "");
            value.put("content", "");
            boolean update = installed < ApkFileHandler.VERSION_CODE;
            value.put("isUpdate", update);
            value.put("download_url", update ? "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + ApkFileHandler.PATH : "");
            value.put("forceType", 0);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        GameServerStandIn.answer(exchange, 200, value);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
