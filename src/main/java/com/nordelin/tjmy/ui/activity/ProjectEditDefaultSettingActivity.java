/*
 * Shows three switches for a project's default flags and returns the edited flags to the caller.
 * The flags live in one boolean array. Either the caller passes it as the settings extra, or the
 * presenter fetches the flags by modelUid and getProjectDefaultSettingsRet builds a four-entry
 * array. updateSwitchState then mirrors the array into the switches and attaches listeners that
 * write changes straight back into it, and tv_finish returns that same array.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjmy.mvp.contract.ProjectEditDefaultSettingContract;
import com.nordelin.tjmy.mvp.presenter.ProjectEditDefaultSettingPresenter;

/**
 * 项目默认配置
 */
public class ProjectEditDefaultSettingActivity extends BaseActivity<ProjectEditDefaultSettingContract.Presenter> implements ProjectEditDefaultSettingContract.View{

    @BindView(R.id.switch_gyroscope)
    Switch switchGyroscope;
    @BindView(R.id.switch_scene)
    Switch switchScene;
    @BindView(R.id.switch_rotation)
    Switch switchRotation;
    public static final int SETTING_EDIT_RESULT_CODE = 105;
    /**
     * Index 0 is gyroscope, 1 thumbnail or scene, 2 auto-rotate and 3 auto-move. switchRotation
     * reads and writes index 3, and nothing on this screen changes index 2, which is returned as
     * it came in.
     */
    private boolean settings[];

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditdefaultsetting;
    }


    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing modelUid makes the presenter query id 0.
        long projectId = intent.getLongExtra("modelUid", 0);
        settings = intent.getBooleanArrayExtra("settings");
        // A caller-supplied array needs at least four entries, since updateSwitchState reads index
        // 3.
        if(settings == null)
            presenter.getProjectDefaultSettings(projectId);
        else
            updateSwitchState();
    }

    @Override
    public ProjectEditDefaultSettingContract.Presenter setPresenter() {
        return new ProjectEditDefaultSettingPresenter(this);
    }

    private void updateSwitchState(){
        if(settings != null){
            switchGyroscope.setChecked(settings[0]);
            switchScene.setChecked(settings[1]);
            switchRotation.setChecked(settings[3]);

            // Listeners are attached after the initial setChecked calls, so loading the state does
            // not pass through them.
            switchGyroscope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    settings[0] = isChecked;
                }
            });
            switchScene.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    settings[1] = isChecked;
                }
            });
            switchRotation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    settings[3] = isChecked;
                }
            });
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // If the presenter has not answered yet, settings is still null and the screen
                // closes without setting a result.
                if(settings != null){
                    Intent intent = new Intent();
                    intent.putExtra("settings", settings);
                    setResult(SETTING_EDIT_RESULT_CODE, intent);
                }
                finish();
                break;
        }
    }

    @Override
    public void getProjectDefaultSettingsRet(ProjectDefaultSettingBean projectDefaultSettingBean) {
        settings = new boolean[4];
        settings[0] = projectDefaultSettingBean.isGyEnabled();
        settings[1] = projectDefaultSettingBean.isThumbEnabled();
        settings[2] = projectDefaultSettingBean.isAutoRotateEnabled();
        settings[3] = projectDefaultSettingBean.isAutoMoveEnabled();
        updateSwitchState();
    }

}
