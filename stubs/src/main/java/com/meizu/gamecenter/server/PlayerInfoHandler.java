/*
 * STAND-IN: the game servers' real-name certification query (POST
 * /game/platform/cp/certification/<uid>) and role-info submit (POST /game/submit/userinfo/<uid>)
 * are outside servers that are not rebuilt here. This handler of the local GameServerStandIn answers
 * both from the form fields they post: an account is certified when a test's or the example's own
 * call put its uid in certifiedAges; a request without its required fields gets an error code.
 */
package com.meizu.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerInfoHandler implements HttpHandler {

    public static final String CERTIFICATION = "/game/platform/cp/certification/";
    public static final String ROLE_INFO = "/game/submit/userinfo/";

    /** The server's answer for an account that has no real-name certification. */
    public static final int CODE_NOT_CERTIFIED = 110018;
    /** The server's answer for a request that lacks a required field. */
    public static final int CODE_BAD_REQUEST = 400;

    /** uid to age of the certified accounts; none unless a test's or the example's own call adds one. */
    public static final Map<String, Integer> certifiedAges = new ConcurrentHashMap<String, Integer>();

    private final GameServerStandIn standIn;

    private PlayerInfoHandler(GameServerStandIn standIn) {
        this.standIn = standIn;
    }

    static void register(GameServerStandIn standIn) {
        PlayerInfoHandler handler = new PlayerInfoHandler(standIn);
        standIn.server.createContext(CERTIFICATION, handler);
        standIn.server.createContext(ROLE_INFO, handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = standIn.received(exchange);
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(CERTIFICATION)) {
                certification(exchange, path.substring(CERTIFICATION.length()), form);
            } else {
                roleInfo(exchange, path.substring(ROLE_INFO.length()), form);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void certification(HttpExchange exchange, String uid, Map<String, String> form)
            throws IOException, JSONException {
        if (isEmpty(form.get("app_id")) || isEmpty(form.get("access_token")) || !uid.equals(form.get("uid"))) {
            reply(exchange, CODE_BAD_REQUEST, "uid, app_id and access_token are required", null);
            return;
        }
        Integer age = certifiedAges.get(uid);
        if (age == null) {
            reply(exchange, CODE_NOT_CERTIFIED, "not certified", null);
        } else {
            reply(exchange, 200, "certified", new JSONObject().put("age", age.intValue()));
        }
    }

    private static void roleInfo(HttpExchange exchange, String uid, Map<String, String> form)
            throws IOException, JSONException {
        if (isEmpty(form.get("roleId")) || isEmpty(form.get("roleName")) || !uid.equals(form.get("uid"))) {
            reply(exchange, CODE_BAD_REQUEST, "uid, roleId and roleName are required", null);
            return;
        }
        reply(exchange, 200, "role saved", new JSONObject().put("uid", uid).put("roleId", form.get("roleId")));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The servers' JSON answer: code, message and value. */
    private static void reply(HttpExchange exchange, int code, String message, JSONObject value)
            throws IOException, JSONException {
        JSONObject json = new JSONObject().put("code", code).put("message", message);
        if (value != null) {
            json.put("value", value);
        }
        byte[] bytes = json.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
