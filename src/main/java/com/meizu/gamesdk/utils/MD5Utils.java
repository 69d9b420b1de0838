package com.meizu.gamesdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits, the form of the request signs and package signatures.
 */
public final class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes of text, e.g. the sign of a version-verify request.
     */
    public static String sign(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest(data)) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
