/* Stand-in for xUtils' DbException (no registry serves xUtils): a failed DbUtils operation. */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
