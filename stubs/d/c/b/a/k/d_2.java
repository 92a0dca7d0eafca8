package d.c.b.a.k;

/**
 * Stand-in for the Play Games task's success listener: a gets the task's result.
 */
public interface d_2 {

    void a(Object result);
}
