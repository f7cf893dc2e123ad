package logging2;

public abstract class MessageFormatter {
    /**
     * Appends text from 'from' up to the next unescaped {} plus obj's text, and returns the index
     * after that {}. An escaped \{} is copied as {} without the backslash. If no {} remains, the
     * rest is appended and str.length() is returned.
     */
    public static int appendNextArgument(String str, int from, Object obj, StringBuilder sb) {
        while (true) {
            if (from >= str.length()) {
                break;
            }
            int index = str.indexOf("{}", from);
            if (index < 0) {
                sb.append(str.substring(from));
                break;
            }
            // Guards charAt(-1) when {} starts the string.
            if (index > 0) {
                int escapeIndex = index - 1;
                // A backslash before {} keeps the placeholder as literal text.
                if (str.charAt(escapeIndex) == '\\') {
                    sb.append(str.substring(from, escapeIndex));
                    sb.append(str.substring(index, index + 2));
                    from = index + 2;
                    continue;
                }
            }
            sb.append(str.substring(from, index));
            // A null argument becomes empty text, not "null".
            sb.append(obj == null ? "" : obj.toString());
            return index + 2;
        }
        return str.length();
    }

    public static String format(String str, Object obj) {
        StringBuilder sb = new StringBuilder();
        // The remaining text is appended as written. format("a{}b{}", 1) gives "a1b{}".
        return sb.append(str.substring(appendNextArgument(str, 0, obj, sb))).toString();
    }

    public static String format(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder();
        return sb.append(str.substring(appendNextArgument(str, appendNextArgument(str, 0, obj, sb), obj2, sb))).toString();
    }

    public static String format(String str, Object... objArr) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        // Extra arguments are dropped once placeholders run out, and unused {} stay as literal
        // text.
        for (Object obj : objArr) {
            from = appendNextArgument(str, from, obj, sb);
        }
        sb.append(str.substring(from));
        return sb.toString();
    }
}
