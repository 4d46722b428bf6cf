/*
 * Ordered log levels; a threshold allows itself and every later level.
 */
package cn.melvono.framework.log;

public enum FLogLevel {

    V, D, I, W, E, WTF;

    public boolean allows(FLogLevel level) {
        return this.compareTo(level) <= 0;
    }

}
