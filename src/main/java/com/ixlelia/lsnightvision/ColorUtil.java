/*
 * Turns lowercase &-codes (0-9, a-f, k-o, r) into §-codes, so &a becomes §a.
 */
package com.ixlelia.lsnightvision;

public class ColorUtil {

    public static String color(String text) {
        return text.replaceAll("&([0-9a-fk-or])", "§$1");
    }
}
