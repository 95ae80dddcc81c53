/*
 * Contract for building the array of player renderers from an event handler, a processing context
 * and the listeners they report to.
 */
package zalrenix;

import android.os.Handler;

/**
 * Factory that creates processors.
 */
public interface ProcessorFactory {

    PlayerRenderer[] createProcessors(Handler eventHandler, ProcessingContext processingContext,
                                      AudioEventListener audioEventListener, ProcessorEvents.ProcessorListener processorListener, ProcessorObservers.ProcessorObserver processorObserver);

}
