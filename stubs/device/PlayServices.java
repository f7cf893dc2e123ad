// Stand-in for what the device provides beside Android: Google Play services, here its instance-id service, which
// answers an app's push-token request (firebase-iid's Rpc: a TOKEN_REQUEST broadcast to the Play services package,
// carrying the app's Messenger and the request id "kid") with a REGISTRATION reply "|ID|<kid>|<token>". The token is
// the app instance's id with a random part, kept per instance, sender and scope as the service keeps a registration.
// The host that plays the device (Robolectric, see the README) lists the package and registers this receiver.
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayServices extends BroadcastReceiver {

    public static final String PACKAGE = "com.google.android.gms";

    /** The permission an app's instance-id client checks that Play services holds. */
    public static final String SEND_PERMISSION = "com.google.android.c2dm.permission.SEND";

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    /** Starts answering token requests, as Play services does once the device is up. */
    public static void register(Context context) {
        context.getApplicationContext().registerReceiver(new PlayServices(),
                new IntentFilter("com.google.iid.TOKEN_REQUEST"), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent request) {
        Messenger app = request.getParcelableExtra("google.messenger");
        String kid = request.getStringExtra("kid");
        String instance = request.getStringExtra("appid");
        String token = TOKENS.computeIfAbsent(instance + "|" + request.getStringExtra("sender") + "|" + request.getStringExtra("scope"),
                key -> instance + ":" + randomPart());
        Message reply = Message.obtain();
        reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", kid + token);
        try {
            app.send(reply);
        } catch (RemoteException e) {
            // the app's process is gone: nobody waits for the token
        }
    }

    private static String randomPart() {
        byte[] bytes = new byte[96];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
