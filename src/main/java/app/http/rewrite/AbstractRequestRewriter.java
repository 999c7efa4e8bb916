/*
 * Rewrites the parameters of an outgoing OkHttp request before it is sent: the parameters are
 * gathered into a key-sorted TreeMap, given to the subclass's encodeFields, and the returned map
 * is written back into the request. GET requests take it from the query string, and only new names
 * are appended. POST form bodies are rebuilt from the returned fields, multipart bodies keep their
 * original parts and gain the returned fields as extra parts, and any other POST body is left
 * alone while the fields go into the URL through HttpContext.encode.
 */
package app.http.rewrite;

import app.common.util.http.HttpContext;
import app.common.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import lombok.SneakyThrows;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 重写请求参数，参数由子类处理
 */
public abstract class AbstractRequestRewriter<R extends AbstractRequestRewriter> implements Interceptor {

    /**
     * @param chain {@link Interceptor.Chain}
     * @return {@link Response}
     */
    @SneakyThrows
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        if ("GET".equals(request.method())) {
            HttpUrl url = request.url();
            HttpUrl.Builder builder = url.newBuilder();
            Set<String> names = url.queryParameterNames();
            List<String> keyList = new ArrayList<>(names);
            TreeMap<String, Object> queryParameters = new TreeMap<>();
            // Only the first value of a repeated name is kept, and a name whose value list is
            // empty maps to the empty string; so "?a=1&a=2" gives a→"1".
            for (int i = 0; i < keyList.size(); i++) {
                String value = "";
                List<String> values = url.queryParameterValues(keyList.get(i));
                if (values.size() > 0) {
                    value = values.get(0);
                }
                queryParameters.put(keyList.get(i), value);
            }

            //子类处理参数
            TreeMap<String, Object> treeMap = encodeFields(queryParameters);
            // keyList holds the original names, so only names that encodeFields adds reach the
            // URL: for original a=1 and a returned {a=2, sign=x}, only sign=x is appended and a
            // stays 1.
            for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
                // String.valueOf turns a null value into the text "null".
                String value = String.valueOf(entry.getValue());
                //已有的参数不重复添加
                if (!keyList.contains(entry.getKey())) {
                    builder.addQueryParameter(entry.getKey(), value);
                }
            }

            //加工后的地址
            HttpUrl finalPath = builder.build();

            request = request.newBuilder()
                    .url(finalPath)
                    .build();
        } else if ("POST".equals(request.method())) {

            HttpUrl requestUrl = request.url();

            // A POST with no body matches no branch below and is sent unchanged.
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                TreeMap<String, Object> treeMap = new TreeMap<>();
                // Names and values stay percent-encoded; a repeated name keeps only its last
                // value, because TreeMap.put replaces the earlier one.
                for (int i = 0; i < formBody.size(); i++) {
                    treeMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
                //子类处理参数
                treeMap = encodeFields(treeMap);
                for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
                    String value = String.valueOf(entry.getValue());
                    // Each returned entry is added as already encoded, as encodeFields received
                    // it. The form is rebuilt only from what encodeFields returns, so any field it
                    // drops is not sent.
                    formBuilder.addEncoded(entry.getKey(), value);
                }
                // The logged string is built by HttpContext.encode from the normalized URL and the
                // processed map; it does not change the request.
                Logger.log(HttpContext.encode(HttpContext.normalizeUrl(requestUrl.url().toString()), treeMap));
                RequestBody newBody = formBuilder.build();
                request = request
                        .newBuilder()
                        .post(newBody)
                        .build();
            } else if (body instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) body;
                //封装新的请求体 即新的参数
                String boundary = UUID.randomUUID().toString();
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(boundary)
                        .setType(MultipartBody.FORM);
                //原有的请求体
                List<MultipartBody.Part> partList = new ArrayList<>(multipartBody.parts());

                TreeMap<String, Object> treeMap = new TreeMap<>();
                // encodeFields receives an empty map here, so it sees none of the existing parts;
                // what it returns is added as text form-data parts.
                treeMap = this.encodeFields(treeMap);

                for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
                    String value = String.valueOf(entry.getValue());
                    String key = entry.getKey();
                    partList.add(MultipartBody.Part.createFormData(key, value));
                }
                // Original parts keep their order and come first, followed by the new fields in
                // sorted key order.
                for (MultipartBody.Part part : partList) {
                    multipartBuilder.addPart(part);
                }
                request = request
                        .newBuilder()
                        .post(multipartBuilder.build())
                        .build();
            } else if (body instanceof RequestBody) {
                TreeMap<String, Object> treeMap = new TreeMap<>();
                // As with multipart, the map starts empty; the body stays as is and only the URL
                // is replaced.
                treeMap = this.encodeFields(treeMap);
                String finalPath = HttpContext.encode(HttpContext.normalizeUrl(requestUrl.url().toString()), treeMap);
                request = request
                        .newBuilder()
                        .url(finalPath)
                        .build();
            }
        } else {
            // Methods other than GET and POST go on with an unchanged copy of the request.
            request = request.newBuilder().build();
        }
        // @SneakyThrows lets the IOException from proceed escape without a throws clause.
        return chain.proceed(request);
    }

    /**
     * 处理请求参数
     *
     * @param map 源请求参数
     * @return 处理后的请求参数
     */
    public abstract TreeMap<String, Object> encodeFields(TreeMap<String, Object> map);
}
