package logging2;

public abstract class MessageFormatter {
    /**
     * Appends text from 'from' up to the next unescaped {} plus arg's text, and returns the index
     * after that {}. An escaped \{} is copied as {} without the backslash. If no {} remains, the
     * rest is appended and pattern.length() is returned.
     */
    public static int appendNextArgument(String pattern, int from, Object arg, StringBuilder sb) {
        while (true) {
            if (from >= pattern.length()) {
                break;
            }
            int index = pattern.indexOf("{}", from);
            if (index < 0) {
                sb.append(pattern.substring(from));
                break;
            }
            // Guards charAt(-1) when {} starts the string.
            if (index > 0) {
                int escapeIndex = index - 1;
                // A backslash before {} keeps the placeholder as literal text.
                if (pattern.charAt(escapeIndex) == '\\') {
                    sb.append(pattern.substring(from, escapeIndex));
                    sb.append(pattern.substring(index, index + 2));
                    from = index + 2;
                    continue;
                }
            }
            sb.append(pattern.substring(from, index));
            // A null argument becomes empty text, not "null".
            sb.append(arg == null ? "" : arg.toString());
            return index + 2;
        }
        return pattern.length();
    }

    public static String format(String pattern, Object arg) {
        StringBuilder sb = new StringBuilder();
        // The remaining text is appended as written. format("a{}b{}", 1) gives "a1b{}".
        return sb.append(pattern.substring(appendNextArgument(pattern, 0, arg, sb))).toString();
    }

    public static String format(String pattern, Object arg1, Object arg2) {
        StringBuilder sb = new StringBuilder();
        return sb.append(pattern.substring(appendNextArgument(pattern, appendNextArgument(pattern, 0, arg1, sb), arg2, sb))).toString();
    }

    public static String format(String pattern, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        // Extra arguments are dropped once placeholders run out, and unused {} stay as literal
        // text.
        for (Object arg : args) {
            from = appendNextArgument(pattern, from, arg, sb);
        }
        sb.append(pattern.substring(from));
        return sb.toString();
    }
}
