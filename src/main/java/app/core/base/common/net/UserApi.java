package app.core.base.common.net;

import com.torvazo.tool.common.Json.PowerMonth;
import com.torvazo.tool.common.Json.SettingJson;
import com.torvazo.tool.common.Json.UserDataInfoNew;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xhttp2.annotation.NetMethod;

import io.reactivex.Observable;

/**
 * The server's calls for the signed-in user: sign in and out, the user centre. Made through
 * XHttpProxy.proxy(UserApi.class).
 */
public interface UserApi {

    /**
     * type 0: account and password; type 2: the QQ sign-in's access_token.
     */
    @NetMethod(url = "tools/Api2/login", parameterNames = {"type", "user", "pass", "access_token"})
    Observable<UserLoginInfo> login(int type, String user, String pass, String accessToken);

    @NetMethod(url = "tools/Api2/logout")
    Observable<Boolean> logout();

    @NetMethod(url = "tools/Api2/getUserInfo")
    Observable<UserDataInfoNew> getUserInfo();

    @NetMethod(url = "tools/Api2/getPowerMonth")
    Observable<PowerMonth> getPowerMonth();

    @NetMethod(url = "tools/Api2/getSetting")
    Observable<SettingJson> getSetting();

    @NetMethod(url = "tools/Api2/bindQQAccount", parameterNames = {"access_token"})
    Observable<Boolean> bindQQAccount(String accessToken);
}
