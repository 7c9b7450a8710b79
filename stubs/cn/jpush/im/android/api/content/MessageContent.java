/*
 * Stand-in for JMessage's MessageContent (cn.jpush.im, not served): a message's body with its
 * extra fields.
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    protected final Map<String, String> stringExtras = new HashMap<>();
    protected final Map<String, Number> numberExtras = new HashMap<>();

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        numberExtras.put(key, value);
    }

    public Number getNumberExtra(String key) {
        return numberExtras.get(key);
    }
}
