/*
 * Fetches search suggestions for the keyword being typed, using this presenter's own SearchModel.
 * Results are observed on the main thread and each subscription is added to mSubscription. Calls
 * are independent, so when the user types quickly, several requests can be in flight and finish in
 * any order.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SearchSuggestionBean;
import com.nordelin.tjmy.mvp.contract.SearchSuggestContract;
import com.nordelin.tjmy.mvp.model.SearchModel;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 输入时的搜索建议词
 */
public class SearchSuggestPresenter extends BasePrensenterImpl<SearchSuggestContract.View> implements SearchSuggestContract.Presenter {
    private SearchModel model = new SearchModel();

    public SearchSuggestPresenter(SearchSuggestContract.View view) {
        super(view);
    }

    @Override
    public void getSearchSuggestions(String keyword) {
        mSubscription.add(model.getSearchSuggestions(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<SearchSuggestionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<SearchSuggestionBean>> response) {
                        if (response.code == 0) {
                            // The keyword captured from this call is returned with its
                            // suggestions, so the view can compare it with its current input and
                            // recognise late results; data is passed as-is and may be null.
                            mView.getSearchSuggestionsRet(keyword, response.data);
                        } else {
                            // A non-zero code becomes a Throwable carrying the server message, so
                            // it shares the getError path with network failures.
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
