/*
 * MVP contract for the topic web page: a Presenter bound to a View2, offering topic collecting and
 * loading of a topic and its comments, and a view that receives a response or arbitrary data.
 */
package com.welbeno.comicapp.mvp.webdetail;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.solritec.common.client.bean.ResponseDateT;

public interface ActContract {

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        public void collectTopic(String uid,String device, String token);
        public void loadTopic(String url, String uid,String token);
        public void loadComments(String bookId, String uid,String token);
    }

    interface View2 extends BaseMvpContract.ViewContract {
        public void showResult(ResponseDateT response);
        public void showData(Object object);
    }
}
