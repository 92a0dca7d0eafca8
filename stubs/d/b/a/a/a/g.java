package d.b.a.a.a;

/**
 * Stand-in for the in-app billing client's purchase record: which product was bought, and for which
 * package.
 */
public class g {

    public final String productId;
    public final String packageName;

    public g(String productId, String packageName) {
        this.productId = productId;
        this.packageName = packageName;
    }
}
