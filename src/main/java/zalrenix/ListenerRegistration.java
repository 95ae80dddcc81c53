/*
 * Puts listener and filter into the tracer's listener map when run, so all three fields must be
 * set beforehand.
 */
package zalrenix;

class ListenerRegistration implements Runnable {
    CpuTracer tracer;
    TraceUtils.Consumer listener;
    TraceUtils.Predicate filter;

    @Override
    public void run() {
        tracer.listeners.put(listener, filter);
    }
}
