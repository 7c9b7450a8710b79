/*
 * Stand-in for CityPicker's OnPickListener (com.zaaach.citypicker, not served).
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The user asked to locate again; answer with CityPicker.locateComplete. */
    void onLocate();

    void onCancel();
}
