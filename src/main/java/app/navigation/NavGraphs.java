/*
 * Builds the navigation graph from an XML resource and resolves a graph's start destination.
 * inflate walks the XML events once. It keeps a stack of open <navigation> elements so each new
 * node is added to the innermost open graph. findStartDestination then follows startDestination
 * ids down through NavigationController.findDestination.
 */
package app.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;

public final class NavGraphs {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    private NavGraphs() {
    }

    // Follows start destinations down through nested graphs to the destination that shows
    public static NavNode findStartDestination(NavGraphNode graph) {
        // Example: a root whose start is nested graph N, whose start is fragment F, takes two
        // steps and returns F. If a start id is not found, the loop ends on null and null is
        // returned.
        NavNode node = graph;
        while (node instanceof NavGraphNode) {
            NavGraphNode nested = (NavGraphNode) node;
            node = NavigationController.findDestination(nested, nested.startDestinationId);
        }
        return node;
    }

    /**
     * Reads a graph resource: a <navigation> (android:id, app:startDestination) of <fragment>
     * destinations (android:id, android:label, android:name) and nested <navigation> graphs, each
     * of which may hold <deepLink app:uri> patterns.
     */
    public static NavGraphNode inflate(Context context, int graphResId) {
        XmlResourceParser parser = context.getResources().getXml(graphResId);
        // Holds the <navigation> elements not yet closed; the top one is the parent of the next
        // node.
        ArrayDeque<NavGraphNode> open = new ArrayDeque<>();
        NavGraphNode root = null;
        NavNode last = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only closing navigation tags matter here; every other end tag is ignored.
                if (event == XmlPullParser.END_TAG && parser.getName().equals("navigation")) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("deepLink")) {
                    // The pattern goes to the node whose start tag came most recently. A
                    // <deepLink> must therefore follow its destination's start tag before any
                    // other destination starts. The uri is kept as the raw pattern.
                    last.deepLinks.add(parser.getAttributeValue(APP, "uri"));
                } else if (event == XmlPullParser.START_TAG) {
                    // Every start tag other than deepLink becomes a node: navigation as a graph,
                    // anything else as a fragment destination. A missing id reads as 0.
                    int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    int labelId = parser.getAttributeResourceValue(ANDROID, "label", 0);
                    // A label that references a string resource is loaded through it, and a
                    // literal label is used as written. With neither, the label is null.
                    CharSequence label = labelId != 0 ? context.getText(labelId) : parser.getAttributeValue(ANDROID, "label");
                    last = parser.getName().equals("navigation")
                            ? new NavGraphNode(id, label, parser.getAttributeResourceValue(APP, "startDestination", 0))
                            : new NavNode(id, label, parser.getAttributeValue(ANDROID, "name"));
                    if (!open.isEmpty()) {
                        open.peek().addNode(last);
                    }
                    if (last instanceof NavGraphNode) {
                        open.push((NavGraphNode) last);
                        // The first <navigation> met becomes the root that is returned; if the
                        // file has none, null is returned.
                        root = root == null ? (NavGraphNode) last : root;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse failures and read failures both surface as IllegalArgumentException naming the
            // resource.
            throw new IllegalArgumentException("Cannot read the navigation graph " + context.getResources().getResourceName(graphResId), e);
        } finally {
            // The parser is closed on every path, including after a failure.
            parser.close();
        }
        return root;
    }
}
