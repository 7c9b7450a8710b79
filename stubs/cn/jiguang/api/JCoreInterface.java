/*
 * Stand-in for JCore's JCoreInterface (cn.jiguang, not served): the time the push service reports,
 * in seconds; here this machine's clock.
 */
package cn.jiguang.api;

public final class JCoreInterface {

    private JCoreInterface() {
    }

    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}
