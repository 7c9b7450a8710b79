/*
 * An immutable search condition: fields are private, assigned only by the constructors and exposed
 * through getters, and every field may be null.
 */
package com.nordelin.tjmy.event;

/**
 * 作品搜索条件（粘滞事件）：关键词、标签、分类、位置与距离
 */
public class ProjectSearchEvent {
    private String keyword;
    private String tag;
    private Integer categoryId;
    private String remoteLngLat;
    private Double distance;

    /**
     * Sets keyword and location only. Tag, category and distance stay null.
     */
    public ProjectSearchEvent(String keyword, String remoteLngLat) {
        this(keyword, null, null, remoteLngLat, null);
    }

    /**
     * Leaves only distance null.
     */
    public ProjectSearchEvent(String keyword, String tag, Integer categoryId, String remoteLngLat) {
        this(keyword, tag, categoryId, remoteLngLat, null);
    }

    /**
     * Both shorter constructors delegate here, so this is the only place the fields are assigned.
     */
    public ProjectSearchEvent(String keyword, String tag, Integer categoryId, String remoteLngLat, Double distance) {
        this.keyword = keyword;
        this.tag = tag;
        this.categoryId = categoryId;
        this.remoteLngLat = remoteLngLat;
        this.distance = distance;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTag() {
        return tag;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getRemoteLngLat() {
        return remoteLngLat;
    }

    public Double getDistance() {
        return distance;
    }
}
