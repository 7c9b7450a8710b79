/*
 * Lists the audio files in the device media store, previews a tapped track through the shared
 * AudioPlayer singleton and hands the chosen track back to the host. onCreateView reads the mode
 * and builds the adapter before it loads any rows, so the adapter and the empty view already exist
 * when loading finishes. Row taps go to togglePlay, which records the current row in
 * mNowPlayingPos and redraws every row. The "use" button calls use, which stops playback before
 * returning the track. Playback is also paused whenever the fragment pauses.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjmy.ui.activity.MusicLibraryActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机音乐列表（媒体库中的音频）：点击试听，点“使用”选用。
 * TYPE_PICK（默认，布局中直接声明时）以 RESULT_OK 返回 "path"；TYPE_IMPORT 交给 MusicLibraryActivity 作为背景音乐。
 */
public class LocalMusicFragment extends Fragment {
    public static final int TYPE_PICK = 0;
    public static final int TYPE_IMPORT = 1;
    /**
     * Rows in media-store order. The list is cleared and refilled on each load, and the adapter
     * reads it by position.
     */
    private final List<LocalMusicEntity> mList = new ArrayList<>();
    private int mType = TYPE_PICK;
    /**
     * Adapter position of the row last started with play, or -1 until a row is tapped. Only this
     * row shows the "use" button.
     */
    private int mNowPlayingPos = -1;
    private RecyclerView.Adapter<Holder> mAdapter;
    private View rlEmpty;

    /**
     * Stores the mode under "type", the key onCreateView reads. A fragment built without arguments
     * keeps TYPE_PICK.
     */
    public static LocalMusicFragment newInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to TYPE_PICK both when there are no arguments and when the key is missing.
        if (getArguments() != null)
            mType = getArguments().getInt("type", TYPE_PICK);
        View view = inflater.inflate(R.layout.fragment_local_music, container, false);
        rlEmpty = view.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_music, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                LocalMusicEntity music = mList.get(position);
                holder.tvName.setText(music.getName());
                holder.tvSinger.setText(music.getSinger());
                // The current row shows the pause icon in every player status except PAUSED. All
                // other rows show the play icon.
                boolean playing = position == mNowPlayingPos && AudioPlayer.getInstance().getStatus() != ManagedMediaPlayer.Status.PAUSED;
                holder.ivPlay.setImageResource(playing ? R.mipmap.icon_browse_pause : R.mipmap.icon_browse_play);
                holder.tvUse.setVisibility(position == mNowPlayingPos ? View.VISIBLE : View.GONE);
                // The position is read with getAdapterPosition at click time, because a bound
                // holder can later stand for another index. That value may be -1, which togglePlay
                // ignores.
                holder.rlBody.setOnClickListener(v -> togglePlay(holder.getAdapterPosition()));
                holder.tvUse.setOnClickListener(v -> use(mList.get(holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        loadLocalMusics();
        return view;
    }

    /**
     * 从媒体库读取本机音频
     */
    private void loadLocalMusics() {
        mList.clear();
        // The column order here fixes the cursor indices read below: 0 id, 1 title, 2 artist, 3
        // file path, 4 duration, 5 size.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        // Rows are sorted with the newest-added first. Try-with-resources closes the cursor, and a
        // null cursor simply yields no rows.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalMusicEntity music = new LocalMusicEntity();
                music.setId(cursor.getLong(0));
                music.setName(cursor.getString(1));
                music.setSinger(cursor.getString(2));
                music.setPath(cursor.getString(3));
                music.setDuration(cursor.getLong(4));
                music.setSize(cursor.getLong(5));
                mList.add(music);
            }
        } catch (SecurityException e) {
            // Without read permission the query throws. After this toast the list stays empty, so
            // the empty view is shown below.
            ToastUtils.showShort("没有读取音乐的权限");
        }
        mAdapter.notifyDataSetChanged();
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void togglePlay(int position) {
        if (position < 0) return;
        // Tapping the current row switches between STARTED and PAUSED. In any other status the tap
        // only redraws.
        if (position == mNowPlayingPos) {
            ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
            if (status == ManagedMediaPlayer.Status.STARTED) {
                AudioPlayer.getInstance().pause();
            } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                AudioPlayer.getInstance().resume();
            }
        } else {
            // Tapping a different row plays that row's file and makes it the current row, which
            // moves the "use" button there.
            AudioPlayer.getInstance().play(mList.get(position).getPath(), false);
            mNowPlayingPos = position;
        }
        // Redraws every row so the previous current row loses its pause icon and its button.
        mAdapter.notifyDataSetChanged();
    }

    private void use(LocalMusicEntity music) {
        // Preview playback stops before the track is handed off or the activity finishes.
        AudioPlayer.getInstance().stop();
        Activity activity = getActivity();
        if (activity == null) return;
        // Import mode goes through useLocalBgm only when the host is MusicLibraryActivity. In any
        // other host it falls back to returning the path and name as the activity result.
        if (mType == TYPE_IMPORT && activity instanceof MusicLibraryActivity) {
            ((MusicLibraryActivity) activity).useLocalBgm(music);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", music.getPath()).putExtra("name", music.getName()));
            activity.finish();
        }
    }

    /**
     * Acts only when a row has been started and the player is STARTED. mAdapter is null if this
     * runs before onCreateView, so the redraw is skipped then.
     */
    public void pausePlaying() {
        if (mNowPlayingPos >= 0 && AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            AudioPlayer.getInstance().pause();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();
    }

    static class Holder extends RecyclerView.ViewHolder {
        View rlBody;
        ImageView ivPlay;
        TextView tvName;
        TextView tvSinger;
        TextView tvUse;

        Holder(View itemView) {
            super(itemView);
            rlBody = itemView.findViewById(R.id.rl_body);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSinger = itemView.findViewById(R.id.tv_singer);
            tvUse = itemView.findViewById(R.id.tv_use);
        }
    }
}
