/*
 * A graph node owns its child destinations, sets their parent link, and searches itself and its
 * children for a deep link.
 */
package app.navigation;

import java.util.ArrayList;

/**
 * A graph of destinations, itself a destination, that starts at startDestinationId.
 */
public final class NavGraphNode extends NavNode {
    public final int startDestinationId;
    public final ArrayList<NavNode> nodes = new ArrayList<>();

    public NavGraphNode(int id, CharSequence label, int startDestinationId) {
        super(id, label, null);
        this.startDestinationId = startDestinationId;
    }

    public final void addNode(NavNode node) {
        // A node added to two graphs keeps only the last one as its parent.
        node.parent = this;
        this.nodes.add(node);
    }

    /**
     * Finds the destination, this graph or one in or below it, with a deep link that the
     * request's URI matches.
     */
    public final DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        if (request.uri == null) {
            return null;
        }
        // The search is depth-first: the graph's own deep links first, then each child in
        // insertion order, with a nested graph searched fully before the next sibling. The first
        // match wins.
        DeepLinkMatch match = this.matchOwnDeepLink(request.uri);
        for (int i = 0; match == null && i < this.nodes.size(); ++i) {
            NavNode node = this.nodes.get(i);
            match = node instanceof NavGraphNode ? ((NavGraphNode) node).matchDeepLink(request) : node.matchOwnDeepLink(request.uri);
        }
        return match;
    }
}
