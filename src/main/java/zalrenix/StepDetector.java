/*
 * Declares start and stop of a step source, and a listener for the running step count.
 */
package zalrenix;

public interface StepDetector
{
    void start();

    void setStepListener(StepListener stepListener);

    void stop();

    interface StepListener
    {
        void onStep(int step);
    }
}
