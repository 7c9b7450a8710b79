/*
 * Stand-in for JD Kepler's KeplerAttachParameter (com.kepler.jd, not served): extra parameters of
 * a JD page; the app passes none.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
