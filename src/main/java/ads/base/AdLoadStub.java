/*
 * Declares an empty public class with no fields or methods.
 */
package ads.base;

public class AdLoadStub {
}
