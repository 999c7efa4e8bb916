package app.tool.base.listener;

import com.torvazo.tool.Mode.User;
import com.xuexiang.xhttp2.request.GetRequest;

/**
 * The admin panel's "给Ta兑换Vip": the chosen term for the account typed in; the server checks the
 * admin's rights.
 */
public class ExchangeForUserCallback extends ExchangeChoiceCallback {
    public final String exuser;

    public ExchangeForUserCallback(User user, String exuser) {
        super(user);
        this.exuser = exuser;
    }

    @Override
    public GetRequest request(int which) {
        GetRequest request = super.request(which);
        request.params.put("user", exuser);
        return request;
    }
}
