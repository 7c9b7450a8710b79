/*
 * RecyclerView view holder for statement list rows that adds nothing to the base class; it only
 * passes the row view up.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description: statement列表holder
 */
public class StatementHolder extends RecyclerView.ViewHolder {

    public StatementHolder(@NonNull View itemView) {
        super(itemView);
    }
}
