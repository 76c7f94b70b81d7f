// Replacement for the Vhall SDK's MD5 helper (com.vhall.framework.utils.Md5Encode; not served).
package com.pelvador.framework.utils;

import java.security.MessageDigest;

public class Md5Encode {
    public static String getMD5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
