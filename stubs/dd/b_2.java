// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified dd.b_2, part of the in-app targeting
// SDK of ed.b_2): only its nested f_2 is named, the attributes handed with an id to the app's request callback; kept plain.
package dd;

public class b_2 {

    public static class f_2 {
    }
}
