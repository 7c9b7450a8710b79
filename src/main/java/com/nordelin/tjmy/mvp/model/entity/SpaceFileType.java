/*
 * Source-retained annotation whose String constants code space file kinds as the digit strings "1"
 * to "6".
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpaceFileType {

    String IMAGE = "1";
    String WORD = "2";
    String EXCEL = "3";
    String VIDEO = "4";
    String PPT = "5";
    String PDF = "6";
}
