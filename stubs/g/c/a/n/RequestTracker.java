// Stand-in for the image loader's request tracker: the requests of one RequestManager, run, paused,
// resumed, restarted and cleared together.
package g.c.a.n;

import g.c.a.q.Request;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestTracker {
    private final Set<Request> requests = new LinkedHashSet<>();
    private boolean isPaused;

    /** Tracks a request and begins it, unless paused: then it begins on resume. */
    public void runRequest(Request request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        }
    }

    /** Stops tracking a request and clears it; false when this tracker does not hold it. */
    public boolean clearAndRemove(Request request) {
        boolean isOwned = requests.remove(request);
        if (isOwned) {
            request.clear();
        }
        return isOwned;
    }

    /** Pauses: running requests are stopped (cleared, still tracked) until resumed. */
    public void pauseRequests() {
        isPaused = true;
        for (Request request : requests) {
            if (request.isRunning()) {
                request.clear();
            }
        }
    }

    /** Resumes: begins the requests that are neither complete nor running. */
    public void resumeRequests() {
        isPaused = false;
        for (Request request : requests) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
    }

    /** Resumes all: begins every request that is not running, complete ones too. */
    public void resumeAllRequests() {
        isPaused = false;
        for (Request request : requests) {
            if (!request.isRunning()) {
                request.begin();
            }
        }
    }

    /** Restarts the requests that are not complete; while paused they wait for resume. */
    public void restartRequests() {
        for (Request request : requests) {
            if (!request.isComplete()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                }
            }
        }
    }

    /** Clears every request and stops tracking them. */
    public void clearRequests() {
        for (Request request : requests) {
            request.clear();
        }
        requests.clear();
    }
}
