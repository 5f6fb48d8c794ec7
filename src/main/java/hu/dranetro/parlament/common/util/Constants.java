/*
 * Shared string constants: an encoding name, and single and double newline separators for joining
 * blocks of text.
 */
package hu.dranetro.parlament.common.util;

public class Constants {

    public static final class EncodingTypes {
        public static final String UTF_8 = "utf-8";
    }

    public static class Text {
        public static final String DOUBLE_LINE_SEP = "\n\n";
        public static final String SINGLE_LINE_SEP = "\n";
    }
}
