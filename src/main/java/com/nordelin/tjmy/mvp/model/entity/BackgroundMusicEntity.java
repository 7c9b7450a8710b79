/*
 * Holds one background music track (id, song name, resource address, tag, singer, duration and use
 * count) and parcels it for passing between Android components. The fields are public and also
 * have getters and setters, so code can change them either way. The Parcel constructor and
 * writeToParcel must keep the same field order: long, four strings, long, long.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 背景音乐
 */
public class BackgroundMusicEntity implements Parcelable {
    public long uid;
    public String bgmSongName;
    public String bgmResourceUrl;
    public String bgmTagName;
    public String singer;
    public long duration;
    public long useCount;

    public BackgroundMusicEntity() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBgmSongName() {
        return bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }

    public String getBgmResourceUrl() {
        return bgmResourceUrl;
    }

    public void setBgmResourceUrl(String bgmResourceUrl) {
        this.bgmResourceUrl = bgmResourceUrl;
    }

    public String getBgmTagName() {
        return bgmTagName;
    }

    public void setBgmTagName(String bgmTagName) {
        this.bgmTagName = bgmTagName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getUseCount() {
        return useCount;
    }

    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }

    /**
     * Fields are read in the order writeToParcel writes them; a single mismatch would misread
     * every field after it.
     */
    protected BackgroundMusicEntity(Parcel in) {
        uid = in.readLong();
        bgmSongName = in.readString();
        bgmResourceUrl = in.readString();
        bgmTagName = in.readString();
        singer = in.readString();
        duration = in.readLong();
        useCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the strings may be null, because Parcel.writeString records null and readString
        // gives it back as null.
        dest.writeLong(uid);
        dest.writeString(bgmSongName);
        dest.writeString(bgmResourceUrl);
        dest.writeString(bgmTagName);
        dest.writeString(singer);
        dest.writeLong(duration);
        dest.writeLong(useCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name to rebuild instances from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<BackgroundMusicEntity> CREATOR = new Creator<BackgroundMusicEntity>() {
        @Override
        public BackgroundMusicEntity createFromParcel(Parcel in) {
            return new BackgroundMusicEntity(in);
        }

        @Override
        public BackgroundMusicEntity[] newArray(int size) {
            return new BackgroundMusicEntity[size];
        }
    };
}
