// Stand-in for the image loader's request-manager tree node: the RequestManagers below one.
package g.c.a.n;

import app.manager.RequestManager;

import java.util.Set;

public interface RequestManagerTreeNode {
    /** The descendant RequestManagers. */
    Set<RequestManager> getDescendants();
}
