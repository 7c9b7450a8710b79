package com.nordelin.tjmy.ui.activity;

/**
 * 曲库的搜索页：即按歌名搜索背景音乐的 ProjectEditMusicActivity，选用后以 103 返回曲库
 */
public class MusicSearchActivity extends ProjectEditMusicActivity {
}
