// Stand-in for an unidentified SDK whose real name the first commit doesn't reveal (minified qj.c_2): the Application hands it its context once, last in onCreate.
// Its minified package sorts between javax.inject and net.openid.appauth among the app's minified packages, so it is not
// io.branch.referral.Branch (which the app names by its real name elsewhere); kept plain: it holds the context it is given.
package qj;

import android.content.Context;

public class c_2 {

    public static Context context;

    public static void F(Context context) {
        c_2.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
