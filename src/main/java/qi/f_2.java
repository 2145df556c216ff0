package qi;

public abstract class f_2 {
    public final hh.h_2 a;
    public int b;

    public f_2() {
        this.a = new hh.h_2();
    }
}
