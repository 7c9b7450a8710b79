/*
 * Lists MusicBean entries from the base adapter and drives preview playback through the shared
 * AudioPlayer singleton. mPlayingPos remembers which row owns the player. Each bind shows the
 * pause icon only on that row, and only while the player is not paused. togglePlay, clearPlay and
 * onPause change the player and then redraw the whole list, so the icons follow the player's
 * status. Taps on edit, delete and the project count are wired through bindClick in the base
 * adapter.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapter;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;

import java.util.Locale;

/**
 * 我的音乐：点击行试听（再点暂停/继续），改名（ll_edit）、删除（ll_delete）与使用它的作品（tv_projects）交给宿主
 */
public class MyMusicMgtAdapter extends BaseAdapter<MusicBean, MyMusicMgtAdapter.ViewHolder> {
    /**
     * -1 means no row has started playback; otherwise it holds an adapter position, which goes
     * stale if rows are inserted or removed while it is set.
     */
    private int mPlayingPos = -1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MusicBean music = getItem(position);
        holder.tvName.setText(music.getBgmSongName());
        holder.tvProjects.setText(String.format(Locale.CHINA, "%d 个作品使用", music.getProjectCount()));
        // Any status other than PAUSED counts as playing, so a stopped or still-preparing player
        // also shows the pause icon on the remembered row.
        boolean playing = position == mPlayingPos && AudioPlayer.getInstance().getStatus() != ManagedMediaPlayer.Status.PAUSED;
        holder.ivPlay.setImageResource(playing ? R.mipmap.icon_browse_pause : R.mipmap.icon_browse_play);
        holder.rlBody.setOnClickListener(v -> togglePlay(holder.getAdapterPosition()));
        bindClick(holder.llEdit, holder);
        bindClick(holder.llDelete, holder);
        bindClick(holder.tvProjects, holder);
    }

    private void togglePlay(int position) {
        // Drops taps from a holder whose position is NO_POSITION (-1).
        if (position < 0) return;
        if (position == mPlayingPos) {
            // Tapping the same row pauses when the player is STARTED and resumes when it is
            // PAUSED. INITIALIZED is left alone, and any other status plays the row's url again.
            if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED)
                AudioPlayer.getInstance().pause();
            else if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.PAUSED)
                AudioPlayer.getInstance().resume();
            else if (AudioPlayer.getInstance().getStatus() != ManagedMediaPlayer.Status.INITIALIZED)
                AudioPlayer.getInstance().play(getItem(position).getBgmResourceUrl());
        } else {
            // Tapping a different row plays its url and moves the playing marker to it.
            AudioPlayer.getInstance().play(getItem(position).getBgmResourceUrl());
            mPlayingPos = position;
        }
        // A full refresh is used because both the old and the new playing row need their icons
        // redrawn.
        notifyDataSetChanged();
    }

    /**
     * 停止试听（删除前调用，避免删除后位置错位）
     */
    public void clearPlay() {
        // Does nothing if no row has played, leaving the player untouched.
        if (mPlayingPos >= 0) {
            AudioPlayer.getInstance().stop();
            mPlayingPos = -1;
            notifyDataSetChanged();
        }
    }

    public void onPause() {
        // Only a started player is paused; mPlayingPos is kept, so a later tap on the same row
        // resumes it.
        if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            AudioPlayer.getInstance().pause();
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rlBody;
        ImageView ivPlay;
        TextView tvName;
        TextView tvProjects;
        View llEdit;
        View llDelete;

        ViewHolder(View itemView) {
            super(itemView);
            rlBody = itemView.findViewById(R.id.rl_body);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProjects = itemView.findViewById(R.id.tv_projects);
            llEdit = itemView.findViewById(R.id.ll_edit);
            llDelete = itemView.findViewById(R.id.ll_delete);
        }
    }
}
