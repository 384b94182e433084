/*
 * Wraps an intent for deep-link matching. uri is null when the intent carries no data, and
 * matchDeepLink then finds nothing.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

/**
 * A deep-link request: the URI of an intent, which the navigation graph's deep links are matched
 * against.
 */
public final class DeepLinkRequest {
    public final Uri uri;

    public DeepLinkRequest(Intent intent) {
        this.uri = intent.getData();
    }
}
