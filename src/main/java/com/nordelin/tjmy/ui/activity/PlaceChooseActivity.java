/*
 * Overrides only getChooseResultCode, so the place search and list behave as in
 * ProjectEditAddressActivity but report another code.
 */
package com.nordelin.tjmy.ui.activity;

/**
 * 选择想逛的地点（“想逛哪”）：同地点选择，结果码 6465
 */
public class PlaceChooseActivity extends ProjectEditAddressActivity {
    public static final int PLACE_CHOOSE_RESULT_CODE = 6465;

    @Override
    protected int getChooseResultCode() {
        return PLACE_CHOOSE_RESULT_CODE;
    }
}
