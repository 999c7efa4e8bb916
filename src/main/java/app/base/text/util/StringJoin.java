package app.base.text.util;

public class StringJoin {
    public static String join(String text, Object value) {
        return text + value;
    }
}
