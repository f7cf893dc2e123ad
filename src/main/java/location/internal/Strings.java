/*
 * Fills "%s" placeholders in a template without ever failing on a bad argument. Each argument is
 * first turned into a string: null becomes "null", and a toString that throws is logged and
 * replaced by a marker. Placeholders are then filled in order. Arguments left over are appended in
 * brackets, and placeholders left over stay as literal text.
 */
package location.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Strings {
    public static String lenientFormat(String template, Object... args) {
        // Overwrites the caller's args array in place with the converted strings.
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // An identity form, the class name plus "@" plus the hex identity hash, built
                    // without calling the throwing toString.
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    String name = e.getClass().getName();
                    // For example, this produces "<com.example.Foo@1a2b threw
                    // java.lang.IllegalStateException>".
                    arg = new StringBuilder(objectToString.length() + 9 + name.length()).append("<").append(objectToString).append(" threw ").append(name).append(">").toString();
                }
            }
            args[argIndex] = arg;
        }
        // The capacity guess allows 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int nextArg = 0;
        int templateStart = 0;
        while (true) {
            int length = args.length;
            // Stops when either the arguments or the placeholders run out. For example,
            // lenientFormat("%s is %s", "a") returns "a is %s". Only "%s" is recognized, so other
            // specifiers such as "%d" stay as they are.
            if (nextArg >= length) {
                break;
            }
            int placeholderIndex = template.indexOf("%s", templateStart);
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderIndex);
            builder.append(args[nextArg]);
            templateStart = placeholderIndex + 2;
            nextArg++;
        }
        builder.append(template, templateStart, template.length());
        // Extra arguments are listed instead of lost. For example, lenientFormat("x=%s", 1, 2)
        // returns "x=1 [2]".
        if (nextArg < args.length) {
            builder.append(" [");
            builder.append(args[nextArg]);
            for (int extraArg = nextArg + 1; extraArg < args.length; extraArg++) {
                builder.append(", ");
                builder.append(args[extraArg]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
