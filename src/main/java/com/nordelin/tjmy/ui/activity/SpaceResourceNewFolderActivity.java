/*
 * Screen that asks for a folder name and sends it to the presenter to create a disk folder. Clicks
 * arrive through onClick, which checks the input and sends the request. When the presenter calls
 * createDiskFolderRet, the screen closes with an OK result.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjmy.mvp.contract.SpaceResourceNewFolderContract;
import com.nordelin.tjmy.mvp.presenter.SpaceResourceNewFolderPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class SpaceResourceNewFolderActivity extends BaseEditActivity<SpaceResourceNewFolderContract.Presenter> implements
        SpaceResourceNewFolderContract.View {

    @BindView(R.id.et_text)
    EditText etText;

    public static final String RESULT_KEY = "text";

    @Override
    public void initFragment() {
    }

    @Override
    public SpaceResourceNewFolderContract.Presenter setPresenter() {
        return new SpaceResourceNewFolderPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_spaceresourcenewfolder;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Whitespace-only input counts as empty: "  " trims to length 0, so a message is
                // shown and no request goes out.
                if (etText.getText().toString().trim().length() == 0) {
                    showMsg("文件夹名称不能为空");
                    return;
                }
                // Stops without sending anything when ToolUtils reports no network.
                if (!ToolUtils.checkNetwork(this))
                    return;
                // Shows a cancellable loading indicator before the request is sent.
                ToolUtils.showLoadingCanCancel(this);
                // The trimmed name is sent, so " Docs " becomes "Docs".
                NewSpaceFolderReqData reqData = new NewSpaceFolderReqData(etText.getText().toString().trim());
                presenter.createDiskFolder(reqData);
                break;
        }
    }

    @Override
    public void createDiskFolderRet() {
        // -1 equals Activity.RESULT_OK, which tells the launching screen the folder was made
        // before this one closes.
        setResult(-1);
        finish();
    }

}
