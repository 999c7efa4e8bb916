package app.tool.base.listener;

import com.torvazo.tool.Mode.User;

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
    public g.k.a.i.c request(int which) {
        g.k.a.i.c request = super.request(which);
        request.o.put("user", exuser);
        return request;
    }
}
