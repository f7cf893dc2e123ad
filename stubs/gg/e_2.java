// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified gg.e_2): the Application hands it its context once, last in onCreate.
// Kept plain: it holds the context it is given.
package gg;

import android.content.Context;

public class e_2 {

    public static Context context;

    public static void l(Context context) {
        e_2.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
