package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.linkdata.LinkData;

/**
 * Reads the deep link an app was opened with from its Intent's data: a link of the long form
 * {@code https://host/?link=<deep link>&...} carries the deep link in its "link" parameter, any other
 * link is the deep link itself. An Intent without data resolves to null.
 */
public class IntentLinkResolver extends LinkResolver {

    @Override
    public Task<DeepLink> resolve(final Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        String deepLinkUrl = data.toString();
        if (data.isHierarchical()) {
            String inner = data.getQueryParameter("link");
            if (inner != null && Uri.parse(inner).isAbsolute()) {
                deepLinkUrl = inner;
            }
        }
        // The click time is not known from an Intent: DeepLink stamps the time it is resolved.
        return Tasks.forResult(new DeepLink(new LinkData(deepLinkUrl, 0)));
    }
}
