/*
 * Stand-in for mtopsdk's MtopUtils (Alibaba mtop, not served): the application context of the
 * running process.
 */
package mtopsdk.common.util;

import android.content.Context;

public final class MtopUtils {

    private MtopUtils() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
