// Stand-in for the library type that app/filter/ItemFilter names. Nothing in the app runs it.
package i1;

public class HandlerInfo {
}
