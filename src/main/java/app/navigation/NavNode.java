/*
 * A graph destination with its deep-link patterns. Matching turns each pattern into a regular
 * expression on the fly and extracts the named placeholder values as string arguments.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A destination of the navigation graph: its id, its label (the title it shows under), the
 * fragment class that makes its screen, and the deep-link URI patterns it declares.
 */
public class NavNode {
    /**
     * Non-greedy, so "{a}{b}" yields two placeholders rather than one spanning both.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(.+?)\\}");
    public final int id;
    public final CharSequence label;
    public final String className;
    public final ArrayList<String> deepLinks = new ArrayList<>();
    /**
     * Set by NavGraphNode.addNode; null for a root graph.
     */
    public NavGraphNode parent;

    public NavNode(int id, CharSequence label, String className) {
        this.id = id;
        this.label = label;
        this.className = className;
    }

    /**
     * The graph declares no argument defaults, so the merge is a copy of the arguments.
     */
    public final Bundle mergeDefaultArgs(Bundle args) {
        // Always returns a new Bundle, so adding or removing keys in the result leaves the
        // caller's bundle unchanged.
        return args == null ? new Bundle() : new Bundle(args);
    }

    /**
     * Matches the URI against this destination's own deep links; each {name} of a pattern gives
     * an argument of that name.
     */
    final DeepLinkMatch matchOwnDeepLink(Uri uri) {
        // Patterns are tried in declaration order, and the first full match wins.
        for (String pattern : this.deepLinks) {
            ArrayList<String> names = new ArrayList<>();
            StringBuilder regex = new StringBuilder();
            Matcher placeholder = PLACEHOLDER.matcher(pattern);
            int end = 0;
            while (placeholder.find()) {
                // Literal text is quoted, so characters such as '.' or '?' match themselves. Each
                // placeholder matches one or more characters other than '/', '?' and '#'.
                regex.append(Pattern.quote(pattern.substring(end, placeholder.start()))).append("([^/?#]+)");
                names.add(placeholder.group(1));
                end = placeholder.end();
            }
            regex.append(Pattern.quote(pattern.substring(end)));
            // matches() requires the whole URI string to match. Example: pattern "surah/{n}"
            // becomes \Qsurah/\E([^/?#]+)\Q\E, and the URI "surah/7" yields n = "7".
            Matcher matcher = Pattern.compile(regex.toString()).matcher(uri.toString());
            if (matcher.matches()) {
                Bundle args = new Bundle();
                for (int i = 0; i < names.size(); ++i) {
                    // Values are percent-decoded, so "a%20b" becomes "a b", and every argument is
                    // stored as a string.
                    args.putString(names.get(i), Uri.decode(matcher.group(i + 1)));
                }
                return new DeepLinkMatch(this, args);
            }
        }
        return null;
    }
}
