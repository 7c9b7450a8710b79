/*
 * Annotation holding scene-type string constants; SOURCE retention means it is dropped from
 * compiled classes.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 场景的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SceneType {
    String LANDSCAPE = "Landscape";
    String SKYSCAPE = "Skyscape";
}
