package zalrenix;

/**
 * 将从 pipes 中取出数据，装配进 {@link AudioBuffer}，再进给 {@link Pipe}。
 *
 * @see Pipe
 */
public interface Pump<T> {

    void start() throws IllegalStateException;

    void setPriority(int priority);

    void setListener(ErrorListener listener);

    /**
     * Add a Pipe to this pump, which will consume data from Pump.
     *
     * @param pipe the pipe ready to consume data from this source.
     */
    void addPipe(Pipe<T> pipe);

    void stop();

    class Link<T> {
        public AudioMediator<T> mediator;
        public Pipe<T> pipe;

        public Link(AudioMediator<T> mediator, Pipe<T> pipe) {
            this.mediator = mediator;
            this.pipe = pipe;
        }
    }
}
