// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified uj.o_2): the request that the app's
// in-app targeting callbacks return to ed.b_2 (the app's return null); kept plain.
package uj;

public class o_2 {
}
