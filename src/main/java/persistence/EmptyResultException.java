/*
 * Unchecked, so callers need not declare or catch it.
 */
package persistence;

/**
 * Thrown when a query that must return one row returns none.
 */
public class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {
        super(message);
    }
}
