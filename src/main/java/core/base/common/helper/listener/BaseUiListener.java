package core.base.common.helper.listener;

import com.tencent.tauth.IUiListener;

/**
 * The QQ sign-in listener: hands the answer on to doComplete.
 */
public abstract class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        doComplete(response);
    }

    public abstract void doComplete(Object response);
}
