/*
 * Declares a filter tested against a class and against a HandlerInfo.
 */
package app.filter;

import i1.HandlerInfo;

public interface ItemFilter {
    boolean matchesClass(Class<?> cls);

    boolean matchesHandler(HandlerInfo handler);
}
