/*
 * Declares an empty class with no fields or methods.
 */
package app.cart.adapter;

public class EmptyPlaceholder {
}
