// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified ed.a_2, the in-app targeting SDK that
// the Application class's initAdobeTarget sets up): a() is called once before the settings of ed.b_2; kept plain: it records that it ran.
package ed;

public class a_2 {

    public static boolean called;

    public static void a() {
        called = true;
    }
}
