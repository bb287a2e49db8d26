/*
 * Tracks the requests a screen has sent so they can be cancelled together, wrapping each caller's
 * callback in a Forward. send registers the request under the list's lock, tags it with the owner
 * when it has no tag, and hands it to RequestSender. When an outcome arrives, Forward drops the
 * request from the list, ends the loading dialog if asked to, and passes the outcome on only when
 * there is a callback and the owner is still alive. cancelAll cancels and forgets every pending
 * request.
 */
package zhl.common.base;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;

/** The requests a screen has running: sent on its behalf, cancelled when it goes away. */
class RequestHolder {

    interface Owner {
        /** Whether the screen can still take a callback. */
        boolean isAlive();

        /** Called when a request sent with the loading dialog has its outcome. */
        void onLoadingDone();
    }

    private final Owner owner;
    private final List<Request2> requests = new ArrayList<>();

    RequestHolder(Owner owner) {
        this.owner = owner;
    }

    void send(Request2 request, RequestCallback callback, boolean loading) {
        synchronized (requests) {
            // Added before sending, so a reply that comes back at once still finds the entry to
            // remove.
            requests.add(request);
        }
        if (request.getTag() == null) {
            request.setTag(owner);
        }
        RequestSender.send(request, new Forward(request, callback, loading));
    }

    void cancelAll() {
        synchronized (requests) {
            for (Request2 r : requests) {
                r.cancel();
            }
            // After clearing, a late outcome's remove finds nothing, and isAlive still decides
            // whether it is delivered.
            requests.clear();
        }
    }

    private class Forward implements RequestCallback {
        private final Request2 request;
        private final RequestCallback callback;
        private final boolean loading;

        Forward(Request2 request, RequestCallback callback, boolean loading) {
            this.request = request;
            this.callback = callback;
            this.loading = loading;
        }

        private boolean done() {
            synchronized (requests) {
                requests.remove(request);
            }
            // Runs even when the callback is null or the owner is gone, so the loading dialog is
            // always closed.
            if (loading) {
                owner.onLoadingDone();
            }
            return callback != null && owner.isAlive();
        }

        @Override
        public void onSuccess(Request2 r, AbsResult result) {
            if (done()) {
                RequestCallback.deliverSuccess(callback, r, result);
            }
        }

        @Override
        public void onFailure(Request2 r, String errorMsg) {
            if (done()) {
                RequestCallback.deliverFailure(callback, r, errorMsg);
            }
        }
    }
}
