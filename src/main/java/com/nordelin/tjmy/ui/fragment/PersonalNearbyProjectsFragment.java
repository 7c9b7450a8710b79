/*
 * Specialises ProjectPageFragment to list one owner's projects by distance from the device.
 * startSearching first gets a location and only then calls doSearch. putParams adds the owner and
 * the coordinates, and search sends them through presenter.searchNearProjects.
 */
package com.nordelin.tjmy.ui.fragment;

import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.utils.LocationHelperV2;

import java.util.HashMap;

/**
 * 个人主页的附近作品：该用户（或我）离当前位置由近到远的作品
 */
public class PersonalNearbyProjectsFragment extends ProjectPageFragment {
    private long mUserUid;
    private boolean mIsMine;
    private String mRemoteLngLat;

    /**
     * Both setters return this so they can be chained.
     */
    public PersonalNearbyProjectsFragment setUserUid(long userUid) {
        mUserUid = userUid;
        return this;
    }

    public PersonalNearbyProjectsFragment setMine(boolean isMine) {
        mIsMine = isMine;
        return this;
    }

    @Override
    protected void startSearching() {
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            // Longitude comes first, joined by a comma, for example "120.1,30.2".
            mRemoteLngLat = location.getLongitude() + "," + location.getLatitude();
            doSearch();
        });
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        // When mIsMine is set, the logged-in user's uid is used and mUserUid is ignored.
        params.put("ownerUid", String.valueOf(mIsMine ? NordelinLoginManager.getInstance().getPersonalInfo().getUid() : mUserUid));
        putIfNotEmpty(params, "remoteLngLat", mRemoteLngLat);
    }

    @Override
    protected void search(HashMap<String, String> params) {
        presenter.searchNearProjects(params);
    }
}
