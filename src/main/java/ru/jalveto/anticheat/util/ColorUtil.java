/*
 * Replaces an ampersand before a colour or format code with the section sign.
 */
package ru.jalveto.anticheat.util;

public final class ColorUtil {
    public static String color(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00A7$1");
    }
}
