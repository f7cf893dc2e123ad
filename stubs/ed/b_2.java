// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified ed.b_2, the in-app targeting SDK that
// the Application class's initAdobeTarget sets up): it keeps the values given to e, a and d and the application with the two request
// callbacks given to b; it asks them for nothing, as the SDK's own behaviour is unknown.
package ed;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class b_2 {

    public static int e;
    public static boolean a;
    public static int d;
    public static Application application;
    public static Function1<String, uj.o_2> requestForId;
    public static Function2<String, dd.b_2.f_2, uj.o_2> requestForIdWithAttributes;

    public static void e(int value) {
        e = value;
    }

    public static void a(boolean value) {
        a = value;
    }

    public static void d(int value) {
        d = value;
    }

    public static void b(Application application, Function1<String, uj.o_2> requestForId,
                         Function2<String, dd.b_2.f_2, uj.o_2> requestForIdWithAttributes) {
        b_2.application = application;
        b_2.requestForId = requestForId;
        b_2.requestForIdWithAttributes = requestForIdWithAttributes;
    }
}
