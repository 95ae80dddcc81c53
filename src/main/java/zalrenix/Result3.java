package zalrenix;

/** Three values returned together. */
public class Result3<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Result3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
