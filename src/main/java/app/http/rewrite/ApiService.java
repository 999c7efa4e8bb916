package app.http.rewrite;

import app.module.data.model.ModuleData;

import com.torvazo.tool.common.Json.ApkDown;
import com.torvazo.tool.common.Json.AppInfoAdapter;
import com.torvazo.tool.common.Json.CommentJson;
import com.torvazo.tool.common.Json.PowerInfo;
import com.torvazo.tool.common.Json.RegUserJson;
import com.torvazo.tool.common.Json.SendCode;
import com.torvazo.tool.common.Json.SendMsgJson;
import com.torvazo.tool.common.Json.UpdateContent;
import com.xuexiang.xhttp2.annotation.NetMethod;

import io.reactivex.Observable;

/**
 * The server's calls for accounts, comments, points and the app's own updates, made through
 * XHttpProxy.proxy(ApiService.class).
 */
public interface ApiService {

    @NetMethod(url = "tools/Api2/getComments", parameterNames = {"page"})
    Observable<CommentJson> getComments(int page);

    @NetMethod(url = "tools/Api2/sendMsg", parameterNames = {"content"})
    Observable<SendMsgJson> sendMsg(String content);

    @NetMethod(url = "tools/Api2/sendRegCode", parameterNames = {"user", "email"})
    Observable<SendCode> sendRegCode(String user, String email);

    @NetMethod(url = "tools/Api2/register", parameterNames = {"user", "pass", "email", "code", "recommend"})
    Observable<RegUserJson> register(String user, String pass, String email, String code, String recommend);

    @NetMethod(url = "tools/Api2/sendForgetCode", parameterNames = {"email"})
    Observable<SendCode> sendForgetCode(String email);

    @NetMethod(url = "tools/Api2/forgetUser", parameterNames = {"email", "code"})
    Observable<Boolean> forgetUser(String email, String code);

    @NetMethod(url = "tools/Api2/changePass", parameterNames = {"pass"})
    Observable<Boolean> changePass(String pass);

    @NetMethod(url = "tools/Api2/bindQQId", parameterNames = {"qq"})
    Observable<Boolean> bindQQId(String qq);

    @NetMethod(url = "tools/Api2/unbindQQ")
    Observable<Boolean> unbindQQ();

    @NetMethod(url = "tools/Api2/bindGuild", parameterNames = {"guild"})
    Observable<Boolean> bindGuild(String guild);

    @NetMethod(url = "tools/Api2/setNickName", parameterNames = {"nickname"})
    Observable<Boolean> setNickName(String nickname);

    @NetMethod(url = "tools/Api2/getPowerEcg", parameterNames = {"app"})
    Observable<PowerInfo> getPowerEcg(String app);

    @NetMethod(url = "tools/Api2/fetchUpdateInfo")
    Observable<UpdateContent> fetchUpdateInfo();

    /** The adaptation data: adapted versions, the newest update, the notices. */
    @NetMethod(url = "tools/Api2/fetch")
    Observable<AppInfoAdapter> fetch();

    @NetMethod(url = "tools/Api2/getApkDown")
    Observable<ApkDown> getApkDown();

    /** One app's features, for its feature page. */
    @NetMethod(url = "tools/Api2/getModuleData", parameterNames = {"app"})
    Observable<ModuleData> getModuleData(String app);

    @NetMethod(url = "tools/Api2/enableUpdateWhitelist")
    Observable<Boolean> enableUpdateWhitelist();
}
