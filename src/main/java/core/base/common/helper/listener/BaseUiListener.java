package core.base.common.helper.listener;

import core.qq.auth.UiListener;

/**
 * The QQ sign-in listener: hands the answer on to doComplete.
 */
public abstract class BaseUiListener implements UiListener {

    @Override
    public void onComplete(Object response) {
        doComplete(response);
    }

    public abstract void doComplete(Object response);
}
