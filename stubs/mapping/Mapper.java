// Stand-in for the one-method mapping interface DispatchCallback implements (a library role).
package mapping;

public interface Mapper<I, O> {
    O map(I input);
}
