/*
 * Result of NavGraphNode.matchDeepLink. Its arguments are all strings, one for each placeholder of
 * the pattern that matched.
 */
package app.navigation;

import android.os.Bundle;

/**
 * The destination whose deep link a request matched, with the arguments taken from its URI.
 */
public final class DeepLinkMatch {
    public final NavNode destination;
    public final Bundle matchingArgs;

    public DeepLinkMatch(NavNode destination, Bundle matchingArgs) {
        this.destination = destination;
        this.matchingArgs = matchingArgs;
    }
}
