/*
 * Adapts raw remote results into typed request and response pairs. Each concrete callback's
 * onFailure builds an empty response of its own type holding the error code, and its onResponse
 * builds that response from the Bundle. Both then call the abstract handleResponse with the
 * request cast to the type that callback expects. The two adapters are final, so subclasses only
 * write handleResponse. Empty abstract classes sort callbacks by kind under the shared
 * RemoteCallback contract.
 */
package zalrenix;

import android.os.Bundle;

import com.tencent.wns.ipc.RemoteData;

public class RemoteCallbacks {
    public abstract static class BCallback extends CommandCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.b resp = new RemoteData.b();
            resp.a(errCode);
            // This cast throws ClassCastException unless req really is a RemoteData.a, so each
            // callback must be paired with the matching request type.
            handleResponse((RemoteData.a) req, resp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle bundle) {
            RemoteData.b resp = new RemoteData.b(bundle);
            handleResponse((RemoteData.a) req, resp);
            // This kind returns true on every response, whatever the bundle holds.
            return true;
        }

        public abstract void handleResponse(RemoteData.a req, RemoteData.b resp);
    }

    public abstract static class CCallback extends LoginCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.d rsp = new RemoteData.d();
            rsp.a(errCode);

            handleResponse((RemoteData.c)req, rsp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle bundle) {
            RemoteData.d rsp = new RemoteData.d(bundle);
            // Fill in the response data from the request when the bundle carried none.
            if (rsp.d() == null) {
                // The request is cast to RemoteData.c before c() is read, so a mismatched request
                // fails here before handleResponse runs.
                rsp.a(RemoteDataUtil.toResponseData(((RemoteData.c) req).c()));
            }
            handleResponse((RemoteData.c)req, rsp);
            return true;
        }

        public abstract void handleResponse(RemoteData.c req, RemoteData.d resp);
    }

    public abstract static class ECallback extends LogoutCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.f rsp = new RemoteData.f();
            rsp.a(errCode);

            handleResponse((RemoteData.e)req, rsp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle bundle) {
            RemoteData.f rsp = new RemoteData.f(bundle);
            handleResponse((RemoteData.e)req, rsp);
            return true;
        }

        public abstract void handleResponse(RemoteData.e req, RemoteData.f res);
    }

    /**
     * Takes the same request type as BCallback but builds a RemoteData.g response.
     */
    public abstract static class GCallback extends CommandCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.g rsp = new RemoteData.g();
            rsp.a(errCode);

            handleResponse((RemoteData.a)req, rsp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle bundle) {
            RemoteData.g rsp = new RemoteData.g(bundle);
            handleResponse((RemoteData.a)req, rsp);
            return true;
        }

        public abstract void handleResponse(RemoteData.a req, RemoteData.g res);
    }

    public abstract static class KCallback extends TimedCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.p resp = new RemoteData.p();
            resp.a(errCode);
            handleResponse((RemoteData.k)req, resp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle data) {
            RemoteData.p resp = null;
            try {
                // An OutOfMemoryError while reading the bundle is caught, so handleResponse still
                // runs with a fallback response.
                resp = new RemoteData.p(data);
            } catch (OutOfMemoryError e) {
                resp = null;
            }
            // Fall back to a failed response when the bundle could not be read.
            if (resp == null) {
                resp = new RemoteData.p();
                resp.a(false);
                // The fallback passes false and then 528 to the same a overloads the failure path
                // uses, so the handler receives a response built like a failure.
                resp.a(528);
            }

            handleResponse((RemoteData.k)req, resp);

            // The return depends on the response: if g() is true the result is the opposite of
            // h(), so g true and h true give false; otherwise it is true.
            if (resp.g()) {
                return !resp.h();
            }
            return true;
        }
        public abstract void handleResponse(RemoteData.k req, RemoteData.p resp);
    }

    /**
     * Identical to KCallback except that the request is cast to RemoteData.o.
     */
    public abstract static class OCallback extends TimedCallback {
        @Override
        public final void onFailure(RemoteData req, int errCode) {
            RemoteData.p resp = new RemoteData.p();
            resp.a(errCode);
            handleResponse((RemoteData.o)req, resp);
        }

        @Override
        public final boolean onResponse(RemoteData req, Bundle data) {
            RemoteData.p resp = null;
            try {
                resp = new RemoteData.p(data);
            } catch (OutOfMemoryError e) {
                resp = null;
            }
            // Fall back to a failed response when the bundle could not be read.
            if (resp == null) {
                resp = new RemoteData.p();
                resp.a(false);
                resp.a(528);
            }
            handleResponse((RemoteData.o)req, resp);

            if (resp.g()) {
                return !resp.h();
            }
            return true;
        }

        public abstract void handleResponse(RemoteData.o req, RemoteData.p resp);
    }

    /**
     * These classes add no members; they only sort callbacks by kind.
     */
    public abstract static class LoginCallback extends RemoteCallback {}
    public abstract static class LoginResultCallback extends RemoteCallback {}
    public abstract static class CommandCallback extends RemoteCallback {}
    public abstract static class TimedCallback extends RemoteCallback {}
    public abstract static class PushCallback extends RemoteCallback {}
    public abstract static class LogoutCallback extends RemoteCallback {}

    /**
     * Root contract: onFailure carries an error code and onResponse carries a Bundle and returns a
     * boolean.
     */
    public abstract static class RemoteCallback {
        public abstract void onFailure(RemoteData req, int errCode);
        public abstract boolean onResponse(RemoteData req, Bundle bundle);
    }
}
