/*
 * Stand-in for JMessage's TextContent (cn.jpush.im, not served): a text message's body.
 */
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
