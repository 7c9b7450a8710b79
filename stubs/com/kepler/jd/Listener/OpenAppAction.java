/*
 * Stand-in for JD Kepler's OpenAppAction (com.kepler.jd, not served): how opening a JD page goes;
 * 1 while it opens, another status once done.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
