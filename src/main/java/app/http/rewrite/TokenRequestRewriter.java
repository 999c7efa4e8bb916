package app.http.rewrite;

import android.text.TextUtils;

import app.data.core.common.AppSession;

import java.util.TreeMap;

/**
 * Adds the saved login's token to each request that has none.
 */
public class TokenRequestRewriter extends AbstractRequestRewriter<TokenRequestRewriter> {

    @Override
    public TreeMap<String, Object> encodeFields(TreeMap<String, Object> map) {
        if (!TextUtils.isEmpty(AppSession.token) && !map.containsKey("token")) {
            map.put("token", AppSession.token);
        }
        return map;
    }
}
