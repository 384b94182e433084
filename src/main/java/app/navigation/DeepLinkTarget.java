/*
 * One entry of DeepLinkIntentBuilder's list. arguments may be null, in which case the receiving
 * controller applies only the shared extras.
 */
package app.navigation;

import android.os.Bundle;

/**
 * One destination of a deep link, with its arguments.
 */
public final class DeepLinkTarget {
    public final int destinationId;
    public final Bundle arguments;

    public DeepLinkTarget(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
