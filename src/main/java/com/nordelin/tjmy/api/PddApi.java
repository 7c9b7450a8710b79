/*
 * Declares an empty interface that has no endpoints.
 */
package com.nordelin.tjmy.api;

public interface PddApi {
}
