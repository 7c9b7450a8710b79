/*
 * Stand-in for CityPicker's LocatedCity (com.zaaach.citypicker, not served): the city this device
 * is in.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
