/*
 * Lists background music tracks and shows which one is being previewed. A full bind fills name and
 * singer and picks the play icon from mPlayingPosition and the shared AudioPlayer's status. A bind
 * with a payload only swaps the icon, toggles the use button and moves mPlayingPosition. The row
 * body and the use button share one listener, so the host tells them apart by the clicked view.
 * mPlayingPosition only tracks playback if the host sends these payloads when preview starts,
 * pauses or stops.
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
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;

import java.util.List;

/**
 * 背景音乐列表：点击行（rl_body）试听，点击“使用”（tv_use）选用；
 * 以 payload "play"、"pause"、"stop" 只刷新该行的播放状态
 */
public class BackgroundMusicListAdapter extends RecyclerView.Adapter<BackgroundMusicListAdapter.ViewHolder> {
    private final List<BackgroundMusicEntity> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Adapter position of the row marked as playing, or -1 for none; only payload binds change it.
     */
    private int mPlayingPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BackgroundMusicListAdapter(List<BackgroundMusicEntity> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // When several payloads are merged into one bind, only the last one counts, so "play"
            // then "pause" ends as not playing; any payload other than "play" means not playing.
            boolean playing = "play".equals(payloads.get(payloads.size() - 1));
            if (playing) {
                mPlayingPosition = position;
            } else if (mPlayingPosition == position) {
                mPlayingPosition = -1;
            }
            setPlaying(holder, playing);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BackgroundMusicEntity bean = mList.get(position);
        holder.tvName.setText(bean.bgmSongName);
        // Falls back to the tag name only when the singer is null; an empty singer string is shown
        // as it is.
        holder.tvSinger.setText(bean.singer == null ? bean.bgmTagName : bean.singer);
        // A row shows as playing only if it is the marked row and the player is not PAUSED; marked
        // row 2 with a paused player shows the play icon.
        setPlaying(holder, position == mPlayingPosition && AudioPlayer.getInstance().getStatus() != ManagedMediaPlayer.Status.PAUSED);
        // Reads the position at click time and drops taps while the row is being removed.
        View.OnClickListener listener = v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.rlBody.setOnClickListener(listener);
        holder.tvUse.setOnClickListener(listener);
    }

    private void setPlaying(ViewHolder holder, boolean playing) {
        // The use button is visible only while its row plays, so a track can be chosen only during
        // its preview.
        holder.ivPlay.setImageResource(playing ? R.mipmap.icon_browse_pause : R.mipmap.icon_browse_play);
        holder.tvUse.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, while the bind methods index mList directly.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rlBody;
        ImageView ivPlay;
        TextView tvName;
        TextView tvSinger;
        TextView tvUse;

        ViewHolder(View itemView) {
            super(itemView);
            rlBody = itemView.findViewById(R.id.rl_body);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSinger = itemView.findViewById(R.id.tv_singer);
            tvUse = itemView.findViewById(R.id.tv_use);
        }
    }
}
