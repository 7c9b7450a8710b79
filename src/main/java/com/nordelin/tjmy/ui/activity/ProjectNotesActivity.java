/*
 * Edits the note of the project passed as a ProjectShowBean parcel. The field is prefilled with
 * the current note; finishing sends the trimmed text through updateModelAttr with every argument
 * besides the uid and note set to null, and on code 0 returns PROJECT_NOTES_RESULT_CODE and
 * finishes. etText and onClick are wired through ButterKnife annotations, so binding must happen
 * before initFragment reads etText.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品备注：保存后返回 1001，列表重新加载
 */
public class ProjectNotesActivity extends BaseActivity {
    public static final int PROJECT_NOTES_RESULT_CODE = 1001;
    @BindView(R.id.et_text)
    EditText etText;
    private ProjectShowBean mProjectShowBean;

    @Override
    public int gerResId() {
        return R.layout.activity_projectnotes;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Null when the extra is missing; then finishing does nothing.
        mProjectShowBean = getIntent().getParcelableExtra("ProjectShowBean");
        if (mProjectShowBean != null && mProjectShowBean.getNote() != null)
            etText.setText(mProjectShowBean.getNote());
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        // The isInvalidClick check covers back as well as finish.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Without a bean or network the tap returns silently, before any dialog opens.
                if (mProjectShowBean == null || !ToolUtils.checkNetwork(this)) return;
                // An empty field sends an empty string, not null.
                String note = etText.getText().toString().trim();
                ToolUtils.showLoadingCanCancel(this);
                BaseClient.getNordelinApi().updateModelAttr(mProjectShowBean.getUid(), null, null, null, null, null, null, null, null, note)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse response) {
                                ToolUtils.cancelDialog2();
                                // On a non-zero code the dialog closes and the screen stays for
                                // another try.
                                if (response.code != 0) return;
                                showMsg("备注保存成功");
                                setResult(PROJECT_NOTES_RESULT_CODE);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors only close the dialog; the text is kept.
                                ToolUtils.cancelDialog2();
                            }
                        }, this));
                break;
        }
    }
}
