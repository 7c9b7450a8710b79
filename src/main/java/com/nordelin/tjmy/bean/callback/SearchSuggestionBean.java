/*
 * Pairs a suggested search word with a count; callers can only read the word, while the count can
 * be overwritten.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 搜索建议词
 */
public class SearchSuggestionBean {
    private String word;
    private long count;

    public String getWord() {
        return word;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
