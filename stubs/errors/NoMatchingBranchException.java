// Stand-in for the Kotlin runtime: thrown when no branch of a when matches.
package errors;

public final class NoMatchingBranchException extends RuntimeException {}
